/*
 * Builds a pause panel and slides it on and off screen. The constructor lays out the panel and
 * nine parts on the game scene: a title, a lives row and Resume and Menu buttons with labels. It
 * places the panel one screen height above the view and hides it. movePause toggles the shared
 * GameActivity.pauseIsOnScreen flag. It then slides all ten entities by one screen height in the
 * matching direction. Resume calls movePause to hide the panel again. Menu hands control to
 * SceneManager to leave the game scene.
 */
package com.lorrolix.fingerchop;

import android.util.Log;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuintOut;

public class Pause extends Sprite
{
	private VertexBufferObjectManager vbom;
	private Scene gameScene;
	
	private Sprite texturePauseTitleBg;
	private Text pauseTitleLabel;
	
	private Sprite textureGameItensBg;
	private Sprite textureGameItens;
	private Text gameItensLabel;
	
	private ButtonSprite buttonResume;
	private Text buttonResumeLabel;
	
	private ButtonSprite buttonMenu;
	private Text buttonMenuLabel;
	
	public Pause(VertexBufferObjectManager pVbom, Scene pGameScene)
	{
		super(0.0f, 0.0f, ResourcesManager.getInstance().texturePauseBgRegion, pVbom);
		
		Log.e("Pause", "constructor");
		
		// The panel starts above the view, so the flag starts false; movePause and the Resume
		// handler both decide by this flag.
		GameActivity.gameActivity.pauseIsOnScreen = false;
		
		vbom = pVbom;
		gameScene = pGameScene;
		
		// Scaling about the top-left corner keeps getX/getY as the top-left edge, which every
		// child position below builds on with getWidthScaled/getHeightScaled.
		this.setScaleCenter(0f, 0f);
		this.setScale(Constants.scaleFactor);
		// Centred horizontally; y of minus one screen height puts it exactly one screen above, the
		// distance movePause slides it.
		this.setPosition((GameActivity.gameScreenWidth - this.getWidthScaled()) / 2f, -GameActivity.gameScreenHeight);
		this.setZIndex(30);
		// Each part is attached to the scene rather than to this sprite, so none follows the
		// panel's position and movePause must move every one of them separately.
		pGameScene.attachChild(this); 
		
		// pause label:
		texturePauseTitleBg = new Sprite(0f, 0f, ResourcesManager.getInstance().textureTitleRegion, vbom);
		texturePauseTitleBg.setScaleCenter(0f, 0f);
		texturePauseTitleBg.setScale(Constants.scaleFactor);
		// Horizontally centred on the panel, with its top a fixed fraction of the panel's scaled
		// height below the panel's top.
		texturePauseTitleBg.setPosition(this.getX() + (this.getWidthScaled() - texturePauseTitleBg.getWidthScaled()) / 2f, 
										(float) (this.getY() + 0.16374269005847952 * this.getHeightScaled()));
		
		pGameScene.attachChild(texturePauseTitleBg); 
		texturePauseTitleBg.setZIndex(this.getZIndex() + 1);
		
		pauseTitleLabel = new Text(0f, 0f, ResourcesManager.getInstance().buttonsFont, "PAUSE", vbom);
		// Text is not scaled, so its raw width and height are used to centre it on the scaled
		// title background.
		pauseTitleLabel.setPosition(texturePauseTitleBg.getX() + texturePauseTitleBg.getWidthScaled() / 2f - pauseTitleLabel.getWidth() / 2f,
								    texturePauseTitleBg.getY() + texturePauseTitleBg.getHeightScaled() / 2f - pauseTitleLabel.getHeight() / 2f);
		pGameScene.attachChild(pauseTitleLabel);
		pauseTitleLabel.setZIndex(this.getZIndex() + 1);
		
		//item img and labels:
		textureGameItensBg = new Sprite(0f, 0f, ResourcesManager.getInstance().textureGameItensRegion, vbom);
		textureGameItensBg.setScaleCenter(0f, 0f);
		textureGameItensBg.setScale(Constants.scaleFactor);
		textureGameItensBg.setPosition(this.getX() + (this.getWidthScaled() - textureGameItensBg.getWidthScaled()) / 2f, 
									   (float) (this.getY() + 0.4269005847953216 * this.getHeightScaled()));
		
		pGameScene.attachChild(textureGameItensBg); 
		textureGameItensBg.setZIndex(this.getZIndex() + 1);

		
		
		textureGameItens = new Sprite(0f, 0f, ResourcesManager.getInstance().textureLifeIconRegion, vbom);
		textureGameItens.setScaleCenter(0f, 0f);
		textureGameItens.setScale(Constants.scaleFactor);
		// The icon's right edge sits on the background's horizontal centre, and it is centred
		// vertically on the background.
		textureGameItens.setPosition(textureGameItensBg.getX() + textureGameItensBg.getWidthScaled() / 2f - textureGameItens.getWidthScaled(),
				textureGameItensBg.getY() + (textureGameItensBg.getHeightScaled() - textureGameItens.getHeightScaled()) / 2f);
		
		textureGameItens.setZIndex(this.getZIndex() + 1);
		pGameScene.attachChild(textureGameItens);
		
		// Read once at construction, with 0 when the key is absent; nothing in this class updates
		// the label afterwards.
		int currentTotalLives = Constants.sharedPrefsGetter.getInt("Lives", 0);
		
		gameItensLabel = new Text(0f, 0f, ResourcesManager.getInstance().buttonsFont, "x " + String.valueOf(currentTotalLives), vbom);
		// Starts 1.1 icon widths from the icon's left edge, a gap of 0.1 icon widths, and half an
		// icon height above the icon's top.
		gameItensLabel.setPosition(textureGameItens.getX() + 1.1f * textureGameItens.getWidthScaled(), textureGameItens.getY() - textureGameItens.getHeightScaled() / 2f);
		gameItensLabel.setZIndex(10);
		pGameScene.attachChild(gameItensLabel);
		// This value replaces the 10 set above, so the label sits at the same layer as the other
		// parts.
		gameItensLabel.setZIndex(this.getZIndex() + 1);
		
		// continue button
		buttonResume = new ButtonSprite(0f, 0f, ResourcesManager.getInstance().buttonType1Region, vbom) 
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Only reacts while the flag is true; movePause sets it true as soon as the
				// slide-in starts, not when it ends.
				if(pTouchEvent.isActionDown() && GameActivity.gameActivity.pauseIsOnScreen)
				{
					Log.e("Pause", "buttonResumeActionDown");
					Constants.buttonClick.play();
					
					// With the flag true, this call slides everything back up by one screen
					// height.
					movePause();
				}
				return true;
			}
		};
		buttonResume.setScaleCenter(0f, 0f);
		buttonResume.setScale(Constants.scaleFactor);
		// Leaves three equal gaps g = (W - 2b) / 3 across the panel width W for buttons of width
		// b; for example W=300 and b=90 give g=40, so Resume starts 40 in and Menu starts
		// 40+90+40=170 in.
		buttonResume.setPosition(this.getX() + (this.getWidthScaled() - 2f * buttonResume.getWidthScaled()) / 3f, 
								(float) (this.getY() + 0.6549707602339181 * this.getHeightScaled()));
		
		// Without registering the area, the scene would never deliver touches to onAreaTouched.
		pGameScene.registerTouchArea(buttonResume);
		pGameScene.attachChild(buttonResume);
		buttonResume.setZIndex(this.getZIndex() + 1);
		
		buttonResumeLabel = new Text(0f, 0f, ResourcesManager.getInstance().buttonsFont, "Resume", vbom);
		buttonResumeLabel.setPosition(buttonResume.getX() + buttonResume.getWidthScaled() / 2f - buttonResumeLabel.getWidth() / 2f,
								    buttonResume.getY() + buttonResume.getHeightScaled() / 2f - buttonResumeLabel.getHeight() / 2f);
		pGameScene.attachChild(buttonResumeLabel);
		buttonResumeLabel.setZIndex(this.getZIndex() + 1);
		
		
		// menu button
		buttonMenu = new ButtonSprite(0f, 0f, ResourcesManager.getInstance().buttonType1Region,  vbom) 
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Unlike Resume, this reacts to any press without checking the flag.
				if(pTouchEvent.isActionDown())
				{
					Log.e("Pause", "buttonMenuActionDown");
					Constants.buttonClick.play();
					
					// The scene manager disposes the game scene this panel is attached to and
					// shows a new main menu.
					SceneManager.getInstance().createMainMenuSceneFromGameScene();
				}
				return true;
			}
		};
		buttonMenu.setScaleCenter(0f, 0f);
		buttonMenu.setScale(Constants.scaleFactor);
		buttonMenu.setPosition(this.getX() + (this.getWidthScaled() - 2f * buttonMenu.getWidthScaled()) * 2f / 3f + buttonMenu.getWidthScaled(), 
							   (float) (this.getY() + 0.6549707602339181 * this.getHeightScaled()));
		
		pGameScene.registerTouchArea(buttonMenu);
		pGameScene.attachChild(buttonMenu);
		buttonMenu.setZIndex(this.getZIndex() + 1);
		
		buttonMenuLabel = new Text(0f, 0f, ResourcesManager.getInstance().buttonsFont, "Menu", vbom);
		buttonMenuLabel.setPosition(buttonMenu.getX() + buttonMenu.getWidthScaled() / 2f - buttonMenuLabel.getWidth() / 2f,
									buttonMenu.getY() + buttonMenu.getHeightScaled() / 2f - buttonMenuLabel.getHeight() / 2f);
		pGameScene.attachChild(buttonMenuLabel);
		buttonMenuLabel.setZIndex(this.getZIndex() + 1);
		
		
		// Applies the z-indices set above: the panel at 30 and its parts at 31, drawn over
		// lower-indexed scene content.
		pGameScene.sortChildren();
	}
	
	/**
	 * Each call flips visibility: hidden goes down by +gameScreenHeight and the flag turns true,
	 * shown goes up by -gameScreenHeight and the flag turns false.
	 */
	public void movePause()
	{
		float distanceToMove;
		
		if(!GameActivity.gameActivity.pauseIsOnScreen)
		{
			distanceToMove = GameActivity.gameScreenHeight;
			GameActivity.gameActivity.pauseIsOnScreen = true;
			// The scene is re-sorted before sliding in, so the panel's z-indices are applied
			// against whatever the scene holds at that moment.
			gameScene.sortChildren();
		}
		else
		{
			distanceToMove = -GameActivity.gameScreenHeight;
			GameActivity.gameActivity.pauseIsOnScreen = false;
		}
		// The anonymous listener below can only capture a final local, so the chosen distance is
		// copied here.
		final float moveDistance = distanceToMove;
		
		// Each slide takes 0.4 seconds with quintic ease-out, starting from the entity's current Y
		// at the moment of the call.
		this.registerEntityModifier(new MoveYModifier(0.4f, this.getY(), this.getY() + distanceToMove, 
				new IEntityModifier.IEntityModifierListener() 
				{
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) 
					{	
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) 
					{
						// The finish callback sets the same value again from the sign of the
						// distance: negative means the panel went up and is hidden.
						if(moveDistance < 0)
							GameActivity.gameActivity.pauseIsOnScreen = false;
						else
							GameActivity.gameActivity.pauseIsOnScreen = true;
						
						Log.e("pause Modifier complete", "z");
					}

				},
				EaseQuintOut.getInstance()));
		
		// Every part gets the same duration, distance and easing as the panel, so the layout stays
		// the same while it moves.
		texturePauseTitleBg.registerEntityModifier(new MoveYModifier(0.4f, texturePauseTitleBg.getY(), texturePauseTitleBg.getY() + distanceToMove,
				EaseQuintOut.getInstance()));
		
		pauseTitleLabel.registerEntityModifier(new MoveYModifier(0.4f, pauseTitleLabel.getY(), pauseTitleLabel.getY() + distanceToMove,
				EaseQuintOut.getInstance()));
		
		buttonResume.registerEntityModifier(new MoveYModifier(0.4f, buttonResume.getY(), buttonResume.getY() + distanceToMove,
				EaseQuintOut.getInstance()));
		
		buttonResumeLabel.registerEntityModifier(new MoveYModifier(0.4f, buttonResumeLabel.getY(), 
				buttonResumeLabel.getY() + distanceToMove, EaseQuintOut.getInstance()));
		
		buttonMenu.registerEntityModifier(new MoveYModifier(0.4f, buttonMenu.getY(), buttonMenu.getY() + distanceToMove,
				EaseQuintOut.getInstance()));
		
		buttonMenuLabel.registerEntityModifier(new MoveYModifier(0.4f, buttonMenuLabel.getY(), 
				buttonMenuLabel.getY() + distanceToMove, EaseQuintOut.getInstance()));
		
		textureGameItensBg.registerEntityModifier(new MoveYModifier(0.4f, textureGameItensBg.getY(),
				textureGameItensBg.getY() + distanceToMove, EaseQuintOut.getInstance()));
		
		textureGameItens.registerEntityModifier(new MoveYModifier(0.4f, textureGameItens.getY(),
				textureGameItens.getY() + distanceToMove, EaseQuintOut.getInstance()));
		
		gameItensLabel.registerEntityModifier(new MoveYModifier(0.4f, gameItensLabel.getY(), 
				gameItensLabel.getY() + distanceToMove, EaseQuintOut.getInstance()));
	}
}
