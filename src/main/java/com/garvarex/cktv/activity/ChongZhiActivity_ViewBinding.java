/*
 * Generated-style Butter Knife binder for ChongZhiActivity: finds six views by id, casts them into
 * the activity's fields and routes clicks on close_iv, close_tv and buy_tv through debouncing
 * listeners to the activity's onClick. unbind() reverses this once, clearing the fields and
 * detaching the three listeners.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  /**
   * Views that received a click listener, kept so unbind() can remove it; the others are only
   * stored in the activity.
   */
  private View closeIvView;
  private View closeTvView;
  private View buyTvView;

  /**
   * Uses the decor view as the search root, so the content view must already be set when
   * ButterKnife.bind runs.
   */
  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException here, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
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
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buy_tv' and method 'onClick'");
    target.buy_tv = Utils.castView(view, R.id.buy_tv, "field 'buy_tv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.online_price_old_tv = Utils.findRequiredViewAsType(source, R.id.online_price_old_tv, "field 'online_price_old_tv'", TextView.class);
  }

  /**
   * Throws if run twice, since target is cleared on the first call; the fields are nulled before
   * the listeners are removed, and both steps run only on that first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChongZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.recyclerview = null;
    target.money_tv = null;
    target.buy_tv = null;
    target.online_price_old_tv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
