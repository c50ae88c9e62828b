/* Stand-in for AndEngine's ColorParticleInitializer (AndEngine is served by no registry here; no particles are made): a particle's colour. */
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
