/*
 * Stand-in for AndEngine Box2D extension's PhysicsWorld (not served by any registry here). The physics is libGDX's
 * Box2D World; an update steps it, then each PhysicsConnector moves its entity to its body (a connector may
 * unregister itself during that pass).
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	protected static final int VELOCITY_ITERATIONS = 8, POSITION_ITERATIONS = 8;

	protected final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.remove(pPhysicsConnector);
	}

	public void setContactListener(final ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public void clearForces() {
		mWorld.clearForces();
	}

	public Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		updatePhysicsConnectors(pSecondsElapsed);
	}

	protected void updatePhysicsConnectors(final float pSecondsElapsed) {
		for (final PhysicsConnector physicsConnector : new ArrayList<>(mPhysicsConnectors)) {
			physicsConnector.onUpdate(pSecondsElapsed);
		}
	}

	public void reset() {
	}
}
