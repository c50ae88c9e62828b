/* Stand-in for AndEngine Box2D extension's PhysicsConnector (not served by any registry here): puts its shape's centre on its body, and turns it with the body. */
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnector implements IUpdateHandler {
	private final IAreaShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final IAreaShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2, position.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}

	public void reset() {
	}
}
