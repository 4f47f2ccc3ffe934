/*
 * Hosts the AndEngine game and connects it to Android services. AndEngine calls its hooks in turn:
 * engine options create the camera, onSetContentView stacks the ad banner over the render surface,
 * onCreateResources hands engine, camera and vertex buffer manager to ResourcesManager,
 * onCreateScene builds the splash, and a timer registered in onPopulateScene later swaps in the
 * menu. Scenes reach the rest through public methods: the leaderboard through the Play Games
 * helper, banner visibility posted to the UI thread, and Facebook login, invite and share dialogs,
 * with the login state kept in loggedInFacebook.
 */
package wing.game.terrorists;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.startapp.android.publish.banner.Banner;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

import wing.game.terrorists.utils.SaveGame;

/**
 * Starts the engine on a 480x800 portrait camera, shows the splash for 2 s and then the main
 * menu. It also holds the Play Games helper, the StartApp banner and the Facebook session that
 * the scenes use.
 */
public class MainActivity extends BaseGameActivity {
	/**
	 * Request code sent with the leaderboard intent; its result comes back through
	 * onActivityResult, which passes every result on to the helper.
	 */
	private static final int REQUEST_LEADERBOARD = 5001;
	private BoundCamera camera;
	private GameHelper mHelper;
	private Banner startAppBanner;
	/**
	 * Set by the session callback and by facebookLogout; MainMenuScene reads it on every engine
	 * update to pick which Facebook sprite to show.
	 */
	public boolean loggedInFacebook = false;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Built in onCreate because onStart, which runs later in the lifecycle, calls
		// mHelper.onStart and needs it to exist.
		mHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		// Sign-in outcomes need no handling here; displayLeaderBoard checks isSignedIn at the
		// moment of the tap instead.
		mHelper.setup(new GameHelper.GameHelperListener() {
			@Override
			public void onSignInSucceeded() {

			}

			@Override
			public void onSignInFailed() {

			}
		});
		// The publisher key has to be set before cacheAds, which prefetches ads so that one is
		// ready when shown.
		AdBuddiz.setPublisherKey(getString(R.string.adbuddiz_publisher_key));
		AdBuddiz.cacheAds(this);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The scenes place their sprites in these 480x800 world units; RatioResolutionPolicy
		// scales them to the screen while keeping that ratio.
		camera = new BoundCamera(0, 0, 480, 800);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480, 800), camera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	/**
	 * Replaces the default content view so a banner can sit above the game; the banner is added
	 * after the surface, so it draws on top, and it starts GONE so it neither shows nor takes
	 * taps.
	 */
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		// Assigns the base class field, because BaseGameActivity pauses and resumes this view
		// itself.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		frameLayout.addView(mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
		startAppBanner = new Banner(this);
		startAppBanner.setVisibility(View.GONE);
		frameLayout.addView(startAppBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
		setContentView(frameLayout);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Has to run before onCreateScene, whose splash scene loads its texture through the
		// prepared manager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The handler unregisters itself on its first firing, so createMenuScene runs exactly
		// once, 2 s after populate, on the engine's update thread.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to whichever scene is current and is always consumed, so the activity closes
		// only when a scene finishes it, as the menu does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The helper connects and disconnects in step with the activity's visibility.
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the helper can complete a sign-in that needed a resolution activity.
		mHelper.onActivityResult(requestCode, resultCode, data);
	}

	public GameHelper getGameHelper() {
		return mHelper;
	}

	/** Submits the saved best score to the leaderboard. */
	public void submitScore() {
		// Sends the stored best, not the current game's score, so a new record reaches the board
		// only after it has been saved.
		Games.Leaderboards.submitScore(mHelper.getApiClient(), getString(R.string.leaderboard_id), SaveGame.getBestScore(this));
	}

	public void displayLeaderBoard() {
		// When not signed in, the tap only starts sign-in and shows no board; the player has to
		// tap again once signed in.
		if (mHelper.isSignedIn()) {
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(), getString(R.string.leaderboard_id)), REQUEST_LEADERBOARD);
		} else {
			mHelper.beginUserInitiatedSignIn();
		}
	}

	public void setStartAppVisible() {
		// The banner is an Android view and can only be changed on the UI thread, so the change is
		// posted there instead of being run on the caller's thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startAppBanner.setVisibility(View.VISIBLE);
			}
		});
	}

	public void setStartAppInvisible() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startAppBanner.setVisibility(View.GONE);
			}
		});
	}

	public void facebookLogin() {
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				// Runs for each state change; any state other than opened, including a failed
				// login, leaves the flag false.
				loggedInFacebook = session.isOpened();
			}
		});
	}

	public void facebookLogout() {
		// The menu calls this only while the flag is true, that is after a session was opened; the
		// flag is cleared at once instead of waiting for a callback.
		Session.getActiveSession().closeAndClearTokenInformation();
		loggedInFacebook = false;
	}

	public void facebookRequestDialog() {
		Bundle params = new Bundle();
		params.putString("message", getString(R.string.facebook_invite_message));
		new WebDialog.RequestsDialogBuilder(this, Session.getActiveSession(), params).build().show();
	}

	public void facebookFeedDialog(String best, String score) {
		Bundle params = new Bundle();
		params.putString("name", getString(R.string.app_name));
		// best and score fill the resource's format arguments in that order.
		params.putString("description", getString(R.string.facebook_share_description, best, score));
		new WebDialog.FeedDialogBuilder(this, Session.getActiveSession(), params).build().show();
	}
}
