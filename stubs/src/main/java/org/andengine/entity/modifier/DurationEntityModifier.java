package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's DurationEntityModifier. */
public abstract class DurationEntityModifier implements IEntityModifier {
	private float mDuration;
	private IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, IEntity pItem) {
		// No finished check, unlike AndEngine: updating after the end sets the end value and calls
		// onModifierFinished again.
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValue((Entity) pItem, mSecondsElapsed / mDuration);
		boolean finished = mSecondsElapsed >= mDuration;
		if (finished && mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return finished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
