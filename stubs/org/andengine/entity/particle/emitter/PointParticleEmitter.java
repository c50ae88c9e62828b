/* Stand-in for AndEngine's PointParticleEmitter (AndEngine is served by no registry here): nothing is drawn, so no particle comes from it and its point is not kept. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
