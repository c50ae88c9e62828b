/* Stand-in for AndEngine's MusicManager (AndEngine is served by no registry here; there is no audio device, so it holds nothing). */
package org.andengine.audio.music;

public class MusicManager {
}
