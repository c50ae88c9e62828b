/* Stand-in for AndEngine's AlphaParticleModifier (AndEngine is served by no registry here; no particles are made): fades a particle over its life. */
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
