/* Stand-in for AndEngine's ITextureRegion (AndEngine is served by no registry here): an image's size. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
