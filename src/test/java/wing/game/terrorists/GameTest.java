/*
 * Plays through GameScene as a user would, using GameTestBase's taps and time steps. It covers
 * scoring on a terrorist with the hit marks and the next round, the target's bonus only while
 * visible, the sound setting muting the explosion, the countdown starting at the first tap, game
 * over with the best score saved only when beaten, replay resetting the scene, and the back key
 * returning to the menu so the next Play builds a new game.
 */
package wing.game.terrorists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;

import wing.game.terrorists.utils.SaveGame;

public class GameTest extends GameTestBase {
	@Test
	public void hittingTerroristScoresMarksItAndStartsNewRound() {
		GameScene game = play();
		// The sound is replaced before the tap so that every explosion played is counted.
		countExplosions();
		Terrorist terrorist = game.terrorist;
		Citizen citizen = game.citizen;
		tap(terrorist);
		assertEquals(1, game.score);
		assertEquals("1", game.scoreText.getText().toString());
		assertTrue(showsText(game, "+1"));
		assertEquals(1, explosions);
		// Both hit marks are attached to the scene: the bullet hole at the terrorist's x, the
		// blood a third of the terrorist's height above its y.
		assertTrue(game.bulletHole.getParent() == game && game.blood.getParent() == game);
		assertEquals(terrorist.getX(), game.bulletHole.getX(), 0);
		assertEquals(terrorist.getY() + terrorist.getHeight() / 3, game.blood.getY(), 0);
		// 0.15 s later a new round has replaced both characters and the old terrorist and bullet
		// hole are detached.
		advance(0.15f);
		assertNotSame(terrorist, game.terrorist);
		assertNotSame(citizen, game.citizen);
		assertNull(terrorist.getParent());
		assertNull(game.bulletHole.getParent());
		advance(0.4f);
		assertFalse(showsText(game, "+1"));
	}

	@Test
	public void targetCountsThreeOnlyWhileShown() {
		GameScene game = play();
		tap(game.target);
		assertEquals(0, game.score);
		// The target shows up only in some rounds, so the loop plays up to 60 rounds, each hitting
		// the terrorist and waiting 0.35 s, until it is visible.
		for (int round = 0; round < 60 && !game.target.isVisible(); round++) {
			tap(game.terrorist);
			advance(0.35f);
		}
		int score = game.score;
		// A tap 100 units below the terrorist, where nothing is, changes no score and does not end
		// the game.
		tap(game.terrorist.getX(), game.terrorist.getY() - 100);
		assertEquals(score, game.score);
		// The visible target is worth 3 and hides once hit.
		tap(game.target);
		assertEquals(score + 3, game.score);
		assertFalse(game.target.isVisible());
	}

	@Test
	public void soundOffSilencesExplosion() {
		SaveGame.saveSound(false, activity);
		GameScene game = play();
		countExplosions();
		tap(game.terrorist);
		assertEquals(1, game.score);
		assertEquals(0, explosions);
	}

	@Test
	public void countdownStartsAtFirstTapAndEndsGame() {
		GameScene game = play();
		// 1.5 s with no tap leaves the clock at 09, since it starts only at the first tap.
		advance(1.5f);
		assertEquals("09", game.timeText.getText().toString());
		tap(game.target);
		advance(1.5f);
		assertEquals("00", game.timeText.getText().toString());
		assertTrue(showsText(game, "Game Over"));
	}

	@Test
	public void gameOverShowsAndSavesOnlyABetterBestScore() {
		GameScene game = play();
		tap(game.terrorist);
		advance(0.35f);
		tap(game.citizen);
		assertTrue(showsText(game, "Game Over"));
		// Best score 1 comes from this game beating the empty store, where the best is 0.
		assertTrue(showsText(game, "Best score: 1"));
		assertEquals(1, SaveGame.getBestScore(activity));
		assertEquals(3, game.fireHoles.size());
		assertTrue(game.fireHoles.get(2).getParent() == game);
		assertTrue(sprite(game, ResourcesManager.getInstance().replay_region).isVisible());
		assertTrue(sprite(game, ResourcesManager.getInstance().leaderboard_region).isVisible());

		advance(0.35f);
		// A tap at (240, 500) after the delay replays: score 0, game-over text and buttons hidden,
		// fire holes cleared, and a new round 0.35 s later.
		tap(240, 500);
		assertEquals(0, game.score);
		assertEquals("0", game.scoreText.getText().toString());
		assertFalse(showsText(game, "Game Over"));
		assertFalse(sprite(game, ResourcesManager.getInstance().replay_region).isVisible());
		assertFalse(sprite(game, ResourcesManager.getInstance().leaderboard_region).isVisible());
		assertTrue(game.fireHoles.isEmpty());
		Terrorist terrorist = game.terrorist;
		advance(0.35f);
		assertNotSame(terrorist, game.terrorist);

		// Ending the replay at 0 leaves the stored best at 1.
		tap(game.citizen);
		assertEquals(1, SaveGame.getBestScore(activity));
		assertTrue(showsText(game, "Best score: 1"));
	}

	@Test
	public void backKeyInGameReturnsToMenuAndPlayStartsAfresh() {
		GameScene game = play();
		tap(game.terrorist);
		// Back mid-game; 0.2 s covers the 0.1 s loading delay, and the next Play gives a new scene
		// with score 0 and the clock at 09.
		back();
		advance(0.2f);
		assertTrue(currentScene() instanceof MainMenuScene);
		GameScene again = play();
		assertNotSame(game, again);
		assertEquals(0, again.score);
		assertEquals("09", again.timeText.getText().toString());
	}
}
