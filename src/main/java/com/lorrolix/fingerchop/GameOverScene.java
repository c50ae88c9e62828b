/*
 * Builds and runs the game-over screen, which shows the final score, the stored best score, the
 * saved life count and a menu of share, retry, continue, shop, rate and more-games buttons.
 * createScene fills a MenuScene child scene in one pass, reading and writing SharedPreferences
 * through Constants, and then calls defineAlertViewOffer. That method may show a rating or
 * purchase dialog on the Android UI thread, or a fullscreen ad. onMenuItemClicked sends each click
 * by menu item ID to one of two switches, chosen by whether the activity reports the shop as on
 * screen. A retry flag shared by both paths blocks further game-over clicks once a new game scene
 * has been asked for.
 */
package com.lorrolix.fingerchop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

import java.util.Random;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Acts as its own click listener for the menu child scene. Every sprite button and its text label
 * are given the same ID, so a tap on either one reaches the same case.
 */
public class GameOverScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{

    private Text scoreTextLabel;
    private Text bestScoreLabel;
    private Text bestScoreTextLabel;
    private String bestScoreLabelString;
    private IMenuItem buttonFacebook;
    private IMenuItem buttonTwitter;
    private IMenuItem buttonRetry;
    private TextMenuItem buttonRetryLabel;
    private IMenuItem buttonContinue;
    private TextMenuItem buttonContinueLabel;
    private IMenuItem buttonShop;
    private TextMenuItem buttonShopLabel;
    private IMenuItem buttonRate;
    private TextMenuItem buttonRateLabel;
    private IMenuItem buttonMoreGames;
    private TextMenuItem buttonMoreGamesLabel;
    private IMenuItem buttonOurGames;
    private TextMenuItem buttonOurGamesLabel;
    /**
     * Points to the builder of the dialog shown most recently; each dialog path replaces it with a
     * new builder.
     */
    public AlertDialog.Builder alertDialog;

    private Sprite textureScoreBg;
    private Sprite gameOverTitleBg;
    private Text gameOverTitleLabel;
    private Sprite textureGameItensBg;
    private Sprite textureGameItens;
    private Sprite textureLifeIcon;
    /**
     * Static, so the life-count label can be reached without a reference to this scene; it is
     * replaced each time a scene builds its menu.
     */
    public static Text gameItensLabel;
    public GameOverScene gameOverScene;

    private Text scoreLabel;
    /**
     * IDs 0–7 are the game-over buttons handled while the shop is hidden. Each ID is shared by a
     * SpriteMenuItem and its TextMenuItem label.
     */
    private static final int buttonFacebookIndex = 0;
    private static final int buttonTwitterIndex = 1;
    private static final int buttonRetryIndex = 2;
    private static final int buttonContinueIndex = 3;
    private static final int buttonShopIndex = 4;
    private static final int buttonRateIndex = 5;
    private static final int buttonMoreGamesIndex = 6;
    private static final int buttonOurGamesIndex = 7;

    private MenuScene menuChildScene;
    /**
     * Once set, every later game-over click returns at once, so a second tap on Retry or Continue
     * cannot start another game scene.
     */
    private Boolean buttonRetryClicked = false;
    /**
     * IDs 100–106 are matched only in the shop-visible branch of onMenuItemClicked; none of the
     * items built in this class uses them.
     */
    private static final int buttonProduct1Index = 100;
    private static final int buttonProduct2Index = 101;
    private static final int buttonProduct3Index = 102;
    private static final int buttonProduct4Index = 103;
    private static final int buttonProduct5Index = 104;
    private static final int buttonProduct6Index = 105;
    private static final int buttonBackIndex = 106;

    @Override
    public void createScene()
    {
        // The background must be set before the menu child scene is built and attached over it.
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed()
    {
        // Ends the whole process rather than moving back to another scene.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene()
    {
        // Detaches the scene from its parent before releasing it, so the engine no longer draws
        // it.
        detachSelf();
        dispose();
    }

    private void createBackground()
    {
        setBackground(Constants.mainBackground);

    }

    private void createMenuChildScene()
    {
        // Every visible element is attached to this menu scene rather than to the scene itself, so
        // the menu draws and handles touches for all of them.
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);



        gameOverScene = this;
        Sprite textureBackground = new Sprite(0, 0, resourcesManager.textureBackgroundRegion, vbom);
        textureBackground.setScaleCenter(0, 0);
        // The width uses the shared scale factor, while the height is stretched by screen height
        // over 1920, so the backdrop always fills the screen vertically; on a 2560-pixel screen
        // the y scale is about 1.333.
        textureBackground.setScale(Constants.scaleFactor, GameActivity.gameScreenHeight / 1920.0f);
        menuChildScene.attachChild(textureBackground);

        gameOverTitleBg = new Sprite(0, 0, resourcesManager.textureTitleGameOverRegion, vbom);
        gameOverTitleBg.setScaleCenter(0, 0);
        gameOverTitleBg.setScale(Constants.scaleFactor);
        // Centred horizontally and placed at a fixed fraction of screen height; with a height of
        // 1920 the top sits at 140 pixels.
        gameOverTitleBg.setPosition((GameActivity.gameScreenWidth - gameOverTitleBg.getWidthScaled()) / 2, GameActivity.gameScreenHeight * 0.072916666f);
        menuChildScene.attachChild(gameOverTitleBg);



        textureGameItensBg = new Sprite(0, 0, ResourcesManager.getInstance().textureGameItensRegion, vbom);
        textureGameItensBg.setScaleCenter(0, 0);
        textureGameItensBg.setScale(Constants.scaleFactor);
        textureGameItensBg.setPosition((GameActivity.gameScreenWidth - textureGameItensBg.getWidthScaled()) / 2, GameActivity.gameScreenHeight * 0.19010416666f);
        menuChildScene.attachChild(textureGameItensBg);

        textureGameItens = new Sprite(0, 0, ResourcesManager.getInstance().textureLifeIconRegion, vbom);
        textureGameItens.setScaleCenter(0, 0);
        textureGameItens.setScale(Constants.scaleFactor);
        // The icon's right edge is placed at the horizontal centre of the item panel, and the icon
        // is centred vertically inside the panel.
        textureGameItens.setPosition(textureGameItensBg.getX() + (textureGameItensBg.getWidthScaled() / 2) - textureGameItens.getWidthScaled(), textureGameItensBg.getY() + ((textureGameItensBg.getHeightScaled() - textureGameItens.getHeightScaled()) / 2));
        textureGameItens.setZIndex(10);
        menuChildScene.attachChild(textureGameItens);

        // Reads the stored number of lives, using 0 when the key is missing.
        int lives = Constants.sharedPrefsGetter.getInt("Lives", 0);
        // An AndEngine Text created this way can only hold as many characters as its first string,
        // so the longer placeholder reserves room for the real count set below.
        gameItensLabel = new Text(0.0f, 0.0f, ResourcesManager.getInstance().buttonsFont, "x10000" + String.valueOf(lives), vbom);
        // The label starts 1.1 icon widths to the right of the icon's left edge, which leaves a
        // gap of one tenth of an icon width after the panel's centre.
        gameItensLabel.setPosition(textureGameItens.getX() + (textureGameItens.getWidthScaled() * 1.1f), textureGameItens.getY());
        gameItensLabel.setZIndex(10);
        menuChildScene.attachChild(gameItensLabel);

        // Puts the real count on screen, for example "x3" for three lives.
        gameItensLabel.setText("x" + String.valueOf(lives));



        textureScoreBg = new Sprite(0, 0, ResourcesManager.getInstance().textureScoreRegion, vbom);
        textureScoreBg.setScaleCenter(0, 0);
        textureScoreBg.setScale(Constants.scaleFactor);
        textureScoreBg.setPosition((GameActivity.gameScreenWidth - textureScoreBg.getWidthScaled()) / 2, GameActivity.gameScreenHeight * 0.30208334f);
        menuChildScene.attachChild(textureScoreBg);

        scoreLabel = new Text(0, 0, ResourcesManager.getInstance().buttonsFont, "Score", vbom);
        // Centred on the score panel. The vertical offsets of this and the next labels are
        // fractions of the panel's scaled width, not its height.
        scoreLabel.setPosition(textureScoreBg.getX() + textureScoreBg.getWidthScaled() / 2 - scoreLabel.getWidth() / 2, textureScoreBg.getY() + (float) (textureScoreBg.getWidthScaled() * 0.048));
        menuChildScene.attachChild(scoreLabel);

        // Uses the run's score as it stands in Constants when the scene is built; it is not
        // updated later.
        scoreTextLabel = new Text(0.0f, 0.0f, ResourcesManager.getInstance().gameOverScoreFont, String.valueOf(Constants.currentScore), vbom);
        scoreTextLabel.setPosition(textureScoreBg.getX() + textureScoreBg.getWidthScaled() / 2 - scoreTextLabel.getWidth() / 2, textureScoreBg.getY() + (float) (textureScoreBg.getWidthScaled() * 0.176));
        menuChildScene.attachChild(scoreTextLabel);

        bestScoreLabel = new Text(0, 0, ResourcesManager.getInstance().buttonsFontSmaller, "Best", vbom);
        // Set at about 72% of the panel width, to the right of the centred score.
        bestScoreLabel.setPosition((float) (textureScoreBg.getX() + textureScoreBg.getWidthScaled() * 0.7163561076604554), textureScoreBg.getY() + (float) (textureScoreBg.getWidthScaled() * 0.112));
        menuChildScene.attachChild(bestScoreLabel);

        // Reads the stored best score, or 0 when none has been saved yet.
        int bestScore = Constants.sharedPrefsGetter.getInt("BestScore", 0);
        Log.e("GameOverBestScore", bestScore + "");
        // Only a strictly higher score counts as a record, so equalling the best plays no sound
        // and writes nothing.
        if (Constants.currentScore > bestScore)
        {
            // The record sound plays unless the player has turned sound off.
            if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                Constants.newRecordSound.play();
            bestScore = Constants.currentScore;
            // apply() writes to disk in the background, but the in-memory preferences already hold
            // the new best when this call returns.
            Constants.sharedPrefsEditor.putInt("BestScore", bestScore).apply();
        }

        bestScoreTextLabel = new Text(0.0f, 0.0f, ResourcesManager.getInstance().buttonsFontSmaller, String.valueOf(bestScore), vbom);
        // The width term is multiplied by zero, so the value starts at the same x as the "Best"
        // label, just below it.
        bestScoreTextLabel.setPosition(bestScoreLabel.getX() + (bestScoreLabel.getWidth() * 0 / 2), textureScoreBg.getY() + (float) (textureScoreBg.getWidthScaled() * 0.192));
        menuChildScene.attachChild(bestScoreTextLabel);



        buttonFacebook = new SpriteMenuItem(buttonFacebookIndex, resourcesManager.buttonFacebookRegion, vbom);
        buttonFacebook.setScaleCenter(0, 0);
        buttonFacebook.setScale(Constants.scaleFactor);
        // The two share buttons sit at fixed fractions of the score panel's width and height,
        // roughly 7% and 22% across, on the same row.
        buttonFacebook.setPosition((float) (textureScoreBg.getX() + textureScoreBg.getWidthScaled() * 0.07453416149068323), textureScoreBg.getY() + textureScoreBg.getHeightScaled() * 0.1088f);
        menuChildScene.addMenuItem(buttonFacebook);

        buttonTwitter = new SpriteMenuItem(buttonTwitterIndex, resourcesManager.buttonTwitterRegion, vbom);
        buttonTwitter.setScaleCenter(0, 0);
        buttonTwitter.setScale(Constants.scaleFactor);
        buttonTwitter.setPosition((float) (textureScoreBg.getX() + textureScoreBg.getWidthScaled() * 0.22153209109730848), textureScoreBg.getY() + textureScoreBg.getHeightScaled() * 0.1088f);
        menuChildScene.addMenuItem(buttonTwitter);

        buttonRetry = new SpriteMenuItem(buttonRetryIndex, resourcesManager.buttonType2Region, vbom);
        buttonRetry.setScaleCenter(0, 0);
        buttonRetry.setScale(Constants.scaleFactor);
        // Retry and Continue are centred in the panel, at 41% and 68% of its scaled height.
        buttonRetry.setPosition(textureScoreBg.getX() + (textureScoreBg.getWidthScaled() - buttonRetry.getWidthScaled()) / 2, textureScoreBg.getY() + textureScoreBg.getHeightScaled() * 0.4128f);
        menuChildScene.addMenuItem(buttonRetry);

        // The label is a separate menu item with the Retry ID, centred on the sprite, so a tap on
        // the text also counts as a Retry click.
        buttonRetryLabel = new TextMenuItem(buttonRetryIndex, resourcesManager.retryContinueFont, "Retry", vbom);
        buttonRetryLabel.setPosition(buttonRetry.getX() + buttonRetry.getWidthScaled() / 2 - buttonRetryLabel.getWidth() / 2, buttonRetry.getY() + buttonRetry.getHeightScaled() / 2 - buttonRetryLabel.getHeight() / 2);
        menuChildScene.addMenuItem(buttonRetryLabel);

        buttonContinue = new SpriteMenuItem(buttonContinueIndex, resourcesManager.buttonType2Region, vbom);
        buttonContinue.setScaleCenter(0, 0);
        buttonContinue.setScale(Constants.scaleFactor);
        buttonContinue.setPosition(textureScoreBg.getX() + (textureScoreBg.getWidthScaled() - buttonContinue.getWidthScaled()) / 2, textureScoreBg.getY() + textureScoreBg.getHeightScaled() * 0.6848f);
        menuChildScene.addMenuItem(buttonContinue);

        buttonContinueLabel = new TextMenuItem(buttonContinueIndex, resourcesManager.retryContinueFont, "Continue", vbom);
        buttonContinueLabel.setPosition(buttonContinue.getX() + buttonContinue.getWidthScaled() / 2 - buttonContinueLabel.getWidth() / 2, buttonContinue.getY() + buttonContinue.getHeightScaled() / 2 - buttonContinueLabel.getHeight() / 2);
        menuChildScene.addMenuItem(buttonContinueLabel);


        buttonShop = new SpriteMenuItem(buttonShopIndex, resourcesManager.buttonType1Region, vbom);
        buttonShop.setScaleCenter(0, 0);
        buttonShop.setScale(Constants.scaleFactor);
        // The lower buttons form a two-column grid with three equal gaps. With a screen width of
        // 1080 and a button width of 400, each gap is (1080 − 800) / 3 ≈ 93.3, so the left column
        // starts at 93.3.
        buttonShop.setPosition((GameActivity.gameScreenWidth - buttonShop.getWidthScaled() * 2) / 3, (float) (GameActivity.gameScreenHeight * 0.653125));
        menuChildScene.addMenuItem(buttonShop);

        buttonShopLabel = new TextMenuItem(buttonShopIndex, resourcesManager.buttonsFont, "Shop", vbom);
        buttonShopLabel.setPosition(buttonShop.getX() + buttonShop.getWidthScaled() / 2 - buttonShopLabel.getWidth() / 2, buttonShop.getY() + buttonShop.getHeightScaled() / 2 - buttonShopLabel.getHeight() / 2);
        menuChildScene.addMenuItem(buttonShopLabel);

        buttonRate = new SpriteMenuItem(buttonRateIndex, resourcesManager.buttonType1Region, vbom);
        buttonRate.setScaleCenter(0, 0);
        buttonRate.setScale(Constants.scaleFactor);
        // The right column starts after two gaps and one button width: 2 × 93.3 + 400 ≈ 586.7. Its
        // right edge is then at 986.7, which leaves the same 93.3 to the screen edge.
        buttonRate.setPosition((GameActivity.gameScreenWidth - buttonRate.getWidthScaled() * 2) / 3 * 2 + buttonRate.getWidthScaled(), (float) (GameActivity.gameScreenHeight * 0.653125));
        menuChildScene.addMenuItem(buttonRate);

        buttonRateLabel = new TextMenuItem(buttonRateIndex, resourcesManager.buttonsFont, "Rate", vbom);
        buttonRateLabel.setPosition(buttonRate.getX() + buttonRate.getWidthScaled() / 2 - buttonRateLabel.getWidth() / 2, buttonRate.getY() + buttonRate.getHeightScaled() / 2 - buttonRateLabel.getHeight() / 2);
        menuChildScene.addMenuItem(buttonRateLabel);

        buttonMoreGames = new SpriteMenuItem(buttonMoreGamesIndex, resourcesManager.buttonType1Region, vbom);
        buttonMoreGames.setScaleCenter(0, 0);
        buttonMoreGames.setScale(Constants.scaleFactor);
        // The second row uses the same columns at 77% of screen height, about 1480 pixels on a
        // 1920-pixel screen.
        buttonMoreGames.setPosition((GameActivity.gameScreenWidth - buttonMoreGames.getWidthScaled() * 2) / 3, (float) (GameActivity.gameScreenHeight * 0.7708333333333334));
        menuChildScene.addMenuItem(buttonMoreGames);

        buttonMoreGamesLabel = new TextMenuItem(buttonMoreGamesIndex, resourcesManager.buttonsFont, "More Games", vbom);
        buttonMoreGamesLabel.setPosition(buttonMoreGames.getX() + buttonMoreGames.getWidthScaled() / 2 - buttonMoreGamesLabel.getWidth() / 2, buttonMoreGames.getY() + buttonMoreGames.getHeightScaled() / 2 - buttonMoreGamesLabel.getHeight() / 2);
        menuChildScene.addMenuItem(buttonMoreGamesLabel);

        buttonOurGames = new SpriteMenuItem(buttonOurGamesIndex, resourcesManager.buttonType1Region, vbom);
        buttonOurGames.setScaleCenter(0, 0);
        buttonOurGames.setScale(Constants.scaleFactor);
        buttonOurGames.setPosition((GameActivity.gameScreenWidth - buttonOurGames.getWidthScaled() * 2) / 3 * 2 + buttonOurGames.getWidthScaled(), (float) (GameActivity.gameScreenHeight * 0.7708333333333334));
        menuChildScene.addMenuItem(buttonOurGames);

        buttonOurGamesLabel = new TextMenuItem(buttonOurGamesIndex, resourcesManager.buttonsFont, "Our Games", vbom);
        buttonOurGamesLabel.setPosition(buttonOurGames.getX() + buttonOurGames.getWidthScaled() / 2 - buttonOurGamesLabel.getWidth() / 2, buttonOurGames.getY() + buttonOurGames.getHeightScaled() / 2 - buttonOurGamesLabel.getHeight() / 2);
        menuChildScene.addMenuItem(buttonOurGamesLabel);

        Log.e("GameOverShopIsOnScreen", GameActivity.gameActivity.shopIsOnScreen + "");


        // Clicks must be wired up before the menu is shown, or taps would have no effect.
        menuChildScene.setOnMenuItemClickListener(this);

        // Shows the menu as a child scene over this scene's background.
        setChildScene(menuChildScene);

        // Runs after the menu is visible, so any dialog or ad appears over the finished game-over
        // screen.
        defineAlertViewOffer();
    }

    /**
     * Picks at most one of four outcomes: a rating prompt, a purchase offer, a fullscreen ad, or
     * nothing. The choice depends on a per-session play counter, stored flags and a random number.
     */
    private void defineAlertViewOffer()
    {
        Log.e("GameOver", "defineAlertViewOffer");

        // Counts game-over screens under the "TimesPlayedInThisSession" key; the count is
        // incremented and saved each time the scene is built.
        int numberOfTimesPlayed = Constants.sharedPrefsGetter.getInt("TimesPlayedInThisSession", 0);
        numberOfTimesPlayed ++;
        Constants.sharedPrefsEditor.putInt("TimesPlayedInThisSession", numberOfTimesPlayed);
        Constants.sharedPrefsEditor.apply();
        Log.e("GameOverNumberOfTimesPlayed", "" + numberOfTimesPlayed);
        int timesOpened = Constants.sharedPrefsGetter.getInt("TimesOpened", 0);
        Log.e("timesOpened", "" + timesOpened);

            // The rating prompt can appear only on the second game-over of a session, and only
            // while "ShouldNotRateLater" is unset.
            if(!Constants.sharedPrefsGetter.getBoolean("ShouldNotRateLater", false) && numberOfTimesPlayed == 2)
            {
                // The Android AlertDialog has to be built and shown on the UI thread, so the
                // dialog is posted there instead of being built on the calling thread.
                GameActivity.gameActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        alertDialog = new AlertDialog.Builder(GameActivity.gameActivity);

                        // Setting Dialog Title
                        alertDialog.setTitle("Congratulations!");

                        // Setting Dialog Message
                        alertDialog.setMessage("Your 5-star rating will keep FREE updates coming");

                        // Setting Positive "Yes" Button
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            // Yes stores the flag that stops future rating prompts and then starts
                            // the rating flow in the activity.
                            public void onClick(DialogInterface dialog, int which)
                            {
                                Constants.sharedPrefsEditor.putBoolean("ShouldNotRateLater", true).apply();
                                GameActivity.gameActivity.buttonRateClicked();
                            }
                        });

                        // Later leaves the flag unset, so the prompt can come back the next time
                        // the session counter reaches 2.
                        alertDialog.setNeutralButton("Later", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        });

                        // Setting Negative "NO" Button
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // No also stores the flag, so later second plays show purchase
                                // offers instead.
                                Constants.sharedPrefsEditor.putBoolean("ShouldNotRateLater", true).apply();
                            }
                        });

                        // Showing Alert Message
                        alertDialog.show();
                    }
                });
            }
            else if(numberOfTimesPlayed == 2)
            {
                // This branch is reached on the second play of a session once the rating prompt
                // has been turned off for good.
                Random random = new Random();
                // nextInt(9) gives a value from 0 to 8 inclusive.
                int alertType = random.nextInt(9);
                Log.e("alertType", String.valueOf(alertType));

                // Without the "NoAds" flag, values 0–4 show nothing and 5–8 show an offer. With
                // "NoAds" set, every value shows an offer.
                if (alertType>4 || Constants.sharedPrefsGetter.getBoolean("NoAds", false))
                {
                    // Values 7 and 8 offer a game mode, while 5 and 6 (and, with "NoAds", 0–6)
                    // fall through to the lives offer.
                    if (alertType>6)
                    {
                        // The value 8 offers product 3 only when it is not already owned. If it is
                        // owned, the next test fails too, because 8 is not ≤ 7, and no dialog is
                        // shown.
                        if (alertType>7 && !Constants.sharedPrefsGetter.getBoolean(Constants.product3, false))
                        {
                            GameActivity.gameActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    alertDialog = new AlertDialog.Builder(GameActivity.gameActivity);

                                    // Setting Dialog Title
                                    alertDialog.setTitle("Buy the Kids Mode!");

                                    // Setting Positive "Yes" Button
                                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            // Buys product 3 and passes "GameOver" as the second
                                            // argument to buyProduct.
                                            GameActivity.gameActivity.shop.buyProduct(3, "GameOver");
                                        }
                                    });

                                    // Setting Negative "NO" Button
                                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                    }
                                });

                                    // Showing Alert Message
                                    alertDialog.show();
                                }
                            });
                        }
                        else if (alertType<=7 && !Constants.sharedPrefsGetter.getBoolean(Constants.product4, false))
                        {
                            // Reached only with the value 7, and only when product 4 is not yet
                            // owned; otherwise no dialog is shown.
                            GameActivity.gameActivity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    alertDialog = new AlertDialog.Builder(GameActivity.gameActivity);

                                    // Setting Dialog Title
                                    alertDialog.setTitle("Buy the Baby Mode!");

                                    // Setting Positive "Yes" Button
                                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            GameActivity.gameActivity.shop.buyProduct(4, "GameOver");
                                        }
                                    });

                                    // Setting Negative "NO" Button
                                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                    }
                                });

                                    // Showing Alert Message
                                    alertDialog.show();
                                }
                            });
                        }
                    }
                    else
                    {
                        /**
                         * Oferta para comprar produto que aumenta o numero de vidas
                         */
                        GameActivity.gameActivity.runOnUiThread(new Runnable()
                        {
                            // The lives offer. Yes buys product 1, the same product that Continue
                            // tries to buy when no lives are left.
                            @Override
                            public void run()
                            {
                                alertDialog = new AlertDialog.Builder(GameActivity.gameActivity);

                                // Setting Dialog Title
                                alertDialog.setTitle("Get More Lives to make more points!");

                                // Setting Positive "Yes" Button
                                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        GameActivity.gameActivity.shop.buyProduct(1, "GameOver");
                                    }
                                });

                                // Setting Negative "NO" Button
                                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                    }
                                });

                                // Showing Alert Message
                                alertDialog.show();
                            }
                        });
                    }
                }
            }
            else
            {
                // On any play other than the second of the session, a fullscreen ad is shown
                // unless "NoAds" is set.
                if(!Constants.sharedPrefsGetter.getBoolean("NoAds", false))
                    GameActivity.gameActivity.revMob.showFullscreen(GameActivity.gameActivity, Constants.revmobFullscreenPlacement);
            }
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
        Log.e("GameOverButtonClickedShopIsOnScreen", "" + GameActivity.gameActivity.shopIsOnScreen);
        // When the shop is on screen the game-over IDs are not matched at all, and clicks go to
        // the product switch below.
        if (!GameActivity.gameActivity.shopIsOnScreen)
        {
            // The retry flag is checked before the switch, so once a new game has been requested
            // every game-over button, not only Retry, is ignored.
            Log.e("GameOverButtonClicked", "ShopIsOnScreenFalse");
            // Avoid double click
            if (buttonRetryClicked)
                return true;

            // Returning true tells AndEngine the click was handled. The default case returns false
            // for IDs this scene does not know.
            switch (pMenuItem.getID())
            {
                case buttonFacebookIndex:
                    if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                        Constants.buttonClick.play();
                    Log.e("GameOver", "buttonFacebookClicked");
                    // Opens a Facebook share dialog with a fixed link. The pending call is handed
                    // to the activity's uiHelper so the activity can track the dialog's result.
                    FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(GameActivity.gameActivity)
                            .setLink("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=pt_BR")
                            .build();
                    GameActivity.gameActivity.uiHelper.trackPendingDialogCall(shareDialog.present());
                    return true;
                case buttonTwitterIndex:
                    Log.e("GameOver", "buttonTwitterClicked");

                    return true;
                case buttonRetryIndex:
                    Log.e("GameOver", "buttonRetryClicked");
                    // A second check inside the case; the flag is set before the scene change so
                    // that a repeated tap finds it already true.
                    if (buttonRetryClicked)
                    {
                        return true;
                    }
                    else
                    {
                        if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                            Constants.buttonClick.play();
                        // Set before the new game scene is requested.
                        buttonRetryClicked = true;
                        SceneManager.getInstance().createGameSceneFromGameOver();
                    }

                    return true;
                case buttonContinueIndex:
                    Log.e("GameOver", "buttonContinueClicked");
                    if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                        Constants.buttonClick.play();

                    // Continue spends one stored life. With lives at 0 or a missing key it starts
                    // the purchase of product 1 instead.
                    int lives = Constants.sharedPrefsGetter.getInt("Lives", 0);

                    // For example, with 3 lives stored, 2 is saved and the game resumes; with 0
                    // the branch below runs.
                    if (lives > 0)
                    {
                        lives--;
                        Constants.sharedPrefsEditor.putInt("Lives", lives).apply();
                        Log.e("ContinueClicked", "" + lives);

                        // Marks the next game scene as a continuation and locks further clicks
                        // before the scene change is requested.
                        Constants.didContinue = true;
                        buttonRetryClicked = true;
                        // Asks the shop to refresh the life-count display after the decrement has
                        // been stored.
                        GameActivity.gameActivity.shop.changeGameItensLabel();
                        SceneManager.getInstance().createGameSceneFromGameOver();
                    }
                    else
                    {
                        /**
                         * Oferta para comprar produto que aumenta o numero de vidas
                         */

                        GameActivity.gameActivity.shop.buttonContinueClicked = true;
                        // The shop's buttonContinueClicked flag is set just before the purchase
                        // starts.
                        GameActivity.gameActivity.shop.buyProduct(1, "GameOver");
                    }

                    return true;

                case buttonShopIndex:
                    Log.e("GameOver", "buttonShopClicked");
                    if (GameActivity.gameActivity.shopIsOnScreen)
                    {
                        Log.e("shop ja esta na tela", "return");
                        return true;
                    }

                    if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                        Constants.buttonClick.play();
                    // Passes the menu child scene to moveShop, and the shop branch below handles
                    // clicks from then on.
                    GameActivity.gameActivity.shop.moveShop(menuChildScene);
                    return true;

                case buttonRateIndex:
                    Log.e("GameOver", "buttonRateClicked");
                    if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                        Constants.buttonClick.play();
                    GameActivity.gameActivity.buttonRateClicked();

                    return true;

                case buttonMoreGamesIndex:

                    Log.e("GameOver", "buttonMoreGamesClicked");
                    if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                        Constants.buttonClick.play();
                    GameActivity.gameActivity.buttonMoreGameClicked();

                    return true;

                case buttonOurGamesIndex:

                    Log.e("GameOver", "buttonOurGamesClicked");
                    if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                        Constants.buttonClick.play();
                    GameActivity.gameActivity.buttonOurGamesClicked();

                    return true;

                default:
                    return false;
            }
        }
        else
        {
            // The click sound plays for every click while the shop is open, including IDs that end
            // in the default case.
            if (!Constants.sharedPrefsGetter.getBoolean("SoundOff", false))
                Constants.buttonClick.play();

            // Products 1, 2, 5 and 6 always start a purchase. Products 3 and 4 start a purchase
            // only when not yet owned, and otherwise switch their mode.
            switch (pMenuItem.getID())
            {
                case buttonProduct1Index:
                    Log.e("MainMenuScene", "buttonProduct1Clicked");
                    GameActivity.gameActivity.shop.buyProduct(1, "GameOver");
                    return true;

                case buttonProduct2Index:
                    Log.e("MainMenuScene", "buttonProduct2Clicked");
                    GameActivity.gameActivity.shop.buyProduct(2, "GameOver");
                    return true;

                case buttonProduct3Index:
                    Log.e("MainMenuScene", "buttonProduct3Clicked");
                    // Once product 3 is owned, each tap switches Kids mode on or off instead of
                    // buying it again.
                    if (!Constants.sharedPrefsGetter.getBoolean(Constants.product3, false))
                        GameActivity.gameActivity.shop.buyProduct(3, "GameOver");
                    else
                    {
                        // Turning Kids mode on also turns Baby mode off, so the two modes are
                        // never both on after this handler runs.
                        if (Constants.sharedPrefsGetter.getBoolean(Constants.KIDS_MODE, false))
                            Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, false);
                        else
                        {
                            Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, true);
                            Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, false);
                        }
                        // A single apply() saves both flag changes before the shop refreshes its
                        // view of the two modes.
                        Constants.sharedPrefsEditor.apply();
                        GameActivity.gameActivity.shop.verifyKidsAndBabyMode();
                    }

                    return true;

                case buttonProduct4Index:
                    Log.e("MainMenuScene", "buttonProduct4Clicked");
                    // Works like product 3, but for Baby mode: it buys the product if not owned,
                    // otherwise switches the mode and turns Kids mode off whenever Baby mode is
                    // turned on.
                    if (!Constants.sharedPrefsGetter.getBoolean(Constants.product4, false))
                        GameActivity.gameActivity.shop.buyProduct(4, "GameOver");
                    else
                    {
                        if (Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false))
                            Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, false);
                        else
                        {
                            Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, true);
                            Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, false);
                        }
                        Constants.sharedPrefsEditor.apply();
                        GameActivity.gameActivity.shop.verifyKidsAndBabyMode();
                    }

                    return true;

                case buttonProduct5Index:
                    Log.e("MainMenuScene", "buttonProduct5Clicked");
                    GameActivity.gameActivity.shop.buyProduct(5, "GameOver");
                    return true;

                case buttonProduct6Index:
                    Log.e("MainMenuScene", "buttonProduct6Clicked");
                    GameActivity.gameActivity.shop.buyProduct(6, "GameOver");
                    return true;

                // Calls moveShop with the same menu child scene that was used to open the shop.
                case buttonBackIndex:
                    Log.e("MainMenuScene", "buttonBackClicked");
                    GameActivity.gameActivity.shop.moveShop(menuChildScene);
                    return true;

                default:
                    return false;
            }
        }
    }
}
