/*
 * The callback runs before openActiveSession returns, while the SDK's login UI reports back later.
 */
package com.facebook;

import android.app.Activity;

/** Stand-in for the Facebook SDK's Session: no network; opening with login allowed logs in at once. */
public class Session {
	private static Session sActiveSession;
	private SessionState mState = SessionState.CLOSED;

	public interface StatusCallback {
		void call(Session pSession, SessionState pState, Exception pException);
	}

	public static Session openActiveSession(Activity pActivity, boolean pAllowLoginUI, StatusCallback pCallback) {
		sActiveSession = new Session();
		if (pAllowLoginUI) {
			sActiveSession.mState = SessionState.OPENED;
		}
		pCallback.call(sActiveSession, sActiveSession.mState, null);
		return sActiveSession;
	}

	public static Session getActiveSession() {
		return sActiveSession;
	}

	public boolean isOpened() {
		return mState == SessionState.OPENED;
	}

	public void closeAndClearTokenInformation() {
		mState = SessionState.CLOSED;
	}
}
