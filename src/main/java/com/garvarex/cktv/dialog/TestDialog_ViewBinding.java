/*
 * Binds the single commit_tv view of a TestDialog, found under the dialog's decor view or a given
 * root, and forwards its debounced taps to the dialog's onClick. Unbind clears the field and the
 * listener and may be called only once.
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

public class TestDialog_ViewBinding implements Unbinder {
  private TestDialog target;

  private View view7f080078;

  @UiThread
  public TestDialog_ViewBinding(TestDialog target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDialog_ViewBinding(final TestDialog target, View source) {
    this.target = target;

    View view;
    // The view is found untyped so the same view serves as both the field and the click source,
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDialog target = this.target;
    // Unbinding a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit_tv = null;

    // Detaching the listener ends the anonymous listener's reference to the dialog.
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
  }
}
