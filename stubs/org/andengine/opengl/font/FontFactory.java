/* Stand-in for AndEngine's FontFactory (AndEngine is served by no registry here): keeps the asset base path and makes each font's Typeface from its asset file, so a missing font stops the start as on a device. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
		return new Font(pSize);
	}
}
