package com.example.activity;

/**
 * The title-bar screen of BaseActivity2, under the name some screens use.
 */
public class BaseActivity extends BaseActivity2 {
    public interface OnRightTextClick extends BaseActivity2.OnRightTextClick {
    }
}
