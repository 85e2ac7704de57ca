/*
 * Links ForgetPasswordActivity's annotated fields to views found by id under a source view. Clicks
 * on close_iv, code_tv, register_tv and live_agreement_tv go to the activity's onClick. The other
 * six views are only found and cast, with no listener. unbind clears all ten fields and removes
 * the four listeners. It can run only once; a second call throws.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards means the bindings are cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Each of these four fields holds a view that was given a click listener, so unbind can detach
   * it later.
   */
  private View closeIvView;
  private View codeTvView;
  private View registerTvView;
  private View liveAgreementTvView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Views come from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A view bound both as a field and to a click method is found once, then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one. A fast
    // double tap on close_iv or code_tv therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close_tv has no click handler here, so it is found and cast in one call and keeps no
    // separate view reference.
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
    // checkbox is bound like the other fields but gets no listener.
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
    target.agree_ll = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'agree_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind ends here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, including the six that had no listener.
    target.close_iv = null;
    target.close_tv = null;
    target.code_tv = null;
    target.code_et = null;
    target.register_tv = null;
    target.phone_et = null;
    target.password_et = null;
    target.checkbox = null;
    target.live_agreement_tv = null;
    target.agree_ll = null;

    // Removing the listeners means these views no longer reach the activity's onClick through
    // target after unbind.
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
