/* Stand-in for AndEngine's FontFactory (AndEngine is served by no registry here): makes fonts of a size and colour; no font file is read. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static void setAssetBasePath(final String pAssetBasePath) {
	}

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font(pSize, pColor);
	}
}
