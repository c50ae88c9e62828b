/* Stand-in for AndEngine's TimerHandler (AndEngine is served by no registry here): calls its callback once, when its seconds have passed in updates. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		if (!mTimerCallbackTriggered && mSecondsElapsed >= mTimerSeconds) {
			mTimerCallbackTriggered = true;
			mTimerCallback.onTimePassed(this);
		}
	}

	public void reset() {
		mSecondsElapsed = 0;
		mTimerCallbackTriggered = false;
	}
}
