/* Stand-in for AndEngine's Music (AndEngine is served by no registry here): there is no audio device, so it plays nothing; it only knows that it was played. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
