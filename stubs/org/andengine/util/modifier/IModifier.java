/* Stand-in for AndEngine's IModifier (AndEngine is served by no registry here): a change over time to an item, with listeners for its start and end. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** @return the seconds of pSecondsElapsed that this modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
