/*
 * Sprite scaled by Constants.scaleFactor, with an optional Box2D body. The constructor only sets
 * up the sprite; createBody must be called afterwards with a physics world, and playerBody stays
 * null until then. The body's circle shape comes from the sprite's size.
 */
package com.lorrolix.fingerchop;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends Sprite
{
	private VertexBufferObjectManager vbom;
	public Body playerBody;
	
	private GameScene gameScene;
	
	public Player(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVBOM, GameScene game)
    {
        super(pX, pY, pTextureRegion, pVBOM);
        vbom = pVBOM;
        gameScene = game;
        
       setScale(Constants.scaleFactor);
    }
	
	public void createBody(PhysicsWorld physicsWorld)
    {
		// Density, elasticity and friction are all zero and the sensor flag is true, so the
		// fixture reports contacts without a physical response.
		final FixtureDef playerFixtureDef = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f, true);
        
        this.setBlendingEnabled(true);
        
        
      // OBJECT BODY create and collision handling:
      playerBody = PhysicsFactory.createCircleBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, playerFixtureDef);
      // The "Player" string lets contact handling tell this body apart from others.
      playerBody.setUserData("Player");
      // Both position and rotation are copied from the body to the sprite each physics step, so
      // the sprite follows the simulation.
      physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, playerBody, true, true));
     }
}
