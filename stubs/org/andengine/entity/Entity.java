/*
 * Stand-in for AndEngine's Entity (AndEngine is served by no registry here; nothing is drawn).
 * Position, size, scale around a scale centre (the middle by default), rotation, alpha (no colour: nothing is drawn), z-index,
 * tag, children, update handlers and entity modifiers. An update runs modifiers, handlers and children,
 * each on a copy of its list, so that entities may be detached or scenes switched in the middle of it.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY, mRotation;
	private float mAlpha = 1;
	private int mZIndex, mTag;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = pWidth / 2;
		mScaleCenterY = pHeight / 2;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getScaleX() { return mScaleX; }
	public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }
	public void setScale(final float pScale) { setScale(pScale, pScale); }

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	/**
	 * Colour is dropped in this stub, unlike AndEngine, where an entity keeps the red, green and
	 * blue it is given.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	/**
	 * Only the alpha of the colour is kept here, since the stub stores no colour.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mAlpha = pAlpha;
	}

	public int getZIndex() { return mZIndex; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public int getTag() { return mTag; }
	public void setTag(final int pTag) { mTag = pTag; }

	public IEntity getParent() { return mParent; }
	public void setParent(final IEntity pParent) { mParent = pParent; }

	public void attachChild(final IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || !mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void sortChildren() {
		Collections.sort(mChildren, (pA, pB) -> Integer.compare(pA.getZIndex(), pB.getZIndex()));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void dispose() {
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		// Rotation takes no part in this conversion or its reverse, unlike AndEngine, whose
		// transform also turns the point about the rotation centre; a rotated entity maps here,
		// and so answers contains, as if it were upright.
		final float[] parentPoint = {mX + mScaleCenterX + (pX - mScaleCenterX) * mScaleX, mY + mScaleCenterY + (pY - mScaleCenterY) * mScaleY};
		return mParent == null ? parentPoint : mParent.convertLocalToSceneCoordinates(parentPoint[0], parentPoint[1]);
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parentPoint = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
		return new float[] {(parentPoint[0] - mX - mScaleCenterX) / mScaleX + mScaleCenterX, (parentPoint[1] - mY - mScaleCenterY) / mScaleY + mScaleCenterY};
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : new ArrayList<>(mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}
}
