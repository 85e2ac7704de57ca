/*
 * Binds VideoCenterDialogOne's one_tv and two_tv through ButterKnife and sends taps on both to the
 * dialog's single onClick, which tells them apart by view id. The View fields keep the two
 * clickable views so unbind can remove their listeners. unbind may run only once per binding.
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

public class VideoCenterDialogOne_ViewBinding implements Unbinder {
  private VideoCenterDialogOne target;

  private View view2131231009;

  private View view2131231188;

  @UiThread
  public VideoCenterDialogOne_ViewBinding(VideoCenterDialogOne target) {
    // With no root given, the dialog window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCenterDialogOne_ViewBinding(final VideoCenterDialogOne target, View source) {
    this.target = target;

    View view;
    // Throws if one_tv is missing from the layout, using the description string in the message.
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'one_tv' and method 'onClick'");
    target.one_tv = Utils.castView(view, R.id.one_tv, "field 'one_tv'", TextView.class);
    view2131231009 = view;
    // Each listener passes on the tapped view itself, so onClick's id switch picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'two_tv' and method 'onClick'");
    target.two_tv = Utils.castView(view, R.id.two_tv, "field 'two_tv'", TextView.class);
    view2131231188 = view;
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
    VideoCenterDialogOne target = this.target;
    // A repeat call fails here because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_tv = null;
    target.two_tv = null;

    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
  }
}
