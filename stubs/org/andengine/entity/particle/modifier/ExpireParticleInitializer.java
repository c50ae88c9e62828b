/* Stand-in for AndEngine's ExpireParticleInitializer (AndEngine is served by no registry here; no particles are made): how long a particle lives. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
