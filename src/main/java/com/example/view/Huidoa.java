package com.example.view;

/**
 * Callback from an adapter or view back to its screen, carrying one string.
 */
public interface Huidoa {
    void onCallback(String s);
}
