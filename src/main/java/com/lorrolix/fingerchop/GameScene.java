/*
 * Runs one round of the finger game: a touch spawns a player under the finger, dragging moves its
 * physics body, and while it lives the score lines slide down, the two background copies scroll
 * and ObstacleManager keeps adding obstacles. A Box2D contact listener ends the player's life on
 * touching a wall sensor or any obstacle, and plays a star burst on crossing a score line; lifting
 * the finger also ends it. The score is derived each update from how far line100 has travelled
 * toward the player. The scene is built through createScene, whose order puts the physics world in
 * place before anything that creates bodies.
 */
package com.lorrolix.fingerchop;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.opengl.GLES20;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as its own touch listener, registered as the last step of createMainScene, after the player
 * lines and obstacles exist.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

    private HUD gameHUD;
    private Text scoreLabel;
    /**
     * Fixed-step Box2D world shared by the walls, the score lines, the player and ObstacleManager;
     * created first in createScene.
     */
    private PhysicsWorld physicsWorld;

    private Sprite lifeTexture;
    private Sprite squareSprite;
    private Sprite gameBackground;
    private Sprite gameBackground2;
    private Body squareTestBody;
    /**
     * Trail, line-crossing star burst and death burst; starParticleSystem doubles as a guard,
     * non-null only while a star burst is running.
     */
    private SpriteParticleSystem particleSystem, starParticleSystem, deathParticleSystem;
    private PointParticleEmitter particleEmitter, starParticleEmmiter, deathParticleEmmiter;
    private ButtonSprite buttonPause;
    private boolean isPauseOnScreen = false;
    private ObstacleManager obstacleManager;
    /**
     * Obstacles in list order; the update handler reads only the last entry to decide when to
     * spawn the next one, and removeEnemy drops entries.
     */
    public ArrayList<Enemy> enemyArrayList;
    /**
     * Score markers: line100, line200 and, if the saved best score exceeds 100, lineRecord;
     * line200 and lineRecord become null once they scroll off the bottom.
     */
    private Enemy line100, line200, lineRecord;
    /**
     * Negative pixel distance line100 must travel to reach the player; at downRate per update that
     * is 785 steps for any screen height H, since 625 + 0.5H / (3H/960) = 625 + 160.
     */
    private float distanceTo100;
    /**
     * Highest score reached this round; changeScoreLabel never lowers it.
     */
    private int points;

    public int animationsOnScreen;
    private Pause pause;
    private float adHeight;

    /**
     * Self reference so the anonymous listener classes can reach scene fields; set in
     * createMainScene before any helper that attaches through it.
     */
    private GameScene gameScene;
    /**
     * The field downRate is the speed in pixels per update used to size distanceTo100, while
     * Constants.downRate is the value the line connectors add each update; deltaCreationSpace is
     * the extra upward offset for new obstacles.
     */
    private  float downRate, backgroundMoveRate, deltaCreationSpace;

    /**
     * Null whenever no player is alive; the update handler, the line connectors, the contact
     * listener and the touch handler check it before acting.
     */
    private Player player;

    /**
     * Transparent wall sprites that bordersEffect makes flash when the player dies.
     */
    private Sprite upWallSprite, downWallSprite, leftWallSprite, rightWallSprite;
    private Sprite tutorialFinger, tutorialFingerCircle;
    /**
     * Physics must come first because createMainScene creates wall, line and obstacle bodies in
     * physicsWorld.
     */
    @Override
    public void createScene() {
        createPhysics();
        createMainScene();
        createBackground();
        createHUD();
    }

    @Override
    public void onBackKeyPressed() {
        // Ends the whole process instead of switching to another scene.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        // Detaches from the parent before releasing the scene's resources.
        detachSelf();
        dispose();
    }

    private void createBackground(){
        setBackground(Constants.mainBackground);
    }

    private void createMainScene() {

        // create first background and setScale
        gameBackground = new Sprite(0,0, ResourcesManager.getInstance().textureGameBackgroundRegion ,vbom);
        // Scale center at the top-left so setSize stretches the texture to the screen from the
        // origin.
        gameBackground.setScaleCenter(0,0);
        gameBackground.setSize(GameActivity.gameScreenWidth, GameActivity.gameScreenHeight);
        attachChild(gameBackground);
        gameBackground.setZIndex(-1);

        // create second background and move up to hide the transition
        gameBackground2 = new Sprite(0,0,ResourcesManager.getInstance().textureGameBackgroundRegion,vbom);
        gameBackground2.setScaleCenter(0,0);
        gameBackground2.setSize(GameActivity.gameScreenWidth, GameActivity.gameScreenHeight);
        attachChild(gameBackground2);
        // Starting one screen height above keeps the two copies stacked edge to edge, so scrolling
        // both by the same amount leaves no gap.
        gameBackground2.setPosition(gameBackground2.getX(), -GameActivity.gameScreenHeight);
        gameBackground2.setZIndex(-1);

        enemyArrayList = new ArrayList<>();
        // Must be set before createTutorialFinger, createScoreLabel and createLines, which attach
        // through gameScene.
        gameScene = this;

        // Lines and background stay still until the first touch sets Constants.downRate and
        // backgroundMoveRate.
        Constants.downRate = 0;
        backgroundMoveRate = 0;
        // New obstacles spawn this far above the -0.5H trigger, that is at -H.
        deltaCreationSpace = -0.5f*GameActivity.gameScreenHeight;
        // A continued round keeps the previous score; createLines reads the same flag, so it must
        // run before the flag is cleared below.
        if (Constants.didContinue){
            points = Constants.currentScore;
            Log.e("didcontinue" ,"gameScene");
        }else{
            points = 0;
            Constants.currentScore = 0;
        }

        // Scales with screen height: 3 px per update on a 960 px tall screen, 6 on 1920; kids and
        // baby modes cut it to 43%, so 6 becomes 2.58.
        downRate = 3*GameActivity.gameScreenHeight/960f;
        if (Constants.sharedPrefsGetter.getBoolean(Constants.KIDS_MODE, false) || Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)){
            downRate = downRate * 0.43f;
        }

        createTutorialFinger();

        createWalls();
        createScoreLabel();
        createLines();
        createUpdateHandler();
        animationsOnScreen =0;
        // ObstacleManager receives this scene and the physics world; the first three obstacles are
        // created right after.
        obstacleManager = new ObstacleManager(this,physicsWorld,vbom);
        createFirstEnemies();

        Log.e("GameSceneIsOnScreen", GameActivity.gameActivity.shopIsOnScreen +"");

        // Cleared only after createLines and the score setup have read it, so a later scene starts
        // from zero unless the flag is set again.
        Constants.didContinue = false;
        setOnSceneTouchListener(this);
    }

    /**
     * Builds a looping hint: a finger sprite and a pulsing circle that move together up, back,
     * left, back, right and back, one second per move, and are removed on the first touch.
     */
    private void createTutorialFinger(){
        float fingerMoveTime = 1;

        tutorialFinger = new Sprite(0,0,ResourcesManager.getInstance().textureFingerRegion,vbom);
        tutorialFinger.setScaleCenter(0,0);
        tutorialFinger.setScale(Constants.scaleFactor);
        // Centered horizontally with the finger's bottom edge at 80% of the screen height.
        tutorialFinger.setPosition((GameActivity.gameScreenWidth - tutorialFinger.getWidthScaled())/2,GameActivity.gameScreenHeight*0.8f - tutorialFinger.getHeightScaled());
        float xCurrentPos = tutorialFinger.getX();
        float yCurrentPos = tutorialFinger.getY();
        tutorialFingerCircle = new Sprite(0,0,ResourcesManager.getInstance().textureFingerCircleRegion,vbom);
        tutorialFingerCircle.setScaleCenter(0,0);
        tutorialFingerCircle.setScale(Constants.scaleFactor);
        // Moving the scale center to the circle's middle makes the pulse grow and shrink around
        // its center instead of its corner.
        tutorialFingerCircle.setScaleCenter(tutorialFingerCircle.getWidthScaled()*0.5f,tutorialFingerCircle.getHeightScaled()*0.5f);
        // Places the circle at fixed fractions of the finger's scaled size from the finger's
        // top-left corner, so the two stay aligned at any scaleFactor.
        tutorialFingerCircle.setPosition(tutorialFinger.getX()+tutorialFinger.getWidthScaled()*0.4183267f-tutorialFingerCircle.getWidthScaled()*0.75f,tutorialFinger.getY()+tutorialFinger.getHeightScaled()*0.09003215f-tutorialFingerCircle.getHeightScaled()*0.75f);
        float xCurrentPosCircle = tutorialFingerCircle.getX();
        float yCurrentPosCircle = tutorialFingerCircle.getY();

        gameScene.attachChild(tutorialFingerCircle);
        gameScene.attachChild(tutorialFinger);

        // Pulses from a third of scaleFactor up to full size every second, repeating without end.
        IEntityModifier scaleTutorial = new ScaleModifier(fingerMoveTime,Constants.scaleFactor/3f,Constants.scaleFactor);
        tutorialFingerCircle.registerEntityModifier(new LoopEntityModifier(scaleTutorial));
        IEntityModifier fAction1 = new MoveYModifier(fingerMoveTime, yCurrentPos, yCurrentPos -tutorialFinger.getHeightScaled());
        IEntityModifier fAction2 = new MoveYModifier(fingerMoveTime, yCurrentPos -tutorialFinger.getHeightScaled(), yCurrentPos);
        IEntityModifier fAction3 = new MoveXModifier(fingerMoveTime, xCurrentPos, xCurrentPos-2*tutorialFinger.getWidthScaled());
        IEntityModifier fAction4 = new MoveXModifier(fingerMoveTime, xCurrentPos-2*tutorialFinger.getWidthScaled(), xCurrentPos);
        IEntityModifier fAction5 = new MoveXModifier(fingerMoveTime, xCurrentPos, 2*tutorialFinger.getWidthScaled()+xCurrentPos);
        IEntityModifier fAction6 = new MoveXModifier(fingerMoveTime, 2*tutorialFinger.getWidthScaled()+xCurrentPos, xCurrentPos);

        // The circle repeats the finger's offsets from its own start point, so both move in
        // lockstep; each loop lasts six seconds.
        IEntityModifier fActionCircle1 = new MoveYModifier(fingerMoveTime, yCurrentPosCircle, yCurrentPosCircle -tutorialFinger.getHeightScaled());
        IEntityModifier fActionCircle2 = new MoveYModifier(fingerMoveTime, yCurrentPosCircle -tutorialFinger.getHeightScaled(), yCurrentPosCircle);
        IEntityModifier fActionCircle3 = new MoveXModifier(fingerMoveTime, xCurrentPosCircle, xCurrentPosCircle-2*tutorialFinger.getWidthScaled());
        IEntityModifier fActionCircle4 = new MoveXModifier(fingerMoveTime, xCurrentPosCircle-2*tutorialFinger.getWidthScaled(), xCurrentPosCircle);
        IEntityModifier fActionCircle5 = new MoveXModifier(fingerMoveTime, xCurrentPosCircle, 2*tutorialFinger.getWidthScaled()+xCurrentPosCircle);
        IEntityModifier fActionCircle6 = new MoveXModifier(fingerMoveTime, 2*tutorialFinger.getWidthScaled()+xCurrentPosCircle, xCurrentPosCircle);
        tutorialFinger.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(fAction1,fAction2,fAction3,fAction4,fAction5,fAction6)));
        tutorialFingerCircle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(fActionCircle1,fActionCircle2,fActionCircle3,fActionCircle4,fActionCircle5,fActionCircle6)));
    }

    /**
     * Builds four kinematic sensor bodies along the screen edges; the contact listener finds them
     * by the "Wall" user data and ends the player's life on contact.
     */
    private void createWalls(){
        // The last argument makes the fixture a sensor, so Box2D reports contacts without pushing
        // the player back.
        final FixtureDef fDefWall = PhysicsFactory.createFixtureDef(0,1,1,true);
        final ITextureRegion circleRegion = ResourcesManager.getInstance().textureLateralEffectRegion;
        // Template sprite giving every wall body its shape: a strip as tall as the screen and 0.1
        // * scaleFactor times the texture width; it is never attached.
        final Sprite s = new Sprite(0,0,circleRegion,vbom);
        s.setScaleY(GameActivity.gameScreenHeight/s.getHeight());
        s.setScaleX((0.1f)*Constants.scaleFactor);

        leftWallSprite = new Sprite(0,0,circleRegion,vbom);
        leftWallSprite.setScaleX(2*Constants.scaleFactor);
        leftWallSprite.setScaleY(GameActivity.gameScreenHeight/s.getHeight());
        // Fully transparent until bordersEffect flashes it.
        leftWallSprite.setAlpha(0f);
        Body leftBody = PhysicsFactory.createBoxBody(physicsWorld,s, BodyDef.BodyType.KinematicBody, fDefWall);
        // Box2D positions are in meters, hence the division by the pixel-to-meter ratio; the left
        // body is centered on x = 0 at half the screen height.
        leftBody.setTransform(0*leftWallSprite.getWidthScaled()/PIXEL_TO_METER_RATIO_DEFAULT, 0.5f*GameActivity.gameScreenHeight/PIXEL_TO_METER_RATIO_DEFAULT, 0);
        leftBody.setUserData("Wall");
        // Copies position but not rotation, so the vertical sprite follows the body unrotated.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(leftWallSprite,leftBody,true,false));
        attachChild(leftWallSprite);

        leftBody.setTransform(0*leftWallSprite.getWidthScaled()/PIXEL_TO_METER_RATIO_DEFAULT, 0.5f*GameActivity.gameScreenHeight/PIXEL_TO_METER_RATIO_DEFAULT, 0);

        rightWallSprite = new Sprite(0,0,circleRegion,vbom);
        rightWallSprite.setScaleX(2*Constants.scaleFactor);
        rightWallSprite.setScaleY(GameActivity.gameScreenHeight/s.getHeight());
        rightWallSprite.setAlpha(0f);
        rightWallSprite.setFlippedHorizontal(true);
        Body rightBody = PhysicsFactory.createBoxBody(physicsWorld, s, BodyDef.BodyType.KinematicBody, fDefWall);
        rightBody.setTransform(GameActivity.gameScreenWidth/PIXEL_TO_METER_RATIO_DEFAULT, 0.5f*GameActivity.gameScreenHeight, 0);
        rightBody.setUserData("Wall");
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(rightWallSprite, rightBody, true, false));
        attachChild(rightWallSprite);
        // Final placement of the right wall: centered on x = W at half the screen height, both
        // converted to meters.
        rightBody.setTransform(GameActivity.gameScreenWidth/PIXEL_TO_METER_RATIO_DEFAULT, 0.5f*GameActivity.gameScreenHeight/PIXEL_TO_METER_RATIO_DEFAULT, 0);

        upWallSprite = new Sprite(0,0,circleRegion,vbom);
        upWallSprite.setScale(2*Constants.scaleFactor);
        upWallSprite.setAlpha(0);
        Body upBody = PhysicsFactory.createBoxBody(physicsWorld, s, BodyDef.BodyType.KinematicBody, fDefWall);
        // Rotating the vertical strip by 90 degrees, π/2 radians, lays it across the top edge.
        upBody.setTransform(0.5f*GameActivity.gameScreenWidth/PIXEL_TO_METER_RATIO_DEFAULT, 0.5f*upWallSprite.getWidthScaled()/PIXEL_TO_METER_RATIO_DEFAULT, degreesToRadians(90));
        upBody.setUserData("Wall");
        // Position and rotation are both copied so the sprite turns with its body.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(upWallSprite,upBody,true,true));
        attachChild(upWallSprite);
        // Final placement of the top wall: centered horizontally on y = 0.
        upBody.setTransform(0.5f*GameActivity.gameScreenWidth/PIXEL_TO_METER_RATIO_DEFAULT, 0, degreesToRadians(90));

        downWallSprite = new Sprite(0,0,circleRegion,vbom);
        downWallSprite.setScale(2*Constants.scaleFactor);
        downWallSprite.setAlpha(0);
        Body downBody = PhysicsFactory.createBoxBody(physicsWorld, s, BodyDef.BodyType.KinematicBody, fDefWall);

        // Rotated -90 degrees and centered on y = H to cover the bottom edge.
        downBody.setTransform(0.5f*GameActivity.gameScreenWidth/PIXEL_TO_METER_RATIO_DEFAULT, GameActivity.gameScreenHeight/PIXEL_TO_METER_RATIO_DEFAULT, degreesToRadians(-90));
        downBody.setUserData("Wall");
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(downWallSprite, downBody, true, true));
        attachChild(downWallSprite);
        downBody.setTransform(0.5f*GameActivity.gameScreenWidth/PIXEL_TO_METER_RATIO_DEFAULT, GameActivity.gameScreenHeight/PIXEL_TO_METER_RATIO_DEFAULT, degreesToRadians(-90));


    }

    private void createScoreLabel(){
        // The six-character placeholder sizes the Text buffer, so scores up to six digits fit; the
        // real score replaces it at once.
        scoreLabel = new Text(0,0, ResourcesManager.getInstance().gameScoreFont, "100000" ,vbom);
        scoreLabel.setText("" + points);
        // Centered horizontally at 5% of screen height; changeScoreLabel re-centers it each update
        // because the width changes with the digit count.
        scoreLabel.setPosition((GameActivity.gameScreenWidth - scoreLabel.getWidth())/2, 0.05f*GameActivity.gameScreenHeight);
        scoreLabel.setColor(117/255f, 84/255f, 42/255f);
        scoreLabel.setZIndex(11);
        gameScene.attachChild(scoreLabel);
    }

    /**
     * Builds the score lines as kinematic sensor bodies tagged "Line"; each line's connector moves
     * it down by Constants.downRate per update while a player is alive.
     */
    private void createLines(){
        // With H = 1920, downRate is 6, so distanceTo100 = -3750 - 960 = -4710 px.
        distanceTo100 = -625*downRate -0.5f*GameActivity.gameScreenHeight;
        final FixtureDef fd = PhysicsFactory.createFixtureDef(0,1,1,true);
        line100 = new Enemy(0, distanceTo100, ResourcesManager.getInstance().textureLineRegion,vbom,gameScene);
        line100.setScale(Constants.scaleFactor);
        // Provisional position; the first touch places every line relative to the player.
        line100.centerY = 2*distanceTo100;
        line100.centerX = 0.5f*GameActivity.gameScreenWidth;
        line100.enemyBody = PhysicsFactory.createBoxBody(physicsWorld,line100,BodyDef.BodyType.KinematicBody,fd);

        if (Constants.didContinue){
            // On a continued round the line starts only the remaining fraction away: points = 40
            // puts it at 0.6 * distanceTo100.
            line100.centerY = (100 - points)/100f*distanceTo100;
        }

        Text text = new Text(0,0,ResourcesManager.getInstance().linesFont,"100 Points!",vbom);
        text.setPosition((line100.getWidth()-text.getWidth())*0.5f,(line100.getHeight() - text.getHeight())*0.6f);
        line100.attachChild(text);
        line100.setColor(144/255f,109/255f,158/255f,1f);
        line100.enemyBody.setTransform(line100.centerX/PIXEL_TO_METER_RATIO_DEFAULT,line100.centerY/PIXEL_TO_METER_RATIO_DEFAULT,0);
        line100.enemyBody.setUserData("Line");
        // The base onUpdate copies body to sprite; the override then moves the body itself, since
        // a kinematic body with no velocity would otherwise stay put.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(line100,line100.enemyBody,true,true){
            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);

                // Lines freeze whenever no player exists.
                if (player != null){
                    line100.centerY = line100.centerY + Constants.downRate;
                    line100.enemyBody.setTransform(line100.centerX/PIXEL_TO_METER_RATIO_DEFAULT,line100.centerY/PIXEL_TO_METER_RATIO_DEFAULT,0);
                }
            }
        });

        gameScene.attachChild(line100);

        line200 = new Enemy(0,0,ResourcesManager.getInstance().textureLineRegion,vbom,gameScene);
        line200.setScale(Constants.scaleFactor);
        // Provisional; a touch places it one more distanceTo100 beyond line100, the 200-point
        // mark.
        line200.centerY = 3*distanceTo100;
        line200.centerX = 0.5f*GameActivity.gameScreenWidth;
        line200.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, line200, BodyDef.BodyType.KinematicBody,fd);
        line200.enemyBody.setUserData("Line");
        line200.setColor(144/255f,109/255f,158/255f,1f);


        Text text2 = new Text(0,0,ResourcesManager.getInstance().linesFont,"200 Points!",vbom);
        // Centered using line100's size; both lines use the same texture and scale.
        text2.setPosition((line100.getWidth()-text2.getWidth())*0.5f,(line100.getHeight() - text2.getHeight())*0.6f);
        line200.attachChild(text2);

        line200.enemyBody.setTransform(line200.centerX/PIXEL_TO_METER_RATIO_DEFAULT,line200.centerY/PIXEL_TO_METER_RATIO_DEFAULT,0);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(line200,line200.enemyBody,true,true){
            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);

                if (player != null) {
                    line200.centerY = line200.centerY + Constants.downRate;
                    line200.enemyBody.setTransform(line200.centerX / PIXEL_TO_METER_RATIO_DEFAULT, line200.centerY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
                }

                // Once 20% of a screen height below the top of the bottom edge, the line is
                // hidden, its connector unregistered and the reference cleared; the touch handler
                // null-checks line200 for this reason.
                if (line200.centerY >= 1.2f*GameActivity.gameScreenHeight){
                    line200.setAlpha(0);
                    physicsWorld.unregisterPhysicsConnector(this);
                    gameScene.detachChild(line200);
                    line200 = null;
                }
            }
        });
        gameScene.attachChild(line200);


        // The record line is built only when the saved best score exceeds 100.
        if (Constants.sharedPrefsGetter.getInt("BestScore",0)> 100){
            // best score line, only shown once the best score exceeds 100
            lineRecord = new Enemy(0,0,ResourcesManager.getInstance().textureLineRegion,vbom,gameScene);
            lineRecord.setScale(Constants.scaleFactor);
            // Provisional; a touch places it best / 100 distances above the player, so a best of
            // 250 puts it at 2.5 * distanceTo100.
            lineRecord.centerY = 4*distanceTo100;
            lineRecord.centerX = 0.5f*GameActivity.gameScreenWidth;
            lineRecord.enemyBody = PhysicsFactory.createBoxBody(physicsWorld, lineRecord, BodyDef.BodyType.KinematicBody,fd);
            lineRecord.enemyBody.setUserData("Line");
            lineRecord.setColor(144/255f,109/255f,158/255f,1f);


            Text textRecord = new Text(0,0,ResourcesManager.getInstance().linesFont,"Best Score!",vbom);
            textRecord.setPosition((line100.getWidth()-textRecord.getWidth())*0.5f,(lineRecord.getHeight() - textRecord.getHeight())*0.6f);
            lineRecord.attachChild(textRecord);

            lineRecord.enemyBody.setTransform(lineRecord.centerX/PIXEL_TO_METER_RATIO_DEFAULT,lineRecord.centerY/PIXEL_TO_METER_RATIO_DEFAULT,0);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(lineRecord,lineRecord.enemyBody,true,true){
                @Override
                public void onUpdate(float pSecondsElapsed) {
                    super.onUpdate(pSecondsElapsed);

                    if (player!=null) {
                        lineRecord.centerY = lineRecord.centerY + Constants.downRate;
                        lineRecord.enemyBody.setTransform(lineRecord.centerX / PIXEL_TO_METER_RATIO_DEFAULT, lineRecord.centerY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
                    }

                    if (lineRecord.centerY >= 1.2f*GameActivity.gameScreenHeight){
                        lineRecord.setAlpha(0);
                        physicsWorld.unregisterPhysicsConnector(this);
                        gameScene.detachChild(lineRecord);
                        lineRecord = null;
                    }
                }
            });
            gameScene.attachChild(lineRecord);
        }

    }

    /**
     * Derives the score from how much of distanceTo100 line100 has already covered.
     */
    private void changeScoreLabel(){
        // Right after a first touch line100 sits distanceTo100 above the player, giving (1 - 1) *
        // 100 = 0; with H = 1920 and a gap of -2355 out of -4710, it gives (1 - 0.5) * 100 = 50;
        // reaching the player gives 100. The int cast truncates.
        int newScore = (int)((1-(line100.getY() - player.getY())/distanceTo100)*100);

        // Keeps the maximum, so moving the finger down, which widens the gap, never lowers the
        // score.
        if (newScore > points){
            points = newScore;
        }

        scoreLabel.setText(points + "");
        scoreLabel.setPosition((GameActivity.gameScreenWidth - scoreLabel.getWidth())/2,0.05f*GameActivity.gameScreenHeight);
    }

    /**
     * Called on a touch-down with no player; the trail is built after the player because initTrail
     * reads the player's position and scale.
     */
    private void createPlayer(float pX, float pY){
        player = new Player(pX,pY, ResourcesManager.getInstance().texturePlayerRegion,vbom, this);
        attachChild(player);
        player.createBody(physicsWorld);
        initTrail();


    }

    /**
     * Seeds three obstacles half a screen apart, at 0, -0.5H and -H, each with a type from 0 to 4;
     * later ones come from the update handler with types from 0 to 10.
     */
    private void createFirstEnemies(){
        obstacleManager.createAnimation(new Random().nextInt(5),0);
        obstacleManager.createAnimation(new Random().nextInt(5),-0.5f*GameActivity.gameScreenHeight);
        obstacleManager.createAnimation(new Random().nextInt(5),-1f*GameActivity.gameScreenHeight);
    }

    /**
     * 90 degrees gives π/2 ≈ 1.5708 radians, the unit Body.setTransform takes.
     */
    private float degreesToRadians(float degrees){
        return degrees * (float)Math.PI / 180.0f;
    }

    /**
     * Inverse of degreesToRadians: π/2 gives 90.
     */
    private float radiansToDegrees(float radians) {
        return 180 * radians/(float)Math.PI;
    }

    /**
     * The emitter is created once and reused, while a fresh particle system is built for every new
     * player because touch-up detaches and drops the old one.
     */
    private void initTrail(){
        if (particleEmitter == null) {
            particleEmitter = new PointParticleEmitter(player.getX(), player.getY());
        }
        // 40 particles per second, each living 2 seconds, keeps about 80 alive, below the cap of
        // 400.
        particleSystem = new SpriteParticleSystem(particleEmitter,40,40,400, ResourcesManager.getInstance().texturePlayerRegion, vbom);
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(1));
        // Additive blending (source alpha, one) makes overlapping particles brighten.
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(19/255f,161/255f,237/255f));
        // Over each particle's 2-second life it shrinks from the player's scale to nothing while
        // fading from opaque to clear.
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2, player.getScaleX(), 0));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2, 1, 0));
        attachChild(particleSystem);
    }

    private void moveTrail(){
        // Called every update while a player exists, so the trail follows the player's position.
        particleEmitter.setCenter(player.getX(),player.getY());
    }

    /**
     * Per-update logic: trail and score while a player is alive, the endless two-sprite background
     * scroll, and obstacle spawning.
     */
    private void createUpdateHandler(){
        // background handler
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                if (player!=null) {
                    moveTrail();
                    changeScoreLabel();
                }

                // movement for background 1
                float newPos = gameBackground.getY() + backgroundMoveRate;
                gameBackground.setPosition(gameBackground.getX(), newPos);

                // once it scrolls past the bottom, put it back above the screen
                if (gameBackground.getY() >= GameActivity.gameScreenHeight){
                    gameBackground.setPosition(gameBackground.getX(),-GameActivity.gameScreenHeight);
                }

                // movement for background 2
                newPos = gameBackground2.getY() + backgroundMoveRate;
                gameBackground2.setPosition(gameBackground2.getX(), newPos);

                if (gameBackground2.getY() >= GameActivity.gameScreenHeight){
                    gameBackground2.setPosition(gameBackground2.getX(),-GameActivity.gameScreenHeight);
                }

                // Guards against an empty list before reading the last entry.
                if(enemyArrayList.size()>0) {
                    // When the newest obstacle has moved down to -0.5H, the next one is spawned at
                    // -H, keeping about half a screen between them.
                    if (enemyArrayList.get(enemyArrayList.size() - 1).animationCenterY >= -0.5 * GameActivity.gameScreenHeight) {
                        obstacleManager.createAnimation(new Random().nextInt(11), -0.5f * GameActivity.gameScreenHeight + deltaCreationSpace);
                    }
                }

            }

            @Override
            public void reset() {

            }
        });
    }

    /**
     * Drops an obstacle from both the spawn list and the scene.
     */
    public void removeEnemy(Enemy obstacle) {
        enemyArrayList.remove(obstacle);
        this.detachChild(obstacle);
    }

    /**
     * Installs an empty HUD on the camera, in place of any HUD set before.
     */
    private void createHUD(){
        gameHUD = new HUD();
        camera.setHUD(gameHUD);

    }

    private void createPhysics(){
        // 60 steps per second, no gravity, and body sleeping turned off.
        physicsWorld = new FixedStepPhysicsWorld(60,new Vector2(0,0),false);
        // Registering the world as an update handler makes it step, and its connectors run, with
        // the scene.
        registerUpdateHandler(physicsWorld);
        physicsWorld.clearForces();
        // Only beginContact acts; contacts are sorted by the body user data strings "Wall" and
        // "Line", and any other pair is handled as an obstacle hit.
        physicsWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
            final Fixture x1 = contact.getFixtureA();
            final Fixture x2 = contact.getFixtureB();
                // Wall touch: outside baby mode and with a player alive, plays the death sound
                // unless sound is off, starts the death burst, which later opens game over, and
                // removes the player.
                if (x1.getBody().getUserData() == "Wall" || x2.getBody().getUserData() == "Wall"){
                    if(!Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false) && player != null) {
                        if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)) {
                            Constants.deadSound.play();
                        }
                        // Must run before player is nulled because it reads the player's position
                        // and scale.
                        createParticlesExplosion();
                        bordersEffect();
                        GameScene.this.gameScene.detachChild(player);
                        GameScene.this.player = null;
                    }
                }else if (x1.getBody().getUserData() == "Line" || x2.getBody().getUserData() == "Line") {
                    // A null starParticleSystem means no burst is running, so crossing lines fires
                    // at most one burst and sound per second-long burst.
                    if (starParticleSystem == null && player != null) {
                        createStarsExplosion();
                        if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)) {
                            Constants.hundredPtsSound.play();
                        }
                    }
                }else {
                    // In baby mode obstacle hits do nothing.
                    if(!Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)) {
                        if (player!=null) {
                            Sprite blood;
                            int randomNumber = new Random().nextInt(5);
                            ITextureRegion bloodRegion;
                            // nextInt(5) yields 0 to 4, each mapped to a blood texture; the
                            // default branch lets the compiler see bloodRegion as always assigned.
                            switch (randomNumber) {
                                default:
                                    bloodRegion = ResourcesManager.getInstance().textureBlood4Region;
                                    break;
                                case 0:
                                    bloodRegion = ResourcesManager.getInstance().textureBlood0Region;
                                    break;
                                case 1:
                                    bloodRegion = ResourcesManager.getInstance().textureBlood1Region;
                                    break;
                                case 2:
                                    bloodRegion = ResourcesManager.getInstance().textureBlood2Region;
                                    break;
                                case 3:
                                    bloodRegion = ResourcesManager.getInstance().textureBlood3Region;
                                    break;
                                case 4:
                                    bloodRegion = ResourcesManager.getInstance().textureBlood4Region;
                                    break;
                                }

                            // Created off-screen, then centered on the player's position once
                            // scaled.
                            blood = new Sprite(-GameActivity.gameScreenWidth,-GameActivity.gameScreenHeight, bloodRegion, vbom);
                            blood.setScale(Constants.scaleFactor);
                            blood.setScaleCenter(0, 0);
                            blood.setPosition(player.getX() - 0.5f * blood.getWidthScaled(), player.getY() - 0.5f * blood.getHeightScaled());
                            gameScene.attachChild(blood);

                            bordersEffect();
                            if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)) {
                                Constants.deadSound.play();
                            }

                            // Unlike the wall case no death burst is shown; game over follows
                            // after a half-second delay instead.
                            gameScene.detachChild(player);
                            player = null;

                            gameScene.registerEntityModifier(new DelayModifier(0.5f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

                                }

                                @Override
                                public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                                    goToGameOver();
                                }
                            }));

                        }
                    }
                }

            }

            @Override
            public void endContact(Contact contact) {

            }

            @Override
            public void preSolve(Contact contact, Manifold manifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse contactImpulse) {

            }
        });
    }


    /**
     * Star burst at the player's position on crossing a line: 100 stars per second, capped at 600,
     * flying at up to 300 px/s on each axis and fading over one second.
     */
    private void createStarsExplosion(){
        gameScene.starParticleEmmiter = new PointParticleEmitter(player.getX(),player.getY());
        gameScene.starParticleSystem = new SpriteParticleSystem(starParticleEmmiter,100,100,600, ResourcesManager.getInstance().textureParticleStar, vbom);
        starParticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(1));
        starParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        starParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-300,300,-300,300));
        starParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1));
        // random color for stars
        int randomNumber = (new Random()).nextInt(4);
            switch (randomNumber) {
                case 0:
                    starParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(189/255f, 255/255f, 84/255f));
                    break;
                case 1:
                    starParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(255/255f, 227/255f, 48/255f));
                    break;
                case 2:
                    starParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(255/255f, 193/255f, 92/255f));
                    break;
                case 3:
                    starParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(255/255f, 148/255f, 250/255f));
                    break;
            }

        starParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, player.getScaleX(), player.getScaleX()/2));
        starParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 1, 0));
        gameScene.attachChild(starParticleSystem);
        // After one second the system is detached and both fields cleared, which re-arms the line
        // branch of the contact listener.
        gameScene.registerEntityModifier(new DelayModifier(1f,new IEntityModifier.IEntityModifierListener(){
            @Override
            public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                gameScene.detachChild(starParticleSystem);
                gameScene.starParticleEmmiter = null;
                gameScene.starParticleSystem = null;
            }
        }));
    }

    /**
     * Death burst in the trail's color: 200 per second, capped at 200, but the system is detached
     * after 0.5 seconds, so about 100 particles appear.
     */
    private void createParticlesExplosion(){
            gameScene.deathParticleEmmiter = new PointParticleEmitter(player.getX(),player.getY());
            gameScene.deathParticleSystem = new SpriteParticleSystem(deathParticleEmmiter,200,200,200, ResourcesManager.getInstance().texturePlayerRegion, vbom);
            deathParticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(1));
            deathParticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
            deathParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-300,300,-300,300));
            deathParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2));
            deathParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(19/255f,161/255f,237/255f));
            deathParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, player.getScaleX(), player.getScaleX()/2));
            deathParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 1, 0));
            gameScene.attachChild(deathParticleSystem);
        gameScene.registerEntityModifier(new DelayModifier(0.5f,new IEntityModifier.IEntityModifierListener(){
            @Override
            public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                gameScene.detachChild(deathParticleSystem);
                gameScene.deathParticleSystem = null;
                gameScene.deathParticleEmmiter = null;

                // Baby mode never reaches game over; a new player appears on the next touch and
                // the round goes on.
                if (!Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)){
                    goToGameOver();
                }

            }
        }));
    }

    /**
     * Makes the transparent walls pulse between 0.7 and full alpha, one cycle every 0.2 seconds,
     * without end.
     */
    private void bordersEffect(){
        float alphaEffectDuration = 0.1f;
        IEntityModifier flashEffect = new SequenceEntityModifier(new AlphaModifier(alphaEffectDuration, 0.7f, 1), new AlphaModifier(alphaEffectDuration, 1, 0.7f));
        flashEffect = new LoopEntityModifier(flashEffect);
        leftWallSprite.registerEntityModifier(flashEffect);
        // Each wall gets its own deep copy because a modifier keeps its own elapsed time and
        // drives one entity.
        rightWallSprite.registerEntityModifier(flashEffect.deepCopy());
        upWallSprite.registerEntityModifier(flashEffect.deepCopy());
        downWallSprite.registerEntityModifier(flashEffect.deepCopy());
    }

    /**
     * Stores the score for the game-over scene before asking SceneManager to build it.
     */
    private void goToGameOver(){
        Constants.currentScore = points;
        SceneManager.getInstance().createGameOverScene();
    }

    /**
     * Touch drives the round: down starts or resumes it, move drags the player's body, up ends the
     * player's life.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()){
            // A down while a player is alive keeps that player; only the lines and speeds are set
            // again below.
            if (this.player == null){
                createPlayer(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
            }

            // Fresh round: lines go 1, 2 and best / 100 distances above the player.
            if (points == 0) {
                line100.centerY = player.getY() + distanceTo100;
                if (line200 != null) {
                    line200.centerY = player.getY() + 2 * distanceTo100;
                }
                if (lineRecord!= null){
                    lineRecord.centerY = player.getY() + Constants.sharedPrefsGetter.getInt("BestScore",0)/100f * distanceTo100;
                }
            }else{
                // Resumed round: line100 is only the unearned fraction away, so points = 40 places
                // it at 0.6 * distanceTo100 and the score formula yields 40 again; the other lines
                // keep their spacing from it.
                line100.centerY = player.getY() + (100 - points)/100f*distanceTo100;
                if (line200 != null){
                    line200.centerY = player.getY() + (100 - points)/100f*distanceTo100 + distanceTo100;
                }
                if (lineRecord!= null){
                    lineRecord.centerY = player.getY() + (100 - points)/100f*distanceTo100 + Constants.sharedPrefsGetter.getInt("BestScore",0)/100f * distanceTo100;
                }
            }

            // Same formula as the field downRate in createMainScene, written to Constants so the
            // line connectors start moving.
            Constants.downRate = 3*GameActivity.gameScreenHeight/960f;

            if (Constants.sharedPrefsGetter.getBoolean(Constants.KIDS_MODE, false) || Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)){
                Constants.downRate = Constants.downRate * 0.43f;
            }

            // 4 px per update, the same on every screen height and in every mode.
            backgroundMoveRate = 4;

            if (tutorialFinger != null){
                gameScene.detachChild(tutorialFinger);
                gameScene.detachChild(tutorialFingerCircle);
                tutorialFinger = null;
                tutorialFingerCircle = null;
            }
        }else if (pSceneTouchEvent.isActionMove()){
            if (this.player!=null) {
                // Moves the body straight to the finger, converted to meters.
                this.player.playerBody.setTransform(pSceneTouchEvent.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PIXEL_TO_METER_RATIO_DEFAULT, 0);
            }
        }

        // Checked apart from the down and move branches.
        if (pSceneTouchEvent.isActionUp()){
            // lifting the finger removes the trail and kills the player
            gameScene.detachChild(particleSystem);
            particleSystem = null;
            if (player!=null){
                createParticlesExplosion();
                gameScene.detachChild(player);
                player = null;
                if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false)) {
                    // Baby mode mutes the death sound here, yet the player is still removed and
                    // the burst shown.
                    if (!Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)){
                        Constants.deadSound.play();
                    }
                }
            }
        }
        // Returning false reports the touch as not consumed.
        return false;
    }
}
