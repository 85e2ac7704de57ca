/*
 * Butter Knife binding for YaoqingActivity: looks up the close icon, title text, list, refresh
 * layout and empty view under a root view and assigns them to the activity's package-private
 * fields. Both close views get debounced click listeners that call YaoqingActivity.onClick. The
 * references to those two views are kept so that unbind can detach their listeners after nulling
 * every bound field, and unbind may run only once.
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

public class YaoqingActivity_ViewBinding implements Unbinder {
  private YaoqingActivity target;

  private View closeIvView;
  private View closeTvView;

  @UiThread
  public YaoqingActivity_ViewBinding(YaoqingActivity target) {
    // The decor view serves as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoqingActivity_ViewBinding(final YaoqingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the close icon id is absent; the text names the field and the onClick method for
    // that error.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // The debouncing wrapper ignores quick repeat taps before calling onClick.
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
    // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or of
    // another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoqingActivity target = this.target;
    // Guards against a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.recyclerview = null;
    target.refresh_layout = null;
    target.empty_ll = null;

    // The stored view references exist only so these listeners can be removed here, releasing the
    // activity.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
