/*
 * Checks that the menu's sound button flips SoundOff and swaps its texture between the off and on
 * images. Button clicks must be silent only while sound is off.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundButtonTest {
	@Test
	public void soundButtonTurnsTheSoundOffAndOnAndTheClicksFollowIt() {
		TestPlayer.start();
		BaseScene menu = TestPlayer.scene();

		TestPlayer.tap(menu, "buttonSound");
		assertTrue(Constants.sharedPrefsGetter.getBoolean("SoundOff", false));
		assertSame(ResourcesManager.getInstance().buttonSoundOffRegion, TestPlayer.<Sprite>field(menu, "buttonSound").getTextureRegion());
		// Any button tap plays the click unless sound is off, so the rate button serves as a
		// probe.
		TestPlayer.tap(menu, "buttonRate");
		assertFalse(Constants.buttonClick.isPlaying());

		TestPlayer.tap(menu, "buttonSound");
		assertFalse(Constants.sharedPrefsGetter.getBoolean("SoundOff", true));
		assertSame(ResourcesManager.getInstance().buttonSoundOnRegion, TestPlayer.<Sprite>field(menu, "buttonSound").getTextureRegion());
		TestPlayer.tap(menu, "buttonRate");
		assertTrue(Constants.buttonClick.isPlaying());
	}
}
