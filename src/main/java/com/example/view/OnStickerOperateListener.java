/*
 * Callback contract with three no-argument methods, for selection, delete clicks and edit clicks.
 */
package com.example.view;

public interface OnStickerOperateListener {

    void onStickerSelected();

    void onDeleteClicked();

    void onEditClicked();

}
