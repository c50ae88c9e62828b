/*
 * Sprite for one enemy that also carries a Box2D body and a set of public floats for angles,
 * centres, distances and start and end positions, all zero after construction. The constructor
 * stores the owning GameScene and the buffer manager but sets no body, so enemyBody stays null
 * until other code assigns it.
 */
package com.lorrolix.fingerchop;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Enemy extends Sprite {
	
	public float initialTheta, theta, dT, dX, dY, previousTheta, animationCenterY, centerX, centerY, distanceX, distanceY, initialX, initialY, finalX, finalY;
	public Body enemyBody;
	private GameScene gameScene;
	private VertexBufferObjectManager vbom;
	
	public Enemy(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, GameScene pGameScene) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		gameScene = pGameScene;
		vbom = pVertexBufferObjectManager;
		
		initialTheta = 0;
		theta = 0;
		centerX = 0;
		centerY = 0;
		dX = 0;
		dY = 0;
		distanceX = 0;
		distanceY = 0;
		dT = 0;
		previousTheta = 0;
		initialX = 0;
		initialY = 0;
		finalX = 0;
		finalY = 0;
		animationCenterY = 0; 
	}
}
