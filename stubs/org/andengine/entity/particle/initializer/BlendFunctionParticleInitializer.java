/* Stand-in for AndEngine's BlendFunctionParticleInitializer (AndEngine is served by no registry here; no particles are made): how a particle blends. */
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}
}
