/*
 * Abstract base for every screen. The constructor copies the engine, activity, buffer manager and
 * camera from the ResourcesManager singleton into protected fields, then calls the subclass's
 * createScene, so subclasses build their entities with those fields already set. SceneManager
 * tells scenes apart through getSceneType, and back-key handling and disposal are left to each
 * subclass.
 */
package com.lorrolix.fingerchop;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene{

	// ================= VARIABLES ==========================================================================================

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	// ================= CONSTRUCTOR ========================================================================================

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs before subclass field initializers, so a subclass field given an
		// initial value in its declaration is reset after createScene returns.
		createScene();
	}

	// ================= ABSTRACT METHODS ===================================================================================

	public abstract void createScene();
	public abstract void onBackKeyPressed();
	public abstract SceneManager.SceneType getSceneType();
	public abstract void disposeScene();

	// =======================================================================================================================
}
