/*
 * Draws one centred splash sprite; disposeScene detaches it, which SceneManager does once the menu
 * is on screen and before the splash texture is unloaded.
 */
package wing.game.terrorists;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown while the menu resources load.
 */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChild(splash);
	}
}
