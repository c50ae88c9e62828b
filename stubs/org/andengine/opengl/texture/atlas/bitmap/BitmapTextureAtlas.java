/* Stand-in for AndEngine's BitmapTextureAtlas (AndEngine is served by no registry here; nothing is drawn, so loading holds nothing). */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public void load() {
	}

	public void unload() {
	}
}
