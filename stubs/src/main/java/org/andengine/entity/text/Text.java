package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text. */
public class Text extends Entity {
	private Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager, DrawType.STATIC);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	/**
	 * No length check; AndEngine throws when text outgrows the length it was built for.
	 */
	public void setText(CharSequence pText) {
		mText = pText;
		mWidth = mFont.measureText(pText);
		mHeight = mFont.getLineHeight();
	}

	public CharSequence getText() {
		return mText;
	}
}
