/*
 * Connects VideoFragmentNew's view fields to the views in its layout and sends clicks from eight
 * text views to the fragment's onClick. The constructor looks up each view by ID and casts it to
 * the field's type. A missing view or a wrong type fails with an exception that names the field.
 * The clickable views are also kept here, so unbind can remove their listeners after clearing the
 * fragment's fields. unbind works once; a second call throws.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.garvarex.cktv.R;

public class VideoFragmentNew_ViewBinding implements Unbinder {
  private VideoFragmentNew target;

  /**
   * Held only so unbind can detach the click listeners from these views.
   */
  private View moreTvView;
  private View moreBeforeTvView;
  private View refreshTv1View;
  private View refreshTv2View;
  private View refreshTv3View;
  private View refreshTv4View;
  private View moreTv3View;
  private View moreBeforeTv4View;

  @UiThread
  public VideoFragmentNew_ViewBinding(final VideoFragmentNew target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then cast into the field and given a
    // listener.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_before = Utils.findRequiredViewAsType(source, R.id.recyclerview_before, "field 'recyclerview_before'", RecyclerView.class);
    // The description string appears in the error raised when this ID is not in the layout.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'more_tv' and method 'onClick'");
    target.more_tv = Utils.castView(view, R.id.more_tv, "field 'more_tv'", TextView.class);
    moreTvView = view;
    // The debouncing listener ignores repeat clicks that come before the previous click has been
    // handled, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_before_tv, "field 'more_before_tv' and method 'onClick'");
    target.more_before_tv = Utils.castView(view, R.id.more_before_tv, "field 'more_before_tv'", TextView.class);
    moreBeforeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    target.recyclerview_before4 = Utils.findRequiredViewAsType(source, R.id.recyclerview_before4, "field 'recyclerview_before4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv1, "field 'refresh_tv1' and method 'onClick'");
    target.refresh_tv1 = Utils.castView(view, R.id.refresh_tv1, "field 'refresh_tv1'", TextView.class);
    refreshTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_tv2, "field 'refresh_tv2' and method 'onClick'");
    target.refresh_tv2 = Utils.castView(view, R.id.refresh_tv2, "field 'refresh_tv2'", TextView.class);
    refreshTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_tv3, "field 'refresh_tv3' and method 'onClick'");
    target.refresh_tv3 = Utils.castView(view, R.id.refresh_tv3, "field 'refresh_tv3'", TextView.class);
    refreshTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_tv4, "field 'refresh_tv4' and method 'onClick'");
    target.refresh_tv4 = Utils.castView(view, R.id.refresh_tv4, "field 'refresh_tv4'", TextView.class);
    refreshTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv3, "field 'more_tv3' and method 'onClick'");
    target.more_tv3 = Utils.castView(view, R.id.more_tv3, "field 'more_tv3'", TextView.class);
    moreTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_before_tv4, "field 'more_before_tv4' and method 'onClick'");
    target.more_before_tv4 = Utils.castView(view, R.id.more_before_tv4, "field 'more_before_tv4'", TextView.class);
    moreBeforeTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragmentNew target = this.target;
    // target is the marker for a live binding. Once it is null, a second unbind throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the unbound views.
    target.recyclerview = null;
    target.recyclerview_before = null;
    target.more_tv = null;
    target.more_before_tv = null;
    target.banner = null;
    target.recyclerview3 = null;
    target.recyclerview_before4 = null;
    target.refresh_tv1 = null;
    target.refresh_tv2 = null;
    target.refresh_tv3 = null;
    target.refresh_tv4 = null;
    target.more_tv3 = null;
    target.more_before_tv4 = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listener.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    moreBeforeTvView.setOnClickListener(null);
    moreBeforeTvView = null;
    refreshTv1View.setOnClickListener(null);
    refreshTv1View = null;
    refreshTv2View.setOnClickListener(null);
    refreshTv2View = null;
    refreshTv3View.setOnClickListener(null);
    refreshTv3View = null;
    refreshTv4View.setOnClickListener(null);
    refreshTv4View = null;
    moreTv3View.setOnClickListener(null);
    moreTv3View = null;
    moreBeforeTv4View.setOnClickListener(null);
    moreBeforeTv4View = null;
  }
}
