/* Stand-in for AndEngine's MusicFactory (AndEngine is served by no registry here): opens and closes the sound's asset, so a missing file throws as on a device; there is no audio device, so nothing is decoded. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(pAssetPath);
		in.close();
		return new Music();
	}
}
