/* Stand-in for AndEngine Box2D extension's PhysicsFactory (not served by any registry here): fixture defs, and box and circle bodies at a shape's scene centre with its scaled size. */
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(pAreaShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, pAreaShape.getHeightScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, boxShape);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circleShape = new CircleShape();
		circleShape.setRadius(pAreaShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, circleShape);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape) {
		final float[] sceneCenter = pAreaShape.getSceneCenterCoordinates();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(sceneCenter[0] / PIXEL_TO_METER_RATIO_DEFAULT, sceneCenter[1] / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = (float) Math.toRadians(pAreaShape.getRotation());
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
