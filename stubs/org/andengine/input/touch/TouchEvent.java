/* Stand-in for AndEngine's TouchEvent (AndEngine is served by no registry here): a touch's action and its point in camera units. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return mAction == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}
}
