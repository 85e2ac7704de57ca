/*
 * Links DiagnosisActivity's annotated fields to views found by id under a source view, and routes
 * clicks on close_iv and close_tv to the activity's onClick. The constructor fills the fields and
 * sets the listeners, and unbind undoes both. unbind can run only once: a second call throws.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;

public class DiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared. Null afterwards marks the bindings as already
   * cleared.
   */
  private DiagnosisActivity target;

  /**
   * The views given click listeners are kept so unbind can remove those listeners.
   */
  private View closeIvView;
  private View closeTvView;

  @UiThread
  public DiagnosisActivity_ViewBinding(DiagnosisActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosisActivity_ViewBinding(final DiagnosisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onClick'");
    target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so each is found and cast in one call.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat unbind fails the check above.
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.refresh_layout = null;
    target.recyclerview = null;
    target.empty_ll = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
