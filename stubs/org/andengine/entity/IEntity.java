/* Stand-in for AndEngine's IEntity (AndEngine is served by no registry here): the entity members the game calls through this type. */
package org.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	void setScale(float pScale);
	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);
	float getRotation();
	void setRotation(float pRotation);
	void setAlpha(float pAlpha);
	int getZIndex();
	IEntity getParent();
	void setParent(IEntity pParent);
	boolean detachChild(IEntity pEntity);
	float[] convertLocalToSceneCoordinates(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	void onUpdate(float pSecondsElapsed);
}
