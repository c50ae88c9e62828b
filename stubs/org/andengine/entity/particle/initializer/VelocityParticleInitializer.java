/* Stand-in for AndEngine's VelocityParticleInitializer (AndEngine is served by no registry here; no particles are made): a particle's starting velocity. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pVelocity) {
		this(pVelocity, pVelocity, pVelocity, pVelocity);
	}

	public VelocityParticleInitializer(final float pMinimumVelocityX, final float pMaximumVelocityX, final float pMinimumVelocityY, final float pMaximumVelocityY) {
	}
}
