package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity: creates the engine and the content view, then runs
 * the game's resources, scene and populate steps; the engine ticks while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IGameInterface.OnCreateResourcesCallback,
		IGameInterface.OnCreateSceneCallback, IGameInterface.OnPopulateSceneCallback {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
		// Unlike AndEngine, which waits for the GL surface, the resources, scene and populate
		// steps run at once on the main thread, before onResume.
		onCreateResources(this);
	}

	@Override
	public void onCreateResourcesFinished() {
		onCreateScene(this);
	}

	@Override
	public void onCreateSceneFinished(Scene pScene) {
		mEngine.setScene(pScene);
		onPopulateScene(pScene, this);
	}

	@Override
	public void onPopulateSceneFinished() {
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	/**
	 * Abstract here, so each subclass must build its own view; AndEngine supplies a default.
	 */
	protected abstract void onSetContentView();

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}
}
