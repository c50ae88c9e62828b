/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (AndEngine is served by no registry here): a region sized by the PNG asset's header. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		// a PNG holds its width and height as the first two ints of its IHDR chunk, at byte 16
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			data.skipBytes(16);
			return new TextureRegion(data.readInt(), data.readInt());
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading texture asset: " + sAssetBasePath + pAssetPath, e);
		}
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath);
	}
}
