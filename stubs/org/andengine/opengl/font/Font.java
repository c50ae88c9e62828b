/* Stand-in for AndEngine's Font (AndEngine is served by no registry here; no font file is read and nothing is drawn): a size and a colour. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;
	private final int mColor;

	public Font(final float pSize, final int pColor) {
		mSize = pSize;
		mColor = pColor;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
	}
}
