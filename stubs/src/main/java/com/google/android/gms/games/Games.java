package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Google Play Games' Games entry point: leaderboards kept by the stand-in client. */
public class Games {
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static class LeaderboardsApi {
		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.stand_in.SHOW_LEADERBOARD";

		public void submitScore(GoogleApiClient pApiClient, String pLeaderboardId, long pScore) {
			Long best = pApiClient.mLeaderboardScores.get(pLeaderboardId);
			if (best == null || pScore > best) {
				pApiClient.mLeaderboardScores.put(pLeaderboardId, pScore);
			}
		}

		/** The leaderboard's screen, with its best score as the extra "score". */
		public Intent getLeaderboardIntent(GoogleApiClient pApiClient, String pLeaderboardId) {
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboard", pLeaderboardId).putExtra("score", pApiClient.mLeaderboardScores.get(pLeaderboardId));
		}
	}
}
