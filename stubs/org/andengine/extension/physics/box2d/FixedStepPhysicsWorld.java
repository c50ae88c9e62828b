/* Stand-in for AndEngine Box2D extension's FixedStepPhysicsWorld (not served by any registry here): steps libGDX's World at a fixed rate, as many steps as the time passed holds. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		// the small margin keeps float rounding from dropping a step when updates and steps share a rate
		while (mSecondsElapsedAccumulator >= mStepLength * 0.999f) {
			mWorld.step(mStepLength, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			mSecondsElapsedAccumulator -= mStepLength;
		}
		updatePhysicsConnectors(pSecondsElapsed);
	}
}
