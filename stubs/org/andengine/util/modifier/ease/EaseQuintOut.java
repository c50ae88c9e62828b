/* Stand-in for AndEngine's EaseQuintOut (AndEngine is served by no registry here): fast at first, slowing to the end (1 - (1 - t)^5). */
package org.andengine.util.modifier.ease;

public class EaseQuintOut implements IEaseFunction {
	private static final EaseQuintOut INSTANCE = new EaseQuintOut();

	public static EaseQuintOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration - 1;
		return 1 + t * t * t * t * t;
	}
}
