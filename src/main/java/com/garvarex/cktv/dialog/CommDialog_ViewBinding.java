/*
 * Binder that assigns CommDialog's msg_et and send_tv fields from views found in the dialog's
 * decor view, routes clicks on send_tv to onClick, and undoes both in unbind.
 */
package com.garvarex.cktv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class CommDialog_ViewBinding implements Unbinder {
  private CommDialog target;

  private View sendTvClickView;

  @UiThread
  public CommDialog_ViewBinding(CommDialog target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommDialog_ViewBinding(final CommDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the view is absent or
    // of another type.
    target.msg_et = Utils.findRequiredViewAsType(source, R.id.msg_et, "field 'msg_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'onClick'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendTvClickView = view;
    // DebouncingOnClickListener ignores quick repeat taps before forwarding to onClick, so a
    // double tap sends only once.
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
    CommDialog target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_et = null;
    target.send_tv = null;

    // Removing the listener drops the view's reference to the dialog held through the anonymous
    // click class.
    sendTvClickView.setOnClickListener(null);
    sendTvClickView = null;
  }
}
