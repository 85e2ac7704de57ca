/*
 * ButterKnife binding for GuideFragment. The constructor looks up each bound view in source and
 * assigns it to the fragment's fields. It also attaches click listeners on jump_tv, register_tv
 * and login_tv that call target.onClick. unbind reverses this once, nulling the fields and
 * detaching the listeners; a second call throws because target is already null.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View jumpTvView;
  private View registerTvView;
  private View loginTvView;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.jump_tv, "field 'jump_tv' and method 'onClick'");
    target.jump_tv = Utils.castView(view, R.id.jump_tv, "field 'jump_tv'", TextView.class);
    // Kept so unbind can detach the listener after the fragment's field is cleared.
    jumpTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_iv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image_iv'", ImageView.class);
    target.guide_title_tv = Utils.findRequiredViewAsType(source, R.id.guide_title_tv, "field 'guide_title_tv'", TextView.class);
    target.guide_content_tv = Utils.findRequiredViewAsType(source, R.id.guide_content_tv, "field 'guide_content_tv'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jump_tv = null;
    target.image_iv = null;
    target.guide_title_tv = null;
    target.guide_content_tv = null;
    target.register_tv = null;
    target.login_tv = null;

    // Removing the listeners drops the anonymous classes that capture target.
    jumpTvView.setOnClickListener(null);
    jumpTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
