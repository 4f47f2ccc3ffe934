/*
 * Checks the Play Games and ad paths at game over with GameTestBase's taps. A tap at (240, 650) on
 * the game-over screen first only signs in, and a second tap opens the leaderboard with the
 * submitted best score. Over five games, the banner shows at each of the first four game overs and
 * the fifth shows an ad dialog instead, while replaying or going back hides the banner.
 */
package wing.game.terrorists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ServicesTest extends GameTestBase {
	@Test
	public void leaderboardSignsInThenShowsSubmittedBestScore() {
		GameScene game = play();
		// Tapping the citizen straight away ends the game at score 0.
		tap(game.citizen);
		advance(0.35f);
		// Not signed in yet, so this tap only signs in and starts no activity.
		tap(240, 650);
		assertTrue(activity.getGameHelper().isSignedIn());
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(240, 500);
		advance(0.35f);
		// Whichever is on screen scores, so the next game over has a positive score to submit.
		tap(game.target.isVisible() ? game.target : game.terrorist);
		advance(0.35f);
		tap(game.citizen);
		advance(0.35f);
		tap(240, 650);
		Intent leaderboard = shadowOf(activity).getNextStartedActivity();
		assertTrue(game.score > 0);
		assertEquals(game.score, leaderboard.getLongExtra("score", 0));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void everyFifthGameOverShowsAdTheOthersTheBanner() {
		GameScene game = play();
		// The content's first child is the FrameLayout from onSetContentView; its child 1 is the
		// banner added after the render surface.
		View banner = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		for (int gameOver = 1; gameOver <= 5; gameOver++) {
			tap(game.citizen);
			// Game overs 1 to 4 show the banner; the fifth shows the ad dialog and leaves the
			// banner gone.
			assertEquals(gameOver < 5 ? View.VISIBLE : View.GONE, banner.getVisibility());
			assertEquals(gameOver == 5, ShadowDialog.getLatestDialog() != null);
			advance(0.35f);
			tap(240, 500);
			assertEquals(View.GONE, banner.getVisibility());
			advance(0.35f);
		}
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		tap(game.citizen);
		assertEquals(View.VISIBLE, banner.getVisibility());
		back();
		assertEquals(View.GONE, banner.getVisibility());
	}
}
