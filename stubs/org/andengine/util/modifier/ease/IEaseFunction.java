/* Stand-in for AndEngine's IEaseFunction (AndEngine is served by no registry here): maps time passed to the share of a change done. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
