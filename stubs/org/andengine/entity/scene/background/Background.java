/* Stand-in for AndEngine's Background (AndEngine is served by no registry here; nothing is drawn, so its colour is not kept). */
package org.andengine.entity.scene.background;

public class Background implements IBackground {
	public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}
}
