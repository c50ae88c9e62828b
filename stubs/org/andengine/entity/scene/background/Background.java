/* Stand-in for AndEngine's Background (AndEngine is served by no registry here; nothing is drawn): a plain colour. */
package org.andengine.entity.scene.background;

public class Background implements IBackground {
	private final float mRed, mGreen, mBlue, mAlpha;

	public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}
}
