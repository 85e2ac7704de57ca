/*
 * Binds the loading image of a LoadingDialog, found under the dialog window's decor view or a
 * given root, and clears that field again on unbind.
 */
package com.garvarex.cktv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.loading_iv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loading_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // Unbinding twice fails here, since the first call sets target to null before it clears the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_iv = null;
  }
}
