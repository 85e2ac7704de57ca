/*
 * Binds MainFragment's views after inflation: it finds search_tv, magicIndicator and viewPager in
 * the source view, assigns them to the fragment's fields and sends search_tv clicks to onClick;
 * unbind reverses all of this.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View searchTvView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    searchTvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_tv = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Clearing the listener releases the click listener, which captured the fragment.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
