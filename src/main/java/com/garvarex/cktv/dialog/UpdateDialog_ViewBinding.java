/*
 * Wires UpdateDialog to its layout with ButterKnife. desc_tv is looked up and typed in one call
 * because it takes no clicks. cancel_tv and commit_tv are looked up, cast, kept in the View fields
 * and given listeners that forward to onClick. unbind nulls the three dialog fields and detaches
 * both listeners.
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

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view2131230806;

  private View view2131230840;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Uses the window's decor view as the root to search, so all three ids must be in the dialog's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the required lookup and the cast to TextView in one step, and
    // fails with the given description if either step fails.
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view2131230806 = view;
    // Taps reach onClick only through the debouncing filter, which drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    view2131230840 = view;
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
    UpdateDialog target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc_tv = null;
    target.cancel_tv = null;
    target.commit_tv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
