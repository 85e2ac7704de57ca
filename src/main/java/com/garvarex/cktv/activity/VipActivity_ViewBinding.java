/*
 * Binds VipActivity's close icon, title text and commit text from a root view into the activity's
 * fields. Clicks on the close icon and the commit text go to the activity's onClick(View). Those
 * two clickable views are kept so unbind() can remove their listeners. unbind() nulls the fields
 * and may run only once; a repeat call throws IllegalStateException.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View closeIvView;
  private View commitTvView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // With only the activity given, the decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong class throws with the quoted field description, so no field is left
    // null after construction.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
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
    VipActivity target = this.target;
    // target doubles as the bound/unbound flag: it is nulled first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.close_tv = null;
    target.commit_tv = null;

    // Removing the listeners drops their captured reference to the activity; the kept views are
    // then nulled too.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
