/*
 * Checks the main menu: Play passes through the animated loading scene into the game, Options
 * opens the banner whose checkboxes flip and persist the music and sound settings until it is
 * closed, More Games opens one store search intent, and back finishes the activity. As used here,
 * the banner's children are addressed by index: 1 opens the store search, 3 closes, 4 and 6 toggle
 * music and sound, and 5 and 7 are their ticks.
 */
package wing.game.terrorists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.robolectric.Robolectric;

import wing.game.terrorists.utils.SaveGame;

public class MenuTest extends GameTestBase {
	@Test
	public void playShowsLoadingCircleThenGame() {
		tap(menu().getMenuChildScene().getChildByIndex(0));
		LoadingScene loading = (LoadingScene) currentScene();
		// 0.08 s is below the 0.1 s load delay, so the loading scene is still current, but its 50
		// ms frames have already moved past frame 0.
		advance(0.08f);
		assertTrue(currentScene() == loading);
		assertTrue(loading.loading.getCurrentTileIndex() > 0);
		// 0.18 s in total passes the delay, so the game is current in both SceneManager and the
		// engine.
		advance(0.1f);
		assertTrue(currentScene() instanceof GameScene);
		assertTrue(currentScene() == activity.getEngine().getScene());
	}

	@Test
	public void optionsFlipSettingsAndTicksUntilClosed() {
		MainMenuScene menu = menu();
		tap(menu.getMenuChildScene().getChildByIndex(1));
		Entity banner = menu.getChildByIndex(1);
		assertTrue(banner.isVisible());
		assertFalse(menu.getMenuChildScene().isVisible());
		tap(banner.getChildByIndex(4));
		assertFalse(SaveGame.getMusic(activity));
		assertFalse(banner.getChildByIndex(5).isVisible());
		tap(banner.getChildByIndex(4));
		assertTrue(SaveGame.getMusic(activity));
		assertTrue(banner.getChildByIndex(5).isVisible());
		tap(banner.getChildByIndex(6));
		assertFalse(SaveGame.getSound(activity));
		assertFalse(banner.getChildByIndex(7).isVisible());
		tap(banner.getChildByIndex(3));
		assertFalse(banner.isVisible());
		assertTrue(menu.getMenuChildScene().isVisible());
		// Closed, the banner's checkboxes no longer take taps.
		tap(banner.getChildByIndex(4));
		tap(banner.getChildByIndex(6));

		// A new activity reads the saved settings: sound was turned off, so its tick is hidden,
		// while music was turned back on, so its tick shows.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(menu().getChildByIndex(1).getChildByIndex(7).isVisible());
		assertTrue(menu().getChildByIndex(1).getChildByIndex(5).isVisible());
	}

	@Test
	public void moreGamesOpensTheStoreSearch() {
		MainMenuScene menu = menu();
		tap(menu.getMenuChildScene().getChildByIndex(1));
		tap(menu.getChildByIndex(1).getChildByIndex(1));
		// Exactly one ACTION_VIEW intent with the search URL is started, and none after it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/search?q=winggame&hl=vi", intent.getDataString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backKeyInMenuFinishesActivity() {
		menu();
		back();
		assertTrue(activity.isFinishing());
	}
}
