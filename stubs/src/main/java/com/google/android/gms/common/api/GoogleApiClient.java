package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Play services' GoogleApiClient: no network; it keeps the best score of each leaderboard on the device. */
public class GoogleApiClient {
	public Map<String, Long> mLeaderboardScores = new HashMap<String, Long>();
}
