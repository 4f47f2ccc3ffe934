/*
 * Base for game scenes. The constructor copies the shared engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton, then has the subclass build itself.
 */
package wing.game.terrorists;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected MainActivity activity;
	protected VertexBufferObjectManager vbom;
	protected BoundCamera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// This runs before the subclass's field initializers, so a subclass field that has an
		// initial value is reset to it after createScene returns.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
