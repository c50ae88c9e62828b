/*
 * Builds the main menu as a MenuScene child of this scene and routes its clicks. createScene,
 * called from the BaseScene constructor, lays out the title, lives counter and buttons, scaled by
 * Constants.scaleFactor and placed at fractions of the screen size, then registers this class as
 * the click listener. onMenuItemClicked reads GameActivity.gameActivity.shopIsOnScreen to decide
 * whether a click belongs to the main buttons or to the shop's product and back IDs.
 * defineSoundButton rebuilds the sound toggle whenever the SoundOff preference changes.
 */
package com.lorrolix.fingerchop;

import android.util.Log;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

	// ================= CONSTANTS ==========================================================================================

	private static final int buttonPlayIndex = 0;
	private static final int buttonShopIndex = 1;
	private static final int buttonRateIndex = 2;
	private static final int buttonMoreGamesIndex = 3;
	private static final int buttonOurGamesIndex = 4;
	private static final int buttonSoundIndex = 5;
	
	/**
	 * IDs from 100 up are acted on only while the shop is on screen, which keeps them apart from
	 * the main-menu IDs 0 to 5.
	 */
	private static final int buttonProduct1Index = 100;
	private static final int buttonProduct2Index = 101;
	private static final int buttonProduct3Index = 102;
	private static final int buttonProduct4Index = 103;
	private static final int buttonProduct5Index = 104;
	private static final int buttonProduct6Index = 105;
	private static final int buttonBackIndex = 106;
	
	// ================= VARIABLES ==========================================================================================

	public MenuScene menuChildScene;

	private SpriteMenuItem buttonPlay;
	private SpriteMenuItem buttonShop;
	private SpriteMenuItem buttonRate;
	private SpriteMenuItem buttonMoreGames;
	private SpriteMenuItem buttonOurGames;
	private SpriteMenuItem buttonSound;
	
	private TextMenuItem buttonShopLabel;
	private TextMenuItem buttonRateLabel;
	private TextMenuItem buttonMoreGamesLabel;
	private TextMenuItem buttonOurGamesLabel;
	
	private Text menuTitleLabel;
	private Sprite menuTitleBg;
	private Sprite textureGameItensBg;
	private Sprite textureGameItens;
	public static Text gameItensLabel;
	private Sprite textureBackground;
	
    /**
     * Set once Play is clicked. Its initializer runs after createScene. While it stays true, every
     * click made with the shop off screen is swallowed.
     */
    private Boolean buttonPlayClicked = false;

	// ================= BASE SCENE METHODS =================================================================================

	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}

	// ----------------------------------------------------------------------
	//						Override Methods
	// ----------------------------------------------------------------------

	@Override
	public void onBackKeyPressed() {
		// Terminates the whole process instead of returning to another scene.
		System.exit(0);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		this.detachSelf();
		this.dispose();
	}

	// =======================================================================================================================

	private void createBackground(){
	}

	private void createMenuChildScene(){
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		if(Constants.booleanTextureBackground){
			textureBackground = new Sprite(0, 0, resourcesManager.textureBackgroundRegion, vbom);
			textureBackground.setScaleCenter(0, 0);
			// Width scales by the shared scaleFactor and height by screen height over 1920. On a
			// 960-pixel-tall screen the vertical scale is 0.5, so the background can stretch
			// differently on each axis.
			textureBackground.setScale(Constants.scaleFactor, GameActivity.gameScreenHeight/1920.0f);
			menuChildScene.attachChild(textureBackground);
		}
		menuTitleBg = 
				new Sprite(0, 0, resourcesManager.textureGameNameRegion, vbom);
        // Entities are scaled about their top-left corner before they are positioned, because each
        // position formula uses getWidthScaled or getHeightScaled and must see the final on-screen
        // size.
        menuTitleBg.setScaleCenter(0, 0);
        menuTitleBg.setScale(Constants.scaleFactor);
        // Centred horizontally with x = (screenWidth − scaledWidth) / 2. The vertical offset is a
        // fixed fraction of screen height, so the layout follows the screen.
        menuTitleBg.setPosition((GameActivity.gameScreenWidth-menuTitleBg.getWidthScaled())/2, GameActivity.gameScreenHeight*0.07291666666f);
		menuChildScene.attachChild(menuTitleBg);
        
        textureGameItensBg = new Sprite(0, 0, ResourcesManager.getInstance().textureGameItensRegion, vbom);
        textureGameItensBg.setScaleCenter(0, 0);
        textureGameItensBg.setScale(Constants.scaleFactor);
        textureGameItensBg.setPosition((GameActivity.gameScreenWidth-textureGameItensBg.getWidthScaled())/2, GameActivity.gameScreenHeight*0.26041666666f);
        menuChildScene.attachChild(textureGameItensBg);
        
        textureGameItens = new Sprite(0, 0, ResourcesManager.getInstance().textureLifeIconRegion,
        		vbom);
        textureGameItens.setScaleCenter(0, 0);
        textureGameItens.setScale(Constants.scaleFactor);
        // The icon's right edge sits at the horizontal centre of its background panel, and the
        // icon is centred vertically inside it, which leaves the right half free for the count
        // label.
        textureGameItens.setPosition(textureGameItensBg.getX()+textureGameItensBg.getWidthScaled()/2-textureGameItens.getWidthScaled(),
        		textureGameItensBg.getY()+(textureGameItensBg.getHeightScaled()-textureGameItens.getHeightScaled())/2);
        // A z-index only takes effect after the sortChildren call near the end of this method.
        textureGameItens.setZIndex(10);
        menuChildScene.attachChild(textureGameItens);
        
		// The lives count defaults to 0 when the preference was never written, which gives the
		// label the text x0.
		int numberOfLives = Constants.sharedPrefsGetter.getInt("Lives", 0);
        // created with a long text so the label has room for larger counts
        gameItensLabel = new Text(0, 0, ResourcesManager.getInstance().buttonsFont, "x10000"+String.valueOf(numberOfLives), vbom);
        // The label starts one tenth of an icon width to the right of the icon and shares its top
        // edge.
        gameItensLabel.setPosition(textureGameItens.getX()+textureGameItens.getWidthScaled()*1.1f,
				textureGameItens.getY());
        gameItensLabel.setZIndex(10);
		menuChildScene.attachChild(gameItensLabel);
		gameItensLabel.setText("x"+String.valueOf(numberOfLives));
		
		buttonPlay = new SpriteMenuItem(buttonPlayIndex, resourcesManager.buttonPlayRegion, vbom);
		buttonPlay.setScaleCenter(0, 0);
		buttonPlay.setScale(Constants.scaleFactor);
		buttonPlay.setPosition((GameActivity.gameScreenWidth-buttonPlay.getWidthScaled())/2, GameActivity.gameScreenHeight*0.43541666666f);
		menuChildScene.addMenuItem(buttonPlay);

		buttonShop = new SpriteMenuItem(buttonShopIndex, resourcesManager.buttonType1Region, vbom);
        buttonShop.setScaleCenter(0, 0);
        buttonShop.setScale(Constants.scaleFactor);
        // Two buttons per row with equal gaps. With screen width 1080 and button width 300, the
        // gap is (1080 − 600) / 3 = 160. The left button sits at 160 and the right one at 2·160 +
        // 300 = 620, which leaves 160 on its right.
        buttonShop.setPosition((GameActivity.gameScreenWidth-buttonShop.getWidthScaled()*2)/3, GameActivity.gameScreenHeight*0.65260416666f);
        menuChildScene.addMenuItem(buttonShop);
        
        buttonShopLabel = new TextMenuItem(buttonShopIndex, resourcesManager.buttonsFont, "Shop", vbom);
        // The label is centred on its button using the button's scaled size and the label's own
        // unscaled size, since no scale is set on labels.
        buttonShopLabel.setPosition(buttonShop.getX()+buttonShop.getWidthScaled()/2 - buttonShopLabel.getWidth()/2,
				buttonShop.getY()+buttonShop.getHeightScaled()/2 - buttonShopLabel.getHeight()/2);
        menuChildScene.addMenuItem(buttonShopLabel);
        
        buttonRate = new SpriteMenuItem(buttonRateIndex, resourcesManager.buttonType1Region, vbom);
        buttonRate.setScaleCenter(0, 0);
        buttonRate.setScale(Constants.scaleFactor);
        buttonRate.setPosition((GameActivity.gameScreenWidth-buttonRate.getWidthScaled()*2)/3*2
        		+ buttonRate.getWidthScaled(), GameActivity.gameScreenHeight*0.65260416666f);
        menuChildScene.addMenuItem(buttonRate);

        buttonRateLabel = new TextMenuItem(buttonRateIndex, resourcesManager.buttonsFont, "Rate", vbom);
        buttonRateLabel.setPosition(buttonRate.getX()+buttonRate.getWidthScaled()/2 - buttonRateLabel.getWidth()/2,
				buttonRate.getY()+buttonRate.getHeightScaled()/2 - buttonRateLabel.getHeight()/2);
        menuChildScene.addMenuItem(buttonRateLabel);

        // The second row uses the same two-column formula at a lower height.
        buttonMoreGames = new SpriteMenuItem(buttonMoreGamesIndex, resourcesManager.buttonType1Region, vbom);
        buttonMoreGames.setScaleCenter(0, 0);
        buttonMoreGames.setScale(Constants.scaleFactor);
        buttonMoreGames.setPosition((GameActivity.gameScreenWidth-buttonMoreGames.getWidthScaled()*2)/3, GameActivity.gameScreenHeight*0.7682291666f);
        menuChildScene.addMenuItem(buttonMoreGames);
        
        buttonMoreGamesLabel = new TextMenuItem(buttonMoreGamesIndex, resourcesManager.buttonsFont, "More Games", vbom);
        buttonMoreGamesLabel.setPosition(buttonMoreGames.getX()+buttonMoreGames.getWidthScaled()/2 - buttonMoreGamesLabel.getWidth()/2,
				buttonMoreGames.getY()+buttonMoreGames.getHeightScaled()/2 - buttonMoreGamesLabel.getHeight()/2);
        menuChildScene.addMenuItem(buttonMoreGamesLabel);

        buttonOurGames = new SpriteMenuItem(buttonOurGamesIndex, resourcesManager.buttonType1Region, vbom);
        buttonOurGames.setScaleCenter(0, 0);
        buttonOurGames.setScale(Constants.scaleFactor);
        buttonOurGames.setPosition((GameActivity.gameScreenWidth-buttonOurGames.getWidthScaled()*2)/3*2
        		+ buttonOurGames.getWidthScaled(), GameActivity.gameScreenHeight*0.7682291666f);
        menuChildScene.addMenuItem(buttonOurGames);
        
        buttonOurGamesLabel = new TextMenuItem(buttonOurGamesIndex, resourcesManager.buttonsFont, "Our Games", vbom);
        buttonOurGamesLabel.setPosition(buttonOurGames.getX()+buttonOurGames.getWidthScaled()/2 - buttonOurGamesLabel.getWidth()/2,
				buttonOurGames.getY()+buttonOurGames.getHeightScaled()/2 - buttonOurGamesLabel.getHeight()/2);
        menuChildScene.addMenuItem(buttonOurGamesLabel);

		// The sound toggle comes from the same routine that the sound click calls again, so its
		// first version and later versions share one layout.
		defineSoundButton();

        // Applies the z-index values set on the lives icon and label.
        menuChildScene.sortChildren();
		menuChildScene.setOnMenuItemClickListener(this);

		// Attaching it as a child scene makes the MenuScene draw over this scene and receive
		// touches first.
		setChildScene(menuChildScene);
		
		Log.e("MainMenuShopIsOnScreen", ""+GameActivity.gameActivity.shopIsOnScreen);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		Log.e("MainMenuScene", "onMenuItemClicked");
		// Clicks are split by shop state. With the shop off screen only IDs 0 to 5 act, and with
		// it on screen only IDs 100 to 106 act. Any other ID returns false, so the click is not
		// consumed.
		if(!GameActivity.gameActivity.shopIsOnScreen){
			if(buttonPlayClicked){
				// the game is already starting, swallow further clicks
				return true;
			}
			else{
				switch (pMenuItem.getID()) {
				case buttonPlayIndex:
					Log.e("MainMenuScene","buttonPlayClicked");
					// The flag is set before createGameScene, so any click that arrives while the
					// game scene loads hits the guard above.
					if(!buttonPlayClicked){
						buttonPlayClicked = true;
						// The click sound plays only when SoundOff is false; it defaults to false,
						// so sound is on when the preference is unset.
						if(!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)){
							Constants.buttonClick.play();
						}
						SceneManager.getInstance().createGameScene();
					}
					return true;
				case buttonShopIndex:
					Log.e("MainMenuScene", "buttonShopClicked");
					if(GameActivity.gameActivity.shopIsOnScreen){
						Log.e("shop ja esta na tela","return");
						return true;
					}
					if(!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)){
						Constants.buttonClick.play();
					}
					// The back button in the shop branch calls this same method with the same
					// scene.
					GameActivity.gameActivity.shop.moveShop(menuChildScene);
					return true;
				case buttonRateIndex:
					Log.e("MainMenuScene", "buttonRateClicked");
					if(!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)){
						Constants.buttonClick.play();
					}
					GameActivity.gameActivity.buttonRateClicked();
					return true;
				case buttonMoreGamesIndex:
					Log.e("MainMenuScene", "buttonMoreGameslicked");
					if(!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)){
						Constants.buttonClick.play();
					}
					GameActivity.gameActivity.buttonMoreGameClicked();
					return true;
				case buttonOurGamesIndex:
					Log.e("MainMenuScene", "buttonOurGamesClicked");
					if(!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)){
						Constants.buttonClick.play();
					}
					GameActivity.gameActivity.buttonOurGamesClicked();
					return true;
				case buttonSoundIndex:
					Log.e("MainMenuScene", "buttonSoundClicked");
					// defineSoundButton runs after the activity has handled the click, so it reads
					// the SoundOff value as that call left it.
					GameActivity.gameActivity.buttonSoundClicked();
					defineSoundButton();
					return true;
				default:
					return false;
				}
			}
		}else{
			switch (pMenuItem.getID()) {
			case buttonProduct1Index:
				Log.e("MainMenuScene", "buttonProduct1Clicked");
				GameActivity.gameActivity.shop.buyProduct(1, "MainMenu");
				return true;
			case buttonProduct2Index:
				Log.e("MainMenuScene", "buttonProduct2Clicked");
				GameActivity.gameActivity.shop.buyProduct(2, "MainMenu");
				return true;
			case buttonProduct3Index:
				Log.e("MainMenuScene", "buttonProduct3Clicked");
				// Product 3 is bought only if it is not owned. Once owned, the button toggles kids
				// mode instead. Turning kids mode on also clears baby mode, while turning it off
				// leaves baby mode untouched, so this path never leaves both modes true.
				if(!Constants.sharedPrefsGetter.getBoolean(Constants.product3, false)){
					GameActivity.gameActivity.shop.buyProduct(3, "MainMenu");
				}else{
					if(Constants.sharedPrefsGetter.getBoolean(Constants.KIDS_MODE, false)){
						Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, false);
					}else{
						Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, true);
						Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, false);
					}
					// apply writes to disk asynchronously but updates the in-memory preferences at
					// once, so verifyKidsAndBabyMode already sees the new values.
					Constants.sharedPrefsEditor.apply();
					GameActivity.gameActivity.shop.verifyKidsAndBabyMode();
				}
				return true;
			case buttonProduct4Index:
				Log.e("MainMenuScene", "buttonProduct4Clicked");
				// Mirror of product 3: once owned, this button toggles baby mode and clears kids
				// mode when it turns baby mode on.
				if(!Constants.sharedPrefsGetter.getBoolean(Constants.product4, false)){
					GameActivity.gameActivity.shop.buyProduct(4, "MainMenu");
				}else{
					if(Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)){
						Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, false);
					}else{
						Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, true);
						Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, false);
					}
					Constants.sharedPrefsEditor.apply();
					GameActivity.gameActivity.shop.verifyKidsAndBabyMode();
				}
				return true;
			case buttonProduct5Index:
				Log.e("MainMenuScene", "buttonProduct5Clicked");
				GameActivity.gameActivity.shop.buyProduct(5, "MainMenu");
				return true;
			case buttonProduct6Index:
				Log.e("MainMenuScene", "buttonProduct6Clicked");
				GameActivity.gameActivity.shop.buyProduct(6, "MainMenu");
				return true;
			case buttonBackIndex:
				Log.e("MainMenuScene", "buttonBackClicked");
				GameActivity.gameActivity.shop.moveShop(menuChildScene);
				return true;
				default:
					return false;
			}
		}
	}
	
	private void defineSoundButton(){
		// The old sound item is removed from both the children and the touch areas before a new
		// one is added, so repeated toggles leave a single clickable sound button.
		menuChildScene.detachChild(buttonSound);
		menuChildScene.unregisterTouchArea(buttonSound);

		buttonSound = new SpriteMenuItem(buttonSoundIndex, Constants.sharedPrefsGetter.getBoolean("SoundOff", false) ? resourcesManager.buttonSoundOffRegion : resourcesManager.buttonSoundOnRegion, vbom);
		buttonSound.setScaleCenter(0, 0);
		buttonSound.setScale(Constants.scaleFactor);
		// Top-right corner, inset by half a button. With screen width 1080 and a 100×100 scaled
		// button, x = 1080 − 150 = 930 and y = 150.
		buttonSound.setPosition(GameActivity.gameScreenWidth-buttonSound.getWidthScaled()*1.5f, buttonSound.getHeightScaled()*1.5f);
		menuChildScene.addMenuItem(buttonSound);
	}
}
