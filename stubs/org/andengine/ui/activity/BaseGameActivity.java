/*
 * Stand-in for AndEngine's BaseGameActivity (AndEngine is served by no registry here; nothing is drawn).
 * An Activity whose content view hands its touches to the engine. On its first resume it runs the
 * IGameInterface steps once (resources, scene, populate); it starts the engine on resume and stops it on pause.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mGameCreated) {
			mGameCreated = true;
			onCreateResources(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				onPopulateScene(pScene, () -> { });
			}));
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}
}
