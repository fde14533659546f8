package com.example.untils;

import android.app.Application;

/**
 * The Application: keeps itself reachable for the helpers that have no Context of their own.
 */
public class MyAPP extends Application {
    private static MyAPP instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyAPP getInstance() {
        return instance;
    }
}
