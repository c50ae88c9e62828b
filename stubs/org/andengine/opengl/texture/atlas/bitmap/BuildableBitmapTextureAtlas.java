/* Stand-in for AndEngine's BuildableBitmapTextureAtlas (AndEngine is served by no registry here; nothing is drawn, so building places nothing). */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	/**
	 * Empty here, so nothing is packed and nothing is thrown, unlike AndEngine, which throws when
	 * the sources don't fit.
	 */
	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
	}
}
