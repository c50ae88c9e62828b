/* Stand-in for AndEngine's ITextureAtlasBuilder (AndEngine is served by no registry here): places sources in an atlas. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, A> {
	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
