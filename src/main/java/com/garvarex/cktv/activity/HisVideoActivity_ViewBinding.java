/*
 * Connects HisVideoActivity's annotated fields to the views in its layout, and only close_iv gets
 * a click listener, which calls onClick. unbind nulls the activity's fields, removes that listener
 * and throws if run a second time.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;

public class HisVideoActivity_ViewBinding implements Unbinder {
  private HisVideoActivity target;

  /**
   * Only the clickable view is kept, so that unbind can take its listener off.
   */
  private View view7f080064;

  @UiThread
  public HisVideoActivity_ViewBinding(HisVideoActivity target) {
    // The decor view is the root, so this must run after the activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisVideoActivity_ViewBinding(final HisVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener; they are found and cast to the field's type in one call, which
    // throws if the id is missing or the type does not match.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisVideoActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.refresh_layout = null;
    target.recyclerview = null;
    target.empty_ll = null;

    // Taking the listener off drops the close view's reference to the activity.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
