/* Stand-in for AndEngine's MoveYModifier (AndEngine is served by no registry here): moves an entity's y from one value to another over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null, null);
	}

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo, final IEaseFunction pEaseFunction) {
		this(pDuration, pFrom, pTo, null, pEaseFunction);
	}

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pFrom, pTo, pEntityModifierListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
		pItem.setY(pValue);
	}
}
