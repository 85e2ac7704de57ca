/*
 * Connects an OnlineDialog to its layout. The constructor finds every required view under the
 * source view, checks its type and assigns it to the dialog's field. Taps on the three tab
 * headers, image_iv and commit_tv are routed to the dialog's single onClick. Those five clicked
 * views are also held in fields here, so unbind can remove their listeners after it nulls the
 * dialog's fields. Binding runs on the UI thread and needs the dialog's layout in place, and
 * unbind may run only once.
 */
package com.garvarex.cktv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;

public class OnlineDialog_ViewBinding implements Unbinder {
  private OnlineDialog target;

  /**
   * Each of these five fields holds one clicked view so that unbind can detach its listener later.
   */
  private View view7f080126;

  private View view7f080127;

  private View view7f080128;

  private View view7f0800cd;

  private View view7f080078;

  @UiThread
  public OnlineDialog_ViewBinding(OnlineDialog target) {
    // Uses the dialog window's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineDialog_ViewBinding(final OnlineDialog target, View source) {
    this.target = target;

    View view;
    // A clickable view is found untyped, kept for unbind, then cast. A missing id or a wrong type
    // fails here, and the message names the quoted field.
    view = Utils.findRequiredView(source, R.id.online_ll1, "field 'online_ll1' and method 'onClick'");
    target.online_ll1 = Utils.castView(view, R.id.online_ll1, "field 'online_ll1'", LinearLayout.class);
    view7f080126 = view;
    // Each listener debounces taps and forwards them to target.onClick, which dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_ll2, "field 'online_ll2' and method 'onClick'");
    target.online_ll2 = Utils.castView(view, R.id.online_ll2, "field 'online_ll2'", LinearLayout.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_ll3, "field 'online_ll3' and method 'onClick'");
    target.online_ll3 = Utils.castView(view, R.id.online_ll3, "field 'online_ll3'", LinearLayout.class);
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.online_tv1 = Utils.findRequiredViewAsType(source, R.id.online_tv1, "field 'online_tv1'", TextView.class);
    target.online_tv2 = Utils.findRequiredViewAsType(source, R.id.online_tv2, "field 'online_tv2'", TextView.class);
    target.online_tv3 = Utils.findRequiredViewAsType(source, R.id.online_tv3, "field 'online_tv3'", TextView.class);
    // The underlines are bound as plain View, so no cast step is needed.
    target.online_view1 = Utils.findRequiredView(source, R.id.online_view1, "field 'online_view1'");
    target.online_view2 = Utils.findRequiredView(source, R.id.online_view2, "field 'online_view2'");
    target.online_view3 = Utils.findRequiredView(source, R.id.online_view3, "field 'online_view3'");
    view = Utils.findRequiredView(source, R.id.image_iv, "field 'image_iv' and method 'onClick'");
    target.image_iv = Utils.castView(view, R.id.image_iv, "field 'image_iv'", ImageView.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.online_body_one = Utils.findRequiredViewAsType(source, R.id.online_body_one, "field 'online_body_one'", RelativeLayout.class);
    target.online_body_two = Utils.findRequiredViewAsType(source, R.id.online_body_two, "field 'online_body_two'", RelativeLayout.class);
    target.online_body_three = Utils.findRequiredViewAsType(source, R.id.online_body_three, "field 'online_body_three'", RelativeLayout.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
    target.numb_et = Utils.findRequiredViewAsType(source, R.id.numb_et, "field 'numb_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = Utils.castView(view, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // initView and getMyHisList use these fields, so those methods only work between binding and
    // unbind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineDialog target = this.target;
    // A second call fails here; target is nulled before the fields are cleared, so every later
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the dialog's view fields are null, so its methods that touch them, such as
    // setRecyclerviewData, must not run after unbind.
    target.online_ll1 = null;
    target.online_ll2 = null;
    target.online_ll3 = null;
    target.online_tv1 = null;
    target.online_tv2 = null;
    target.online_tv3 = null;
    target.online_view1 = null;
    target.online_view2 = null;
    target.online_view3 = null;
    target.image_iv = null;
    target.online_body_one = null;
    target.online_body_two = null;
    target.online_body_three = null;
    target.code_et = null;
    target.price_et = null;
    target.numb_et = null;
    target.commit_tv = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.refresh_layout = null;

    // Listeners are cleared through the views held here, because the dialog's own fields are
    // already null at this point.
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
  }
}
