/*
 * Connects VideoCenterActivity's annotated fields to views found by id in a source view, and sends
 * clicks on the close icon and the three filter rows to the activity's onClick. The constructor
 * fills every field once. The four clickable views are also kept here so unbind can detach their
 * listeners and clear all fields, after which a second unbind throws.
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

public class VideoCenterActivity_ViewBinding implements Unbinder {
  private VideoCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the close icon; the next three fields
   * do the same for the filter rows.
   */
  private View view7f080064;

  private View view7f080091;

  private View view7f080092;

  private View view7f080093;

  @UiThread
  public VideoCenterActivity_ViewBinding(VideoCenterActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCenterActivity_ViewBinding(final VideoCenterActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and method and is used in the error raised when the layout has
    // no such id.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    view7f080064 = view;
    // Clicks go through a debouncing listener, which ignores further clicks arriving in quick
    // succession before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast to the field's type in one step.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ll1, "field 'dialog_ll1' and method 'onClick'");
    target.dialog_ll1 = Utils.castView(view, R.id.dialog_ll1, "field 'dialog_ll1'", LinearLayout.class);
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ll2, "field 'dialog_ll2' and method 'onClick'");
    target.dialog_ll2 = Utils.castView(view, R.id.dialog_ll2, "field 'dialog_ll2'", LinearLayout.class);
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ll3, "field 'dialog_ll3' and method 'onClick'");
    target.dialog_ll3 = Utils.castView(view, R.id.dialog_ll3, "field 'dialog_ll3'", LinearLayout.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_one_tv = Utils.findRequiredViewAsType(source, R.id.video_one_tv, "field 'video_one_tv'", TextView.class);
    target.video_two_tv = Utils.findRequiredViewAsType(source, R.id.video_two_tv, "field 'video_two_tv'", TextView.class);
    target.video_three_tv = Utils.findRequiredViewAsType(source, R.id.video_three_tv, "field 'video_three_tv'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.recyclerview = null;
    target.dialog_ll1 = null;
    target.dialog_ll2 = null;
    target.dialog_ll3 = null;
    target.video_one_tv = null;
    target.video_two_tv = null;
    target.video_three_tv = null;
    target.refresh_layout = null;

    // Listeners are removed from the held views so they no longer reach the activity after
    // unbinding.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
  }
}
