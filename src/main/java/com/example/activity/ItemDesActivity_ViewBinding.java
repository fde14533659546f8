/*
 * Wires eight view fields of ItemDesActivity (an image, several text lines and a RecyclerView) to
 * its layout, and later nulls them. Binding happens in one constructor pass with no click
 * handlers. Unbind releases the references and can run only once per binding.
 */
package com.example.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

/**
 * Binds ItemDesActivity's base detail views by id.
 */
public class ItemDesActivity_ViewBinding implements Unbinder {
  private ItemDesActivity target;

  @UiThread
  public ItemDesActivity_ViewBinding(ItemDesActivity target) {
    // Delegates with the decor view as root, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDesActivity_ViewBinding(ItemDesActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the field,
    // instead of leaving the field null.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cehuaren = Utils.findRequiredViewAsType(source, R.id.cehuaren, "field 'cehuaren'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.daohang = Utils.findRequiredViewAsType(source, R.id.daohang, "field 'daohang'", TextView.class);
    target.ercyItem = Utils.findRequiredViewAsType(source, R.id.ercy_item, "field 'ercyItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent, so a repeat unbind throws.
    this.target = null;

    target.img = null;
    target.cehuaren = null;
    target.name = null;
    target.jieshao = null;
    target.adress = null;
    target.phone = null;
    target.daohang = null;
    target.ercyItem = null;
  }
}
