/*
 * Binds MainActivityNew's three tab TextViews and bottom layout from a view tree, and routes
 * clicks on every tab to the activity's single onClick. That method tells the tabs apart by view
 * id. Each listener is a DebouncingOnClickListener. unbind clears the fields and listeners and may
 * run only once.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class MainActivityNew_ViewBinding implements Unbinder {
  private MainActivityNew target;

  /**
   * The tab views are kept so that unbind can detach their listeners.
   */
  private View oneTvView;

  private View twoTvView;

  private View threeTvView;

  @UiThread
  public MainActivityNew_ViewBinding(MainActivityNew target) {
    // With no root given, lookup uses the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityNew_ViewBinding(final MainActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'one_tv' and method 'onClick'");
    target.one_tv = Utils.castView(view, R.id.one_tv, "field 'one_tv'", TextView.class);
    oneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'two_tv' and method 'onClick'");
    target.two_tv = Utils.castView(view, R.id.two_tv, "field 'two_tv'", TextView.class);
    twoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_tv, "field 'three_tv' and method 'onClick'");
    target.three_tv = Utils.castView(view, R.id.three_tv, "field 'three_tv'", TextView.class);
    threeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityNew target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_tv = null;
    target.two_tv = null;
    target.three_tv = null;
    target.bottom_layout = null;

    // Removing the listeners drops their references to the activity.
    oneTvView.setOnClickListener(null);
    oneTvView = null;
    twoTvView.setOnClickListener(null);
    twoTvView = null;
    threeTvView.setOnClickListener(null);
    threeTvView = null;
  }
}
