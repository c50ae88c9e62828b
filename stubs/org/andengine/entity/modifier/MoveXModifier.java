/* Stand-in for AndEngine's MoveXModifier (AndEngine is served by no registry here): moves an entity's x from one value to another over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
		pItem.setX(pValue);
	}
}
