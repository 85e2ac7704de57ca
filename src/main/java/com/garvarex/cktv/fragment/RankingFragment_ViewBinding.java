/*
 * Looks up the fragment's MagicIndicator and ViewPager in the given root view when constructed,
 * and nulls both fields in unbind. The binding keeps the fragment only until unbind, and a
 * repeated unbind throws instead of passing silently.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds RankingFragment's indicator and pager. It has no click bindings.
 */
public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The indicator is bound
    // first, so a missing indicator fails before the pager is looked up.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated unbind fail the
    // check above.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
