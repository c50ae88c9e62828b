/* Stand-in for AndEngine's IGameInterface (AndEngine is served by no registry here): the steps a game activity runs once to set itself up. */
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();

	Engine onCreateEngine(EngineOptions pEngineOptions);

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
