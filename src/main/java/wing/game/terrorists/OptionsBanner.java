/*
 * Builds an options panel for the main menu: a 240 by 400 sprite centred on the camera, holding
 * music and sound labels with toggle boxes, a pulsing "More games" label and a close button. Each
 * interactive child is registered as a touch area on the menu scene, and these stay registered
 * while the banner is hidden, so each handler also checks that the banner is visible. Toggle state
 * lives in SaveGame, and the check marks are always set by reading it back, so they show the
 * stored preference.
 */
package wing.game.terrorists;

import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

import wing.game.terrorists.utils.SaveGame;

public class OptionsBanner extends Sprite {
	private Text musicText;
	private Text moreGameText;
	private Text soundText;
	private Sprite close;
	private Sprite checkboxMusic;
	private Sprite checkMusic;
	private Sprite checkSound;
	private Sprite checkboxSound;
	MainMenuScene mainMenuScene;
	public OptionsBanner(VertexBufferObjectManager pSpriteVertexBufferObject,MainMenuScene mainMenuScene,Camera camera,MainMenuScene menuScene) {
		super(0, 0, 240, 400, ResourcesManager.getInstance().option_banner, pSpriteVertexBufferObject);
		this.mainMenuScene=mainMenuScene;
		//text
		musicText=new Text(50, 170, ResourcesManager.getInstance().red_smallFont, "Music", new TextOptions(HorizontalAlign.LEFT), pSpriteVertexBufferObject,DrawType.DYNAMIC);
		// Anchor (0,0) makes the position the label's bottom-left corner in banner-local
		// coordinates, so all three labels line up at x = 50.
		musicText.setAnchorCenter(0,0);
		this.attachChild(musicText);
		moreGameText=new Text(50, 100, ResourcesManager.getInstance().red_smallFont, "More games", new TextOptions(HorizontalAlign.CENTER), pSpriteVertexBufferObject,DrawType.DYNAMIC){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only on finger release while the banner is shown, opening a web page
				// through a view intent; returning false leaves the event unconsumed.
				if(pSceneTouchEvent.isActionUp()&&OptionsBanner.this.isVisible()){
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=winggame&hl=vi"));
					mainMenuScene.activity.startActivity(browserIntent);
				}
				return false;
			}
		};
		menuScene.registerTouchArea(moreGameText);
		moreGameText.setAnchorCenter(0,0);
		this.attachChild(moreGameText);
		// Scales from 0.9 to 1 over one second and restarts at 0.9 on each loop, which gives a
		// pulse.
		moreGameText.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1f, 0.9f, 1f)));
		soundText=new Text(50, 270, ResourcesManager.getInstance().red_smallFont, "Sound", new TextOptions(HorizontalAlign.CENTER), pSpriteVertexBufferObject,DrawType.DYNAMIC);
		soundText.setAnchorCenter(0,0);
		// The banner keeps the default centre anchor, so this centres it on the camera.
		this.setPosition(camera.getCenterX(), camera.getCenterY());
		this.attachChild(soundText);
		//close sprite
		close=new Sprite(0, 0, ResourcesManager.getInstance().close, pSpriteVertexBufferObject){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// There is no isActionUp test here, so any touch action inside the button closes
				// the banner; returning true consumes the event.
				if(OptionsBanner.this.isVisible()&&contains(pSceneTouchEvent.getX(),pSceneTouchEvent.getY())){
					OptionsBanner.this.setVisible(false);
					menuScene.getMenuChildScene().setVisible(true);
				}
				return true;
			}
		};
		menuScene.registerTouchArea(close);
		this.attachChild(close);
		//checkboxMusic
		checkboxMusic=new Sprite(100+musicText.getX(), musicText.getY()+35, ResourcesManager.getInstance().checkBox, pSpriteVertexBufferObject){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()&&OptionsBanner.this.isVisible()&&contains(pSceneTouchEvent.getX(),pSceneTouchEvent.getY())){					
					// Saves the negation of the stored flag, then reads it back so the mark
					// matches what was saved.
					SaveGame.saveMusic(!SaveGame.getMusic(menuScene.activity), menuScene.activity);
					checkMusic.setVisible(SaveGame.getMusic(menuScene.activity));
				}
				return true;
			}
		};
		menuScene.registerTouchArea(checkboxMusic);
		this.attachChild(checkboxMusic);
		//check music
		checkMusic=new Sprite(musicText.getX()+100, musicText.getY()+35, ResourcesManager.getInstance().check, pSpriteVertexBufferObject);
		this.attachChild(checkMusic);
		checkMusic.setVisible(SaveGame.getMusic(menuScene.activity));
		//checkboxSound
		checkboxSound=new Sprite(100+soundText.getX(), soundText.getY()+35, ResourcesManager.getInstance().checkBox, pSpriteVertexBufferObject){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()&&OptionsBanner.this.isVisible()&&contains(pSceneTouchEvent.getX(),pSceneTouchEvent.getY())){					
					SaveGame.saveSound(!SaveGame.getSound(menuScene.activity), menuScene.activity);
					checkSound.setVisible(SaveGame.getSound(menuScene.activity));
				}
				return true;
			}
		};
		menuScene.registerTouchArea(checkboxSound);
		this.attachChild(checkboxSound);
		//check sound
		checkSound=new Sprite(soundText.getX()+100, soundText.getY()+35, ResourcesManager.getInstance().check, pSpriteVertexBufferObject);
		this.attachChild(checkSound);
		checkSound.setVisible(SaveGame.getSound(menuScene.activity));
	}
}
