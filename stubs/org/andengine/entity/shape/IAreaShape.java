/* Stand-in for AndEngine's IAreaShape (AndEngine is served by no registry here): an entity with a size that can be touched. */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IAreaShape extends IEntity, ITouchArea {
	float getWidth();
	float getHeight();
	float getWidthScaled();
	float getHeightScaled();
	float[] getSceneCenterCoordinates();
}
