/*
 * Connects MsgActivity's annotated fields to views in its layout and routes clicks on close_iv and
 * close_tv to MsgActivity.onClick; unbind undoes both. The one-argument constructor searches the
 * activity window's decor view, so it must run after setContentView. unbind may run only once: it
 * nulls the target first, so a second call throws.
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

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View closeIvView;
  private View closeTvView;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // missing from the layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener lets one click through until the main thread re-enables it, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onClick'");
    target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.msg_numb_tv = Utils.findRequiredViewAsType(source, R.id.msg_numb_tv, "field 'msg_numb_tv'", TextView.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.recyclerview = null;
    target.refresh_layout = null;
    target.msg_numb_tv = null;
    target.empty_ll = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
