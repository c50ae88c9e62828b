/*
 * Stand-in base for AndEngine's entity modifiers (AndEngine is served by no registry here): runs for its duration,
 * tells its listener when it starts and finishes, and sets its value at each update through its ease (linear without one).
 * A deep copy is a modifier of its own for another entity.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier, Cloneable {
	private final float mDuration;
	private final IEntityModifierListener mEntityModifierListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
		mEaseFunction = pEaseFunction;
	}

	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished && mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		mFinished = mSecondsElapsed >= mDuration;
		final float percentage = mFinished ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, percentage);
		return secondsUsed;
	}

	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
	}

	public boolean isFinished() {
		return mFinished;
	}

	public IEntityModifier deepCopy() {
		try {
			return (IEntityModifier) clone();
		} catch (final CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
