/* Stand-in for AndEngine's IMenuItem (AndEngine is served by no registry here): a touchable shape with the ID a menu reports. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IAreaShape;

public interface IMenuItem extends IAreaShape {
	int getID();
}
