/*
 * Binds the register screen's views to the fields of a RegisterActivity and routes taps on four of
 * them to its onClick method. The constructor looks up each view by id under a root view, casts it
 * to the field's type and stores it in the activity. Each clickable view gets a debouncing
 * listener that forwards to target.onClick, and is also kept in a field of this class. unbind()
 * reverses all of this, and it may run only once.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four clickable views are kept here only so unbind() can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View closeIvView;

  private View codeTvView;

  private View registerTvView;

  private View liveAgreementTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so any view
    // in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string is used in that
    // error message. The view is then cast separately, so the same reference can both fill the
    // field and get a listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // The Butter Knife debouncing listener filters rapid repeat taps before calling
    // target.onClick, which then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close_tv takes no click, so it is found and cast in one step and is not kept in this class.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onClick'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'register_tv' and method 'onClick'");
    target.register_tv = Utils.castView(view, R.id.register_tv, "field 'register_tv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    // checkbox is bound for the activity to read. No listener is attached here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.live_agreement_tv, "field 'live_agreement_tv' and method 'onClick'");
    target.live_agreement_tv = Utils.castView(view, R.id.live_agreement_tv, "field 'live_agreement_tv'", TextView.class);
    liveAgreementTvView = view;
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
    RegisterActivity target = this.target;
    // this.target is the only marker of whether binding is active, so a second unbind() fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later step throws.
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.code_tv = null;
    target.code_et = null;
    target.register_tv = null;
    target.phone_et = null;
    target.password_et = null;
    target.checkbox = null;
    target.live_agreement_tv = null;

    // Detaching the listeners stops the anonymous classes, which hold the activity, from being
    // reached through the views.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    liveAgreementTvView.setOnClickListener(null);
    liveAgreementTvView = null;
  }
}
