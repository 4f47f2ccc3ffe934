package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for BaseGameUtils' GameHelper: no network; a sign-in that is begun succeeds and tells the listener. */
public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	private GoogleApiClient mApiClient = new GoogleApiClient();
	private GameHelperListener mListener;
	private boolean mSignedIn;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity pActivity, int pRequestedClients) {
	}

	public void setup(GameHelperListener pListener) {
		mListener = pListener;
	}

	/**
	 * Does nothing here, unlike BaseGameUtils, which connects the client on start; only
	 * beginUserInitiatedSignIn signs in.
	 */
	public void onStart(Activity pActivity) {
	}

	public void onStop() {
	}

	public void onActivityResult(int pRequestCode, int pResponseCode, Intent pIntent) {
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	public void beginUserInitiatedSignIn() {
		mSignedIn = true;
		mListener.onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}
}
