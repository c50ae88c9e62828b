/*
 * Callback that receives a JSON response plus a flag saying whether to proceed into the game.
 */
package com.lorrolix.fingerchop;

import org.json.JSONObject;

public interface ConnectionHandler {
	public abstract void onResponse(JSONObject object, boolean goToGame);
}
