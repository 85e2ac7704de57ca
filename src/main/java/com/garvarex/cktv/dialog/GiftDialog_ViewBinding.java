/*
 * Binder for GiftDialog: it looks up nine views in the dialog's decor view, assigns them to its
 * fields, and routes clicks on the commit, minus and plus views to the single onClick, which tells
 * them apart by id. unbind clears the fields and the click listeners, and it may run only once.
 */
package com.garvarex.cktv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * The click views are kept here so unbind can still remove their listeners after the target's
   * fields have been set to null.
   */
  private View commitTvClickView;

  private View reduceTvClickView;

  private View plusTvClickView;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    // Lookups start at the decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    target.gift_iv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'gift_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // findRequiredView followed by castView binds the field and also keeps the view for the click
    // listener; each throws with the quoted description if the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvClickView = view;
    // Debouncing drops quick repeat taps, so a double tap on commit cannot start two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nengliang_tv = Utils.findRequiredViewAsType(source, R.id.nengliang_tv, "field 'nengliang_tv'", TextView.class);
    target.exp_value_tv = Utils.findRequiredViewAsType(source, R.id.exp_value_tv, "field 'exp_value_tv'", TextView.class);
    target.exp_value_sj_tv = Utils.findRequiredViewAsType(source, R.id.exp_value_sj_tv, "field 'exp_value_sj_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reduce_tv, "field 'reduce_tv' and method 'onClick'");
    target.reduce_tv = Utils.castView(view, R.id.reduce_tv, "field 'reduce_tv'", TextView.class);
    reduceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // numb_tv gets no listener; onClick reads and writes its text to track the count.
    target.numb_tv = Utils.findRequiredViewAsType(source, R.id.numb_tv, "field 'numb_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus_tv, "field 'plus_tv' and method 'onClick'");
    target.plus_tv = Utils.castView(view, R.id.plus_tv, "field 'plus_tv'", TextView.class);
    plusTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // Guards against a second unbind, which would otherwise hit the click views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_iv = null;
    target.name_tv = null;
    target.commit_tv = null;
    target.nengliang_tv = null;
    target.exp_value_tv = null;
    target.exp_value_sj_tv = null;
    target.reduce_tv = null;
    target.numb_tv = null;
    target.plus_tv = null;

    // Detaching each listener removes the views' references to the dialog through the anonymous
    // classes.
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
    reduceTvClickView.setOnClickListener(null);
    reduceTvClickView = null;
    plusTvClickView.setOnClickListener(null);
    plusTvClickView = null;
  }
}
