package wing.game.terrorists;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches MainActivity and drives it as a user does: taps on the screen and time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected MainActivity activity;
	protected int explosions;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected BaseScene currentScene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A tap (down, then up) at a point of the 480x800 camera, origin bottom-left. */
	protected void tap(float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		float viewX = x * view.getWidth() / 480f;
		float viewY = (800f - y) * view.getHeight() / 800f;
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	protected void tap(Entity entity) {
		float[] center = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(center[0], center[1]);
	}

	protected MainMenuScene menu() {
		advance(2.1f);
		return (MainMenuScene) currentScene();
	}

	/** Menu Play, then the loading scene, then the game once its characters have slid in. */
	protected GameScene play() {
		tap(menu().getMenuChildScene().getChildByIndex(0));
		advance(0.8f);
		return (GameScene) currentScene();
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Counts the explosion sounds played from now on. */
	protected void countExplosions() {
		ResourcesManager.getInstance().mExplosionSound = new Sound(null, 0) {
			@Override
			public void play() {
				explosions++;
			}
		};
	}

	protected boolean showsText(Entity parent, String text) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (child instanceof Text && ((Text) child).getText().toString().equals(text) && child.isVisible()) {
				return true;
			}
		}
		return false;
	}

	/** The last child drawn with the region. */
	protected Sprite sprite(Entity parent, ITextureRegion region) {
		Sprite found = null;
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
				found = (Sprite) child;
			}
		}
		return found;
	}
}
