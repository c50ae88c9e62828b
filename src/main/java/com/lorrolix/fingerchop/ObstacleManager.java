/*
 * Builds the moving obstacle patterns for the game scene. createAnimation picks one of eleven
 * pattern builders by index. Each builder creates Enemy sprites, gives each one a kinematic Box2D
 * body and registers a PhysicsConnector whose per-update onUpdate moves that body. On every update
 * an obstacle adds downRate to its centre so the group slides along y with the scene, works out a
 * pixel position from its own centre, angle or step fields, and hands that position to the body in
 * meters; the connector copies the body's position and rotation back onto the sprite. When an
 * obstacle's animationCenterY reaches 1.5 screen heights it is hidden, its connector unregisters
 * itself and GameScene.removeEnemy is called, so the manager must share its scene and world with
 * the running game.
 */
package com.lorrolix.fingerchop;

import static com.lorrolix.fingerchop.Constants.downRate;
import static com.lorrolix.fingerchop.Constants.scaleFactor;
import static com.lorrolix.fingerchop.GameActivity.gameScreenHeight;
import static com.lorrolix.fingerchop.GameActivity.gameScreenWidth;
import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Keeps no per-pattern state of its own: everything an obstacle needs between updates lives in
 * fields of its Enemy, which the anonymous connector captures as a final local.
 */
public class ObstacleManager{

	/**
	 * Receives each obstacle as a child and in enemyArrayList, and has its animationsOnScreen
	 * counter raised once per pattern.
	 */
	private GameScene gameScene;
	/**
	 * World that owns every kinematic body made here and runs the connectors that animate them.
	 */
	private PhysicsWorld physicsWorld;
	/**
	 * Passed to every Enemy constructor.
	 */
	private VertexBufferObjectManager vbom;
	
	public ObstacleManager(GameScene scene, PhysicsWorld pW, VertexBufferObjectManager vb) {
		gameScene=scene;
		physicsWorld=pW;
		vbom=vb;
	}
	
	/**
	 * Counts the pattern before dispatching, so an index outside 0 to 10 still raises
	 * gameScene.animationsOnScreen but creates nothing. height is the y in pixels that a pattern
	 * is laid out around, and it seeds animationCenterY, which is what decides removal.
	 */
	public void createAnimation(int index, float height){
		
		gameScene.animationsOnScreen++;
		
		switch(index){
		   case 0:
			   this.simpleCircleAnimation(height);
		   break;
		   case 1:
			   this.stopAndGoCircleAnimation(height);
		  	break;
		   case 2:
			   this.triCircleAnimation(height);
		   break;
		   case 3:
			   this.circularSaws(height);
		   break;
		   case 4:
			   this.rotateAroundSquare(height);
		   break;
		   case 5:
			   this.horizontalBlockMoving(height);
		   break;
		   case 6:
			   this.simpleHorizontalMoving(height);
		   break;
		   case 7:
			   this.sawGateAnimation(height);
		   break;
		   case 8:
			   this.senoidalMovement(height);
		   break;
		   case 9:
			   this.crossAnimation(height);
		   break;
		   case 10:
			   this.verticalBlockMovement(height);
		   break;
			
		}
		
	}
	
	/**
	 * Two identical obstacles orbit the screen centre half a turn apart on a circle whose radius
	 * is a quarter of the screen width. A random index from 0 to 2 picks the circle, square or saw
	 * texture together with its spin rate. At width 540 the centre is x 270 and the radius 135, so
	 * theta 0 puts an obstacle at x 405 and theta 180 puts one at x 135.
	 */
	private void simpleCircleAnimation(float height) {
		// nextInt(3) yields only 0, 1 or 2, so the default branch below isn't taken.
		int index=new Random().nextInt(3);
		float velAng=0.0f;
		ITextureRegion textureRegion;
		switch(index){
         case 0:
               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
               velAng=-10.0f;
         break;
         case 1:
               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
               velAng=-10.0f;
         break;
         case 2:
        	   textureRegion=ResourcesManager.getInstance().textureObstacleSaw1Region;
        	   velAng=-7.0f;
         break;
		 default:
		       textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
		break;
   }
		
		// Both connectors share this one value, so the pair always turns the same way and stays
		// opposite each other.
		final int direction;
		if(new Random().nextBoolean())
			direction=-1; //movimiento antihorario
		else
			direction=1; //movimiento horario
		
		final Enemy obstacle1=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		final Enemy obstacle2=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		
		obstacle1.setScale(scaleFactor);
		obstacle2.setScale(scaleFactor);
		
		// Angles are in degrees. 180 puts obstacle2 diametrically opposite obstacle1.
		obstacle1.theta=0.0f;
		obstacle2.theta=180.0f;
		
		final float radius=(0.25f)*gameScreenWidth;
		final float centerX=(0.5f)*gameScreenWidth;
		final float centerY=height;
		// centerX and centerY are the moving orbit centre. animationCenterY is kept separately and
		// is the only value tested for removal.
		obstacle1.centerX=centerX;
		obstacle1.centerY=centerY;
		obstacle2.centerX=centerX;
		obstacle2.centerY=centerY;
		
		obstacle1.animationCenterY=height;
		obstacle2.animationCenterY=height;
		
		// Density 0, elasticity 1, friction 1. This three-argument form doesn't set the sensor
		// flag that the four-argument calls elsewhere in this class set.
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f);

		// A 95% scaled copy that serves only as a size template for the bodies, so each hitbox is
		// a little smaller than the drawn obstacle. It isn't attached to the scene here.
		Enemy areaModel=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		areaModel.setScale(0.95f*scaleFactor);
		
		// The saw texture gets a box body. The circle and square textures get circle bodies.
		if(index==2)
			obstacle1.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
		else
			obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
		// A kinematic body keeps this spin, and setTransform below passes back getAngle(), so the
		// sprite turns on itself while it orbits.
		obstacle1.enemyBody.setAngularVelocity(velAng);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
				true, true){
			// super.onUpdate first copies the current body onto the sprite. The next body position
			// is then computed from the centre and theta as they stood before this call changes
			// them, so the body always trails the centre and angle by one update.
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				float x=obstacle1.centerX+radius*(float)Math.cos(degreesToRadians(obstacle1.theta));
				float y=obstacle1.centerY+radius*(float)Math.sin(degreesToRadians(obstacle1.theta));
				// The orbit centre follows the scroll by the same amount as the removal tracker,
				// keeping the two in step for this pattern.
				obstacle1.centerY+=downRate;
				obstacle1.animationCenterY+=downRate;

				// detecting entity for its removal
				if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
					// Hides the sprite at once, unregisters this connector so its updates stop,
					// then hands the obstacle to GameScene.removeEnemy.
					obstacle1.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(obstacle1);
				}
				else{
					// 3 degrees per update with no wrap, so a full turn takes 120 updates.
					// direction sets the sense of turning.
					obstacle1.theta+=direction*3;
					// Pixel coordinates are divided by the pixel-to-meter ratio because Box2D
					// positions are in meters.
					obstacle1.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
							y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
				}
			}
		});

		if(index==2)
			obstacle2.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
		else
			obstacle2.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
		obstacle2.enemyBody.setAngularVelocity(velAng);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle2, obstacle2.enemyBody,
				true, true){
			// Same update as obstacle1. Both thetas advance by the same step from values 180
			// apart, so the gap stays half a turn.
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				float x=obstacle2.centerX+radius*(float)Math.cos(degreesToRadians(obstacle2.theta));
				float y=obstacle2.centerY+radius*(float)Math.sin(degreesToRadians(obstacle2.theta));
				obstacle2.centerY+=downRate;
				obstacle2.animationCenterY+=downRate;

				// detecting entity for its removal
				if(obstacle2.animationCenterY>=(1.5f)*gameScreenHeight){
					obstacle2.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(obstacle2);
				}
				else{
					obstacle2.theta+=direction*3;
					obstacle2.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
							y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle2.enemyBody.getAngle());
				}
			}
		});

		// Each obstacle is drawn as a child of the scene and also listed in enemyArrayList.
		gameScene.attachChild(obstacle1);
		gameScene.attachChild(obstacle2);
		gameScene.enemyArrayList.add(obstacle1);
		gameScene.enemyArrayList.add(obstacle2);
		
		
	}
	
	/**
	 * Like simpleCircleAnimation, a pair orbits the screen centre half a turn apart. Here the
	 * orbit advances in bursts timed by each obstacle's dT, uses only the circle or square
	 * texture, and spins at a fixed -10.
	 */
	private void stopAndGoCircleAnimation(float height) {
		int index=new Random().nextInt(2);
		ITextureRegion textureRegion;
		switch(index){
         case 0:
               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
         break;
         case 1:
               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
         break;
		 default:
		       textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
		break;
   }
		
		final Enemy obstacle1=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		final Enemy obstacle2=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		
		obstacle1.setScale(scaleFactor);
		obstacle2.setScale(scaleFactor);
		
		obstacle1.theta=0.0f;
		obstacle2.theta=180.0f;
		
		//estados iniciales de los objetos
		obstacle1.initialTheta=0.0f;
		obstacle2.initialTheta=180.0f;
		
		final float radius=(0.25f)*gameScreenWidth;
		final float centerX=(0.5f)*gameScreenWidth;
		final float centerY=height;
		obstacle1.centerX=centerX;
		obstacle1.centerY=centerY;
		obstacle2.centerX=centerX;
		obstacle2.centerY=centerY;
		
		obstacle1.animationCenterY=height;
		obstacle2.animationCenterY=height;
		
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f);

		Enemy areaModel=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		areaModel.setScale(0.95f*scaleFactor);
		
		// Here the body is shaped from the full-size sprite itself, not from the 95% model, and it
		// is always a circle body.
		obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, obstacle1,
						BodyType.KinematicBody, fixtureDef);
		obstacle1.enemyBody.setAngularVelocity(-10.0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
				true, true){
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				float x=obstacle1.centerX+radius*(float)Math.cos(degreesToRadians(obstacle1.theta));
				float y=obstacle1.centerY+radius*(float)Math.sin(degreesToRadians(obstacle1.theta));
				obstacle1.centerY+=downRate;
				obstacle1.animationCenterY+=downRate;

				// detecting entity for its removal
				if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
					obstacle1.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(obstacle1);
				}
				else{
					
					// dT collects real seconds. While dT is below 0.4 s the angle holds. From 0.4
					// s theta gains 4 degrees per update until dT reaches 0.8 s, when dT returns
					// to 0 and the pause starts again. At 60 updates per second that is about 24
					// moving updates, roughly 96 degrees per burst.
					obstacle1.dT+=pSecondsElapsed;
					if(obstacle1.dT>=0.4f){
						obstacle1.theta+=4;
						
						if(obstacle1.dT>=0.8f)
							obstacle1.dT=0.0f;
					}
					// Keeps theta within 0 to 360. Starting from 0 or 180 and moving in steps of
					// 4, it lands exactly on 360 before being reset.
					if(obstacle1.theta>=360.0f){
						//reset del giro
						obstacle1.theta=0.0f;
					}
					obstacle1.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
							y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
				}
			}
		});


		obstacle2.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, obstacle2,
				BodyType.KinematicBody, fixtureDef);
		obstacle2.enemyBody.setAngularVelocity(-10.0f);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle2, obstacle2.enemyBody,
				true, true){
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				float x=obstacle2.centerX+radius*(float)Math.cos(degreesToRadians(obstacle2.theta));
				float y=obstacle2.centerY+radius*(float)Math.sin(degreesToRadians(obstacle2.theta));
				obstacle2.centerY+=downRate;
				obstacle2.animationCenterY+=downRate;

				// detecting entity for its removal
				if(obstacle2.animationCenterY>=(1.5f)*gameScreenHeight){
					obstacle2.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(obstacle2);
				}
				else{
					// Same timing as obstacle1. Both obstacles are created together and add the
					// same pSecondsElapsed, so the pair pauses and moves together.
					obstacle2.dT+=pSecondsElapsed;
					if(obstacle2.dT>=0.4f){
						obstacle2.theta+=4;
						
						if(obstacle2.dT>=0.8f)
							obstacle2.dT=0.0f;
					}
					if(obstacle2.theta>=360.0f){
						//reset del giro
						obstacle2.theta=0.0f;
					}
					obstacle2.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
							y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle2.enemyBody.getAngle());
				}
			}
		});

		gameScene.attachChild(obstacle1);
		gameScene.attachChild(obstacle2);
		gameScene.enemyArrayList.add(obstacle1);
		gameScene.enemyArrayList.add(obstacle2);
		
	}
	
	/**
	 * Two orbiting pairs, each circling its own centre, while both centres drift toward larger x
	 * and wrap around. The first centre starts at x 0 and the second at 0.85 of the width, which
	 * is 459 at width 540.
	 */
	private void triCircleAnimation(float height) {

		int index=new Random().nextInt(2);
		ITextureRegion textureRegion;
		switch(index){
         case 0:
               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
         break;
         case 1:
               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
         break;
		 default:
		       textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
		break;
   }
		
		for(int i=0;i<2;i++){
			
			final Enemy obstacle1=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
			final Enemy obstacle2=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		
			obstacle1.setScale(scaleFactor);
			obstacle2.setScale(scaleFactor);
		
			obstacle1.theta=0.0f;
			obstacle2.theta=180.0f;
		
			final float radius=(0.25f)*gameScreenWidth;
			final float centerX=(0.85f*i)*gameScreenWidth;
			final float centerY=height;
			// A drift of 3 pixels per update on a 540-pixel-wide screen, scaled to the actual
			// width.
			obstacle1.dX=((3)*gameScreenWidth)/540.0f;
			obstacle2.dX=(3*gameScreenWidth)/540.0f;
			obstacle1.centerX=centerX;
			obstacle1.centerY=centerY;
			obstacle2.centerX=centerX;
			obstacle2.centerY=centerY;
		
			obstacle1.animationCenterY=height;
			obstacle2.animationCenterY=height;
		
			final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f);

			Enemy areaModel=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
			areaModel.setScale(0.95f*scaleFactor);

			obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
			obstacle1.enemyBody.setAngularVelocity(-10.0f);
			
			// Puts the first body on its orbit at theta 0 before the connector ever runs, instead
			// of at the model shape's position.
			float x=obstacle1.centerX+(float)Math.cos(degreesToRadians(obstacle1.theta))
					*radius;
			float y=obstacle1.centerY+(float)Math.sin(degreesToRadians(obstacle1.theta))
					*radius;
			obstacle1.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
					y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
			
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					float x=obstacle1.centerX+radius*(float)Math.cos(degreesToRadians(obstacle1.theta));
					float y=obstacle1.centerY+radius*(float)Math.sin(degreesToRadians(obstacle1.theta));
					obstacle1.centerY+=downRate;
					obstacle1.animationCenterY+=downRate;
					obstacle1.centerX+=obstacle1.dX;
					// Once the centre passes 1.5 screen widths it jumps back to minus the radius.
					// That puts the whole orbit just left of x 0, so the pair comes back in from
					// the left edge.
					if(obstacle1.centerX>=(1.5)*gameScreenWidth)
						obstacle1.centerX=-radius;
	
					// detecting entity for its removal
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}
					else{
						// 2 degrees per update, a full turn every 180 updates.
						obstacle1.theta+=2;
						obstacle1.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
								y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
					}
				}
			});

			obstacle2.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
			obstacle2.enemyBody.setAngularVelocity(-10.0f);
			obstacle2.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
					y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle2.enemyBody.getAngle());
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle2, obstacle2.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					float x=obstacle2.centerX+radius*(float)Math.cos(degreesToRadians(obstacle2.theta));
					float y=obstacle2.centerY+radius*(float)Math.sin(degreesToRadians(obstacle2.theta));
					obstacle2.centerY+=downRate;
					obstacle2.animationCenterY+=downRate;
					obstacle2.centerX+=obstacle2.dX;
					if(obstacle2.centerX>=1.5f*gameScreenWidth){
						obstacle2.centerX=-radius;
					}

					// detecting entity for its removal
					if(obstacle2.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle2.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle2);
					}
					else{
						obstacle2.theta+=2;
						obstacle2.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
								y/PIXEL_TO_METER_RATIO_DEFAULT, obstacle2.enemyBody.getAngle());
					}
				}
			});

			gameScene.attachChild(obstacle1);
			gameScene.attachChild(obstacle2);
			gameScene.enemyArrayList.add(obstacle1);
			gameScene.enemyArrayList.add(obstacle2);
		
		}
		
	}

	/**
	 * Six saws spaced 60 degrees apart ride a ring around the screen centre and turn together. The
	 * ring's radius is 1.2 scaled saw widths. Each body's rotation is set to its orbit angle, so
	 * every saw keeps the same orientation relative to the ring as it goes round.
	 */
	private void circularSaws(float height) {

		ITextureRegion textureRegion;
		textureRegion=ResourcesManager.getInstance().textureObstacleSaw1Region;

		
		for(int i=0;i<6;i++){
			
			final Enemy obstacle1=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
		
			obstacle1.setScale(scaleFactor);
		
			obstacle1.theta=60.0f*i;
			
			// Measured after setScale, so the ring grows with scaleFactor.
			final float radius=1.2f*obstacle1.getWidthScaled();
			final float centerX=(0.5f)*gameScreenWidth;
			final float centerY=height;
			obstacle1.centerX=centerX;
			obstacle1.centerY=centerY;
		
			obstacle1.animationCenterY=height;
		
			final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f);

			Enemy areaModel=new Enemy(0.0f, height, textureRegion, vbom, gameScene);
			areaModel.setScale(0.95f*scaleFactor);
			
			obstacle1.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
			// Starts at the ring centre with its orbit angle as rotation. The first update moves
			// it onto the ring.
			obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT, 
					obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, degreesToRadians(obstacle1.theta));
			
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					float x=obstacle1.centerX+radius*(float)Math.cos(degreesToRadians(obstacle1.theta));
					float y=obstacle1.centerY+radius*(float)Math.sin(degreesToRadians(obstacle1.theta));
					obstacle1.centerY+=downRate;
					obstacle1.animationCenterY+=downRate;
	
					// detecting entity for its removal
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}
					else{
						obstacle1.theta+=2;
						// The rotation is replaced by theta in radians on every update, so these
						// bodies need no angular velocity.
						obstacle1.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT,
								y/PIXEL_TO_METER_RATIO_DEFAULT, degreesToRadians(obstacle1.theta));
					}
				}
			});

			gameScene.attachChild(obstacle1);
			gameScene.enemyArrayList.add(obstacle1);
		}	
	}

	/**
	 * A square sits at the screen centre, two saws hug each side edge one above the other, and two
	 * circles run round the square half a turn apart. The square and saws only follow the scroll.
	 * The circles also advance 4 degrees per update in a randomly chosen sense.
	 */
	private void rotateAroundSquare(float height) {
		
		// All sprites start one screen width to the left, off screen. Their bodies are placed with
		// setTransform below, and the connectors copy those positions onto the sprites.
		final Enemy centralSquare=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleSquareRegion, vbom, gameScene);
		//spinning circles
		final Enemy spinningCircle1=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleCircleRegion, vbom, gameScene);
		final Enemy spinningCircle2=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleCircleRegion, vbom, gameScene);
		//left exterior saws
		final Enemy leftSaw1=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleSaw1Region, vbom, gameScene);
		final Enemy leftSaw2=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleSaw1Region, vbom, gameScene);
		//right exterior saws
		final Enemy rightSaw1=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleSaw1Region, vbom, gameScene);
		final Enemy rightSaw2=new Enemy(-gameScreenWidth, height, ResourcesManager.getInstance().textureObstacleSaw1Region, vbom, gameScene);
		

		
		// 95% scaled size templates for the box and circle bodies. Each template is shared by all
		// pieces of its shape and isn't attached to the scene here.
		final IAreaShape squareModel=new Enemy(0.0f, 0.0f, ResourcesManager.getInstance().textureObstacleSquareRegion, vbom, gameScene);
		squareModel.setScale(0.95f*scaleFactor);
		
		final IAreaShape sawModel=new Enemy(0.0f, 0.0f, ResourcesManager.getInstance().textureObstacleSaw1Region, vbom, gameScene);
		sawModel.setScale(0.95f*scaleFactor);
		
		final IAreaShape circleArea=new Enemy(0.0f, 0.0f, ResourcesManager.getInstance().textureObstacleCircleRegion, vbom, gameScene);
		circleArea.setScale(0.95f*scaleFactor);
		
		// The fourth argument marks the fixtures as Box2D sensors, which report contacts without
		// any collision response.
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f, true);
		
		//center square
		centralSquare.setScale(scaleFactor);
		centralSquare.animationCenterY=height;
		centralSquare.centerY=height;
		centralSquare.centerX=(0.5f)*gameScreenWidth;
		
		centralSquare.enemyBody=PhysicsFactory.createBoxBody(physicsWorld, squareModel, BodyType.KinematicBody, fixtureDef);
		centralSquare.enemyBody.setTransform(centralSquare.centerX/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.centerY/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.enemyBody.getAngle());
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(centralSquare, centralSquare.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				centralSquare.centerY+=downRate;
				centralSquare.animationCenterY+=downRate;
				centralSquare.enemyBody.setTransform(centralSquare.centerX/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.centerY/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.enemyBody.getAngle());
				if(centralSquare.animationCenterY>=(1.5f)*gameScreenHeight){
					centralSquare.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(centralSquare);
				}
			}
		});
		gameScene.attachChild(centralSquare);
		gameScene.enemyArrayList.add(centralSquare);
		
		//left saws
		leftSaw1.setScale(scaleFactor);
		leftSaw1.animationCenterY=height;
		// Upper left saw: its centre is half a saw height before height and half a saw width in
		// from x 0, so its outer edge lies on the screen border. leftSaw2 sits the same distance
		// past height.
		leftSaw1.centerY=height-(0.5f)*leftSaw1.getHeightScaled();
		leftSaw1.centerX=(0.5f)*leftSaw1.getWidthScaled();
		
		leftSaw1.enemyBody=PhysicsFactory.createBoxBody(physicsWorld, sawModel, BodyType.KinematicBody, fixtureDef);
		leftSaw1.enemyBody.setTransform(leftSaw1.centerX/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw1.enemyBody.getAngle());
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(leftSaw1, leftSaw1.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				leftSaw1.centerY+=downRate;
				leftSaw1.animationCenterY+=downRate;
				leftSaw1.enemyBody.setTransform(leftSaw1.centerX/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw1.enemyBody.getAngle());
				if(leftSaw1.animationCenterY>=(1.5f)*gameScreenHeight){
					leftSaw1.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(leftSaw1);
				}
			}
		});
		gameScene.attachChild(leftSaw1);
		gameScene.enemyArrayList.add(leftSaw1);
		
		leftSaw2.setScale(scaleFactor);
		leftSaw2.animationCenterY=height;
		leftSaw2.centerY=(0.5f)*leftSaw2.getHeightScaled()+height;
		leftSaw2.centerX=(0.5f)*leftSaw2.getWidthScaled();
		
		leftSaw2.enemyBody=PhysicsFactory.createBoxBody(physicsWorld, sawModel, BodyType.KinematicBody, fixtureDef);
		leftSaw2.enemyBody.setTransform(leftSaw2.centerX/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw2.centerY/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw2.enemyBody.getAngle());
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(leftSaw2, leftSaw2.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				leftSaw2.animationCenterY+=downRate;
				leftSaw2.centerY+=downRate;
				leftSaw2.enemyBody.setTransform(leftSaw2.centerX/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw2.centerY/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw2.enemyBody.getAngle());
				if(leftSaw2.animationCenterY>=(1.5f)*gameScreenHeight){
					leftSaw2.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(leftSaw2);
				}
			}
		});
		gameScene.attachChild(leftSaw2);
		gameScene.enemyArrayList.add(leftSaw2);
		
		//right saws
		rightSaw1.setScale(scaleFactor);
		// Mirrored horizontally relative to the left saws.
		rightSaw1.setFlippedHorizontal(true);
		rightSaw1.animationCenterY=height;
		rightSaw1.centerY=height-(0.5f)*rightSaw1.getHeightScaled();
		// Screen width minus half a saw width, so the outer edge lies on the right border.
		rightSaw1.centerX=gameScreenWidth-(0.5f)*rightSaw1.getWidthScaled();
		
		rightSaw1.enemyBody=PhysicsFactory.createBoxBody(physicsWorld, sawModel, BodyType.KinematicBody, fixtureDef);
		rightSaw1.enemyBody.setTransform(rightSaw1.centerX/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw1.enemyBody.getAngle());
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(rightSaw1, rightSaw1.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				rightSaw1.centerY+=downRate;
				rightSaw1.animationCenterY+=downRate;
				rightSaw1.enemyBody.setTransform(rightSaw1.centerX/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw1.enemyBody.getAngle());
				if(rightSaw1.animationCenterY>=(1.5f)*gameScreenHeight){
					rightSaw1.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(rightSaw1);
				}
			}
		});
		gameScene.attachChild(rightSaw1);
		gameScene.enemyArrayList.add(rightSaw1);
		
		rightSaw2.setScale(scaleFactor);
		rightSaw2.setFlippedHorizontal(true);
		rightSaw2.animationCenterY=height;
		// Uses rightSaw1's scaled size, which equals rightSaw2's because both use the same texture
		// and scale.
		rightSaw2.centerY=(0.5f)*rightSaw1.getHeightScaled()+height;
		rightSaw2.centerX=gameScreenWidth-(0.5f)*rightSaw1.getWidthScaled();
		
		rightSaw2.enemyBody=PhysicsFactory.createBoxBody(physicsWorld, sawModel, BodyType.KinematicBody, fixtureDef);
		rightSaw2.enemyBody.setTransform(rightSaw2.centerX/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw2.centerY/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw2.enemyBody.getAngle());
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(rightSaw2, rightSaw2.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				rightSaw2.centerY+=downRate;
				rightSaw2.animationCenterY+=downRate;
				rightSaw2.enemyBody.setTransform(rightSaw2.centerX/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw2.centerY/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw2.enemyBody.getAngle());
				if(rightSaw2.animationCenterY>=(1.5f)*gameScreenHeight){
					rightSaw2.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(rightSaw2);
				}
			}
		});
		gameScene.attachChild(rightSaw2);
		gameScene.enemyArrayList.add(rightSaw2);
		
		//circles
		
		
		final int direction;
		// One random sense shared by both circles, so they keep their half-turn separation.
		if(new Random().nextBoolean())
			direction=-1; //movimiento antihorario
		else
			direction=1; //movimiento horario
		
		spinningCircle1.setScale(scaleFactor);
		spinningCircle1.animationCenterY=height;
		spinningCircle1.theta=0.0f;
		spinningCircle1.centerY=height;
		spinningCircle1.centerX=(0.5f)*gameScreenWidth;
		
		spinningCircle1.enemyBody=PhysicsFactory.createCircleBody(physicsWorld, circleArea,
				BodyType.KinematicBody, fixtureDef);
		spinningCircle1.enemyBody.setTransform(spinningCircle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
				spinningCircle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, spinningCircle1.enemyBody.getAngle());
		spinningCircle1.enemyBody.setAngularVelocity(-10.0f);
		
		// The sum of the two half widths, so a circle's edge meets the square's side when theta is
		// a multiple of 90 degrees. A circle 80 wide and a square 100 wide give a radius of 90.
		final float radius=(spinningCircle1.getWidthScaled()+centralSquare.getWidthScaled())/2.0f;
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(spinningCircle1, spinningCircle1.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				spinningCircle1.centerY+=downRate;
				spinningCircle1.animationCenterY+=downRate;
				float x=spinningCircle1.centerX+radius*(float) Math.cos(degreesToRadians(spinningCircle1.theta));
				float y=spinningCircle1.centerY+radius*(float) Math.sin(degreesToRadians(spinningCircle1.theta));
				// Unlike the other orbits, theta is advanced and the body moved before the removal
				// test. The position still uses the angle read before the increment.
				spinningCircle1.theta+=4*direction;
				spinningCircle1.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT, y/PIXEL_TO_METER_RATIO_DEFAULT, spinningCircle1.enemyBody.getAngle());
				if(spinningCircle1.animationCenterY>=(1.5f)*gameScreenHeight){
					spinningCircle1.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(spinningCircle1);
				}
			}
		});
		
		gameScene.attachChild(spinningCircle1);
		gameScene.enemyArrayList.add(spinningCircle1);
		
		spinningCircle2.setScale(scaleFactor);
		spinningCircle2.animationCenterY=height;
		spinningCircle2.theta=180.0f;
		spinningCircle2.centerY=height;
		spinningCircle2.centerX=(0.5f)*gameScreenWidth;
		
		spinningCircle2.enemyBody=PhysicsFactory.createCircleBody(physicsWorld, circleArea,
				BodyType.KinematicBody, fixtureDef);
		spinningCircle2.enemyBody.setTransform(spinningCircle2.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
				spinningCircle2.centerY/PIXEL_TO_METER_RATIO_DEFAULT, spinningCircle2.enemyBody.getAngle());
		spinningCircle2.enemyBody.setAngularVelocity(-10.0f);
		
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(spinningCircle2, spinningCircle2.enemyBody, true, true){
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				spinningCircle2.centerY+=downRate;
				spinningCircle2.animationCenterY+=downRate;
				float x=spinningCircle2.centerX+radius*(float) Math.cos(degreesToRadians(spinningCircle2.theta));
				float y=spinningCircle2.centerY+radius*(float) Math.sin(degreesToRadians(spinningCircle2.theta));
				spinningCircle2.theta+=4*direction;
				spinningCircle2.enemyBody.setTransform(x/PIXEL_TO_METER_RATIO_DEFAULT, y/PIXEL_TO_METER_RATIO_DEFAULT, spinningCircle2.enemyBody.getAngle());
				if(spinningCircle2.animationCenterY>=(1.5f)*gameScreenHeight){
					spinningCircle2.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(spinningCircle2);
				}
			}
		});
		
		gameScene.attachChild(spinningCircle2);
		gameScene.enemyArrayList.add(spinningCircle2);
		
	}

	/**
	 * A single obstacle crosses the screen along x. It starts one sprite width beyond one edge and
	 * is sent back there once it passes one width beyond the other. A random choice of four
	 * textures sets its shape and spin, movement sets the direction, and verticalMovement decides
	 * whether each wrap also shifts it along y.
	 */
	private void simpleHorizontalMoving(float height) {
		
		int index=new Random().nextInt(4);
		final boolean movement=new Random().nextBoolean();
		ITextureRegion textureRegion;
		float velAng;
		switch(index){
         case 0:
               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
               velAng=10.0f;
         break;
         case 1:
               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
               velAng=-10.0f;
         break;
         case 2:
        	   textureRegion=ResourcesManager.getInstance().textureObstacleBigSquareRegion;
        	   velAng=4.0f;
     	break;
         case 3:
        	 textureRegion=ResourcesManager.getInstance().textureObstacleSaw2Region;
        	 velAng=6.0f;
     	break;
		 default:
		       textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
			       velAng=10.0f;
		break;
   }
		
		// 0 or 1. It is multiplied into dY below, so 0 turns off the shift on wrap.
		int verticalMovement=new Random().nextInt(2); //selector de movimiento vertical
		
		//boolean movement: true->right to left; false->left to right;
		
		final Enemy obstacle1=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
		
		obstacle1.setScale(scaleFactor);
		// areaModel is the same object as obstacle1, so the 0.95 scale on the next line shrinks
		// the drawn sprite too, and the body is built at that size.
		final IAreaShape areaModel=obstacle1;
		obstacle1.setScale((0.95f)*scaleFactor);
		
		final FixtureDef fixturedef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f,true);
		
		//segun el movimiento elegido, elegir posicion inicial
		obstacle1.theta=0.0f;
		
		// false runs left to right, from one width before x 0 to one width past the right edge.
		// true is the mirror image. The speed is 5 pixels per update on a 540-wide screen.
		if(movement==false){
			obstacle1.initialX=-obstacle1.getWidthScaled();
			obstacle1.finalX=obstacle1.getWidthScaled()+gameScreenWidth;
			obstacle1.dX=gameScreenWidth*5/540.0f;
		}
		else{
			obstacle1.initialX=obstacle1.getWidthScaled()+gameScreenWidth;
			obstacle1.finalX=-obstacle1.getWidthScaled();
			obstacle1.dX=gameScreenWidth*(-5)/540.0f;
		}
		
		// 1 pixel on a 960-high screen when verticalMovement is 1, otherwise 0. It is never added
		// per update, only applied at each wrap.
		obstacle1.dY=gameScreenHeight*verticalMovement/960.0f;
		
		obstacle1.centerX=obstacle1.initialX;
		obstacle1.centerY=height;
		
		obstacle1.animationCenterY=height;
		
		// Only the circle texture gets a circle body. Square, big square and saw get box bodies.
		if(index==0){
			obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixturedef);
		}else{
			obstacle1.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixturedef);
		}
		
		obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
					obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
		
		obstacle1.enemyBody.setAngularVelocity(velAng);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
				true, true){
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				obstacle1.centerY+=downRate;
				obstacle1.animationCenterY+=downRate;
				obstacle1.centerX+=obstacle1.dX;
				

				// detecting entity for its removal
				if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
					obstacle1.setAlpha(0.0f);
					physicsWorld.unregisterPhysicsConnector(this);
					gameScene.removeEnemy(obstacle1);
				}
				else{
					if(movement==true){
						if(obstacle1.centerX<=obstacle1.finalX){
							obstacle1.centerX=obstacle1.initialX;
							// At each wrap the centre moves toward smaller y by the number of
							// updates one screen width takes, times dY. At 540 by 960, dX -5 and
							// dY 1 give 540/5 = 108 updates, so the obstacle re-enters 108 pixels
							// smaller in y.
							obstacle1.centerY-=Math.abs(gameScreenWidth/obstacle1.dX)*obstacle1.dY;
						}
					}else{
						if(obstacle1.centerX>=obstacle1.finalX){
							obstacle1.centerX=obstacle1.initialX;
							obstacle1.centerY-=Math.abs(gameScreenWidth/obstacle1.dX)*obstacle1.dY;
						}
					}
					obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
							obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
				}
			}
		});

		gameScene.attachChild(obstacle1);
		gameScene.enemyArrayList.add(obstacle1);
		
	}

	/**
	 * Four obstacles stacked in rows each bounce between the screen edges. Every row independently
	 * picks its texture, starting side and speed.
	 */
	private void horizontalBlockMoving(float height) {
		
		for(int i=0;i<4;i++){
			
			int index=new Random().nextInt(2);
			ITextureRegion textureRegion;
			float velAng;
			switch(index){
	         case 0:
	               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
	               velAng=10.0f;
	         break;
	         case 1:
	               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
	               velAng=-10.0f;
	         break;
			 default:
			       textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
			       velAng=10.0f;
			break;
	   }
	
			//boolean movement: true->right to left; false->left to right;
			final Enemy obstacle1=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
		
			// As in simpleHorizontalMoving, areaModel is an alias, so the sprite itself ends at
			// 0.95 scale.
			obstacle1.setScale(scaleFactor);
			final boolean movement=new Random().nextBoolean();
			final IAreaShape areaModel=obstacle1;
			obstacle1.setScale((0.95f)*scaleFactor);
			
			final FixtureDef fixtureDef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f,true);

			//segun el movimiento elegido, elegir posicion inicial
			obstacle1.theta=0.0f;
		
			// The bounds keep the whole sprite on screen: the centre stays between half a width
			// from the left border and half a width from the right. A 60-pixel sprite on a
			// 540-wide screen gives 30 to 510.
			if(movement==false){
				obstacle1.initialX=(obstacle1.getWidthScaled()*0.5f);
				obstacle1.finalX=gameScreenWidth-(obstacle1.getWidthScaled()*0.5f);
				// A random speed of 1 to 7, signed by direction and then scaled by width/540,
				// which is 1 to 7 pixels per update on a 540-wide screen.
				obstacle1.dX=new Random().nextInt(7)+1;
			}
			else{
				obstacle1.initialX=gameScreenWidth-(obstacle1.getWidthScaled()*0.5f);
				obstacle1.finalX=(obstacle1.getWidthScaled()*0.5f);
				obstacle1.dX=-(new Random().nextInt(7)+1);
			}
			obstacle1.dX*=(gameScreenWidth/540.0f);
		
			obstacle1.centerX=obstacle1.initialX;
			
			
			obstacle1.animationCenterY=height;
			// Rows at -1.5, -0.5, +0.5 and +1.5 sprite heights from height, so sprites of equal
			// height sit edge to edge, centred on height.
			switch(i){
			case 0:
				obstacle1.centerY=height-1.5f*obstacle1.getHeightScaled();
				break;
			case 1:obstacle1.centerY=height-0.5f*obstacle1.getHeightScaled();
				break;
			case 2:
				obstacle1.centerY=height+0.5f*obstacle1.getHeightScaled();
				break;
			case 3:obstacle1.centerY=height+1.5f*obstacle1.getHeightScaled();
				break;
			}
		
			// Always a circle body, even for the square texture.
			obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
					BodyType.KinematicBody, fixtureDef);
			obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
					obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
		
			obstacle1.enemyBody.setAngularVelocity(velAng);

			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					obstacle1.centerY+=downRate;
					obstacle1.animationCenterY+=downRate;
					obstacle1.centerX+=obstacle1.dX;
					

					// detecting entity for its removal
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}
					else{
						// initialX is the start side, so the tests depend on direction: with
						// movement true, initialX is the right bound and finalX the left. Reaching
						// or passing either bound reverses dX. The position isn't clamped, so a
						// sprite can overshoot by up to one step before turning back.
						if(movement==true){
							if(obstacle1.centerX<=obstacle1.finalX || obstacle1.centerX>=obstacle1.initialX){
								obstacle1.dX*=-1;
							}
						}else{
							if(obstacle1.centerX>=obstacle1.finalX || obstacle1.centerX<=obstacle1.initialX){
								obstacle1.dX*=-1;
							}
						}
						obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
								obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
					}
				}
			});

			gameScene.attachChild(obstacle1);
			gameScene.enemyArrayList.add(obstacle1);
		
		}
	}

	/**
	 * Two lines of five obstacles each move diagonally with slopes of opposite sign, and the two
	 * lines cross. Each obstacle adds dX to x and dY to y per update on top of the scroll. On
	 * reaching x equal to twice the width it goes back to x 0 with its y drift undone, so it keeps
	 * retracing the same diagonal.
	 */
	private void crossAnimation(final float height) {

		int index=new Random().nextInt(2);
		ITextureRegion textureRegion;
		float velAng;
		switch(index){
         case 0:
               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
               velAng=10.0f;
         break;
         case 1:
               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
               velAng=-10.0f;
         break;
		 default:
			   velAng=10.0f;
		       textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
		break;
   }
		
		for(int i=0;i<5;i++){
			
			final Enemy obstacle1=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
		
			obstacle1.setScale(scaleFactor);
			final IAreaShape areaModel=obstacle1;
			obstacle1.setScale((0.95f)*scaleFactor);
			
			final FixtureDef fixturedef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f,true);
			
			obstacle1.initialX=-0.0f*gameScreenWidth;
			obstacle1.finalX=2f*gameScreenWidth;
			// dX is scaled by the height and dY by the width. At 540 by 960 they are 4 and -3
			// pixels per update, a slope of -0.75.
			obstacle1.dX=gameScreenHeight*4/960.0f;
			
			obstacle1.dY=gameScreenWidth*(-3)/540.0f;
		
			// Spaced 0.4 widths apart from x 0: 0, 216, 432, 648 and 864 at width 540, so the last
			// ones start off screen to the right.
			obstacle1.centerX=obstacle1.initialX+(i*0.4f*gameScreenWidth);
			// Places each obstacle on the line through (initialX, height + 0.25 width) with slope
			// dY/dX. For i 1 at 540 by 960: 216/4 = 54 updates, times -3 is -162, plus 135, so
			// centerY is height - 27.
			obstacle1.centerY=(((obstacle1.centerX-obstacle1.initialX)/obstacle1.dX))*obstacle1.dY+height+0.25f*gameScreenWidth;
		
			obstacle1.animationCenterY=height;
		
			if(index==0){
				obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
						BodyType.KinematicBody, fixturedef);
			}else{
				obstacle1.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
						BodyType.KinematicBody, fixturedef);
			}
			obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
					obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
		
			obstacle1.enemyBody.setAngularVelocity(velAng);

			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					// The scroll and the line's own slope add together. animationCenterY gets only
					// the scroll, so all ten obstacles are removed on the same update.
					obstacle1.centerY+=downRate+obstacle1.dY;
					obstacle1.animationCenterY+=downRate;
					obstacle1.centerX+=obstacle1.dX;
					

					// detecting entity for its removal
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}
					else{
						if(obstacle1.centerX>=obstacle1.finalX) {
							obstacle1.centerX=obstacle1.initialX;
							// Undoes one pass of y drift: (2 widths)/dX updates times dY. With the
							// example values, 1080/4 = 270 updates times -3 is -810, so centerY
							// grows by 810 back onto the line's start.
							obstacle1.centerY-=Math.abs((obstacle1.finalX-obstacle1.initialX)/obstacle1.dX)*obstacle1.dY;
						}
						obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
								obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
					}
				}
			});

			gameScene.attachChild(obstacle1);
			gameScene.enemyArrayList.add(obstacle1);
		
		}	
		//obstacles
		for(int i=0;i<5;i++){
			
			final Enemy obstacle1=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
		
			obstacle1.setScale(scaleFactor);
			final IAreaShape areaModel=obstacle1;
			obstacle1.setScale((0.95f)*scaleFactor);
			
			final FixtureDef fixturedef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f,true);
			
			obstacle1.initialX=-0.0f*gameScreenWidth;
			obstacle1.finalX=2f*gameScreenWidth;
			obstacle1.dX=gameScreenHeight*4/960.0f;
			
			// dY has the opposite sign, so this line slopes the other way.
			obstacle1.dY=gameScreenWidth*3/540.0f;
		
			obstacle1.centerX=obstacle1.initialX+(i*0.4f*gameScreenWidth);
			// This line starts a quarter of the screen height, not width, before height. With the
			// example numbers the two lines y = height + 135 - 0.75x and y = height - 240 + 0.75x
			// meet at x 250, near the middle of a 540-wide screen.
			obstacle1.centerY=(((obstacle1.centerX-obstacle1.initialX)/obstacle1.dX))*obstacle1.dY+height-0.25f*gameScreenHeight;
		
			obstacle1.animationCenterY=height;
		
			if(index==0){
				obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
						BodyType.KinematicBody, fixturedef);
			}else{
				obstacle1.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
						BodyType.KinematicBody, fixturedef);
			}
			obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
					obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
		
			obstacle1.enemyBody.setAngularVelocity(velAng);

			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					obstacle1.centerY+=downRate+obstacle1.dY;
					obstacle1.animationCenterY+=downRate;
					obstacle1.centerX+=obstacle1.dX;
					

					// detecting entity for its removal
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}
					else{
						if(obstacle1.centerX>=obstacle1.finalX) {
							obstacle1.centerX=obstacle1.initialX;
							obstacle1.centerY-=Math.abs((obstacle1.finalX-obstacle1.initialX)/obstacle1.dX)*obstacle1.dY;
						}
						obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
								obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
					}
				}
			});

			gameScene.attachChild(obstacle1);
			gameScene.enemyArrayList.add(obstacle1);
		
		}

	}

	/**
	 * Ten obstacles in a row move along x and wrap, while alternate ones swing back and forth
	 * along y in opposite phase, switching every second.
	 */
	private void senoidalMovement(final float height) {
		
		int index=new Random().nextInt(2);
		ITextureRegion textureRegion;
		float velAng;
		switch(index){
         case 0:
               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
               velAng=10.0f;
         break;
         case 1:
               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
               velAng=-10.0f;
         break;
		 default:
			   velAng=10.0f;
		       textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
		break;
   }
		
		// -6 pixels per update on a 960-high screen. The opposite swing is derived from it and
		// from downRate.
		final float negativedY=gameScreenHeight*(-6)/960.0f;
		
		for(int i=0;i<10;i++){
			
			final Enemy obstacle1=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
		
			obstacle1.setScale(scaleFactor);
			// A separate 95% scaled copy used only to size the body. Unlike the alias in other
			// patterns, it leaves the drawn sprite at full scale.
			final IAreaShape areaModel=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
			areaModel.setScale((0.95f)*scaleFactor);
			
			final FixtureDef fixturedef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f,true);
			
			obstacle1.initialX=-0.5f*gameScreenWidth;
			obstacle1.finalX=1.5f*gameScreenWidth;
			obstacle1.dX=(4*gameScreenWidth)/540.0f;
			
		
			// Spaced one sprite width apart starting half a screen width left of x 0, so the ten
			// sit side by side.
			obstacle1.centerX=obstacle1.initialX+(i*obstacle1.getWidthScaled());
		
			obstacle1.animationCenterY=height;
			// The tag holds the position in the row. Its parity picks which swing the obstacle
			// starts with and which it switches to.
			obstacle1.setTag(i);
			
			// Even obstacles start one sprite height past height with the negative swing. Odd ones
			// start one height before it with the positive swing. Relative to the scroll, the two
			// halves first move toward each other.
			if(i%2==0){
				obstacle1.dY=negativedY;
				obstacle1.centerY=height+obstacle1.getHeightScaled();
			}else{
				// This keeps the swing symmetric once the double downRate in onUpdate is counted.
				// Per update centerY gains 2*downRate + dY and animationCenterY gains downRate, so
				// relative to the scroll the negative swing moves downRate + negativedY and this
				// one |downRate + negativedY|. downRate 2 and negativedY -6 give dY 2, with
				// relative moves of -4 and +4.
				obstacle1.dY=Math.abs(downRate+negativedY)-downRate;
				obstacle1.centerY=height-obstacle1.getHeightScaled();
			}
		
			if(index==0){
				obstacle1.enemyBody = PhysicsFactory.createCircleBody(physicsWorld, areaModel,
						BodyType.KinematicBody, fixturedef);
			}else{
				obstacle1.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, areaModel,
						BodyType.KinematicBody, fixturedef);
			}
			obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
					obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
		
			obstacle1.enemyBody.setAngularVelocity(velAng);

			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody,
					true, true){
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);

					// downRate is added to centerY twice, here with dY and again on the next line.
					// The dY formulas above rely on that.
					obstacle1.centerY+=(downRate+obstacle1.dY);
					obstacle1.centerY+=downRate;
					obstacle1.animationCenterY+=downRate;
					obstacle1.centerX+=obstacle1.dX;
					obstacle1.dT+=pSecondsElapsed;

					// detecting entity for its removal
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}
					else{
						// Wraps from 1.5 widths back to -0.5 widths with no y change.
						if(obstacle1.centerX>=obstacle1.finalX)
							obstacle1.centerX=obstacle1.initialX;
						
						// dT counts real seconds. From 1 s the swing flips to the other value. At
						// 2 s dT resets to 0 and the starting swing returns, giving each obstacle
						// a two-second cycle.
						if(obstacle1.dT>=1.0f){
							if(obstacle1.getTag()%2==0)
								obstacle1.dY=Math.abs(downRate+negativedY)-downRate;
							else
								obstacle1.dY=negativedY;
							
							if(obstacle1.dT>=2.0f){
								obstacle1.dT=0;
								if(obstacle1.getTag()%2==0)
									obstacle1.dY=negativedY;
								else
									obstacle1.dY=Math.abs(downRate+negativedY)-downRate;
							}
						}
						obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
								obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT, obstacle1.enemyBody.getAngle());
					}
				}
			});

			gameScene.attachChild(obstacle1);
			gameScene.enemyArrayList.add(obstacle1);
		
		}
		
	}

	/**
	 * A gate: two squares stacked at the screen centre form a middle post, and four saws on each
	 * side slide toward it and away along x while the whole set follows the scroll. Left saws
	 * start outside and move inward, right saws start at the post and move outward. Both sides
	 * travel the same distance at the same speed, so they stay in opposite phase and one side
	 * closes as the other opens.
	 */
	private void sawGateAnimation(float height) {
		
		// Only the sprites' starting x, off screen. The bodies are placed by setTransform.
		final float x=-gameScreenWidth;
		
		// Three-argument form, so these fixtures aren't sensors.
		final FixtureDef fixturedef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f);
		
		final Enemy squareModel=new Enemy(x, height, ResourcesManager.getInstance().textureObstacleSquareRegion, vbom, gameScene);
		squareModel.setScale((0.95f)*scaleFactor);
		
		final Enemy sawModel=new Enemy(x, height, ResourcesManager.getInstance().textureObstacleSaw2Region, vbom, gameScene);
		sawModel.setScale((0.95f)*scaleFactor);
		int i;
		//creacion de la barrera cuadrada
		for(i=0;i<2;i++){
			
			final Enemy centralSquare=new Enemy(x, height, ResourcesManager.getInstance().textureObstacleSquareRegion, vbom, gameScene);
			centralSquare.setScale(scaleFactor);
			centralSquare.animationCenterY=height;
			centralSquare.centerX=(0.5f)*gameScreenWidth;
			if(i==0){
				centralSquare.centerY=height-(0.5f)*centralSquare.getHeightScaled();
			}
			else{
				centralSquare.centerY=height+(0.5f)*centralSquare.getHeightScaled();
			}
			centralSquare.animationCenterY=height;
			// A circle body sized from the square model, spinning at 10 radians per second.
			centralSquare.enemyBody=PhysicsFactory.createCircleBody(physicsWorld, squareModel, BodyType.KinematicBody, fixturedef);
			centralSquare.enemyBody.setAngularVelocity(10.0f);
			centralSquare.enemyBody.setTransform(centralSquare.centerX/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.centerY/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.enemyBody.getAngle());
			
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(centralSquare, centralSquare.enemyBody, true, true){
					public void onUpdate(float pSecondsElapsed){
					    super.onUpdate(pSecondsElapsed);
					    centralSquare.centerY+=downRate;
					    centralSquare.animationCenterY+=downRate;
					    if(centralSquare.animationCenterY>=(1.5f)*gameScreenHeight){
					    	centralSquare.setAlpha(0.0f);
						    physicsWorld.unregisterPhysicsConnector(this);
						    gameScene.removeEnemy(centralSquare);
					    }
					    else{
					    	centralSquare.enemyBody.setTransform(centralSquare.centerX/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.centerY/PIXEL_TO_METER_RATIO_DEFAULT, centralSquare.enemyBody.getAngle());
				        }
				    }
				});
			
       	        gameScene.attachChild(centralSquare);
       	        gameScene.enemyArrayList.add(centralSquare);
			
		}
			
		//creacion de la barrera de sierras laterales
		for(i=0;i<4;i++){
				
			final Enemy leftSaw=new Enemy(x, height, ResourcesManager.getInstance().textureObstacleSaw2Region, vbom, gameScene);
			leftSaw.setScale(scaleFactor);    	                    
			leftSaw.animationCenterY=height;
			// Starts with 40% of its width past the left border, which is also the outer bound it
			// bounces back from.
			leftSaw.centerX=-0.4f*leftSaw.getWidthScaled();
			leftSaw.initialX=leftSaw.centerX;
			// 10 pixels per update at width 540.
			leftSaw.dX=gameScreenWidth*10/540.0f;
			// The inner bound puts the saw's right edge at 0.5*(width - post model width), the
			// left edge of the post's hitbox. Width 540, saw 100 and post model 95 give finalX
			// 172.5 and an edge at 222.5.
			leftSaw.finalX=0.5f*(gameScreenWidth-leftSaw.getWidthScaled()-squareModel.getWidthScaled());
			
				// Four rows edge to edge around height, as in horizontalBlockMoving.
				switch(i){
				case 0:
					leftSaw.centerY=height-1.5f*leftSaw.getHeightScaled();
					break;
				case 1:leftSaw.centerY=height-0.5f*leftSaw.getHeightScaled();
					break;
				case 2:
					leftSaw.centerY=height+0.5f*leftSaw.getHeightScaled();
					break;
				case 3:leftSaw.centerY=height+1.5f*leftSaw.getHeightScaled();
					break;
				}
				
				leftSaw.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, sawModel,BodyType.KinematicBody, fixturedef);
				leftSaw.enemyBody.setTransform(leftSaw.centerX/PIXEL_TO_METER_RATIO_DEFAULT,leftSaw.centerY/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw.enemyBody.getAngle());

				physicsWorld.registerPhysicsConnector(new PhysicsConnector(leftSaw, leftSaw.enemyBody,
						true, true){
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						leftSaw.centerY+=downRate;
						leftSaw.animationCenterY+=downRate;
	
							// detecting entity for its removal
						if(leftSaw.animationCenterY>=(1.5f)*gameScreenHeight){
							leftSaw.setAlpha(0.0f);
							physicsWorld.unregisterPhysicsConnector(this);
							gameScene.removeEnemy(leftSaw);
						}
						else{
							// Moves first, then reverses when a bound is reached or passed. The
							// new sign applies from the next update, so the saw can overshoot by
							// up to one step.
							leftSaw.centerX+=leftSaw.dX;
							if(leftSaw.centerX>=leftSaw.finalX){
								leftSaw.dX*=-1;
							}
							else{
								if(leftSaw.centerX<=leftSaw.initialX)
									leftSaw.dX*=-1;
							}
							leftSaw.enemyBody.setTransform(leftSaw.centerX/PIXEL_TO_METER_RATIO_DEFAULT,
									leftSaw.centerY/PIXEL_TO_METER_RATIO_DEFAULT, leftSaw.enemyBody.getAngle());
							}
				    }
				});//end of anonymous class
		
				gameScene.attachChild(leftSaw);
				gameScene.enemyArrayList.add(leftSaw);
		}//end of for
		
		//right sawgate parts
		for(i=0;i<4;i++){
			final Enemy rightSaw=new Enemy(x, height, ResourcesManager.getInstance().textureObstacleSaw2Region, vbom, gameScene);
			
			rightSaw.setScale(scaleFactor);
			// The same inner distance as the left saws, measured from the right border: the saw's
			// left edge stops at the right edge of the post model.
			float edgeOffset=0.5f*(gameScreenWidth-rightSaw.getWidthScaled()-squareModel.getWidthScaled());
			
			rightSaw.animationCenterY=height;
    		rightSaw.centerX=gameScreenWidth-edgeOffset;
    		rightSaw.initialX=rightSaw.centerX;
    		// The outer bound mirrors the left side: 40% of the width past the right border.
    		rightSaw.finalX=gameScreenWidth+0.4f*rightSaw.getWidthScaled();
    		rightSaw.dX=gameScreenWidth*10/540.0f;
			
			rightSaw.setFlippedHorizontal(true);
			
			switch(i){
			case 0:
				rightSaw.centerY=height-1.5f*rightSaw.getHeightScaled();
				break;
			case 1:rightSaw.centerY=height-0.5f*rightSaw.getHeightScaled();
				break;
			case 2:
				rightSaw.centerY=height+0.5f*rightSaw.getHeightScaled();
				break;
			case 3:rightSaw.centerY=height+1.5f*rightSaw.getHeightScaled();
				break;
			}
			
			rightSaw.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, sawModel, BodyType.KinematicBody, fixturedef);
			rightSaw.enemyBody.setTransform(rightSaw.centerX/PIXEL_TO_METER_RATIO_DEFAULT,rightSaw.centerY/PIXEL_TO_METER_RATIO_DEFAULT,rightSaw.enemyBody.getAngle());

			physicsWorld.registerPhysicsConnector(new PhysicsConnector(rightSaw, rightSaw.enemyBody, true, true){
				public void onUpdate(float pSecondsElapsed){
					super.onUpdate(pSecondsElapsed);
					
					rightSaw.centerY+=downRate;
					rightSaw.animationCenterY+=downRate;
    				if(rightSaw.animationCenterY>=(1.5f)*gameScreenHeight){
    					rightSaw.setAlpha(0.0f);
	    				physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(rightSaw);
					}else{
						rightSaw.centerX+=rightSaw.dX;
						if(rightSaw.centerX>=rightSaw.finalX){
							rightSaw.dX*=-1;
						}else{
							if(rightSaw.centerX<=rightSaw.initialX)
								rightSaw.dX*=-1;
						}
    					rightSaw.enemyBody.setTransform(rightSaw.centerX/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw.centerY/PIXEL_TO_METER_RATIO_DEFAULT, rightSaw.enemyBody.getAngle());    				
				    }
				}
			});
			gameScene.attachChild(rightSaw);
			gameScene.enemyArrayList.add(rightSaw);
		}		
	}

	/**
	 * Four obstacles in a row across the centre bob back and forth along y while following the
	 * scroll. Each has its own random texture, swing speed and half-period.
	 */
	private void verticalBlockMovement(float height) {
		
		for(int i=0;i<4;i++){
			
			int index=new Random().nextInt(2);
			ITextureRegion textureRegion;
			switch(index){
	         case 0:
	               textureRegion=ResourcesManager.getInstance().textureObstacleSquareRegion;
	         break;
	         case 1:
	               textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
	         break;
			 default:
			       textureRegion=ResourcesManager.getInstance().textureObstacleCircleRegion;
			break;
	   }
			final FixtureDef fixtureDef=PhysicsFactory.createFixtureDef(0.0f, 1.0f,1.0f,true);
			final Enemy bodyModel=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
			bodyModel.setScale((0.95f)*scaleFactor);
			
			final Enemy obstacle1=new Enemy(-gameScreenWidth, height, textureRegion, vbom, gameScene);
			obstacle1.setScale(scaleFactor);
			// centerY and animationCenterY both start two model heights before height, and removal
			// is judged from this shifted value.
			obstacle1.centerY=height-2*bodyModel.getHeightScaled();
			obstacle1.animationCenterY=height-2*bodyModel.getHeightScaled();
			obstacle1.distanceY=0.0f;
			// The magnitude is (k+3)/960 of the screen height plus downRate, with k 0 to 2 at
			// random. At height 960 that is 3, 4 or 5, plus downRate.
			final float negativedY=-(new Random().nextInt(3)*gameScreenHeight/960.0f+(gameScreenHeight*(3)/960.0f)+downRate);
			// downRate + negativedY is exactly -(k+3)*height/960, so positivedY is that amount
			// minus downRate. Because centerY gains 2*downRate + dY per update and
			// animationCenterY gains downRate, the obstacle moves +(k+3)*height/960 relative to
			// the scroll in one phase and the same amount in the other direction in the other.
			final float positivedY=Math.abs(downRate+negativedY)-downRate;
			// A half-period between 1.0 and 1.3 seconds.
			final float time=(new Random().nextInt(4)+10)*0.1f;
			obstacle1.dY=positivedY;
			obstacle1.setTag(i);
			
			
			switch(i){
				case 0:
					// x offsets of -2, -0.75, +0.75 and +2 sprite widths from the screen centre.
					obstacle1.centerX=0.5f*gameScreenWidth-2*obstacle1.getWidthScaled();
					break;
				case 1:obstacle1.centerX=0.5f*gameScreenWidth-0.75f*obstacle1.getWidthScaled();
					break;
				case 2:
					obstacle1.centerX=0.5f*gameScreenWidth+0.75f*obstacle1.getWidthScaled();
					break;
				case 3:obstacle1.centerX=0.5f*gameScreenWidth+2*obstacle1.getWidthScaled();
					break;
				
			}
			
			obstacle1.enemyBody= PhysicsFactory.createCircleBody(physicsWorld, bodyModel, BodyType.KinematicBody, fixtureDef);
			// A -15 radians per second spin, which the connector's setTransform keeps by passing
			// back getAngle().
			obstacle1.enemyBody.setAngularVelocity(-15.0f);
			obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT,obstacle1.enemyBody.getAngle());
			
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(obstacle1, obstacle1.enemyBody, true, true){
				public void onUpdate(float pSecondsElapsed){
					super.onUpdate(pSecondsElapsed);
					obstacle1.centerY+=downRate+obstacle1.dY;
					obstacle1.centerY+=downRate;
					obstacle1.animationCenterY+=downRate;
					obstacle1.dT+=pSecondsElapsed;
					if(obstacle1.animationCenterY>=(1.5f)*gameScreenHeight){
						obstacle1.setAlpha(0.0f);
						physicsWorld.unregisterPhysicsConnector(this);
						gameScene.removeEnemy(obstacle1);
					}else{
						// The positive phase runs for the first time seconds and the negative
						// phase until 2*time. Then dT resets and the positive phase resumes.
						if(obstacle1.dT>=time){
							obstacle1.dY=negativedY;
							if(obstacle1.dT>=2.0f*time){
								obstacle1.dT=0.0f;
								obstacle1.dY=positivedY;
							}
						}
						obstacle1.enemyBody.setTransform(obstacle1.centerX/PIXEL_TO_METER_RATIO_DEFAULT,obstacle1.centerY/PIXEL_TO_METER_RATIO_DEFAULT,obstacle1.enemyBody.getAngle());
					}
				}
			});
			gameScene.attachChild(obstacle1);
			gameScene.enemyArrayList.add(obstacle1);
			
		}
		
	}

	/**
	 * 90 gives π/2 and 180 gives π.
	 */
	private float degreesToRadians(float angle){
		return (float)Math.PI*angle/180.0f;
	}
	

}
