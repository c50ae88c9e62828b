/* Stand-in for AndEngine's AlphaParticleInitializer (AndEngine is served by no registry here; no particles are made): a particle's starting alpha. */
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
