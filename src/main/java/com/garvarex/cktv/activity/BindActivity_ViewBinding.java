/*
 * Connects BindActivity's views and click handling to its fields. The constructor finds each
 * required view under a root view, casts it and assigns it to the activity's field. The four
 * clickable views get a debouncing listener that forwards to BindActivity.onClick, and they are
 * kept here so unbind can clear their listeners. unbind nulls every field and listener and may run
 * only once.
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

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View closeIvView;
  private View codeTvView;
  private View registerTvView;
  private View liveAgreementTvView;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with this text naming the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // ButterKnife's debouncing listener ignores extra clicks until its reset is posted to the main
    // thread, so a double tap on code_tv sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    BindActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.agree_ll = null;

    // Removing the listeners drops their captured target, so the views no longer keep the activity
    // reachable.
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
