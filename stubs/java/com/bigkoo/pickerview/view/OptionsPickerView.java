// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the options picker, a single-choice list dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One column, as the app uses it. The first item starts checked; tapping an item checks it and
 * reports the change, and 确定 hands the checked item to the select listener.
 */
public class OptionsPickerView {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private CharSequence[] items = new CharSequence[0];
    private int selected;
    private AlertDialog dialog;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    /** Each item shows as its text (String.valueOf). */
    public void setPicker(List<?> options) {
        items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        selected = 0;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, selected, (d, which) -> {
                    selected = which;
                    if (changeListener != null) {
                        changeListener.onOptionsSelectChanged(which, 0, 0);
                    }
                })
                .setPositiveButton("确定", (d, which) -> {
                    if (items.length > 0) {
                        listener.onOptionsSelect(selected, 0, 0, dialog.getListView());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }
}
