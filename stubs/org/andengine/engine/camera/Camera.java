/* Stand-in for AndEngine's Camera (AndEngine is served by no registry here): the visible area in scene units; a HUD is drawn by nothing here. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHUD(final HUD pHUD) {
	}
}
