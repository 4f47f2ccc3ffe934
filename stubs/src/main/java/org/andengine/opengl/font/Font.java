package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's Font. */
public class Font {
	private ITexture mTexture;
	private Paint mPaint = new Paint();

	Font(ITexture pTexture, Typeface pTypeface, float pSize) {
		mTexture = pTexture;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
	}

	public void load() {
		mTexture.load();
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}

	/**
	 * Uses the text size; AndEngine derives line height from font metrics.
	 */
	public float getLineHeight() {
		return mPaint.getTextSize();
	}
}
