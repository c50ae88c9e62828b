/* Stand-in for AndEngine's SequenceEntityModifier (AndEngine is served by no registry here): runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	/**
	 * Only this listener-free constructor exists here, unlike AndEngine, whose sequence can also
	 * take a modifier listener.
	 */
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(0, null, null);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (mCurrentIndex < mEntityModifiers.length) {
			final IEntityModifier current = mEntityModifiers[mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		mFinished = mCurrentIndex == mEntityModifiers.length;
		return pSecondsElapsed - secondsLeft;
	}

	@Override
	public IEntityModifier deepCopy() {
		final IEntityModifier[] entityModifiers = new IEntityModifier[mEntityModifiers.length];
		for (int i = 0; i < entityModifiers.length; i++) {
			entityModifiers[i] = mEntityModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(entityModifiers);
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
