/*
 * One private SharedPreferences file, opened once in the constructor and used for every read and
 * write.
 */
package com.syvefen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the SharedPreferences of the given name.
 */
public class PrefsStore {
	private final SharedPreferences preferences;

	public PrefsStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key) {
		// A key that was never written reads as false.
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		// apply updates the in-memory values at once and writes them to disk in the background.
		preferences.edit().putBoolean(key, value).apply();
	}
}
