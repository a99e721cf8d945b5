package prefs;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, set by the Application class at start.
 */
public final class Prefs {
    public static SharedPreferences preferences;

    private Prefs() {
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /** Stores how many back presses have reached the exit-dialog rule, under "showValue". */
    public static void setShowValue(int value) {
        preferences.edit().putInt("showValue", value).apply();
    }
}
