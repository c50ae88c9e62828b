/* Stand-in for AndEngine's ScaleModifier (AndEngine is served by no registry here): scales an entity from one value to another over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
		pItem.setScale(pValue);
	}
}
