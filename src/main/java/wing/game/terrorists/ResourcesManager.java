/*
 * Keeps one shared set of AndEngine resources (textures, fonts and a sound) for the splash,
 * loading, menu and game screens. prepareManager must run first, because every loader reads the
 * activity or engine fields it sets. Each graphics loader sets the factory's global asset base
 * path, adds images to an atlas, then builds the atlas to pack them and loads it. A packing
 * failure is only logged, and that atlas stays unloaded. Scenes read the public region, font and
 * sound fields directly once the matching load method has run, and can later free or reload some
 * atlases through the small public methods.
 */
package wing.game.terrorists;

import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

import wing.game.terrorists.utils.SaveGame;

public class ResourcesManager {
	// ===========================================================
	// Fields
	// ===========================================================
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * These four fields are written only by prepareManager and must be set before any load method
	 * is called.
	 */
	public Engine engine;
	public MainActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * The game images are split across these four atlases, all filled by loadGameGraphics.
	 */
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	public BuildableBitmapTextureAtlas gameTextureAtlas2;
	public BuildableBitmapTextureAtlas gameTextureAtlas3;
	public BuildableBitmapTextureAtlas gameTextureAtlas4;
	/**
	 * The menu and level menu atlases are private; other classes reach them only through the load
	 * and unload methods below.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuLevelTextureAtlas;
	private BitmapTextureAtlas splashTextureAtlas;
	private BuildableBitmapTextureAtlas loadingTextureAtlas;
	// Loading graphics
	public ITiledTextureRegion loading_region;

	// splash graphics
	public ITextureRegion splash_region;

	/**
	 * Each region stays null until the loader that owns its atlas has run.
	 */
	public ITextureRegion bg_region;
	public ITextureRegion bg2_region;
	public ITextureRegion h1_region;
	public ITextureRegion h2_region;
	public ITextureRegion h3_region;
	public ITextureRegion h4_region;
	public ITextureRegion h5_region;
	public ITextureRegion h6_region;
	public ITextureRegion h7_region;
	public ITextureRegion t1_region;
	public ITextureRegion t2_region;
	public ITextureRegion t3_region;
	public ITextureRegion t4_region;
	public ITextureRegion t5_region;
	public ITextureRegion t6_region;
	public ITextureRegion t7_region;
	public ITextureRegion t8_region;
	public ITextureRegion map_region;
	public ITextureRegion level_menu_background_region;
	public ITextureRegion options_region;
	public ITextureRegion menu_background_region;
	public ITextureRegion close;
	public ITextureRegion checkBox;
	public ITextureRegion check;
	public ITextureRegion option_banner;
	public ITextureRegion facebook_region;
	public ITextureRegion facebook_out_region;
	
	public ITextureRegion play_region;
	public ITextureRegion level_region;
	public ITextureRegion wall_region;
	public ITextureRegion firehole_region;
	public ITextureRegion bullethole_region;
	public ITextureRegion blood_region;
	public ITextureRegion target_region;
	public ITextureRegion lock_region;
	public ITextureRegion replay_region;
	public ITextureRegion leaderboard_region;
	public ITiledTextureRegion complete_stars_region;
	public ITextureRegion complete_window_region;
	public ITextureRegion facebook_invite_region;
	public ITextureRegion facebook_share_region;

	// ref font
	public Font font;
	public Font mediumFont;
	public Font smallFont;
	public Font red_smallFont;

	// ref sound
	public Sound mExplosionSound;

	private void loadMenuFonts() {

		// The path is a static FontFactory setting, so it applies to every font asset loaded after
		// this call.
		FontFactory.setAssetBasePath("font/");

		// Each font gets its own 256 by 256 texture. This first one uses premultiplied-alpha
		// bilinear filtering, and the other three use plain bilinear.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// After the file name come size 50, antialiasing on, white fill, stroke width 2 and a
		// black stroke.
		this.font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "DS-DIGIB.TTF", 50, true,
				Color.WHITE, 2, Color.BLACK);
		this.font.load();
		final ITexture mainFontTextureMedium = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Size 60 with a width 2 stroke. smallFont below uses the same fill and stroke colours at
		// size 30 with a width 1 stroke.
		this.mediumFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTextureMedium, activity.getAssets(), "DS-DIGIB.TTF", 60,
				true, Color.rgb(255, 215, 0), 2, Color.rgb(142, 43, 1));
		this.mediumFont.load();
		final ITexture mainFontTextureSmall = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.smallFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTextureSmall, activity.getAssets(), "DS-DIGIB.TTF", 30,
				true, Color.rgb(255, 215, 0), 1, Color.rgb(142, 43, 1));
		this.smallFont.load();
		final ITexture mainFontTextureSmallRed = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Red size 30 variant, used for the OptionsBanner labels.
		this.red_smallFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTextureSmallRed, activity.getAssets(), "DS-DIGIB.TTF",
				30, true, Color.rgb(255, 0, 0), 1, Color.rgb(250, 0, 1));
		this.red_smallFont.load();
	}

	public void loadLoadingResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/loading/");
		// The loading atlas is created separately from the menu and game atlases, so the loading
		// image can be shown before those are built.
		loadingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 8 * 1024, 512, TextureOptions.BILINEAR);
		// Splits LoadingCircle.jpg into 12 columns by 1 row, so loading_region has 12 frames.
		loading_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingTextureAtlas, activity, "LoadingCircle.jpg", 12, 1);
		try {
			// The builder arguments are border spacing 0, source spacing 1 and padding 0, leaving
			// one pixel between packed images. Build must come before load; if packing throws, the
			// error is logged and load is skipped.
			loadingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			loadingTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	public void loadMenuResources() {
		// Runs menu graphics, an empty audio step, then fonts. The fonts use their own textures,
		// so they do not depend on the menu atlas build.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadGameResources() {
		// loadGameFonts is empty, so this loads the four game atlases and the explosion sound.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	private void loadMenuGraphics() {
		// Must come before the createFromAsset calls below, because every loader shares the
		// factory's base path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "bg.jpg");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		map_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "map.png");
		options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "options.png");
		// OptionsBanner draws its panel and its close, checkbox and check sprites from these
		// regions, so loadMenuResources must run before a banner is built.
		option_banner = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "optionsbanner.jpg");
		close = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "close.png");
		checkBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "uncheckbox.png");
		check = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "check.png");
		facebook_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "facebook.png");
		facebook_out_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "facebook_out.png");
		// loadGameGraphics assigns this field again from a game atlas, so after both loaders have
		// run it refers to that later region.
		facebook_invite_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "facebook_invite.png");
		try {
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			menuTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {

	}

	private void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// The createFromAsset calls only queue images in the atlas. None has texture data until
		// that atlas is built and loaded in the try block below.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "bg.jpg");
		bg2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "bg2.jpg");
		h1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "h_1.png");
		h2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "h_2.png");
		// The second and third atlases are 4096 square and hold the h_3 to h_7 and t_1 to t_8
		// images.
		gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);
		h3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "h_3.png");
		h4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "h_4.png");
		h5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "h_5.png");
		h6_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "h_6.png");
		h7_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "h_7.png");
		gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR);
		t1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_1.png");
		t2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_2.png");
		t3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_3.png");
		t4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_4.png");
		t5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_5.png");
		t6_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_6.png");
		t7_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_7.png");
		t8_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "t_8.png");
		gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		wall_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "wall.png");
		firehole_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "firehole.png");
		bullethole_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bullet_hole.png");
		blood_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "blood_2.png");
		target_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "target.png");
		replay_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "replay.png");
		leaderboard_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "leaderboard.png", false);
		facebook_invite_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "facebook_invite.png");
		facebook_share_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "facebook_share.png");

		try {
			// The atlases are built and loaded in order. If one build throws, the catch skips
			// every atlas after it, so those stay unloaded.
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas.load();
			gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas2.load();
			gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas3.load();
			gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas4.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {

	}

	private void loadGameAudio() {
		// Sound paths resolve under sound/ in the assets. If reading fails, the error is logged
		// and mExplosionSound keeps its previous value.
		SoundFactory.setAssetBasePath("sound/");
		try {
			mExplosionSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boom.mp3");

		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	// ===========================================================
	// Public methods
	// ===========================================================

	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A plain atlas needs explicit placement, so splash.png goes at 0,0 in a 350 by 350
		// texture with no build step.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 350, 350, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		// Drops the region after its texture is freed; loadSplashScreen must run again before the
		// splash can be reused.
		splash_region = null;
	}

	/**
	 * These free or reload the existing atlas without rebuilding it, so regions created earlier
	 * keep their positions across an unload and a load.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	public void loadLevelMenuTextures() {
		menuLevelTextureAtlas.load();
	}

	public void unloadLevelMenuTextures() {
		menuLevelTextureAtlas.unload();
	}

	/**
	 * Only the first game atlas is freed or reloaded here; gameTextureAtlas2 to gameTextureAtlas4
	 * are not touched.
	 */
	public void unloadGameTextures() {
		gameTextureAtlas.unload();
	}

	public void loadGameTextures() {
		gameTextureAtlas.load();
	}

	/**
	 * Static, so it can be called before anything else. It writes the fields of the shared
	 * singleton.
	 */
	public static void prepareManager(Engine engine, MainActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public void playSoundExplosion() {
		// Reads the saved sound setting on each call, so a toggle in OptionsBanner takes effect at
		// the next explosion.
		if (SaveGame.getSound(activity)) {
			mExplosionSound.play();
		}
	}

	/**
	 * INSTANCE is created when the class loads, so this never returns null and every caller gets
	 * the same object.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

}
