/* Stand-in for AndEngine's Text (AndEngine is served by no registry here; nothing is drawn): its size is measured plainly from the font's size and the text's length. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity implements IAreaShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, pFont.getSize());
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		setSize(0.6f * mFont.getSize() * pText.length(), mFont.getSize());
	}
}
