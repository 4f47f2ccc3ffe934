package org.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for AndEngine's TouchEvent. */
public class TouchEvent {
	private int mAction;
	private float mX, mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionMove() {
		return mAction == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
