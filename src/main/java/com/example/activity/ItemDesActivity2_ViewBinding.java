/*
 * Fills three fields of ItemDesActivity2 from its layout in the constructor and clears them again
 * in unbind. Unbind must be called only once per binding, because a second call throws.
 */
package com.example.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

/**
 * Binds ItemDesActivity2's cover, name and description views by id.
 */
public class ItemDesActivity2_ViewBinding implements Unbinder {
  private ItemDesActivity2 target;

  @UiThread
  public ItemDesActivity2_ViewBinding(ItemDesActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDesActivity2_ViewBinding(ItemDesActivity2 target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // class.
    target.beijing = Utils.findRequiredViewAsType(source, R.id.beijing, "field 'beijing'", ImageView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", TextView.class);
    target.viewWab = Utils.findRequiredViewAsType(source, R.id.view_wab, "field 'viewWab'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDesActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.beijing = null;
    target.item1 = null;
    target.viewWab = null;
  }
}
