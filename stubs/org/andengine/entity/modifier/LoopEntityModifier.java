/* Stand-in for AndEngine's LoopEntityModifier (AndEngine is served by no registry here): runs its modifier again and again, without end. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		super(0, null, null);
		mEntityModifier = pEntityModifier;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (secondsLeft > 0) {
			final float secondsUsed = mEntityModifier.onUpdate(secondsLeft, pItem);
			secondsLeft -= secondsUsed;
			if (!mEntityModifier.isFinished()) {
				break;
			}
			mEntityModifier.reset();
			if (secondsUsed == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public IEntityModifier deepCopy() {
		return new LoopEntityModifier(mEntityModifier.deepCopy());
	}
}
