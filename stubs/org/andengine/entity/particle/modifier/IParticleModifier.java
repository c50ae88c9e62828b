/* Stand-in for AndEngine's IParticleModifier (AndEngine is served by no registry here; no particles are made): what a particle system is given to change its particles with. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
