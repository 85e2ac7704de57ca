/*
 * Wires the fragment's recyclerview field from an inflated root view when constructed, and clears
 * it in unbind. The binding holds the fragment only between those two calls, and unbind may run
 * once.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

/**
 * Binds RankingDayFragment's recyclerview. It has no click bindings.
 */
public class RankingDayFragment_ViewBinding implements Unbinder {
  private RankingDayFragment target;

  @UiThread
  public RankingDayFragment_ViewBinding(RankingDayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or that view is not a
    // RecyclerView, so a wrong layout fails at bind time instead of leaving a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingDayFragment target = this.target;
    // target is nulled just below, so a second unbind lands here and throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
