/* Stand-in for AndEngine's IOnSceneTouchListener (AndEngine is served by no registry here): gets the touches no child scene or touch area took. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
