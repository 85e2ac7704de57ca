/*
 * Wires a GiftListDialog to its layout. The constructor finds each required view under the source
 * view, stores it in the dialog's fields, and routes taps on image_iv and chongzhi_tv to the
 * dialog's onClick. Those two clicked views are also kept here so that unbind can detach their
 * listeners after it clears the dialog's fields. Unbind may run only once.
 */
package com.garvarex.cktv.dialog;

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

import com.garvarex.cktv.R;

public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  private View view7f0800cd;

  private View view7f08005f;

  @UiThread
  public GiftListDialog_ViewBinding(GiftListDialog target) {
    // With no explicit root, views are searched in the dialog window's decor view, so the dialog's
    // content must already be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftListDialog_ViewBinding(final GiftListDialog target, View source) {
    this.target = target;

    View view;
    target.gift_ll = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'gift_ll'", LinearLayout.class);
    // The view is looked up untyped first because the same view serves as both the field and the
    // click source. The cast then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_iv, "field 'image_iv' and method 'onClick'");
    target.image_iv = Utils.castView(view, R.id.image_iv, "field 'image_iv'", ImageView.class);
    view7f0800cd = view;
    // Taps are debounced before they reach onClick, which tells the two clickable views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview_gift = Utils.findRequiredViewAsType(source, R.id.recyclerview_gift, "field 'recyclerview_gift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chongzhi_tv, "field 'chongzhi_tv' and method 'onClick'");
    target.chongzhi_tv = Utils.castView(view, R.id.chongzhi_tv, "field 'chongzhi_tv'", TextView.class);
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.energy_tv = Utils.findRequiredViewAsType(source, R.id.energy_tv, "field 'energy_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListDialog target = this.target;
    // A second unbind fails here, before any field is touched, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_ll = null;
    target.image_iv = null;
    target.recyclerview_gift = null;
    target.chongzhi_tv = null;
    target.energy_tv = null;

    // Removing the listeners ends the anonymous classes' hold on the final target they captured.
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
  }
}
