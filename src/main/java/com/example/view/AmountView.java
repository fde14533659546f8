/*
 * Builds the stepper in code as three children of a horizontal LinearLayout and holds the amount
 * in a field. onClick moves the amount by one within its bounds. The upper bound comes from
 * setGoods_storage and is checked only on plus clicks. setGoods_storage1 shows the amount as
 * given, with no bounds check and no callback.
 */
package com.example.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: minus, the amount, plus. The amount stays between 1 and the goods storage;
 * every change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    /**
     * Starts at 1, the value at which minus clicks stop.
     */
    private int amount = 1;
    /**
     * Defaults to 1, so plus does nothing until setGoods_storage raises it.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener listener;
    private final Button btnDecrease;
    private final TextView etAmount;
    private final Button btnIncrease;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32dp in pixels, e.g. 96 on a 3.0-density screen; it is used for the button width, the
        // button height and the row height.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        etAmount = new TextView(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinWidth(size);
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(btnIncrease, new LayoutParams(size, size));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /** The largest amount the stepper allows. */
    public void setGoods_storage(int goods_storage) {
        // Lowering the storage below the current amount leaves the amount as it is.
        this.goods_storage = goods_storage;
    }

    /** The amount shown, without telling the listener. */
    public void setGoods_storage1(int amount) {
        this.amount = amount;
        etAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        // With storage 5 and amount 5, plus changes nothing and no callback fires; with amount 2,
        // minus gives 1.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goods_storage) {
            amount++;
        } else {
            // Nothing changed, so the text stays and the listener is not called.
            return;
        }
        etAmount.setText(String.valueOf(amount));
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }
}
