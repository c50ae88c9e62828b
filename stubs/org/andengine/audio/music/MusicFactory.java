/* Stand-in for AndEngine's MusicFactory (AndEngine is served by no registry here): there is no audio device, so the asset is not read. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Music();
	}
}
