/*
 * Binder for GiftHintDialog that finds the cancel and commit views in the dialog's decor view,
 * stores them in its fields, and sends their clicks through a debouncing listener to the shared
 * onClick; unbind reverses all of this.
 */
package com.garvarex.cktv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class GiftHintDialog_ViewBinding implements Unbinder {
  private GiftHintDialog target;

  /**
   * Kept apart from the target's fields because unbind sets those to null first and still needs
   * these views to remove their listeners.
   */
  private View cancelTvClickView;

  private View commitTvClickView;

  @UiThread
  public GiftHintDialog_ViewBinding(GiftHintDialog target) {
    // Uses the decor view as the lookup root, so call this only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftHintDialog_ViewBinding(final GiftHintDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvClickView = view;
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
    GiftHintDialog target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.commit_tv = null;

    cancelTvClickView.setOnClickListener(null);
    cancelTvClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
