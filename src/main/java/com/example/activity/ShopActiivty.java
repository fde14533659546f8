/*
 * Shows the activity_shop_view layout after BaseActivity2's own onCreate setup and adds no
 * behavior of its own.
 */
package com.example.activity;

import android.os.Bundle;

import com.example.taiji.R;

public class ShopActiivty extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_view);
    }
}
