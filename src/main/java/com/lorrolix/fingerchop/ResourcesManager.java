/*
 * Loads and releases the game's textures, fonts and sounds in groups tied to screens: splash,
 * menu, shop, game and game over. One shared instance, created when the class initialises, holds
 * the engine, activity, camera and vertex buffer manager. prepareManager must set these before any
 * loader runs, because every loader reads activity or engine. Each graphics loader adds asset
 * images to 2048 by 2048 atlases, packs and uploads them, and publishes the regions through public
 * fields that scenes read. The matching unload call releases those atlases and nulls the fields.
 * Several region fields are shared between the menu, shop and game-over loaders, so the last
 * loader to run decides which atlas they point into.
 */
package com.lorrolix.fingerchop;

import android.graphics.Color;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	/**
	 * Every caller reaches this object through getInstance. Its context fields stay null until
	 * prepareManager fills them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * Set by prepareManager. The loaders use activity for the texture manager, font manager and
	 * assets, and engine for the music manager.
	 */
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	
	/**
	 * A plain atlas with the splash image placed by hand, so it needs no build step.
	 */
	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splashRegion;
	/**
	 * Holds only the menu background. unloadMenuResources does not unload this atlas, so
	 * textureBackgroundRegion stays valid after the menu is unloaded.
	 */
	private BuildableBitmapTextureAtlas backgroundTextureAtlas;
	public ITextureRegion textureBackgroundRegion;
	/**
	 * The menu images are split over two atlases, and each is packed and uploaded separately.
	 */
	private BuildableBitmapTextureAtlas menuTexturesAtlas;
	private BuildableBitmapTextureAtlas menuTexturesAtlas2;
	public ITextureRegion buttonPlayRegion, buttonSoundOnRegion, buttonSoundOffRegion;
	/**
	 * buttonType1Region, buttonType2Region, textureGameItensRegion and textureLifeIconRegion are
	 * assigned by more than one loader. Their backing atlas therefore depends on call order and on
	 * Constants.LoadResourcesAtBeggining.
	 */
	public ITextureRegion buttonType1Region, buttonType2Region;
	public ITextureRegion buttonShopItensRegion;
	public ITextureRegion textureShopBgRegion;
	public ITextureRegion textureTitleRegion, textureTitleShopRegion;
	public ITextureRegion textureShopProduct1Region, textureShopProduct2Region, textureShopProduct3Region, textureShopProduct4Region;
	public ITextureRegion textureShopProduct5Region, textureShopProduct6Region;
	public ITextureRegion textureGameItensRegion, textureGameNameRegion, textureLifeIconRegion;
	public ITextureRegion textureSelectedArrowRegion;
	
	private BuildableBitmapTextureAtlas shopTexturesAtlas;

	/**
	 * Each font gets its own 512 by 512 texture, and all are created and uploaded together in
	 * loadFonts.
	 */
	public Font gameScoreFont, buttonsFont, buttonsFontSmaller, gameOverScoreFont, retryContinueFont, linesFont;
	public Music music;
	
	private BuildableBitmapTextureAtlas gameBackgroundTextureAtlas;
	public ITextureRegion textureGameBackgroundRegion;
	private BuildableBitmapTextureAtlas gameTexturesAtlas;
	public ITextureRegion textureObstacleCircleRegion, textureObstacleBigSquareRegion, textureObstacleSquareRegion, textureObstacleBoomerTriRegion;
	public ITextureRegion textureObstacleSaw1Region, textureObstacleSaw2Region;
	private BuildableBitmapTextureAtlas gameTextureAtlas2;
	public ITextureRegion textureFingerRegion, textureDotRegion, textureLineRegion, textureLateralEffectRegion, textureParticleStar, textureFingerCircleRegion;
	private BuildableBitmapTextureAtlas playerTextureAtlas;
	public ITextureRegion textureBlood0Region, textureBlood1Region, textureBlood2Region, textureBlood3Region, textureBlood4Region;
	public ITextureRegion texturePlayerRegion;
	public ITextureRegion textureTimeRegion, textureScoreRegion;
	
	public ITextureRegion textureSplashRegion, texturePauseBgRegion;
	
	private BuildableBitmapTextureAtlas gameOverTexturesAtlas, gameOverTexturesAtlas2;
	public ITextureRegion buttonFacebookRegion, buttonTwitterRegion, textureTitleGameOverRegion;
	
	public ITextureRegion buttonPauseRegion;

	// LOAD MENU ASSETS
	public void loadMenuResources() {
		Log.e("ResourcesManager","loadMenuResources");
		// Graphics, then fonts, then audio. Each step catches its own failures, so a logged error
		// in one does not stop the next.
		loadMenuGraphics();
		loadFonts();
		loadMenuAudio();
	}

	private void loadMenuGraphics() {
		
		// The asset base path is static and shared across the whole factory, so each loader sets
		// it again before creating regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// GRAPHICS
		//MAIN BACKGROUND IMAGE
		this.backgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// On a buildable atlas the region gets its position only when build packs the atlas. Until
		// then it has no valid place in the texture.
		this.textureBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, activity, "texture_bg_menu.png");
				
		//MAIN STUFF
		this.menuTexturesAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// The game name and life icon go into this second atlas, which is packed on its own.
		this.menuTexturesAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

		this.buttonPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas, activity, "button_play.png");
		this.buttonSoundOffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas, activity, "button_soundoff_icon.png");
		this.buttonSoundOnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas, activity, "button_soundon_icon.png");
		
		this.buttonType1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas, activity, "button_001.png");
		this.buttonType2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas, activity, "button_002.png");
		
		this.textureGameItensRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas, activity, "texture_gameitens.png");
		this.textureGameNameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas2, activity, "texture_gamename.png");
		this.textureLifeIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexturesAtlas2, activity, "texture_life_icon.png");
		
		
		try {
			// The builder arguments are border spacing 0, spacing between sources 1 and source
			// padding 0. The one-pixel gap keeps bilinear sampling of one image from picking up
			// its neighbour's edge. Build must come before load, because load uploads the packed
			// layout.
			this.menuTexturesAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.menuTexturesAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Uploads the packed bitmap to the GPU, after which the regions can be drawn.
			this.menuTexturesAtlas.load();
			this.menuTexturesAtlas2.load();
			
			// The background is packed after the menu atlases. If either menu build throws,
			// control jumps to the catch, and the background is neither built nor loaded.
			this.backgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.backgroundTextureAtlas.load();
			
		} catch (final TextureAtlasBuilderException e) {
			// Only logs the error. Regions in an atlas that was not built stay unplaced, and any
			// atlas after the failing one in the try is not uploaded.
			Debug.e(e);
		}
	}
	
	public void loadShopGraphics(){
		
		// Reset to "gfx/" because the base path is shared, static state.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		//MAIN STUFF
		this.shopTexturesAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
	
		// All shop images share one atlas. Together they must fit in 2048 by 2048 with the
		// one-pixel spacing, or build throws.
		this.buttonShopItensRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "button_shopitens.png");
		this.textureShopBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_bg.png");
		
		this.textureShopProduct1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_001.png");
		this.textureShopProduct2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_002.png");
		this.textureShopProduct3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_003.png");
		this.textureShopProduct4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_004.png");
		
		this.textureTitleShopRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_title_shop.png");
		
		this.textureSelectedArrowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_selected.png");

		// With any other product count, fields 5 and 6 are not touched here and keep whatever
		// value they already had.
		if(Constants.productsQuantity == 6){
			this.textureShopProduct5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_005.png");
			this.textureShopProduct6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_shop_product_006.png");
		}
		
		// When resources are not loaded at start, the shop atlas gets its own copies of these
		// images. This overwrites the shared fields so they point into the shop atlas instead of a
		// menu atlas.
		if(!Constants.LoadResourcesAtBeggining){
			this.textureGameItensRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_gameitens.png");
			this.textureLifeIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "texture_life_icon.png");

			this.buttonType1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shopTexturesAtlas, activity, "button_001.png");
		}
		
		try {
			this.shopTexturesAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.shopTexturesAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			// Logged the same way as the other catches, so the shop atlas stays unbuilt and
			// unloaded and its regions stay unplaced.
			e.printStackTrace();
		}
	}
	
	/**
	 * loadMenuGraphics must have run first, since unloading reads both menu atlases. The method
	 * clears the menu and shop region fields, so scenes must not read them until a loader sets
	 * them again. Fonts, menu audio and the background atlas stay loaded.
	 */
	public void unloadMenuResources()
	{
		Log.e("ResourcesManager","unloadMenuResources");
		this.menuTexturesAtlas.unload();
		this.menuTexturesAtlas2.unload();
		
		this.buttonPlayRegion = null;
		this.buttonShopItensRegion = null;
		this.buttonSoundOffRegion = null;
		this.buttonSoundOnRegion = null;
		this.buttonType1Region = null;
		this.buttonType2Region = null;
		this.textureGameItensRegion = null;
		this.textureGameNameRegion = null;
		this.textureLifeIconRegion = null;
		this.textureShopBgRegion = null;
		this.textureTitleRegion = null;
		
		this.textureShopProduct1Region = null;
		this.textureShopProduct2Region = null;
		this.textureShopProduct3Region = null;
		this.textureShopProduct4Region = null;
		// Fields 5 and 6 are cleared only under the same six-product condition that loads them.
		if(Constants.productsQuantity == 6){
			this.textureShopProduct5Region = null;
			this.textureShopProduct6Region = null;
		}
	}

	private void loadFonts() {
		
		// Fonts use their own base path, "font/", on FontFactory, separate from the bitmap
		// factory's "gfx/".
		FontFactory.setAssetBasePath("font/");
		// The font size is a base size times Constants.scaleFactor. With a factor of 2 the score
		// font is 135 × 2 = 270. The true argument turns on antialiasing, and the colour is an RGB
		// integer.
		gameScoreFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, activity.getAssets(), 
				"Action_Man.ttf", 135*Constants.scaleFactor, true, Color.rgb(39, 57, 92));
		gameScoreFont.load();
		buttonsFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, activity.getAssets(), 
				"Action_Man.ttf", 74*Constants.scaleFactor, true, Color.rgb(90, 0, 0));
		buttonsFont.load();
		buttonsFontSmaller = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, activity.getAssets(), 
				"Action_Man.ttf", 65*Constants.scaleFactor, true, Color.rgb(90, 0, 0));
		buttonsFontSmaller.load();
		gameOverScoreFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, activity.getAssets(), 
				"Action_Man.ttf", 125*Constants.scaleFactor, true, Color.rgb(90, 0, 0));
		gameOverScoreFont.load();
		// Same size as buttonsFont but in a different colour, so it needs its own font object and
		// texture.
		retryContinueFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, activity.getAssets(), 
				"Action_Man.ttf", 74*Constants.scaleFactor, true, Color.rgb(249, 178, 51));
		retryContinueFont.load();
		linesFont = FontFactory.createFromAsset(activity.getFontManager(), activity.getTextureManager(), 512, 512, activity.getAssets(), 
				"Action_Man.ttf", 140*Constants.scaleFactor, true, Color.rgb(0, 0, 0));
		linesFont.load();
	}
	
	/**
	 * The click sound is stored in a static field on Constants, not here. On IOException the error
	 * is logged and Constants.buttonClick keeps its previous value.
	 */
	private void loadMenuAudio()
	{
		try {
			Constants.buttonClick = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, Constants.buttonClickName);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	// LOAD GAME ASSETS
	public void loadGameResources() {
		// Graphics first, then audio, and each handles its own failures.
		loadGameGraphics();
		loadGameAudio();
	}

	private void loadGameGraphics() {
		
		Log.e("ResourcesManager","loadGameGraphics");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//BACKGROUND
		this.gameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// The background atlas is created first but built and uploaded last, in the try below.
		this.textureGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameBackgroundTextureAtlas, activity, "texture_bg.png");

		//OBSTACLES
		this.gameTexturesAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// All six obstacle images are packed into this one atlas. The set must fit in 2048 by 2048
		// with one-pixel spacing.
		this.textureObstacleCircleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTexturesAtlas, activity, "texture_obstacle_circle.png");
		this.textureObstacleBigSquareRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTexturesAtlas, activity, "texture_obstacle_square2.png");
		this.textureObstacleSquareRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTexturesAtlas, activity, "texture_obstacle_square.png");
		this.textureObstacleBoomerTriRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTexturesAtlas, activity, "texture_obstacle_boomer_tri.png");	
		this.textureObstacleSaw1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTexturesAtlas, activity, "texture_obstacle_saw1.png");
		this.textureObstacleSaw2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTexturesAtlas, activity, "texture_obstacle_saw2.png");
			
		//OTHERS
		this.gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		this.textureFingerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "texture_finger.png");
		this.textureFingerCircleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "texture_finger_circle.png");
		this.textureDotRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "dot.png");
		this.textureLineRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "line.png");
		this.textureLateralEffectRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "texture_dead_effect.png");
		this.textureParticleStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "texture_particle_star.png");
			
		//PLAYER
		this.playerTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		this.textureBlood0Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playerTextureAtlas, activity, "texture_blood0.png");
		this.textureBlood1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playerTextureAtlas, activity, "texture_blood1.png");
		this.textureBlood2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playerTextureAtlas, activity, "texture_blood2.png");
		this.textureBlood3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playerTextureAtlas, activity, "texture_blood3.png");
		this.textureBlood4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playerTextureAtlas, activity, "texture_blood4.png");
		this.texturePlayerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.playerTextureAtlas, activity, "spark.png");
		
		// The atlases are packed and uploaded in this order: obstacles, others, player,
		// background. A build exception skips every atlas after the one that failed.
		try {
			//OBSTACLES
			this.gameTexturesAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTexturesAtlas.load();
			
			//OTHERS
			this.gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas2.load();
			
			//PLAYER
			this.playerTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.playerTextureAtlas.load();
			
			this.gameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameBackgroundTextureAtlas.load();
			
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	private void loadGameAudio()
	{
		try {
			// Both sounds share one try. If the first asset fails to open, the second is not
			// created and its Constants field keeps its old value.
			Constants.deadSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, Constants.deadSoundName);
			Constants.hundredPtsSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, Constants.hundredPtsSoundName);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * loadGameGraphics must have run first, since this reads all four game atlases. It clears the
	 * game region fields except textureGameBackgroundRegion.
	 */
	public void unloadGameResources()
	{
		Log.e("ResourcesManager","unloadGameResources");
		this.gameTexturesAtlas.unload();
		this.gameTextureAtlas2.unload();
		this.playerTextureAtlas.unload();
		this.gameBackgroundTextureAtlas.unload();
		
		this.textureBlood0Region = null;
		this.textureBlood1Region = null;
		this.textureBlood2Region = null;
		this.textureBlood3Region = null;
		this.textureBlood4Region = null;
		this.textureFingerRegion = null;
		this.textureFingerCircleRegion = null;
		this.textureDotRegion = null;
		this.textureLineRegion = null;
		this.textureLateralEffectRegion = null;
		this.textureParticleStar = null;
		this.textureObstacleCircleRegion = null;
		this.textureObstacleBigSquareRegion = null;
		this.textureObstacleSquareRegion = null;
		this.textureObstacleBoomerTriRegion = null;
		this.textureObstacleSaw1Region = null;
		this.textureObstacleSaw2Region = null;
		this.texturePlayerRegion = null;
	}

	public void loadGameOverResources() {
		loadGameOverGraphics();
		loadGameOverAudio();
	}

	private void loadGameOverGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		//MAIN STUFF
		this.gameOverTexturesAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		this.gameOverTexturesAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		
		this.buttonFacebookRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "button_facebook.png");
		this.buttonTwitterRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "button_twitter.png");
		
		this.textureScoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas2, activity, "texture_score.png");
		
		this.textureTitleGameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_title_gameover.png");
		
		// Under the same condition as in loadShopGraphics, this atlas also carries copies of the
		// buttons, icons and shop products. The shared fields are pointed at these copies.
		if(!Constants.LoadResourcesAtBeggining){
			this.buttonType1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "button_001.png");
			this.buttonType2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas2, activity, "button_002.png");
			
			this.textureLifeIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_life_icon.png");
			this.textureGameItensRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_gameitens.png");
			this.buttonShopItensRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "button_shopitens.png");
			
			this.textureShopProduct1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_shop_product_001.png");
			this.textureShopProduct2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_shop_product_002.png");
			this.textureShopProduct3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_shop_product_003.png");
			this.textureShopProduct4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_shop_product_004.png");
			
			// Products 5 and 6 are added only for a six-product configuration.
			if(Constants.productsQuantity == 6){
				this.textureShopProduct5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_shop_product_005.png");
				this.textureShopProduct6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameOverTexturesAtlas, activity, "texture_shop_product_006.png");
			}
		}
		try {
			// Both atlases are packed before either is uploaded. A failure in the first skips
			// building the second and both loads.
			this.gameOverTexturesAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameOverTexturesAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameOverTexturesAtlas.load();
			this.gameOverTexturesAtlas2.load();
			
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameOverAudio() {
		try {
			// Stored on Constants like the other sounds. On IOException the error is logged and
			// the field is left unchanged.
			Constants.newRecordSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, Constants.newRecordSoundName);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * loadGameOverGraphics must have run first. This clears the shared fields no matter which
	 * loader last set them. So a scene that still reads buttonType1Region or the shop products
	 * needs their loader to run again.
	 */
	public void unloadGameOverResources()
	{
		this.gameOverTexturesAtlas.unload();
		this.gameOverTexturesAtlas2.unload();
		
		this.buttonFacebookRegion = null;
		this.buttonShopItensRegion = null;
		this.buttonTwitterRegion = null;
		this.buttonType1Region = null;
		this.buttonType2Region = null;
		this.textureScoreRegion = null;
		this.textureShopBgRegion = null;
		this.textureTitleRegion = null;
		this.textureTitleGameOverRegion = null;
		this.textureLifeIconRegion = null;
		this.textureGameItensRegion = null;
		this.buttonShopItensRegion = null;
		
		this.textureShopProduct1Region = null;
		this.textureShopProduct2Region = null;
		this.textureShopProduct3Region = null;
		this.textureShopProduct4Region = null;
		if(Constants.productsQuantity == 6){
			this.textureShopProduct5Region = null;
			this.textureShopProduct6Region = null;
		}
	}

	/**
	 * Shows the splash screen using a non-buildable atlas.
	 */
	public void loadSplashScreen() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// The image is placed by hand at 0, 0, so the atlas can be loaded at once without a build
		// step.
		this.textureSplashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashTextureAtlas, activity, "texture_splash.png", 0, 0);
		this.splashTextureAtlas.load();
	}

	/**
	 * loadSplashScreen must have run first. After this call textureSplashRegion is null.
	 */
	public void unloadSplashScreen() {
		this.splashTextureAtlas.unload();
		this.textureSplashRegion = null;
	}

	/**
	 * Must be called before any load or unload method. All four values go into the single shared
	 * instance.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	/**
	 * Always returns the same object, created when the class was initialised.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
