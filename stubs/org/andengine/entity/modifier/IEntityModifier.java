/* Stand-in for AndEngine's IEntityModifier (AndEngine is served by no registry here): a modifier of an entity. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/** A modifier of its own with the same course, for another entity. */
	IEntityModifier deepCopy();

	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
