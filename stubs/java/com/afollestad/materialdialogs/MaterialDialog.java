// Stand-in for material-dialogs (com.afollestad.materialdialogs), whose served build needs unserved support libraries.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.util.Collection;

/**
 * A message or a single-choice list in an AlertDialog. Tapping an item calls the choice callback at
 * once; with autoDismiss off, neither an item nor a button closes the dialog by itself.
 */
public class MaterialDialog {
    private final AlertDialog dialog;
    private final CharSequence[] items;
    private final boolean autoDismiss;
    private final SingleButtonCallback onPositive;
    private final SingleButtonCallback onNegative;
    private final ListCallbackSingleChoice singleChoiceCallback;
    private int selectedIndex;

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallbackSingleChoice {
        /** Returning false keeps the earlier item checked. */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private MaterialDialog(Builder builder) {
        items = builder.items;
        autoDismiss = builder.autoDismiss;
        onPositive = builder.onPositive;
        onNegative = builder.onNegative;
        singleChoiceCallback = builder.singleChoiceCallback;
        selectedIndex = builder.selectedIndex;
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setSingleChoiceItems(items, selectedIndex, (d, which) -> choose(which))
                .setPositiveButton(builder.positiveText, null)
                .setNegativeButton(builder.negativeText, null)
                .create();
    }

    /** itemView is the tapped row when the list has been laid out, else null. */
    private void choose(int which) {
        ListView list = dialog.getListView();
        View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
        if (singleChoiceCallback.onSelection(this, itemView, which, items[which])) {
            selectedIndex = which;
        } else if (selectedIndex >= 0) {
            list.setItemChecked(selectedIndex, true);
        } else {
            list.setItemChecked(which, false);
        }
        if (autoDismiss) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
        onButton(DialogInterface.BUTTON_POSITIVE, onPositive, DialogAction.POSITIVE);
        onButton(DialogInterface.BUTTON_NEGATIVE, onNegative, DialogAction.NEGATIVE);
    }

    private void onButton(int button, SingleButtonCallback callback, DialogAction which) {
        dialog.getButton(button).setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, which);
            }
            if (autoDismiss) {
                dialog.dismiss();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Title gravity, title colour and widget colour are looks and are ignored. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence negativeText;
        private SingleButtonCallback onNegative;
        private CharSequence[] items;
        private boolean autoDismiss = true;
        private CharSequence positiveText;
        private SingleButtonCallback onPositive;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder items(Collection<?> collection) {
            items = new CharSequence[collection.size()];
            int i = 0;
            for (Object item : collection) {
                items[i++] = item.toString();
            }
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder widgetColor(int color) {
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** No caller gives the neutral button a text, so it never shows and its callback is not kept. */
        public Builder onNeutral(SingleButtonCallback callback) {
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            singleChoiceCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
