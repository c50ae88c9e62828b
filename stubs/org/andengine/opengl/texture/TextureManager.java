/* Stand-in for AndEngine's TextureManager (AndEngine is served by no registry here; nothing is drawn, so it holds nothing). */
package org.andengine.opengl.texture;

public class TextureManager {
}
