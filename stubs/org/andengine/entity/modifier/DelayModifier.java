/* Stand-in for AndEngine's DelayModifier (AndEngine is served by no registry here): changes nothing; its listener hears when its time has passed. */
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener, null);
	}
}
