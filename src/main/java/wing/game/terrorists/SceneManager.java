/*
 * Single instance that owns every scene object and the order of switches. The app calls
 * createSplashScene at startup and createMenuScene after the splash delay; the latter also creates
 * the loading scene, so it has to run before loadGameScene. Both load methods show the loading
 * scene, release the old textures and then wait 0.1 s before the heavy load, so the loading scene
 * gets drawn first. loadMenuScene needs a game to exist and reuses the existing menu scene,
 * reloading only its textures.
 */
package wing.game.terrorists;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Process-wide switch between the splash, menu, loading and game scenes. Each switch through the
 * loading scene unloads the textures of the scene left and loads those of the scene shown.
 */
public class SceneManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene loadingScene;
	private BaseScene gameScene;
	/**
	 * The back key goes to this scene, so it must change together with the engine's scene.
	 */
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_LOADING, SCENE_GAME
	}

	/**
	 * Keeps the engine's scene and currentScene the same; every later switch goes through here.
	 */
	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The engine's first scene comes from the callback, not from setScene, so only the field
		// is set here.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		// Loaded before the scenes that draw from these regions are built.
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadLoadingResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		setScene(menuScene);
		// The splash is disposed and its texture unloaded only after the menu is on screen, so no
		// frame draws the splash with its texture gone.
		splashScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene = null;
	}

	public void loadGameScene(final Engine pEngine) {
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		// A 0.1 s delay lets at least one frame of the loading scene draw before the game load
		// blocks; the handler removes itself so it runs once. For example, at 0.08 s the loading
		// scene is still current, and at 0.18 s the game is.
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				pEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				// A new GameScene for every game, so score and clock start fresh each time.
				gameScene = new GameScene();
				setScene(gameScene);
			}
		}));
	}

	public void loadMenuScene(final Engine pEngine) {
		setScene(loadingScene);
		// The game is disposed and its textures unloaded while the loading scene is showing; no
		// new menu scene is built, only its textures are reloaded.
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		pEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				pEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadMenuTextures();
				setScene(menuScene);
			}
		}));
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
