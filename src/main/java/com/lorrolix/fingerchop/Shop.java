/*
 * Builds the in-game store panel and handles in-app purchases and the rewards they grant. The
 * panel is a background sprite. Its title, lives counter, product buttons and back button are
 * separate entities, laid out in screen coordinates relative to it. The constructor places
 * everything one screen height below its visible spot. moveShop then attaches them all to a given
 * MenuScene once and slides every entity up or down by the screen height together. buyProduct
 * starts the billing flow; the purchase listener either consumes the item first or delivers it
 * directly, and deliverProductBought writes the reward to shared preferences and refreshes the
 * lives label or the mode arrows. State shared with the rest of the game lives in static fields of
 * GameActivity.gameActivity and Constants, such as shopIsOnScreen, alreadyAddedShopItens and
 * productToBuy.
 */
package com.lorrolix.fingerchop;

import android.util.Log;
import android.widget.Toast;

import com.lorrolix.fingerchop.util.IabHelper;
import com.lorrolix.fingerchop.util.IabResult;
import com.lorrolix.fingerchop.util.Purchase;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuintOut;

/**
 * The panel itself is the background sprite; the other entities become siblings in the menu scene,
 * not children, so each one is positioned and animated on its own.
 */
public class Shop extends Sprite {

    private Sprite textureShopTitleBg, textureGameItensBg, textureGameItens;

    private Text shopTitleLabel, gameItensLabel;

    /**
     * Buttons 5 and 6 and their labels are created only when Constants.productsQuantity is 6, and
     * stay null otherwise.
     */
    public SpriteMenuItem buttonProduct1, buttonProduct2, buttonProduct3, buttonProduct4, buttonProduct5, buttonProduct6, buttonBack;
    /**
     * Icon sprites are centered on each product button. The two arrows are rebuilt by
     * verifyKidsAndBabyMode and are null while the matching product is not owned.
     */
    private Sprite buttonProduct1Sprite, buttonProduct2Sprite, buttonProduct3Sprite, buttonProduct4Sprite, buttonProduct5Sprite, buttonProduct6Sprite, kidsModeSelectedArrow, babyModeSelectedArrow;
    public TextMenuItem buttonProduct1Label, buttonProduct2Label, buttonProduct3Label, buttonProduct4Label, buttonProduct5Label, buttonProduct6Label, buttonBackLabel;

    private MenuScene menuScene;

    /**
     * Menu item IDs. Each text label shares the ID of its button, so a tap on either reports the
     * same value.
     */
    private static final int buttonProduct1Index = 100, buttonProduct2Index = 101, buttonProduct3Index = 102, buttonProduct4Index = 103, buttonProduct5Index = 104, buttonProduct6Index = 105, buttonBackIndex = 106;

    public boolean buttonContinueClicked = false;

    /**
     * Kept for sprites made after construction, such as the arrows created in
     * verifyKidsAndBabyMode.
     */
    private VertexBufferObjectManager vbom;

    /**
     * Name of the scene that started the purchase. It is set by buyProduct and read by
     * deliverProductBought to choose which static lives label to update.
     */
    private String shopScene;


    /**
     * Everything is placed relative to the panel's own position, so the panel must be scaled and
     * positioned before any other entity is created.
     */
    public Shop(VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, ResourcesManager.getInstance().textureShopBgRegion, vertexBufferObjectManager);

        Log.e("Shop", "constructor");


        // Resets the shared flag: a new panel starts off screen, so the next moveShop slides it up
        // into view.
        GameActivity.gameActivity.shopIsOnScreen = false;

        vbom = vertexBufferObjectManager;


        // Scaling about the top-left corner keeps getX and getY at the visible top-left corner,
        // which all the centering math below relies on.
        this.setScaleCenter(0, 0);
        this.setScale(Constants.scaleFactor);
        // Centered on the screen, then pushed down one full screen height so it starts hidden;
        // moveShop lifts it by exactly that amount. Example: a 480x800 screen with a scaled
        // 400x600 panel gives x 40 and y 100 + 800 = 900.
        this.setPosition((GameActivity.gameScreenWidth - this.getWidthScaled()) / 2, (GameActivity.gameScreenHeight - this.getHeightScaled()) / 2 + GameActivity.gameScreenHeight);
        // Every other entity uses this z-index plus one, so it orders above the panel.
        this.setZIndex(10);




        /** Title texture */
        textureShopTitleBg = new Sprite(0,0, ResourcesManager.getInstance().textureTitleShopRegion, vbom);
        textureShopTitleBg.setScaleCenter(0, 0);
        textureShopTitleBg.setScale(Constants.scaleFactor);
        // Centered horizontally on the panel, with its top about 5.5% of the panel's scaled height
        // below the panel's top.
        textureShopTitleBg.setPosition(getX() + (getWidthScaled() - textureShopTitleBg.getWidthScaled()) / 2, (float)(getY() + 0.0553314121037464*getHeightScaled()));
        textureShopTitleBg.setZIndex(getZIndex()+1);


        /** Game items background texture */
        textureGameItensBg = new Sprite(0,0, ResourcesManager.getInstance().textureGameItensRegion, vbom);
        textureGameItensBg.setScaleCenter(0, 0);
        textureGameItensBg.setScale(Constants.scaleFactor);
        textureGameItensBg.setPosition(getX() + (getWidthScaled() - textureGameItensBg.getWidthScaled()) / 2, (float)(getY() + 0.1844380403458213*getHeightScaled()));
        textureGameItensBg.setZIndex(getZIndex()+1);


        /** Life icon texture */
        textureGameItens = new Sprite(0,0, ResourcesManager.getInstance().textureLifeIconRegion, vbom);
        textureGameItens.setScaleCenter(0, 0);
        textureGameItens.setScale(Constants.scaleFactor);
        // The icon's right edge lands on the horizontal center of the items background, and the
        // icon is vertically centered within it; the count text fills the right half.
        textureGameItens.setPosition(textureGameItensBg.getX()+textureGameItensBg.getWidthScaled()/2 - textureGameItens.getWidthScaled(), textureGameItensBg.getY() + (textureGameItensBg.getHeightScaled() - textureGameItens.getHeightScaled()) / 2);
        textureGameItens.setZIndex(getZIndex() + 1);


        /** Lives count */
        int lives = Constants.sharedPrefsGetter.getInt("Lives", 0);
        // AndEngine sizes a Text's character buffer from its first string when no capacity is
        // given, so this longer string leaves room for larger counts. changeGameItensLabel
        // overwrites it with the real value when the panel is added to the scene.
        gameItensLabel = new Text(0, 0, ResourcesManager.getInstance().buttonsFont, "x100000" + String.valueOf(lives), vbom);
        // Starts 1.1 icon widths from the icon's left edge, leaving a gap of a tenth of the icon
        // width, and shares the icon's top.
        gameItensLabel.setPosition(textureGameItens.getX()+textureGameItens.getWidthScaled()*1.1f, textureGameItens.getY());
        gameItensLabel.setZIndex(getZIndex() + 1);


        /** Button Product 1*/
        buttonProduct1 = new SpriteMenuItem(buttonProduct1Index, ResourcesManager.getInstance().buttonShopItensRegion, vbom);
        buttonProduct1.setScaleCenter(0, 0);
        buttonProduct1.setScale(Constants.scaleFactor);
        // Buttons sit in productsQuantity / 2 columns with equal gaps g = (panelWidth - columns *
        // buttonWidth) / (columns + 1). Column k, counted from 1, starts at k * g + (k - 1) *
        // buttonWidth. Example with 6 products, panel 400 and button 100: g = 25, so columns start
        // at 25, 150 and 275. Odd products fill the top row, at about 31% of the panel height.
        buttonProduct1.setPosition(getX() + (getWidthScaled() - buttonProduct1.getWidthScaled() * (Constants.productsQuantity / 2)) / ((Constants.productsQuantity / 2) + 1), getY() + 0.31123918f * getHeightScaled());
        buttonProduct1.setZIndex(getZIndex() + 1);


        /** Product 1 Texture*/
        buttonProduct1Sprite = new Sprite(0, 0, ResourcesManager.getInstance().textureShopProduct1Region, vbom);
        buttonProduct1Sprite.setScaleCenter(0, 0);
        buttonProduct1Sprite.setScale(Constants.scaleFactor);
        // Centers the icon on its button using both scaled sizes; the same pattern repeats for
        // every product icon.
        buttonProduct1Sprite.setPosition(buttonProduct1.getX() + buttonProduct1.getWidthScaled() / 2 - buttonProduct1Sprite.getWidthScaled() / 2, buttonProduct1.getY() + buttonProduct1.getHeightScaled() / 2 - buttonProduct1Sprite.getHeightScaled() / 2);
        buttonProduct1Sprite.setZIndex(getZIndex() + 1);


        /** Button Product 3*/
        buttonProduct3 = new SpriteMenuItem(buttonProduct3Index, ResourcesManager.getInstance().buttonShopItensRegion, vbom);
        buttonProduct3.setScaleCenter(0, 0);
        buttonProduct3.setScale(Constants.scaleFactor);
        // Column 2: two gaps plus one button width.
        buttonProduct3.setPosition(getX() + ((2 * (getWidthScaled() - buttonProduct3.getWidthScaled() * (Constants.productsQuantity / 2))) / ((Constants.productsQuantity / 2) + 1)+buttonProduct3.getWidthScaled()), getY() + 0.31123918f * getHeightScaled());
        buttonProduct3.setZIndex(getZIndex() + 1);


        /** Product 3 Texture*/
        buttonProduct3Sprite = new Sprite(0, 0, ResourcesManager.getInstance().textureShopProduct3Region, vbom);
        buttonProduct3Sprite.setScaleCenter(0, 0);
        buttonProduct3Sprite.setScale(Constants.scaleFactor);
        buttonProduct3Sprite.setPosition(buttonProduct3.getX() + buttonProduct3.getWidthScaled() / 2 - buttonProduct3Sprite.getWidthScaled() / 2, buttonProduct3.getY() + buttonProduct3.getHeightScaled() / 2 - buttonProduct3Sprite.getHeightScaled() / 2);
        buttonProduct3Sprite.setZIndex(getZIndex() + 1);


        // The third column exists only with six products. With four, the two columns use g = (W -
        // 2w) / 3; for example, W 400 and w 100 give g 66.7.
        if (Constants.productsQuantity == 6){


        /** Button Product 5*/
        buttonProduct5 = new SpriteMenuItem(buttonProduct5Index, ResourcesManager.getInstance().buttonShopItensRegion, vbom);
        buttonProduct5.setScaleCenter(0, 0);
        buttonProduct5.setScale(Constants.scaleFactor);
        // Column 3: three gaps plus two button widths.
        buttonProduct5.setPosition(getX() + ((3 * (getWidthScaled() - buttonProduct5.getWidthScaled() * (Constants.productsQuantity / 2))) / ((Constants.productsQuantity / 2) + 1)+buttonProduct5.getWidthScaled()*2), getY() + 0.31123918f * getHeightScaled());
        buttonProduct5.setZIndex(getZIndex() + 1);


        /** Product 5 Texture*/
        buttonProduct5Sprite = new Sprite(0, 0, ResourcesManager.getInstance().textureShopProduct5Region, vbom);
        buttonProduct5Sprite.setScaleCenter(0, 0);
        buttonProduct5Sprite.setScale(Constants.scaleFactor);
        buttonProduct5Sprite.setPosition(buttonProduct5.getX() + buttonProduct5.getWidthScaled() / 2 - buttonProduct5Sprite.getWidthScaled() / 2, buttonProduct5.getY() + buttonProduct5.getHeightScaled() / 2 - buttonProduct5Sprite.getHeightScaled() / 2);
        buttonProduct5Sprite.setZIndex(getZIndex() + 1);


        /** Button Product 5 Label*/
        buttonProduct5Label = new TextMenuItem(buttonProduct5Index, ResourcesManager.getInstance().buttonsFont, "Product 5", vbom);
        // The label is unscaled, so its raw width and height are used to center it on the scaled
        // button.
        buttonProduct5Label.setPosition(buttonProduct5.getX() + buttonProduct5.getWidthScaled() / 2 - buttonProduct5Label.getWidth() / 2, buttonProduct5.getY() + buttonProduct5.getHeightScaled() / 2 - buttonProduct5Label.getHeight() / 2);
        buttonProduct5Label.setZIndex(getZIndex() + 1);

        }


        /** Button Product 2*/
        buttonProduct2 = new SpriteMenuItem(buttonProduct2Index, ResourcesManager.getInstance().buttonShopItensRegion, vbom);
        buttonProduct2.setScaleCenter(0, 0);
        buttonProduct2.setScale(Constants.scaleFactor);
        // Even products fill the second row, at about 57% of the panel height, reusing the same
        // column formula.
        buttonProduct2.setPosition(getX() + (getWidthScaled() - buttonProduct2.getWidthScaled() * (Constants.productsQuantity / 2)) / ((Constants.productsQuantity / 2) + 1), getY() + 0.5682997f * getHeightScaled());
        buttonProduct2.setZIndex(getZIndex() + 1);


        /** Product 2 Texture*/
        buttonProduct2Sprite = new Sprite(0, 0, ResourcesManager.getInstance().textureShopProduct2Region, vbom);
        buttonProduct2Sprite.setScaleCenter(0, 0);
        buttonProduct2Sprite.setScale(Constants.scaleFactor);
        buttonProduct2Sprite.setPosition(buttonProduct2.getX() + buttonProduct2.getWidthScaled() / 2 - buttonProduct2Sprite.getWidthScaled() / 2, buttonProduct2.getY() + buttonProduct2.getHeightScaled() / 2 - buttonProduct2Sprite.getHeightScaled() / 2);
        buttonProduct2Sprite.setZIndex(getZIndex() + 1);


        /** Button Product 4*/
        buttonProduct4 = new SpriteMenuItem(buttonProduct4Index, ResourcesManager.getInstance().buttonShopItensRegion, vbom);
        buttonProduct4.setScaleCenter(0, 0);
        buttonProduct4.setScale(Constants.scaleFactor);
        buttonProduct4.setPosition(getX() + ((2 * (getWidthScaled() - buttonProduct4.getWidthScaled() * (Constants.productsQuantity / 2))) / ((Constants.productsQuantity / 2) + 1)+buttonProduct4.getWidthScaled()), getY() + 0.5682997f * getHeightScaled());
        buttonProduct4.setZIndex(getZIndex() + 1);


        /** Product 4 Texture*/
        buttonProduct4Sprite = new Sprite(0, 0, ResourcesManager.getInstance().textureShopProduct4Region, vbom);
        buttonProduct4Sprite.setScaleCenter(0, 0);
        buttonProduct4Sprite.setScale(Constants.scaleFactor);
        buttonProduct4Sprite.setPosition(buttonProduct4.getX() + buttonProduct4.getWidthScaled() / 2 - buttonProduct4Sprite.getWidthScaled() / 2, buttonProduct4.getY() + buttonProduct4.getHeightScaled() / 2 - buttonProduct4Sprite.getHeightScaled() / 2);
        buttonProduct4Sprite.setZIndex(getZIndex() + 1);


        // Second-row counterpart of the six-product block above, placed in the third column.
        if (Constants.productsQuantity == 6){


            /** Button Product 6*/
            buttonProduct6 = new SpriteMenuItem(buttonProduct6Index, ResourcesManager.getInstance().buttonShopItensRegion, vbom);
            buttonProduct6.setScaleCenter(0, 0);
            buttonProduct6.setScale(Constants.scaleFactor);
            buttonProduct6.setPosition(getX() + ((3 * (getWidthScaled() - buttonProduct6.getWidthScaled() * (Constants.productsQuantity / 2))) / ((Constants.productsQuantity / 2) + 1)+buttonProduct6.getWidthScaled()*2), getY() + 0.5682997f * getHeightScaled());
            buttonProduct6.setZIndex(getZIndex() + 1);


            /** Product 6 Texture*/
            buttonProduct6Sprite = new Sprite(0, 0, ResourcesManager.getInstance().textureShopProduct6Region, vbom);
            buttonProduct6Sprite.setScaleCenter(0, 0);
            buttonProduct6Sprite.setScale(Constants.scaleFactor);
            buttonProduct6Sprite.setPosition(buttonProduct6.getX() + buttonProduct6.getWidthScaled() / 2 - buttonProduct6Sprite.getWidthScaled() / 2, buttonProduct6.getY() + buttonProduct6.getHeightScaled() / 2 - buttonProduct6Sprite.getHeightScaled() / 2);
            buttonProduct6Sprite.setZIndex(getZIndex() + 1);


            /** Button Product 6 Label*/
            buttonProduct6Label = new TextMenuItem(buttonProduct6Index, ResourcesManager.getInstance().buttonsFont, "Product 6", vbom);
            buttonProduct6Label.setPosition(buttonProduct6.getX() + buttonProduct6.getWidthScaled() / 2 - buttonProduct6Label.getWidth() / 2, buttonProduct6.getY() + buttonProduct6.getHeightScaled() / 2 - buttonProduct6Label.getHeight() / 2);
            buttonProduct6Label.setZIndex(getZIndex() + 1);


        }




        /** Button Back */
        buttonBack = new SpriteMenuItem(buttonBackIndex, ResourcesManager.getInstance().buttonType1Region, vbom);
        buttonBack.setScaleCenter(0, 0);
        buttonBack.setScale(Constants.scaleFactor);
        // Centered horizontally near the bottom, at about 83% of the panel's scaled height.
        buttonBack.setPosition(getX() + (getWidthScaled() - buttonBack.getWidthScaled()) / 2, getY() + 0.82536024f*getHeightScaled());
        buttonBack.setZIndex(getZIndex() + 1);


        /** Button Back Label*/
        buttonBackLabel = new TextMenuItem(buttonBackIndex, ResourcesManager.getInstance().buttonsFont, "Back", vbom);
        // Centered on the back button. As a menu item with the same ID, a tap on the text counts
        // as a tap on the button.
        buttonBackLabel.setPosition(buttonBack.getX() + buttonBack.getWidthScaled() / 2 - buttonBackLabel.getWidth() / 2, buttonBack.getY() + buttonBack.getHeightScaled() / 2 - buttonBackLabel.getHeight() / 2);
        buttonBackLabel.setZIndex(getZIndex() + 1);

        // Both arrows are cleared so verifyKidsAndBabyMode has nothing to detach on this first
        // call and only builds arrows for owned products.
        kidsModeSelectedArrow = babyModeSelectedArrow = null;
        verifyKidsAndBabyMode();


    }

    /**
     * Attaches the panel and its entities to menuScene. Buttons and labels go in as menu items so
     * the scene reports taps on them; backgrounds and icons go in as plain children. menuScene
     * must already be set, which moveShop does before calling this.
     */
    public void addMenuShopToScene(){

        menuScene.attachChild(this);
        menuScene.attachChild(textureShopTitleBg);
        menuScene.attachChild(textureGameItensBg);
        menuScene.attachChild(textureGameItens);
        menuScene.attachChild(gameItensLabel);
        menuScene.addMenuItem(buttonProduct1);
        menuScene.attachChild(buttonProduct1Sprite);
        menuScene.addMenuItem(buttonProduct3);
        menuScene.attachChild(buttonProduct3Sprite);
        menuScene.addMenuItem(buttonProduct2);
        menuScene.attachChild(buttonProduct2Sprite);
        menuScene.addMenuItem(buttonProduct4);
        menuScene.attachChild(buttonProduct4Sprite);
        menuScene.addMenuItem(buttonBack);
        menuScene.addMenuItem(buttonBackLabel);



        // The extra column's items exist only with six products, matching the constructor.
        if (Constants.productsQuantity == 6) {
            menuScene.addMenuItem(buttonProduct5);
            menuScene.attachChild(buttonProduct5Sprite);
            menuScene.addMenuItem(buttonProduct5Label);
            menuScene.addMenuItem(buttonProduct6);
            menuScene.attachChild(buttonProduct6Sprite);
            menuScene.addMenuItem(buttonProduct6Label);

        }




        // Replaces the placeholder text set in the constructor with the stored lives count.
        changeGameItensLabel();

    }

    /**
     * Mirrors addMenuShopToScene with detachChild calls, including for entities added as menu
     * items, and skips the product 5 and 6 entities unless there are six products.
     */
    public void removeShopElements(){

        menuScene.detachChild(this);
        menuScene.detachChild(textureShopTitleBg);
        menuScene.detachChild(textureGameItensBg);
        menuScene.detachChild(textureGameItens);
        menuScene.detachChild(gameItensLabel);
        menuScene.detachChild(buttonProduct1);
        menuScene.detachChild(buttonProduct1Sprite);
        menuScene.detachChild(buttonProduct3Sprite);
        menuScene.detachChild(buttonProduct3);
        menuScene.detachChild(buttonProduct2Sprite);
        menuScene.detachChild(buttonProduct2);
        menuScene.detachChild(buttonProduct4Sprite);
        menuScene.detachChild(buttonProduct4);
        menuScene.detachChild(buttonBack);
        menuScene.detachChild(buttonBackLabel);

        if (Constants.productsQuantity == 6) {
            menuScene.detachChild(buttonProduct5);
            menuScene.detachChild(buttonProduct5Sprite);
            menuScene.detachChild(buttonProduct5Label);
            menuScene.detachChild(buttonProduct6);
            menuScene.detachChild(buttonProduct6Sprite);
            menuScene.detachChild(buttonProduct6Label);

        }

    }

    /**
     * Toggles the panel. The first call after construction slides every entity up by one screen
     * height into view, and the next call slides them back down. The given MenuScene is stored
     * first, because addMenuShopToScene attaches to it.
     */
    public void moveShop(MenuScene mainMenuScene) {

        menuScene = mainMenuScene;

        // Entities are attached only while the shared flag is false, so repeated toggles do not
        // add them to the scene twice.
        if (!GameActivity.gameActivity.alreadyAddedShopItens) {

            addMenuShopToScene();
            GameActivity.gameActivity.alreadyAddedShopItens = true;

        }

        float movedDistance;

        // Direction comes from the shared flag. A negative Y change moves entities up in
        // AndEngine's top-left-origin coordinates, bringing the panel from below the screen into
        // view.
        if (!GameActivity.gameActivity.shopIsOnScreen) {

            movedDistance = -GameActivity.gameScreenHeight;
            // Set before the animation runs, so a second call during the slide-in already takes
            // the closing branch.
            GameActivity.gameActivity.shopIsOnScreen = true;

        } else {

            // While closing, the flag stays true until the animation finishes and the listener
            // clears it.
            movedDistance = GameActivity.gameScreenHeight;

        }


            // Every entity gets the same 0.4 s duration and quintic ease-out, so the layout keeps
            // its shape while sliding. Only the panel's modifier has a listener.
            registerEntityModifier(new MoveYModifier(0.4f, this.getY(), this.getY() + movedDistance, new IEntityModifier.IEntityModifierListener() {

                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem){

                    // Confirms the final state once the motion ends: true after moving up, false
                    // after moving down.
                    if (movedDistance < 0) {

                        GameActivity.gameActivity.shopIsOnScreen = true;

                    } else {

                        GameActivity.gameActivity.shopIsOnScreen = false;

                    }

                }


            }, EaseQuintOut.getInstance()));

        // Each sibling needs its own modifier because none of them is a child of the panel and so
        // none moves with it.
        textureShopTitleBg.registerEntityModifier(new MoveYModifier(0.4f, textureShopTitleBg.getY(), textureShopTitleBg.getY() + movedDistance, EaseQuintOut.getInstance()));
        textureGameItensBg.registerEntityModifier(new MoveYModifier(0.4f, textureGameItensBg.getY(), textureGameItensBg.getY() + movedDistance, EaseQuintOut.getInstance()));
        textureGameItens.registerEntityModifier(new MoveYModifier(0.4f, textureGameItens.getY(), textureGameItens.getY() + movedDistance, EaseQuintOut.getInstance()));
        gameItensLabel.registerEntityModifier(new MoveYModifier(0.4f, gameItensLabel.getY(), gameItensLabel.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct1.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct1.getY(), buttonProduct1.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct1Sprite.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct1Sprite.getY(), buttonProduct1Sprite.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct2.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct2.getY(), buttonProduct2.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct2Sprite.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct2Sprite.getY(), buttonProduct2Sprite.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct3.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct3.getY(), buttonProduct3.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct3Sprite.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct3Sprite.getY(), buttonProduct3Sprite.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct4.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct4.getY(), buttonProduct4.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonProduct4Sprite.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct4Sprite.getY(), buttonProduct4Sprite.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonBack.registerEntityModifier(new MoveYModifier(0.4f, buttonBack.getY(), buttonBack.getY() + movedDistance, EaseQuintOut.getInstance()));
        buttonBackLabel.registerEntityModifier(new MoveYModifier(0.4f, buttonBackLabel.getY(), buttonBackLabel.getY() + movedDistance, EaseQuintOut.getInstance()));




        // Entities for products 5 and 6 exist only with six products; otherwise these fields are
        // null.
        if (Constants.productsQuantity == 6){
            buttonProduct5.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct5.getY(), buttonProduct5.getY() + movedDistance, EaseQuintOut.getInstance()));
            buttonProduct5Sprite.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct5Sprite.getY(), buttonProduct5Sprite.getY() + movedDistance, EaseQuintOut.getInstance()));
            buttonProduct5Label.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct5Label.getY(), buttonProduct5Label.getY() + movedDistance, EaseQuintOut.getInstance()));
            buttonProduct6.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct6.getY(), buttonProduct6.getY() + movedDistance, EaseQuintOut.getInstance()));
            buttonProduct6Sprite.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct6Sprite.getY(), buttonProduct6Sprite.getY() + movedDistance, EaseQuintOut.getInstance()));
            buttonProduct6Label.registerEntityModifier(new MoveYModifier(0.4f, buttonProduct6Label.getY(), buttonProduct6Label.getY() + movedDistance, EaseQuintOut.getInstance()));

        }

    }

    /**
     * Rebuilds the ownership arrows on the product 3 and 4 buttons from preferences. Old arrows
     * are detached first so repeated calls never stack duplicates. A new arrow is made only when
     * the product's owned flag is true, and it is drawn at 30% opacity when its mode flag is off.
     */
    public void verifyKidsAndBabyMode() {

        if (kidsModeSelectedArrow != null) {
            // A non-null arrow was always attached to its button below, so getParent returns that
            // button.
            kidsModeSelectedArrow.getParent().detachChild(kidsModeSelectedArrow);
            kidsModeSelectedArrow = null;

        }

        if (babyModeSelectedArrow != null) {
            babyModeSelectedArrow.getParent().detachChild(babyModeSelectedArrow);
            babyModeSelectedArrow = null;

        }



        if (Constants.sharedPrefsGetter.getBoolean(Constants.product3, false))

        {

            kidsModeSelectedArrow = new Sprite(0, 0, ResourcesManager.getInstance().textureSelectedArrowRegion, vbom);
            kidsModeSelectedArrow.setScaleCenter(0, 0);

            // The arrow is a child of the button, so its coordinates are local and unscaled. It
            // sits at the button's right edge, with its top 1.75 arrow heights above the bottom.
            // Example: a 200x100 button and a 30x20 arrow give x 170 and y 65.
            kidsModeSelectedArrow.setPosition(buttonProduct3.getWidth() - kidsModeSelectedArrow.getWidthScaled(), buttonProduct3.getHeight() - (kidsModeSelectedArrow.getHeightScaled()*1.75f));


            if (!Constants.sharedPrefsGetter.getBoolean(Constants.KIDS_MODE, false)) {

                // Owned but not the active mode: the arrow is shown faded rather than hidden.
                kidsModeSelectedArrow.setAlpha(0.3f);


            }

            buttonProduct3.attachChild(kidsModeSelectedArrow);


        }

        // Same rules for product 4, with BABY_MODE as its mode flag.
        if (Constants.sharedPrefsGetter.getBoolean(Constants.product4, false))


        {

            babyModeSelectedArrow = new Sprite(0, 0, ResourcesManager.getInstance().textureSelectedArrowRegion, vbom);
            babyModeSelectedArrow.setScaleCenter(0, 0);

            babyModeSelectedArrow.setPosition(buttonProduct4.getWidth() - babyModeSelectedArrow.getWidthScaled(), buttonProduct4.getHeight() - (babyModeSelectedArrow.getHeightScaled()*1.75f));


            if (!Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)) {

                babyModeSelectedArrow.setAlpha(0.3f);


            }

            buttonProduct4.attachChild(babyModeSelectedArrow);


        }


    }

    /**
     * Reads the stored lives count, defaulting to 0 when the key is absent, and shows it as x
     * followed by the number, for example x15.
     */
    public void changeGameItensLabel(){

        int lives = Constants.sharedPrefsGetter.getInt("Lives", 0);

        gameItensLabel.setText("x" + String.valueOf(lives));

    }

    /**
     * Maps product indices 1 to 6 to the matching Constants consumable flag. Any other index,
     * including 0 or a negative, counts as consumable.
     */
    public boolean productIsConsumable(int productIndex) {

        boolean productConsumable = false;

        switch (productIndex) {

            case 1:

                if (Constants.product1IsConsumable) {

                    productConsumable = true;

                }

                break;


            case 2:

                if (Constants.product2IsConsumable) {

                    productConsumable = true;

                }

                break;

            case 3:

                if (Constants.product3IsConsumable) {

                    productConsumable = true;

                }

                break;

            case 4:

                if (Constants.product4IsConsumable) {

                    productConsumable = true;

                }

                break;

            case 5:

                if (Constants.product5IsConsumable) {

                    productConsumable = true;

                }

                break;

            case 6:

                if (Constants.product6IsConsumable) {

                    productConsumable = true;

                }

                break;

            default:

                productConsumable = true;

                break;

        }

        return productConsumable;

    }


    /**
     * Records the calling scene and the index on the activity, then starts the billing flow with
     * request code 1001. The SKU is the app's package name plus ".product" and the index, so with
     * package p, index 3 requests p.product3.
     */
    public void buyProduct(int index, String scene) {

        Log.e("ShopBuyProductIndex", "" + index);

        shopScene = scene;
        GameActivity.gameActivity.productToBuy = index;

        GameActivity.gameActivity.mHelper.launchPurchaseFlow(GameActivity.gameActivity, GameActivity.gameActivity.getApplicationContext().getPackageName() + ".product" + index, 1001, mPurchaseFinishedListener);


    }

    /**
     * Handles the billing result. A purchase cancelled by the user ends silently. Other failures
     * end after logging, except code 7, where the remembered productToBuy is delivered. On success
     * the SKU is matched back to an index: consumable products are consumed first and delivered by
     * mConsumeFinishedListener, and the others are delivered at once.
     */
    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            Log.e("IabPurchaseFinishedResulResult", "" + result.getResponse());

            // if we were disposed of in the meantime, quit.
            if (GameActivity.gameActivity.mHelper == null) return;

            // purchase cancelled by the user
            if (result.getResponse() == -1005){

                return;

            }


            if (result.isFailure()) {

                Log.e("Shop KartRace", "deu erro");

                // item already owned: deliver it anyway
                if (result.getResponse() == 7) {

                    showToastOfDeliveringProduct();

                    // The loop delivers productToBuy only when it lies between 1 and
                    // productsQuantity. The index stored by buyProduct is used here, not the
                    // purchase object.
                    for (int i = 1; i <= Constants.productsQuantity; i++) {

                        Log.e("product to buy: ", " " + GameActivity.gameActivity.productToBuy);
                        Log.e("i : ", " " + i);

                        if (GameActivity.gameActivity.productToBuy == i) {

                            deliverProductBought(i);

                        }

                    }

                }

                return;

            } else {

                Log.e("purchase.getSku",purchase.getSku());
                // Compares the SKU with each generated product name in turn; a SKU matching none
                // of them delivers nothing.
                for (int i = 1; i <= Constants.productsQuantity; i++) {


                    if (purchase.getSku().equals(GameActivity.gameActivity.getApplicationContext().getPackageName() + ".product" + i)) {

                        if (productIsConsumable(i)) {

                            // Delivery waits for the consume callback, so a failed consume grants
                            // no reward.
                            GameActivity.gameActivity.mHelper.consumeAsync(purchase, mConsumeFinishedListener);

                        } else {

                            deliverProductBought(i);

                        }

                        // Ends the loop after this pass once a match has been handled.
                        i = Constants.productsQuantity;

                    }

                }


            }
        }
    };

    /**
     * Runs after consumeAsync. On success it delivers each index whose generated SKU equals the
     * consumed one; on failure it does nothing.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            if (result.isSuccess())

            {

                Log.e("onConsumeFinishedListener", "result is success");

                for (int i = 1; i <= Constants.productsQuantity; i++) {


                    if (purchase.getSku().equals(GameActivity.gameActivity.getApplicationContext().getPackageName() + ".product" + i)) {

                        deliverProductBought(i);

                    }

                }

            }

        }


    };

    /**
     * Posts the toast to the Android UI thread, where Toast must be created, whatever thread the
     * billing callback runs on.
     */
    private void showToastOfDeliveringProduct() {

        GameActivity.gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(GameActivity.gameActivity.getApplicationContext(), "Delivering your product...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Grants the reward for one index. Index 1 adds ten lives, so 5 becomes 15. Index 2 stores
     * NoAds and hides the banner. Indices 3 and 4 mark the product owned, switch its mode on and
     * the other mode off, then redraw the arrows. Any other index does nothing.
     */
    private void deliverProductBought(int index) {

        Log.e("shopDeliverProductBoughtIndex", "" + index);

        if (index == 1){

            int lives  = Constants.sharedPrefsGetter.getInt("Lives", 0);

            lives = lives + 10;

            // Writes the new count through the shared editor, then refreshes this panel's label
            // from the stored value.
            Constants.sharedPrefsEditor.putInt("Lives", lives).apply();
            Constants.sharedPrefsEditor.apply();
            changeGameItensLabel();


            // Only the label of the scene recorded by buyProduct is updated; any other scene name
            // leaves both static labels unchanged.
            if (shopScene == "MainMenu") {
                MainMenuScene.gameItensLabel.setText("x" + String.valueOf(lives));

            } else if (shopScene == "GameOver") {
                GameOverScene.gameItensLabel.setText("x" + String.valueOf(lives));
            }


        } else if (index == 2){


            Constants.sharedPrefsEditor.putBoolean("NoAds", true).apply();
            // Alongside the stored flag, the banner is hidden right away through the activity.
            GameActivity.gameActivity.revMob.hideBanner(GameActivity.gameActivity);

        }

        else if (index == 3){


            // These puts are held until the single apply below, so the owned flag and both mode
            // flags are written together.
            Constants.sharedPrefsEditor.putBoolean(Constants.product3, true);
            Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, true);
            // Kids and baby modes never stay on together: enabling one clears the other.
            if (Constants.sharedPrefsGetter.getBoolean(Constants.BABY_MODE, false)) {
                Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, false);
            }
            Constants.sharedPrefsEditor.apply();
            // Runs after apply so the arrows are rebuilt from the updated preference values.
            verifyKidsAndBabyMode();

        } else if (index == 4){


            Constants.sharedPrefsEditor.putBoolean(Constants.BABY_MODE, true);
            Constants.sharedPrefsEditor.putBoolean(Constants.product4, true);
            if (Constants.sharedPrefsGetter.getBoolean(Constants.KIDS_MODE, false)) {
                Constants.sharedPrefsEditor.putBoolean(Constants.KIDS_MODE, false);
            }
            Constants.sharedPrefsEditor.apply();
            verifyKidsAndBabyMode();

        }

    }
}
