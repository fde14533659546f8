/*
 * Shows a short toast with the given text; each call makes a new Toast.
 */
package com.example.untils;

import android.content.Context;
import android.widget.Toast;

public class MyTools {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
