/*
 * Connects a MyFragment's view fields to the views inside a given root view and sends taps on
 * twelve of those views to the fragment's one onClick method, then undoes all of it in unbind. The
 * constructor looks up each id in source, casts the view to the field's declared type and stores
 * it on the target. For each clickable view it also keeps a reference here, so that unbind can
 * remove the listener after it has set the target's fields to null. unbind may run only once; a
 * second call throws.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

/**
 * Holds the fragment it filled in plus the twelve clickable views, and only these references are
 * needed to undo the binding later.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect a second call.
   */
  private MyFragment target;

  /**
   * This field and the eleven below each keep one view that has a click listener, because unbind
   * clears the target's own field first and must still reach the view to remove the listener.
   */
  private View view7f0801dd;

  private View view7f0800f4;

  private View view7f08002d;

  private View view7f080201;

  private View view7f080202;

  private View view7f08009f;

  private View view7f080203;

  private View view7f08008f;

  private View view7f08019e;

  private View view7f080134;

  private View view7f0800ba;

  private View view7f080101;

  /**
   * Must run on the main thread, since it looks up views and attaches listeners; if any required
   * id is absent from source, the lookup throws and binding stops partway.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so it holds the most recent lookup until the next one
    // replaces it.
    View view;
    // Finds the view and casts it in one step; a missing id or a view of another type makes it
    // throw, with the quoted field text used in the message.
    target.name_tv_two = Utils.findRequiredViewAsType(source, R.id.name_tv_two, "field 'name_tv_two'", TextView.class);
    target.user_iv_two = Utils.findRequiredViewAsType(source, R.id.user_iv_two, "field 'user_iv_two'", ImageView.class);
    target.level_iv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'level_iv'", ImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.energy_tv = Utils.findRequiredViewAsType(source, R.id.energy_tv, "field 'energy_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    // The description names both the field and the method, so a missing view is reported as
    // breaking both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.user_ll, "field 'user_ll' and method 'onClick'");
    // Casting separately from the lookup lets the same uncast view be stored below and given a
    // listener.
    target.user_ll = Utils.castView(view, R.id.user_ll, "field 'user_ll'", RelativeLayout.class);
    // Kept so unbind can remove this listener even after target.user_ll has been set to null.
    view7f0801dd = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, so the fragment can tell which one was
        // tapped only from v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'login_out_tv' and method 'onClick'");
    target.login_out_tv = Utils.castView(view, R.id.login_out_tv, "field 'login_out_tv'", TextView.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'open_vip' and method 'onClick'");
    target.open_vip = Utils.castView(view, R.id.open_vip, "field 'open_vip'", TextView.class);
    view7f080134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaofei_ll, "field 'xiaofei_ll' and method 'onClick'");
    target.xiaofei_ll = Utils.castView(view, R.id.xiaofei_ll, "field 'xiaofei_ll'", LinearLayout.class);
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_ll, "field 'yaoqing_ll' and method 'onClick'");
    target.yaoqing_ll = Utils.castView(view, R.id.yaoqing_ll, "field 'yaoqing_ll'", LinearLayout.class);
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinxi_ll, "field 'xinxi_ll' and method 'onClick'");
    target.xinxi_ll = Utils.castView(view, R.id.xinxi_ll, "field 'xinxi_ll'", LinearLayout.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anquan_ll, "field 'anquan_ll' and method 'onClick'");
    target.anquan_ll = Utils.castView(view, R.id.anquan_ll, "field 'anquan_ll'", LinearLayout.class);
    view7f08002d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.energy_ll, "field 'energy_ll' and method 'onClick'");
    target.energy_ll = Utils.castView(view, R.id.energy_ll, "field 'energy_ll'", LinearLayout.class);
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for display; it gets no listener and so has no field of its own in this
    // class.
    target.describe_tv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describe_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diagnosis_ll, "field 'diagnosis_ll' and method 'onClick'");
    target.diagnosis_ll = Utils.castView(view, R.id.diagnosis_ll, "field 'diagnosis_ll'", LinearLayout.class);
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_ll, "field 'store_ll' and method 'onClick'");
    target.store_ll = Utils.castView(view, R.id.store_ll, "field 'store_ll'", LinearLayout.class);
    view7f08019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_ll, "field 'give_ll' and method 'onClick'");
    target.give_ll = Utils.castView(view, R.id.give_ll, "field 'give_ll'", LinearLayout.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.diagnosis_numb_tv = Utils.findRequiredViewAsType(source, R.id.diagnosis_numb_tv, "field 'diagnosis_numb_tv'", TextView.class);
    target.store_numb_tv = Utils.findRequiredViewAsType(source, R.id.store_numb_tv, "field 'store_numb_tv'", TextView.class);
    target.give_numb_tv = Utils.findRequiredViewAsType(source, R.id.give_numb_tv, "field 'give_numb_tv'", TextView.class);
    // Only bound; the fragment sets its adapter and layout itself.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'more_tv' and method 'onClick'");
    target.more_tv = Utils.castView(view, R.id.more_tv, "field 'more_tv'", TextView.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called once, after the views are no longer in use; subclasses that override it must
   * call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the fields can still be cleared through it after this.target
    // is set to null.
    MyFragment target = this.target;
    // A second unbind finds target already null and throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure further down still leaves this binding marked as used.
    this.target = null;

    // Setting every bound field to null lets the fragment drop its references to views from a
    // layout that is being torn down.
    target.name_tv_two = null;
    target.user_iv_two = null;
    target.level_iv = null;
    target.vip_iv = null;
    target.energy_tv = null;
    target.id_tv = null;
    target.user_ll = null;
    target.login_out_tv = null;
    target.open_vip = null;
    target.xiaofei_ll = null;
    target.yaoqing_ll = null;
    target.xinxi_ll = null;
    target.anquan_ll = null;
    target.energy_ll = null;
    target.describe_tv = null;
    target.diagnosis_ll = null;
    target.store_ll = null;
    target.give_ll = null;
    target.diagnosis_numb_tv = null;
    target.store_numb_tv = null;
    target.give_numb_tv = null;
    target.recyclerview = null;
    target.more_tv = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and nulling the field then releases the view itself.
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f080134.setOnClickListener(null);
    view7f080134 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f08002d.setOnClickListener(null);
    view7f08002d = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
  }
}
