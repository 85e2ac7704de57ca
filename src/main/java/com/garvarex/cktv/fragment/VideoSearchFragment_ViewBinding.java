/*
 * Connects the views of the video search layout to VideoSearchFragment's fields and sends clicks
 * on the three filter rows to its onClick. The constructor looks up each required id in the given
 * root view and wires it up. unbind reverses all of that once: it clears the fragment's fields and
 * removes the listeners it set.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;

public class VideoSearchFragment_ViewBinding implements Unbinder {
  private VideoSearchFragment target;

  /**
   * The three clickable rows are also kept here so that unbind can remove their listeners after
   * the fragment's own fields have been set to null.
   */
  private View dialogLl1View;

  private View dialogLl2View;

  private View dialogLl3View;

  @UiThread
  public VideoSearchFragment_ViewBinding(final VideoSearchFragment target, View source) {
    this.target = target;

    // A lookup that finds no view with this id, or a view of another type, throws at bind time,
    // and the quoted description names the field in the error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_ll1, "field 'dialog_ll1' and method 'onClick'");
    target.dialog_ll1 = Utils.castView(view, R.id.dialog_ll1, "field 'dialog_ll1'", LinearLayout.class);
    dialogLl1View = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the click on to the fragment's shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ll2, "field 'dialog_ll2' and method 'onClick'");
    target.dialog_ll2 = Utils.castView(view, R.id.dialog_ll2, "field 'dialog_ll2'", LinearLayout.class);
    dialogLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ll3, "field 'dialog_ll3' and method 'onClick'");
    target.dialog_ll3 = Utils.castView(view, R.id.dialog_ll3, "field 'dialog_ll3'", LinearLayout.class);
    dialogLl3View = view;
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
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSearchFragment target = this.target;
    // Clearing target first makes a second unbind call fail at once, instead of dereferencing
    // listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.dialog_ll1 = null;
    target.dialog_ll2 = null;
    target.dialog_ll3 = null;
    target.video_one_tv = null;
    target.video_two_tv = null;
    target.video_three_tv = null;
    target.refresh_layout = null;
    target.search_ll = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    dialogLl1View.setOnClickListener(null);
    dialogLl1View = null;
    dialogLl2View.setOnClickListener(null);
    dialogLl2View = null;
    dialogLl3View.setOnClickListener(null);
    dialogLl3View = null;
  }
}
