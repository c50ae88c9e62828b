/* Stand-in for AndEngine's PointParticleEmitter (AndEngine is served by no registry here): the point particles would come from. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private float mCenterX, mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		setCenter(pCenterX, pCenterY);
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
