/*
 * Drives the menu's Facebook item and the game-over Facebook buttons against the Session and
 * WebDialog stubs, which log in at once and show a dialog's action and parameters as text. It
 * checks that the login toggles the item sprites, that a logged-in game over shows invite and
 * share buttons whose dialogs carry the right action and both scores, that these buttons are gone
 * after a replay, and that a logged-out game over hides them and opens no dialog.
 */
package wing.game.terrorists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import wing.game.terrorists.utils.SaveGame;

public class FacebookTest extends GameTestBase {
	/**
	 * The WebDialog stub sets a single TextView as content; its text starts with the dialog's
	 * action, then one key: value line per parameter.
	 */
	private String dialogText() {
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	/**
	 * Hitting the terrorist scores 1, the 0.35 s wait lets the next round come in, and tapping a
	 * citizen then ends the game at score 1.
	 */
	private GameScene playToGameOver() {
		GameScene game = play();
		tap(game.terrorist);
		advance(0.35f);
		tap(game.citizen);
		return game;
	}

	@Test
	public void menuItemLogsInAndOut() {
		MainMenuScene menu = menu();
		// Menu child 2 is the Facebook item and child 3 the logged-in sprite drawn over it.
		Entity item = menu.getMenuChildScene().getChildByIndex(2);
		Entity loggedInItem = menu.getMenuChildScene().getChildByIndex(3);
		assertFalse(loggedInItem.isVisible());
		tap(item);
		// Time has to pass for an engine update, where the menu copies the login flag into the two
		// sprites' visibility.
		advance(0.05f);
		assertTrue(activity.loggedInFacebook);
		assertFalse(item.isVisible());
		assertTrue(loggedInItem.isVisible());
		tap(item);
		advance(0.05f);
		assertFalse(activity.loggedInFacebook);
		assertTrue(item.isVisible());
		assertFalse(loggedInItem.isVisible());
	}

	@Test
	public void loggedInGameOverInvitesAndSharesBothScores() {
		SaveGame.saveBestScore(7, activity);
		// Logs in from the menu before playing; the stub opens the session at once.
		tap(menu().getMenuChildScene().getChildByIndex(2));
		GameScene game = playToGameOver();
		Entity invite = sprite(game, ResourcesManager.getInstance().facebook_invite_region);
		Entity share = sprite(game, ResourcesManager.getInstance().facebook_share_region);
		assertTrue(invite.isVisible() && share.isVisible());
		tap(invite);
		assertTrue(dialogText().startsWith("apprequests"));
		tap(share);
		assertTrue(dialogText().startsWith("feed"));
		// 7 is the saved best, kept because it beats this game's 1.
		assertTrue(dialogText().contains("Best score: 7, this game: 1"));
		Dialog shared = ShadowDialog.getLatestDialog();
		advance(0.35f);
		// After the delay, a tap at (240, 500) replays; the invite tapped afterwards opens no new
		// dialog because both buttons were detached.
		tap(240, 500);
		tap(invite);
		assertTrue(ShadowDialog.getLatestDialog() == shared);
		assertTrue(invite.getParent() == null && share.getParent() == null);
	}

	@Test
	public void loggedOutGameOverHidesInviteAndShare() {
		Entity item = menu().getMenuChildScene().getChildByIndex(2);
		// Two taps log in and then out again, leaving the player logged out.
		tap(item);
		tap(item);
		GameScene game = playToGameOver();
		assertFalse(sprite(game, ResourcesManager.getInstance().facebook_invite_region).isVisible());
		assertFalse(sprite(game, ResourcesManager.getInstance().facebook_share_region).isVisible());
		assertEquals(null, ShadowDialog.getLatestDialog());
	}
}
