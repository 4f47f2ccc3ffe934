/*
 * Holds sizes only, with no texture and no current-tile index.
 */
package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private int mImageWidth, mImageHeight, mTileColumns, mTileRows;

	public TiledTextureRegion(int pImageWidth, int pImageHeight, int pTileColumns, int pTileRows) {
		mImageWidth = pImageWidth;
		mImageHeight = pImageHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getImageWidth() {
		return mImageWidth;
	}

	public int getImageHeight() {
		return mImageHeight;
	}

	@Override
	public float getWidth() {
		return mImageWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mImageHeight / mTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
