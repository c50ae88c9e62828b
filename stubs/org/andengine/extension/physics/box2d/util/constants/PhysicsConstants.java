/* Stand-in for AndEngine Box2D extension's PhysicsConstants (not served by any registry here): pixels in a metre. */
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
