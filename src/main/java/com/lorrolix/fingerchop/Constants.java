/*
 * Global static state shared by the whole game: asset paths for sounds and fonts, their loaded
 * Music objects, the current score, the shared-preferences reader and editor, scaling values,
 * scene flags and preference key names. Every field is static, so every class reads and writes the
 * same values. The Music and SharedPreferences fields stay null until other code assigns them, and
 * MainMenuScene reads them while it builds its menu.
 */
package com.lorrolix.fingerchop;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.IBackground;

public class Constants {
	//sounds
	public final static String deadSoundName = "mfx/dead.ogg";
	public static Music deadSound;

	public final static String hundredPtsSoundName = "mfx/100 pts.ogg";
	public static Music hundredPtsSound;

	public final static String newRecordSoundName = "mfx/new_record.ogg";
	public static Music newRecordSound;

	public final static String buttonClickName = "mfx/button.ogg";
	/**
	 * MainMenuScene calls play on buttonClick only when the SoundOff preference is false.
	 */
	public static Music buttonClick;

	//score
	public static int currentScore;

	//fonts
	public final static String fontName = "Action_Man.ttf";
	public static final String fontNameBold = "Action_Man_Bold.ttf";

	//SharedPreferences
	public static SharedPreferences sharedPrefsGetter;
	public static SharedPreferences.Editor sharedPrefsEditor;

	//DataStorage
	public static boolean didContinue;
	public static float scaleFactor;
	public static float downRate;
	public static ArrayList<Apps> apps;

	//cenario
	public static Boolean booleanTextureBackground = true;
	public static Boolean booleanTextureTime = true;
	public static Boolean booleanGamePause = false;

	// Testing
	public static Boolean LoadResourcesAtBeggining = true;

	//cores de fundo
	public static final IBackground mainBackground = new Background(250f/255f, 247f/255f, 227f/255f, 1); 

	//GooglePlay In-app Billing
	public static final String googlePlayKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	public static boolean product1IsConsumable = true;
	public static boolean product2IsConsumable = false;
	public static boolean product3IsConsumable = false;
	public static boolean product4IsConsumable = true;
	public static boolean product5IsConsumable = false;
	public static boolean product6IsConsumable = true;
	public static int productsQuantity = 4;
	/**
	 * Preference keys for the two play modes; MainMenuScene keeps at most one of them true by
	 * clearing the other whenever it switches one on.
	 */
	public static String KIDS_MODE = "KidsMode";
	public static String BABY_MODE = "BabyMode";
	/**
	 * Preference keys recording whether products 3 and 4 are owned; once one is set, the matching
	 * shop button toggles a mode instead of buying.
	 */
	public static String product3 = "hasProduct3";
	public static String product4 = "hasProduct4";
	
	//revmob
	public static String revmobId = "YOUR_REVMOB_APP_ID";
	public static String revmobBannerPlacement = "YOUR_REVMOB_BANNER_PLACEMENT_ID";
	public static String revmobFullscreenPlacement = "YOUR_REVMOB_FULLSCREEN_PLACEMENT_ID";
	public static String revmobLinkPlacement = "YOUR_REVMOB_LINK_PLACEMENT_ID";
}
