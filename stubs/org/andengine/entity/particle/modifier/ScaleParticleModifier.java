/* Stand-in for AndEngine's ScaleParticleModifier (AndEngine is served by no registry here; no particles are made): scales a particle over its life. */
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
