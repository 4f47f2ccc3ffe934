package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's TimerHandler. */
public class TimerHandler implements IUpdateHandler {
	private float mTimerSeconds;
	private boolean mAutoReset;
	private ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mTriggered) {
			return;
		}
		mSecondsElapsed += pSecondsElapsed;
		// Fires once per update at most; AndEngine's auto-reset timer fires once per whole period
		// passed.
		if (mSecondsElapsed >= mTimerSeconds) {
			if (mAutoReset) {
				mSecondsElapsed -= mTimerSeconds;
			} else {
				mTriggered = true;
			}
			mTimerCallback.onTimePassed(this);
		}
	}
}
