/* Stand-in for AndEngine's ButtonSprite (AndEngine is served by no registry here): a sprite whose onAreaTouched the game overrides. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
	public ButtonSprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
