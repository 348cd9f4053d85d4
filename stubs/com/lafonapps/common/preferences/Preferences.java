// Stand-in for the lafonapps common module's Preferences (com.lafonapps.common), a private module
// that no registry serves: typed values in the app's SharedPreferences; getValue returns a value
// of the default's type.
package com.lafonapps.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static final String FILE_NAME = "lafonapps_common_preferences";
    private static Preferences shared;

    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Opens the store; BaseActivity does this before its subclasses run. */
    public static synchronized void init(Context context) {
        if (shared == null) {
            shared = new Preferences(context.getApplicationContext());
        }
    }

    public static synchronized Preferences getSharedPreference() {
        if (shared == null) {
            throw new IllegalStateException("Preferences used before init");
        }
        return shared;
    }

    public Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue == null || defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        }
        throw new IllegalArgumentException("unsupported type " + defaultValue.getClass());
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("unsupported type " + value.getClass());
        }
        editor.apply();
    }
}
