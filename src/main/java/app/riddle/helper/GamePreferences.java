/*
 * Wraps the app's default SharedPreferences so that each put opens its own editor, writes one key
 * and saves it with apply, which updates memory at once and writes to disk in the background.
 */
package app.riddle.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default shared preferences, with setters that store each value at once.
 */
public class GamePreferences {
    public final SharedPreferences preferences;

    public GamePreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
