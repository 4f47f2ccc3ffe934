package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions. */
public class TextureOptions {
	/**
	 * Both carry no settings.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
