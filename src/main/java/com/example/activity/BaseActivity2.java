/*
 * Wraps every screen's layout in a shared title bar. setContentView inflates the bar, places the
 * screen's layout inside its content frame, looks up the bar's views and attaches their click
 * handlers. The setters then change the bar's views, so they work only after setContentView. Taps
 * on the right text and icon go to listeners set through the setters, or to the screen itself when
 * it implements OnRightTextClick.
 */
package com.example.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.taiji.R;

/**
 * A screen under a title bar: back icon on the left, the title, and a right text or icon. The
 * layout a screen sets goes below the bar. The back icon closes the screen.
 */
public class BaseActivity2 extends FragmentActivity {
    private ImageView leftIcon;
    private TextView title;
    private TextView rightText;
    private ImageView rightIcon;
    /**
     * This stays null until it is set, and the click handler skips the call while it is null.
     */
    private OnRightTextClick onRightTextClick;
    private OnRightIconClick onRightIconClick;

    public interface OnRightTextClick {
        void rightTextClick(View view);
    }

    public interface OnRightIconClick {
        void rightIconClick(View view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The bar is inflated with no parent, and the whole tree is then given to
        // super.setContentView as the root.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base_title, null);
        FrameLayout content = root.findViewById(R.id.base_content);
        // Passing true attaches the screen's layout straight into the content frame below the bar.
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        super.setContentView(root);
        leftIcon = root.findViewById(R.id.base_left_icon);
        title = root.findViewById(R.id.base_title);
        rightText = root.findViewById(R.id.base_right_text);
        rightIcon = root.findViewById(R.id.base_right_icon);
        // Screens keep this back behaviour unless they replace the listener on the left icon.
        leftIcon.setOnClickListener(v -> finish());
        rightText.setOnClickListener(v -> {
            if (onRightTextClick != null) {
                onRightTextClick.rightTextClick(v);
            }
        });
        rightIcon.setOnClickListener(v -> {
            if (onRightIconClick != null) {
                onRightIconClick.rightIconClick(v);
            }
        });
        // A screen that implements the listener gets its right-text taps without registering.
        if (this instanceof OnRightTextClick) {
            // This assignment runs at the end of setContentView, so it replaces any listener set
            // earlier. A listener set afterwards through setOnRightTextClick wins.
            onRightTextClick = (OnRightTextClick) this;
        }
    }

    /**
     * This throws a NullPointerException if it is called before setContentView has looked up the
     * title view.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * This returns whatever the right text currently shows, including text a screen set through
     * setRightText.
     */
    public String getRighttext() {
        return rightText.getText().toString();
    }

    public void setRightTexticon(int drawableRes, String text) {
        // The drawable goes to the left of the text, and 0 means no drawable on the other sides.
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        setRightText(text);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void setOnRightTextClick(OnRightTextClick onRightTextClick) {
        this.onRightTextClick = onRightTextClick;
    }

    public void setOnRightIconClick(OnRightIconClick onRightIconClick) {
        this.onRightIconClick = onRightIconClick;
    }
}
