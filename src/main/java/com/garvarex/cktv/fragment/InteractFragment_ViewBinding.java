/*
 * Connects InteractFragment's six view fields to views found under the given root. Clicks on
 * gift_iv, online_iv and send_tv all go to the fragment's single onClick, which must tell them
 * apart by view id. The clickable views are also kept here so unbind can detach their listeners.
 * Each listener is an anonymous class holding target, so without that step the views would keep
 * the fragment reachable. unbind can run once, and a second call throws.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

/**
 * Binds InteractFragment's views; gift_iv, online_iv and send_tv clicks go to onClick.
 */
public class InteractFragment_ViewBinding implements Unbinder {
  private InteractFragment target;

  /**
   * Kept only so unbind can remove the listeners, because by then target's fields have already
   * been nulled.
   */
  private View giftIvView;
  private View onlineIvView;
  private View sendTvView;

  @UiThread
  public InteractFragment_ViewBinding(final InteractFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The untyped lookup comes first so the same View can receive the listener. castView then
    // checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.gift_iv, "field 'gift_iv' and method 'onClick'");
    target.gift_iv = Utils.castView(view, R.id.gift_iv, "field 'gift_iv'", ImageView.class);
    giftIvView = view;
    // The debouncing listener ignores a second click that arrives before the main loop has run
    // again, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_iv, "field 'online_iv' and method 'onClick'");
    target.online_iv = Utils.castView(view, R.id.online_iv, "field 'online_iv'", ImageView.class);
    onlineIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // msg_ll and msg_et get no listener, so they are plain typed lookups.
    target.msg_ll = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'msg_ll'", LinearLayout.class);
    target.msg_et = Utils.findRequiredViewAsType(source, R.id.msg_et, "field 'msg_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'onClick'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendTvView = view;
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
    InteractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.gift_iv = null;
    target.online_iv = null;
    target.msg_ll = null;
    target.msg_et = null;
    target.send_tv = null;

    // Removing each listener drops its reference to the fragment.
    giftIvView.setOnClickListener(null);
    giftIvView = null;
    onlineIvView.setOnClickListener(null);
    onlineIvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
