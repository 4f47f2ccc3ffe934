package wing.game.terrorists;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Shown between the menu and the game. The loading circle steps through its 12 frames.
 */
public class LoadingScene extends BaseScene {
	public AnimatedSprite loading;

	@Override
	public void createScene() {
		loading = new AnimatedSprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.loading_region, vbom);
		loading.animate(50);
		attachChild(loading);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {

	}
}
