/*
 * Saves and reads strings in one private preferences file named taiji, opened through MyAPP so
 * callers need no Context.
 */
package com.example.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (user_id, token, phone ...). A missing key reads as "".
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "taiji";

    private static SharedPreferences preferences() {
        return MyAPP.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        // apply writes to disk in the background; a read right after still sees the new value from
        // memory.
        preferences().edit().putString(key, value).apply();
    }

    public static String getStringData(String key) {
        return preferences().getString(key, "");
    }
}
