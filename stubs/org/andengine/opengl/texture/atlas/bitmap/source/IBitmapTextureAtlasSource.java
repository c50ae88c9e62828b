/* Stand-in for AndEngine's IBitmapTextureAtlasSource (AndEngine is served by no registry here): the kind of source an atlas builder places. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
