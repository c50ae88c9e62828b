/*
 * Singleton that switches the engine between the splash, menu, game and game-over scenes. Each
 * create method first disposes the scene being left, then loads that scene's resources, then
 * builds the new scene and installs it via setScene. When Constants.LoadResourcesAtBeggining is
 * true, disposeSplashScene loads every resource group once, and the per-scene load and unload
 * calls are skipped. The dispose methods null their field, so each one expects its scene to exist.
 */
package com.lorrolix.fingerchop;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
	//---------------------------------------------
	// SCENES
	//---------------------------------------------
	
	private BaseScene splashScene;
	public BaseScene mainMenuScene;
	public BaseScene gameScene;
	public BaseScene gameOverScene;
	
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private static final SceneManager INSTANCE = new SceneManager();
	
	/**
	 * Stays SCENE_SPLASH until the first setScene, because createSplashScene does not go through
	 * setScene.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	
	private BaseScene currentScene;
	
	/**
	 * Read once when INSTANCE is created at class initialisation, so ResourcesManager's engine
	 * must be set before SceneManager is first used.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	
	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_GAME,
		SCENE_GAME_OVER,
		SCENE_MENU,
	}
	
	
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	public void setScene(BaseScene scene)
	{
		// The scene object supplies its own type, so currentSceneType always matches the scene
		// last passed in.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		// The splash scene goes to the engine through the creation callback instead of
		// engine.setScene.
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene()
	{
		// With preloading on, this is the only place that menu, shop, game and game-over resources
		// get loaded.
		if(Constants.LoadResourcesAtBeggining)
		{
			ResourcesManager.getInstance().loadGameResources();
			ResourcesManager.getInstance().loadShopGraphics();
			ResourcesManager.getInstance().loadMenuResources();
			ResourcesManager.getInstance().loadGameOverResources();
		}
		
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;		 
	}
	
	
	
	public void createMainMenuScene()
	{
		Log.e("createMainMenuScene", "ok");
		
		// This path is only valid right after the splash: splashScene is nulled on disposal, so a
		// second call would fail.
		disposeSplashScene();
		
		// loads menu graphics
		if(!Constants.LoadResourcesAtBeggining)
		{
			ResourcesManager.getInstance().loadMenuResources();
			ResourcesManager.getInstance().loadShopGraphics();
		}
		mainMenuScene = new MainMenuScene();
		setScene(mainMenuScene);
		
		// The Shop is created only on this splash-to-menu path; the other menu paths only remove
		// its elements when alreadyAddedShopItens is true.
		GameActivity.gameActivity.shop = new Shop(GameActivity.gameActivity.getVertexBufferObjectManager());
	}
	
	public void createMainMenuSceneFromGameScene()
	{
		Log.e("createMainMenuSceneFromGameScene", "ok");
		
		disposeGameScene();
		
		// Shop elements are removed and the flag reset, so the next menu starts without them.
		if(GameActivity.gameActivity.alreadyAddedShopItens)
		{
			GameActivity.gameActivity.shop.removeShopElements();
			GameActivity.gameActivity.alreadyAddedShopItens = false;
		}

		
		if(!Constants.LoadResourcesAtBeggining)
		{
			ResourcesManager.getInstance().loadMenuResources();
		}
		mainMenuScene = new MainMenuScene();
		setScene(mainMenuScene);
	}
	
	public void createMainMenuSceneFromGameOver()
	{
		disposeGameOverScene();
		
		if(GameActivity.gameActivity.alreadyAddedShopItens)
		{
			GameActivity.gameActivity.shop.removeShopElements();
			GameActivity.gameActivity.alreadyAddedShopItens = false;
		}
		
		if(!Constants.LoadResourcesAtBeggining)
		{
			ResourcesManager.getInstance().loadMenuResources();
		}
		mainMenuScene = new MainMenuScene();
		setScene(mainMenuScene);
	}
	
	
	
	public void disposeMenuScene()
	{
		if(!Constants.LoadResourcesAtBeggining)
			ResourcesManager.getInstance().unloadMenuResources();
		// Resources are unloaded before the scene is disposed, and the field is then nulled.
		mainMenuScene.disposeScene();
		mainMenuScene = null;
	}
	
	
	
	public void createGameScene()
	{
		Log.e("createGameScene", "ok");
		
		disposeMenuScene();
		
		if(!Constants.LoadResourcesAtBeggining)
			ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(gameScene);
	}
	
	public void createGameSceneFromGameOver()
	{
		disposeGameOverScene();
		
		if(!Constants.LoadResourcesAtBeggining)
			ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(gameScene);
	}
	
	public void disposeGameScene()
	{
		Log.e("disposeGameScene", "ok");
		
		if(!Constants.LoadResourcesAtBeggining)
			ResourcesManager.getInstance().unloadGameResources();
		gameScene.disposeScene();
		gameScene = null;		
	}
	
	
	
	public void createGameOverScene()
	{
		// The game scene is disposed before the game-over resources load, so with preloading off,
		// game resources are unloaded first.
		disposeGameScene();
		
		Log.e("createGameOverScene", "ok");
		
		if(GameActivity.gameActivity.alreadyAddedShopItens)
		{
			GameActivity.gameActivity.shop.removeShopElements();
			GameActivity.gameActivity.alreadyAddedShopItens = false;
		}
		
		if(!Constants.LoadResourcesAtBeggining)
			ResourcesManager.getInstance().loadGameOverResources();
		gameOverScene = new GameOverScene();
		setScene(gameOverScene);
	}
	
	public void disposeGameOverScene()
	{
		if(!Constants.LoadResourcesAtBeggining)
			ResourcesManager.getInstance().unloadGameOverResources();
		gameOverScene.disposeScene();
		gameOverScene = null;		
	}
	
	
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
}
