/* Stand-in for AndEngine's Sprite (AndEngine is served by no registry here; nothing is drawn): an entity sized by its texture region, hit-tested in scene units. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements IAreaShape {
	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void setBlendingEnabled(final boolean pBlendingEnabled) {
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
	}
}
