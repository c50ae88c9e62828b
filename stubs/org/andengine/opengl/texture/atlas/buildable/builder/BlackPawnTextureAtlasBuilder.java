/* Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (AndEngine is served by no registry here; nothing is drawn, so nothing is placed). */
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder<S, A> {
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}
