/*
 * Connects VideoFragment's fields (two grids, a linear layout, two text views and a banner) to
 * views looked up by ID. It routes clicks on the two text views to the fragment's onClick through
 * a debouncing listener. Both clickable views are kept so unbind can remove their listeners.
 * unbind clears everything once and throws if called again.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.garvarex.cktv.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View moreTvView;
  private View moreBeforeTvView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_before = Utils.findRequiredViewAsType(source, R.id.recyclerview_before, "field 'recyclerview_before'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'more_tv' and method 'onClick'");
    target.more_tv = Utils.castView(view, R.id.more_tv, "field 'more_tv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The linear layout has no click handler, so it is only looked up and cast.
    target.video_before_ll = Utils.findRequiredViewAsType(source, R.id.video_before_ll, "field 'video_before_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_before_tv, "field 'more_before_tv' and method 'onClick'");
    target.more_before_tv = Utils.castView(view, R.id.more_before_tv, "field 'more_before_tv'", TextView.class);
    moreBeforeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerview_before = null;
    target.more_tv = null;
    target.video_before_ll = null;
    target.more_before_tv = null;
    target.banner = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbind.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    moreBeforeTvView.setOnClickListener(null);
    moreBeforeTvView = null;
  }
}
