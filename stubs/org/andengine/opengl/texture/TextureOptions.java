/* Stand-in for AndEngine's TextureOptions (AndEngine is served by no registry here; nothing is drawn): the filtering a texture would use. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
