/* Stand-in for AndEngine's Font (AndEngine is served by no registry here; nothing is drawn): its typeface is made from the font file; it keeps only its size. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(final float pSize) {
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
	}
}
