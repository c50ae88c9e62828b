/* Stand-in for AndEngine's TextMenuItem (AndEngine is served by no registry here): a text menu item. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextMenuItem extends Text implements IMenuItem {
	private final int mID;

	public TextMenuItem(final int pID, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pFont, pText, pVertexBufferObjectManager);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
