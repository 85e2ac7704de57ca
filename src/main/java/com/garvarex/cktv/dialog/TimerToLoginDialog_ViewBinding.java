/*
 * Connects a TimerToLoginDialog to its layout through ButterKnife. The constructor looks up the
 * commit and cancel text views, stores them in the dialog's fields and sends their clicks to the
 * dialog's onClick, and unbind undoes all of it. The two View fields keep the clickable views so
 * their listeners can still be removed after the dialog's own fields are cleared.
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

public class TimerToLoginDialog_ViewBinding implements Unbinder {
  private TimerToLoginDialog target;

  private View view2131230840;

  private View view2131230806;

  @UiThread
  public TimerToLoginDialog_ViewBinding(TimerToLoginDialog target) {
    // Searches the dialog window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerToLoginDialog_ViewBinding(final TimerToLoginDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    view2131230840 = view;
    // The debouncing listener filters rapid repeated taps before it passes the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view2131230806 = view;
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
    TimerToLoginDialog target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit_tv = null;
    target.cancel_tv = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
