/*
 * Binds the three text views of VideoCenterDialogTwo through ButterKnife and sends taps on each to
 * the dialog's shared onClick. Each clickable view is stored in its own View field, because unbind
 * must still reach the views to remove their listeners after it has nulled the dialog's fields.
 * The binding is single-use: unbind clears target, and any later call throws.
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

public class VideoCenterDialogTwo_ViewBinding implements Unbinder {
  private VideoCenterDialogTwo target;

  private View view2131231009;

  private View view2131231188;

  private View view2131231159;

  @UiThread
  public VideoCenterDialogTwo_ViewBinding(VideoCenterDialogTwo target) {
    // With no root given, the dialog window's decor view is searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCenterDialogTwo_ViewBinding(final VideoCenterDialogTwo target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'one_tv' and method 'onClick'");
    target.one_tv = Utils.castView(view, R.id.one_tv, "field 'one_tv'", TextView.class);
    view2131231009 = view;
    // The debouncing listener filters rapid repeat taps before forwarding, and it passes the
    // tapped view so onClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.three_tv, "field 'three_tv' and method 'onClick'");
    target.three_tv = Utils.castView(view, R.id.three_tv, "field 'three_tv'", TextView.class);
    view2131231159 = view;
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
    VideoCenterDialogTwo target = this.target;
    // The null check guards against a second unbind, which would otherwise call setOnClickListener
    // on View fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the dialog no longer holds these views once it is unbound.
    target.one_tv = null;
    target.two_tv = null;
    target.three_tv = null;

    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
  }
}
