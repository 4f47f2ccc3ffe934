package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite. */
public class AnimatedSprite extends Sprite {
	private int mTileCount;
	private long mFrameDurationEach;
	private float mSecondsElapsed;
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(long pFrameDurationEach) {
		mFrameDurationEach = pFrameDurationEach;
		mSecondsElapsed = 0;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurationEach > 0) {
			mSecondsElapsed += pSecondsElapsed;
			mCurrentTileIndex = (int) (mSecondsElapsed * 1000 / mFrameDurationEach) % mTileCount;
		}
	}
}
