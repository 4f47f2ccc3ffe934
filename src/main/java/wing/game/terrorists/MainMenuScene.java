/*
 * Main menu: a background sprite, a hidden OptionsBanner and a MenuScene child holding the Play,
 * Options and Facebook items. Taps on items reach onMenuItemClicked, which switches on the item ID
 * to start a game through SceneManager, open the options or toggle the Facebook login on
 * MainActivity. Each engine update reads the activity's login flag to swap the Facebook sprites.
 * The child order is fixed by the order of attaching: on the scene, background 0 and banner 1; on
 * the menu child, play 0, options 1, facebook 2 and the logged-in sprite 3.
 */
package wing.game.terrorists;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;

/**
 * The menu items live in a child scene. Options hides them and shows the OptionsBanner, whose
 * close button shows them again. The Facebook item shows facebook.png while logged out and
 * facebook_out.png while logged in.
 */
public class MainMenuScene extends BaseScene implements IOnMenuItemClickListener {
	/**
	 * These IDs are what onMenuItemClicked switches on, so every item needs a distinct value.
	 */
	private static final int MENU_PLAY = 0;
	private static final int MENU_OPTIONS = 1;
	private static final int MENU_FACEBOOK = 2;

	private MenuScene menuChildScene;
	private OptionsBanner optionsBanner;
	private SpriteMenuItem facebookMenuItem;
	private Sprite facebookOut;

	@Override
	public void createScene() {
		attachChild(new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.menu_background_region, vbom));
		createMenuChildScene();
		// Attached after the background, so it is the scene's child at index 1; setChildScene does
		// not add the menu as a child.
		optionsBanner = new OptionsBanner(vbom, this, camera, this);
		optionsBanner.setVisible(false);
		attachChild(optionsBanner);
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		final SpriteMenuItem playMenuItem = new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom);
		final SpriteMenuItem optionsMenuItem = new SpriteMenuItem(MENU_OPTIONS, resourcesManager.options_region, vbom);
		facebookMenuItem = new SpriteMenuItem(MENU_FACEBOOK, resourcesManager.facebook_region, vbom);
		// The order of adding sets the child indices 0, 1 and 2 that callers use to find the
		// items.
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(optionsMenuItem);
		menuChildScene.addMenuItem(facebookMenuItem);
		// Offsets from the camera centre (240, 400), with y growing upward: play at (240, 450),
		// options at (240, 330), facebook near the top right at (400, 740).
		playMenuItem.setPosition(camera.getCenterX(), camera.getCenterY() + 50);
		optionsMenuItem.setPosition(camera.getCenterX(), camera.getCenterY() - 70);
		facebookMenuItem.setPosition(camera.getCenterX() + 160, camera.getCenterY() + 340);
		// Drawn over the Facebook item while logged in; the item still takes the taps.
		facebookOut = new Sprite(facebookMenuItem.getX(), facebookMenuItem.getY(), resourcesManager.facebook_out_region, vbom);
		// Attached as a plain child, not a menu item, so it gets no click of its own and becomes
		// child index 3.
		menuChildScene.attachChild(facebookOut);
		// Without its background the menu child lets the background sprite of the parent scene
		// show through.
		menuChildScene.setBackgroundEnabled(false);
		menuChildScene.setOnMenuItemClickListener(this);
		setChildScene(menuChildScene);
	}

	public MenuScene getMenuChildScene() {
		return menuChildScene;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The login finishes outside the engine, so the item follows it on every update.
		facebookMenuItem.setVisible(!activity.loggedInFacebook);
		facebookOut.setVisible(activity.loggedInFacebook);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			// The menu scene object stays alive; SceneManager shows this same instance again after
			// the game.
			SceneManager.getInstance().loadGameScene(engine);
			return true;
		case MENU_OPTIONS:
			menuChildScene.setVisible(false);
			optionsBanner.setVisible(true);
			return true;
		case MENU_FACEBOOK:
			if (activity.loggedInFacebook) {
				activity.facebookLogout();
			} else {
				activity.facebookLogin();
			}
			return true;
		default:
			// Returning false tells the menu that an unknown ID was not handled.
			return false;
		}
	}

	@Override
	public void onBackKeyPressed() {
		// Back from the menu is the only route by which the back key closes the app, since
		// MainActivity always consumes it.
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}
}
