/*
 * Launch shows the splash as both SceneManager's and the engine's scene; 2.1 s later the menu
 * replaces it, with four menu children (three items and the logged-in sprite), and the splash
 * region released.
 */
package wing.game.terrorists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void launchShowsSplashThenMainMenu() {
		assertTrue(currentScene() instanceof SplashScene);
		assertTrue(currentScene() == activity.getEngine().getScene());
		MainMenuScene menu = menu();
		assertTrue(menu == activity.getEngine().getScene());
		assertTrue(menu.getMenuChildScene().isVisible());
		assertEquals(4, menu.getMenuChildScene().getChildCount());
		assertEquals(null, ResourcesManager.getInstance().splash_region);
	}
}
