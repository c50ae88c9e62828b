/* Stand-in for AndEngine's Font (AndEngine is served by no registry here; nothing is drawn): a typeface, a size and a colour. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
	}
}
