/*
 * Connects LoginActivity's view fields and click handling to the inflated layout, and later
 * releases them. The constructor finds each required view by id and casts it to its field type.
 * For the six clickable views, it also keeps the view and installs a debouncing listener that
 * forwards to target.onClick. unbind undoes this: it clears the activity's fields, then removes
 * each listener and drops the kept view. It works only once, because it nulls target first and
 * throws if target is already null.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings are already
   * released.
   */
  private LoginActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View closeIvView;
  private View registerTvView;
  private View loginTvView;
  private View googleTvView;
  private View facebookTvView;
  private View forgetPasswordTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and is used in the error if R.id.close_iv is
    // absent.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching the same onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference to them is
    // kept.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'register_tv' and method 'onClick'");
    target.register_tv = Utils.castView(view, R.id.register_tv, "field 'register_tv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onClick'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.google_tv, "field 'google_tv' and method 'onClick'");
    target.google_tv = Utils.castView(view, R.id.google_tv, "field 'google_tv'", TextView.class);
    googleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_tv, "field 'facebook_tv' and method 'onClick'");
    target.facebook_tv = Utils.castView(view, R.id.facebook_tv, "field 'facebook_tv'", TextView.class);
    facebookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "field 'forget_password_tv' and method 'onClick'");
    target.forget_password_tv = Utils.castView(view, R.id.forget_password_tv, "field 'forget_password_tv'", TextView.class);
    forgetPasswordTvView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.close_iv = null;
    target.close_tv = null;
    target.register_tv = null;
    target.login_tv = null;
    target.phone_et = null;
    target.password_et = null;
    target.google_tv = null;
    target.facebook_tv = null;
    target.forget_password_tv = null;

    // Each listener is removed before its reference is dropped, so the views no longer point at
    // listeners that capture target.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    googleTvView.setOnClickListener(null);
    googleTvView = null;
    facebookTvView.setOnClickListener(null);
    facebookTvView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
  }
}
