/*
 * Binds the password-reset screen's views to a ResetPasswordActivity and forwards taps on the
 * close icon and commit button to its onClick. The constructor finds each required view by id
 * under the given root and casts it into the activity's field. The two clickable views are kept
 * here as well, so that unbind() can null every bound field, detach both listeners, and refuse a
 * second call.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These hold the two views with click listeners, because unbind() must reach them after the
   * activity's fields are nulled.
   */
  private View closeIvView;

  private View commitTvView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no root supplied, lookups go through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field in the message, so layout
    // and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text and the three password inputs have no click handling and are bound directly.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.password_et1 = Utils.findRequiredViewAsType(source, R.id.password_et1, "field 'password_et1'", EditText.class);
    target.password_et2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'password_et2'", EditText.class);
    target.password_et3 = Utils.findRequiredViewAsType(source, R.id.password_et3, "field 'password_et3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    commitTvView = view;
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
    ResetPasswordActivity target = this.target;
    // A null target means unbind() already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.password_et1 = null;
    target.password_et2 = null;
    target.password_et3 = null;
    target.commit_tv = null;

    // Removing the debouncing listeners drops their references to the activity held by the views.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
