/*
 * Runs a reflex shooting game in which a citizen and a terrorist slide in from a screen edge to x
 * 120 and 360, and the player must touch the terrorist, or the target when one is shown, before a
 * countdown runs out. onSceneTouchEvent scores each hit and calls newScene, which rebuilds the
 * pair after a 0.1 s timer. Touching the citizen, or the clock reaching "00", calls
 * processGameOver. That method stores the best score, slides in the replay and leaderboard
 * buttons, scatters three fire holes, adds Facebook buttons and may show ads, and replayGame
 * undoes all of it. The gameOver flag switches the touch handler between shooting and the buttons,
 * while first holds the countdown until the first touch.
 */
package wing.game.terrorists;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

import wing.game.terrorists.utils.Constant;
import wing.game.terrorists.utils.SaveGame;

public class GameScene extends BaseScene implements IOnSceneTouchListener {
	/**
	 * True between processGameOver and replayGame. It also stops the countdown in timeText's
	 * update.
	 */
	private boolean gameOver = false;
	public Sprite bulletHole, blood, wall, bg = null, target;
	public Citizen citizen;
	public Terrorist terrorist;
	/**
	 * Frame time added up since the last countdown tick.
	 */
	private float secondsElapsed = 0;
	public Text scoreText, timeText;
	private Text gameOverText, bestScoreText;
	public int score;
	/**
	 * Countdown value. changeTime decrements it before formatting, so the display shows one less
	 * than the value set here.
	 */
	private int seconds = 9;
	private Sprite replay, leaderboard, facebookInviteIcon,
			facebookShareIcon;
	/**
	 * Stays true until the first touch down during play. replayGame does not set it back, so after
	 * a replay the countdown runs without waiting for a touch.
	 */
	private boolean first = true;
	/**
	 * Counts showAds calls. It returns to 0 on the fifth call.
	 */
	private int retryNum = 0;
	/**
	 * Null until the first processGameOver, which fills it with three new sprites each time.
	 */
	public List<Sprite> fireHoles;

	/**
	 * Shows text such as "+3" 40 px to the right of the score. The popup removes itself once its
	 * scale animation ends.
	 */
	private void addScoreText(String text) {
		Text popup = new Text(this.scoreText.getX() + 40, this.scoreText
				.getY(), ResourcesManager.getInstance().red_smallFont, text,
				vbom);
		IEntityModifier.IEntityModifierListener hideWhenScaled = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					final IEntity pItem) {
				pItem.setVisible(false);
				// The detach is deferred to the update thread, so the scene's child list is not
				// changed from inside the popup's own modifier callback.
				engine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						pItem.detachSelf();
					}
				});
			}
		};
		// The popup grows from 0.6 to 1.0 over 0.5 s, then is hidden and detached on the next
		// update.
		popup.registerEntityModifier(new ScaleModifier(0.5f, 0.6f, 1.0f,
				hideWhenScaled));
		this.attachChild(popup);

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {
		if (!this.gameOver) {
			if (pSceneTouchEvent.isActionDown()) {
				// The first touch down during play starts the countdown.
				first = false;
				// While the target is visible only the target counts as a hit. The terrorist
				// counts only while it is hidden. The citizen is tested only after a miss, so an
				// overlap goes to the terrorist. Until newScene detaches the bullet hole, the round
				// takes no second hit.
				if (bulletHole.getParent() != this && ((terrorist.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY()) && !target.isVisible())
						|| (target.contains(pSceneTouchEvent.getX(),
								pSceneTouchEvent.getY()) && target.isVisible()))) {
					// A target hit hides the target and scores 3. A plain terrorist hit scores 1.
					// For example, a score of 4 becomes 7 after a target hit.
					if (target.isVisible()) {
						target.setVisible(false);
						addScore(3);
						addScoreText("+3");
					}
					else{
						addScore(1);
						addScoreText("+1");
					}
					resourcesManager.playSoundExplosion();
					// The bullet hole and blood sit at the terrorist's x, shifted on y by a third
					// of its height.
					bulletHole.setX(terrorist.getX());
					bulletHole.setY(terrorist.getY() + terrorist.getHeight()
							/ 3);
					// The hit marks are attached on the first hit only and reused after that.
					// newScene detaches them again after its delay.
					if (bulletHole.getParent() != this) {
						this.attachChild(bulletHole);
					}
					blood.setX(terrorist.getX());
					blood.setY(terrorist.getY() + terrorist.getHeight() / 3);
					if (blood.getParent() != this) {
						this.attachChild(blood);
					} else {
						blood.setVisible(true);
					}
					newScene();
				} else if (citizen.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY())) {
					processGameOver();
				}
			}
		} else if (pSceneTouchEvent.isActionDown()) {
			if (replay.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())) {
				resourcesManager.playSoundExplosion();
				replayGame();
			} else if (leaderboard.contains(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY())) {
				activity.displayLeaderBoard();
			}
		}
		return false;
	}

	@Override
	public void createScene() {
		createSprite();
		this.setOnSceneTouchListener(this);
		// The area touched on action down keeps receiving that pointer's later events, which the
		// Facebook icons rely on.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		gameOver = false;

	}

	/**
	 * Returns to the menu. StartApp is hidden only after a game over, when showAds may have made
	 * it visible.
	 */
	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
		if (gameOver) {
			activity.setStartAppInvisible();
		}
	}

	/**
	 * Acts only in game-over mode. newScene only queues the next round's 0.1 s timer, so the rest
	 * of the reset happens first.
	 */
	public void replayGame() {
		if (gameOver) {
			newScene();
			gameOver = false;
			gameOverText.setVisible(false);
			replay.setVisible(false);
			leaderboard.setVisible(false);
			bestScoreText.setVisible(false);
			this.unregisterTouchArea(facebookInviteIcon);
			this.detachChild(facebookInviteIcon);
			this.unregisterTouchArea(facebookShareIcon);
			this.detachChild(facebookShareIcon);
			score = 0;
			scoreText.setText("0");
			// The loop assumes the three fire holes that processGameOver adds. Any exception from
			// detaching or clearing is swallowed, so the reset still goes on.
			try{
				for (int i=0;i<3;i++){
					this.detachChild(fireHoles.get(i));
				}
				fireHoles.clear();
			}
			catch(Exception e){
				
			}
			activity.setStartAppInvisible();
			// Hides a target left from the last round. The timer queued by newScene runs later and
			// may show a fresh one.
			target.setVisible(false);
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {

	}

	/**
	 * The best score is saved, and submitted when signed in to the game services, only when the
	 * score is strictly higher than the stored one.
	 */
	public void processGameOver() {
		if (SaveGame.getBestScore(activity) < score) {
			SaveGame.saveBestScore(score, activity);
			if(activity.getGameHelper().isSignedIn()){
				activity.submitScore();
			}
		}
		replay.setVisible(true);
		// Replay slides in from y 1000 and leaderboard from y 0, both along the camera's centre x
		// over 0.3 s. They stop 100 and 250 px past the Game Over text, the positions createSprite
		// gave them.
		replay.registerEntityModifier(new MoveModifier(0.3f, camera
				.getCenterX(), 1000, camera.getCenterX(), gameOverText.getY()
				+ 100));
		leaderboard.setVisible(true);
		leaderboard.registerEntityModifier(new MoveModifier(0.3f, camera
				.getCenterX(), 0, camera.getCenterX(), gameOverText.getY()
				+ 250));
		gameOverText.setVisible(true);
		gameOverText.registerEntityModifier(new ScaleModifier(0.3f, 0.5f, 1.0f));
		gameOver = true;
		// This reads the stored value after any save, so a new record shows the score just
		// reached.
		bestScoreText.setText("Best score: " + SaveGame.getBestScore(activity));
		bestScoreText.setVisible(true);
		fireHoles = new ArrayList<Sprite>();
		Random ran = new Random();
		for (int i=0;i<3;i++){
			// Each fire hole lands at a random x in 0..359 and y in 0..599.
			Sprite firehole = new Sprite(ran.nextInt(360), ran.nextInt(600), resourcesManager.firehole_region, vbom);
			fireHoles.add(firehole);
			this.attachChild(firehole);
		}
		resourcesManager.playSoundExplosion();
		this.createFacebookButton();
		showAds();
	}

	/**
	 * Called once per game over. It does nothing when Constant.SHOW_ADS is false.
	 */
	public void showAds() {
		if (Constant.SHOW_ADS) {
			// Every fifth call tries a full-screen ad. The counter resets even when no ad is
			// ready. The other four calls use setStartAppVisible instead.
			retryNum++;
			if (retryNum == 5) {
				if (AdBuddiz.isReadyToShowAd(activity)) {
					AdBuddiz.showAd(activity); // Show a Full Screen ad if it is
												// available
				}
				retryNum = 0;
			} else {
				activity.setStartAppVisible();
			}
		}
	}

	public void newScene() {
		// About one round in five shows a target.
		final boolean showTarget = new Random().nextInt(5) == 0;
		// One-shot 0.1 s timer, since the false argument means no repeat. Until it fires, the
		// bullet hole and blood from the hit stay on screen.
		TimerHandler timer = new TimerHandler(0.1f, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The wall and both game-over texts are detached here and reattached after the new
				// characters, so they are drawn above them.
				detachChild(wall);
				detachChild(gameOverText);
				detachChild(bestScoreText);
				// This removes a visible target only when this round shows a target again. The
				// round re-adds it after the wall.
				if (target.isVisible() && target.getParent() == GameScene.this && showTarget){
					GameScene.this.detachChild(target);
				}
				Random ran = new Random();
				GameScene.this.detachChild(citizen);
				// nextInt(7) yields 0..6, so each of the seven citizen regions is equally likely
				// and the default branch does not run. The same holds for nextInt(8) and the eight
				// terrorist regions.
				switch (ran.nextInt(7)) {
				case 0:
					citizen = new Citizen(120, 350,
							resourcesManager.h1_region, vbom);
					break;
				case 1:
					citizen = new Citizen(120, 350,
							resourcesManager.h2_region, vbom);
					break;
				case 2:
					citizen = new Citizen(120, 350,
							resourcesManager.h3_region, vbom);
					break;
				case 3:
					citizen = new Citizen(120, 350,
							resourcesManager.h4_region, vbom);
					break;
				case 4:
					citizen = new Citizen(120, 350,
							resourcesManager.h5_region, vbom);
					break;
				case 5:
					citizen = new Citizen(120, 350,
							resourcesManager.h6_region, vbom);
					break;
				case 6:
					citizen = new Citizen(120, 350,
							resourcesManager.h7_region, vbom);
					break;
				default:
					citizen = new Citizen(120, 350,
							resourcesManager.h1_region, vbom);
					break;
				}
				GameScene.this.attachChild(citizen);
				float startPoint;
				GameScene.this.detachChild(terrorist);
				switch (ran.nextInt(8)) {
				case 0:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t1_region, vbom);
					break;
				case 1:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t2_region, vbom);
					break;
				case 2:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t3_region, vbom);
					break;
				case 3:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t4_region, vbom);
					break;
				case 4:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t5_region, vbom);
					break;
				case 5:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t6_region, vbom);
					break;
				case 6:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t7_region, vbom);
					break;
				case 7:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t8_region, vbom);
					break;
				default:
					terrorist = new Terrorist(120, 350,
							resourcesManager.t1_region, vbom);
					break;
				}
				// A coin flip decides which side each figure stands on. The x must be set before
				// the MoveModifiers below, because they read getX() as the end point.
				if (ran.nextInt(2) == 0) {
					citizen.setX(120);
					terrorist.setX(360);
				} else {
					citizen.setX(360);
					terrorist.setX(120);
				}
				// Each figure picks x 0 or 480 on its own as the place it slides in from over 0.2
				// s.
				if (ran.nextInt(2) == 0) {
					startPoint = 0f;
				} else {
					startPoint = 480f;
				}
				citizen.registerEntityModifier(new MoveModifier(0.2f,
						startPoint, citizen.getY(), citizen.getX(), citizen
								.getY()));
				if (ran.nextInt(2) == 0) {
					startPoint = 0f;
				} else {
					startPoint = 480f;
				}
				terrorist.registerEntityModifier(new MoveModifier(0.2f,
						startPoint, terrorist.getY(), terrorist.getX(),
						terrorist.getY()));
				GameScene.this.attachChild(terrorist);
				GameScene.this.attachChild(wall);
				GameScene.this.attachChild(gameOverText);
				GameScene.this.attachChild(bestScoreText);
				// Trace: seconds becomes 9, and changeTime makes it 8 and shows "08". A target
				// round then adds 2, so seconds is 10 while "08" still shows, and the next tick
				// shows "09". This gives 10 ticks to "00" instead of 8.
				seconds = 9;
				timeText.setText(changeTime());
				// Removing the hit marks lets the touch handler accept a hit again.
				GameScene.this.detachChild(bulletHole);
				GameScene.this.detachChild(blood);
				if (showTarget){
					seconds+=2;
					// The target lands up to 59 px left of the terrorist and up to 59 px below the
					// bullet-hole height. For example, draws of 20 and 40 give terrorist x − 20
					// and y + height/3 − 40.
					target.setX(terrorist.getX() -  new Random().nextInt(60));
					target.setY(terrorist.getY() + terrorist.getHeight() / 3- new Random().nextInt(60));
					
					if (target.getParent() != GameScene.this){
						GameScene.this.attachChild(target);
						target.setVisible(true);
					} else {
						target.setVisible(true);
						target.setZIndex(10000000);
					}
					GameScene.this.sortChildren();
					target.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(0.5f,1.2f,1.4f)));
				}
			}
		});

		registerUpdateHandler(timer);
	

	}

	/**
	 * Builds every entity of the scene once. Unlike newScene, the citizen always starts at x 120
	 * and the terrorist at x 360, and both slide in over 0.5 s.
	 */
	public void createSprite() {
		Random ran = new Random();
		if (ran.nextBoolean())
			bg = new Sprite(240, 400,
					resourcesManager.bg_region, vbom);
		else
			bg = new Sprite(240, 400,
					resourcesManager.bg2_region, vbom);

		this.attachChild(bg);
		float startPoint;
		switch (ran.nextInt(7)) {
		case 0:
			citizen = new Citizen(120, 350, resourcesManager.h1_region, vbom);
			break;
		case 1:
			citizen = new Citizen(120, 350, resourcesManager.h2_region, vbom);
			break;
		case 2:
			citizen = new Citizen(120, 350, resourcesManager.h3_region, vbom);
			break;
		case 3:
			citizen = new Citizen(120, 350, resourcesManager.h4_region, vbom);
			break;
		case 4:
			citizen = new Citizen(120, 350, resourcesManager.h5_region, vbom);
			break;
		case 5:
			citizen = new Citizen(120, 350, resourcesManager.h6_region, vbom);
			break;
		case 6:
			citizen = new Citizen(120, 350, resourcesManager.h7_region, vbom);
			break;
		default:
			citizen = new Citizen(120, 350, resourcesManager.h1_region, vbom);
			break;
		}
		if (ran.nextInt(2) == 0) {
			startPoint = 0f;
		} else {
			startPoint = 480f;
		}
		citizen.registerEntityModifier(new MoveModifier(0.5f, startPoint,
				citizen.getY(), citizen.getX(), citizen.getY()));
		this.attachChild(citizen);

		switch (ran.nextInt(8)) {
		case 0:
			terrorist = new Terrorist(360, 350, resourcesManager.t1_region,
					vbom);
			break;
		case 1:
			terrorist = new Terrorist(360, 350, resourcesManager.t2_region,
					vbom);
			break;
		case 2:
			terrorist = new Terrorist(360, 350, resourcesManager.t3_region,
					vbom);
			break;
		case 3:
			terrorist = new Terrorist(360, 350, resourcesManager.t4_region,
					vbom);
			break;
		case 4:
			terrorist = new Terrorist(360, 350, resourcesManager.t5_region,
					vbom);
			break;
		case 5:
			terrorist = new Terrorist(360, 350, resourcesManager.t6_region,
					vbom);
			break;
		case 6:
			terrorist = new Terrorist(360, 350, resourcesManager.t7_region,
					vbom);
			break;
		case 7:
			terrorist = new Terrorist(360, 350, resourcesManager.t8_region,
					vbom);
			break;
		default:
			terrorist = new Terrorist(360, 350, resourcesManager.t1_region,
					vbom);
			break;
		}
		if (ran.nextInt(2) == 0) {
			startPoint = 0f;
		} else {
			startPoint = 480f;
		}
		terrorist.registerEntityModifier(new MoveModifier(0.5f, startPoint,
				terrorist.getY(), terrorist.getX(), terrorist.getY()));
		this.attachChild(terrorist);

		wall = new Sprite(240, 256, resourcesManager.wall_region, vbom);
		this.attachChild(wall);
		
		// The initial strings, such as "99999", "00:00" and "Best score: 9999999", set how many
		// characters each Text can hold later.
		scoreText = new Text(
				80,
				700,
				ResourcesManager.getInstance().mediumFont,
				"99999",
				new TextOptions(HorizontalAlign.LEFT),
				vbom,
				DrawType.DYNAMIC);
		scoreText.setText("0");
		this.attachChild(scoreText);
		
		timeText = new Text(
				360,
				700,
				ResourcesManager.getInstance().mediumFont,
				"00:00",
				new TextOptions(HorizontalAlign.LEFT),
				vbom,
				DrawType.DYNAMIC)

		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// countdown starts after the first touch and ends the game at zero
				if (!first && this.isVisible() && !gameOver) {
					secondsElapsed += pSecondsElapsed;
					// secondsElapsed is reset to 0 rather than reduced, so a tick needs more than
					// 0.1 s. With 0.03 s frames it fires every fourth frame, about 0.12 s, so the
					// opening nine ticks take about 1.08 s.
					if (secondsElapsed > 0.1f) {
					
						this.setText(changeTime());
						secondsElapsed = 0;
						// changeTime pads 0 to "00", which is the value this check ends the game
						// on.
						if (this.getText().equals("00"))
							processGameOver();
					}
				}
			}
		};

		timeText.setText("09");
		GameScene.this.attachChild(timeText);

		gameOverText = new Text(0, 0, resourcesManager.mediumFont,
				"Game Over", vbom);
		// The game-over text sits at the camera centre. Replay, leaderboard and best score are
		// placed relative to it.
		gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
		this.attachChild(gameOverText);
		gameOverText.setVisible(false);

		replay = new Sprite(0, 0, resourcesManager.replay_region, vbom);
		replay.setPosition(camera.getCenterX(), gameOverText.getY() + 100);
		replay.setVisible(false);
		replay.setScale(1.3f, 1.3f);
		this.attachChild(replay);

		leaderboard = new Sprite(0, 0, resourcesManager.leaderboard_region,
				vbom);
		leaderboard.setPosition(camera.getCenterX(), gameOverText.getY() + 250);
		leaderboard.setVisible(false);
		leaderboard.setScale(1, 1);
		this.attachChild(leaderboard);

		bestScoreText = new Text(0, 0, resourcesManager.mediumFont,
				"Best score: 9999999", vbom);
		bestScoreText.setPosition(camera.getCenterX(),
				camera.getCenterY() - 60);
		this.attachChild(bestScoreText);
		bestScoreText.setVisible(false);
		
		// bulletHole, blood and target are not attached here. The touch handler and newScene
		// attach them when first needed.
		bulletHole = new Sprite(240, 240,
				resourcesManager.bullethole_region, vbom);
		// The bullet hole is forced to 32×32 whatever its region size.
		bulletHole.setWidth(32);
		bulletHole.setHeight(32);
		blood = new Sprite(240, 240,
				resourcesManager.blood_region, vbom);
		target = new Sprite(240, 240,
				resourcesManager.target_region, vbom);
		// The loop that newScene adds then scales the target between 1.2 and 1.4.
		target.setScale(1.2f);
		target.setVisible(false);

	}

	/**
	 * Keeps the on-screen score in step with the field.
	 */
	public void addScore(int points) {
		score += points;
		scoreText.setText(String.valueOf(score));
	}

	/**
	 * Decrements seconds, then formats it, padding values below 10 with a zero (for example 9
	 * becomes 8 and reads "08").
	 */
	public String changeTime() {
		seconds--;
		if (seconds>=10){
			return String.valueOf(seconds);
		}
		else{
			return "0" + seconds;
		}

	}

	/**
	 * Builds new invite and share icons on each game over, which replayGame unregisters and
	 * detaches. Both are hidden when the activity is not logged in to Facebook, and their touch
	 * handlers also check that flag.
	 */
	public void createFacebookButton() {
		facebookInviteIcon = new Sprite(0, 0,
				ResourcesManager.getInstance().facebook_invite_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()
						&& this.contains(pSceneTouchEvent.getX(),pSceneTouchEvent.getY())
						&& activity.loggedInFacebook) {
					// The dialog is opened on the Android UI thread, because the touch arrives on
					// the engine's thread.
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							activity.facebookRequestDialog();
						}
					});
				}
				// Returning true reports the touch as handled, even when it did not open the
				// dialog.
				return true;
			}
		};
		if (!activity.loggedInFacebook) {
			facebookInviteIcon.setVisible(false);
		} else {
			facebookInviteIcon.setVisible(true);
		}
		facebookInviteIcon.registerEntityModifier(new LoopEntityModifier(
				new ScaleModifier(1, 0.9f, 1)));
		facebookInviteIcon.setPosition(camera.getCenterX(),
				camera.getCenterY() / 2);
		this.registerTouchArea(facebookInviteIcon);
		this.attachChild(facebookInviteIcon);
		
		facebookShareIcon = new Sprite(0, 0,
				ResourcesManager.getInstance().facebook_share_region,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown() && isVisible()
						&& this.contains(pSceneTouchEvent.getX(),pSceneTouchEvent.getY())
						&& activity.loggedInFacebook) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The share dialog gets the stored best score and the current score,
							// both as strings.
							activity.facebookFeedDialog(String.valueOf(SaveGame
									.getBestScore(activity)), String
									.valueOf(score));
						}
					});
				}
				return true;
			}
		};
		if (!activity.loggedInFacebook) {
			facebookShareIcon.setVisible(false);
		} else {
			facebookShareIcon.setVisible(true);
		}
		facebookShareIcon.registerEntityModifier(new LoopEntityModifier(
				new ScaleModifier(1, 1, 1.2f)));
		// The share icon sits at a quarter of the camera's centre y plus 50. The invite icon sits
		// at half of it.
		facebookShareIcon.setPosition(camera.getCenterX(),
				camera.getCenterY() / 4 + 50);
		this.registerTouchArea(facebookShareIcon);
		this.attachChild(facebookShareIcon);
	}
}
