/* Stand-in for AndEngine's IParticleInitializer (AndEngine is served by no registry here; no particles are made): what a particle system is given to start its particles with. */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
