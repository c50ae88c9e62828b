/* Stand-in base for AndEngine's from-to entity modifiers (AndEngine is served by no registry here): moves one value from its start to its end. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue, mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener, pEaseFunction);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		onSetValue(pItem, pPercentageDone, mFromValue + (mToValue - mFromValue) * pPercentageDone);
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone, float pValue);
}
