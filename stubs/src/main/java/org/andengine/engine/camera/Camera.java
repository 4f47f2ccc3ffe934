package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera. */
public class Camera {
	private float mX, mY, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mX + mWidth / 2;
	}

	public float getCenterY() {
		return mY + mHeight / 2;
	}
}
