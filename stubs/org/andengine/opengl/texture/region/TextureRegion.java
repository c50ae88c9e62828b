/* Stand-in for AndEngine's TextureRegion (AndEngine is served by no registry here; nothing is drawn): the size of the image it was made from. */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	public TextureRegion(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
