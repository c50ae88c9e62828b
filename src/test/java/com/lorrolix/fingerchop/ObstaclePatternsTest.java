/*
 * Checks that each of the 11 obstacle patterns, numbered 0 to 10, adds enemies that remain after
 * 10 seconds. After 22 seconds in all, those enemies must be gone from the list and detached. Baby
 * mode keeps the round alive while they fall.
 */
package com.lorrolix.fingerchop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObstaclePatternsTest {
	@Test
	public void everyPatternComesDownAndIsRemovedBelowTheScreen() {
		TestPlayer.start();
		Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, true).apply();
		TestPlayer.tap(TestPlayer.scene(), "buttonPlay");
		GameScene game = (GameScene) TestPlayer.scene();
		TestPlayer.touch(MotionEvent.ACTION_DOWN, 160, 376);

		ObstacleManager obstacles = TestPlayer.field(game, "obstacleManager");
		List<Enemy> created = new ArrayList<>();
		// Each pattern must add at least one enemy, and the new tail of the list is kept as that
		// pattern's enemies.
		for (int pattern = 0; pattern < 11; pattern++) {
			int before = game.enemyArrayList.size();
			obstacles.createAnimation(pattern, 0);
			assertTrue(game.enemyArrayList.size() > before);
			created.addAll(game.enemyArrayList.subList(before, game.enemyArrayList.size()));
		}
		// All created enemies are still listed at 10 seconds, and 12 more seconds must clear every
		// one.
		TestPlayer.idle(10);
		assertTrue(game.enemyArrayList.containsAll(created));
		TestPlayer.idle(12);

		assertSame(game, TestPlayer.scene());
		for (Enemy enemy : created) {
			assertFalse(game.enemyArrayList.contains(enemy));
			assertNull(enemy.getParent());
		}
	}
}
