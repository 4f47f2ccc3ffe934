package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's BitmapTextureAtlas: its size and its regions. */
public class BitmapTextureAtlas implements ITexture {
	private int mWidth, mHeight;
	protected ArrayList<TiledTextureRegion> mRegions = new ArrayList<TiledTextureRegion>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	/** No renderer: nothing to upload. */
	@Override
	public void load() {
	}

	/**
	 * Empty, where AndEngine frees the texture through its manager.
	 */
	@Override
	public void unload() {
	}
}
