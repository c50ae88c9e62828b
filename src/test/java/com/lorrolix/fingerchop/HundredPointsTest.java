/*
 * Checks that the hundred-points sound starts as the score passes 100. Baby mode keeps the round
 * going while the finger stays high on the screen.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HundredPointsTest {
	@Test
	public void crossingTheHundredPointsLinePlaysItsSound() {
		TestPlayer.start();
		Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, true).apply();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		Text score = TestPlayer.field(TestPlayer.scene(), "scoreLabel");
		TestPlayer.touch(MotionEvent.ACTION_DOWN, 160, 376);
		TestPlayer.touch(MotionEvent.ACTION_MOVE, 160, 40);

		// Steps one frame at a time, up to 1200 frames (20 seconds at 60 per second), and stops as
		// soon as the sound plays.
		for (int frame = 0; frame < 20 * 60 && !Constants.hundredPtsSound.isPlaying(); frame++) {
			TestPlayer.idle(1 / 60f);
		}

		assertTrue(Constants.hundredPtsSound.isPlaying());
		int points = Integer.parseInt(score.getText().toString());
		// At that frame the score must be between 100 and 104.
		assertTrue(points + " points", points >= 100 && points < 105);
	}
}
