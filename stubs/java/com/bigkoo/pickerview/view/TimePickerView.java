// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the built time picker, a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
