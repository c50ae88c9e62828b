/* Stand-in for AndEngine's ITouchArea (AndEngine is served by no registry here): what a scene hit-tests and hands a touch to. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
