/* Stand-in for AndEngine's SpriteMenuItem (AndEngine is served by no registry here): a sprite menu item. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteMenuItem extends Sprite implements IMenuItem {
	private final int mID;

	public SpriteMenuItem(final int pID, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
