/* Stand-in for AndEngine's IEntity (AndEngine is served by no registry here): the entity members the game calls through this type. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	float getScaleX();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);
	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);
	float getRotation();
	void setRotation(float pRotation);
	float getAlpha();
	void setAlpha(float pAlpha);
	int getZIndex();
	void setZIndex(int pZIndex);
	IEntity getParent();
	void setParent(IEntity pParent);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	void registerEntityModifier(IEntityModifier pEntityModifier);
	float[] convertLocalToSceneCoordinates(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	void onUpdate(float pSecondsElapsed);
}
