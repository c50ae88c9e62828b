/* Stand-in for AndEngine's HUD (AndEngine is served by no registry here): a scene the camera holds over the current one. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
