/*
 * Binds VideoCenterDialogThree's one_tv as a clickable view that forwards to onClick, and its
 * recyclerview as a plain field; row taps are not wired here. unbind clears both fields, detaches
 * the one listener and throws if run twice.
 */
package com.garvarex.cktv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class VideoCenterDialogThree_ViewBinding implements Unbinder {
  private VideoCenterDialogThree target;

  private View view2131231009;

  @UiThread
  public VideoCenterDialogThree_ViewBinding(VideoCenterDialogThree target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCenterDialogThree_ViewBinding(final VideoCenterDialogThree target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the description string. one_tv is kept in the View field so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'one_tv' and method 'onClick'");
    target.one_tv = Utils.castView(view, R.id.one_tv, "field 'one_tv'", TextView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up and cast to RecyclerView in one step, with no listener, since the dialog's adapter
    // handles row clicks.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCenterDialogThree target = this.target;
    // target is nulled first so that a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_tv = null;
    target.recyclerview = null;

    view2131231009.setOnClickListener(null);
    view2131231009 = null;
  }
}
