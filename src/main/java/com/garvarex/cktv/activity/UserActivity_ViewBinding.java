/*
 * Wires UserActivity to its layout. The constructor looks up each view the activity declares and
 * stores it in the matching activity field. For the nine clickable views it also keeps its own
 * reference and installs a debouncing listener that forwards to UserActivity.onClick. unbind
 * reverses this by clearing the activity fields and removing the listeners, and it can succeed
 * only once per binding. A view that is missing or has the wrong type makes the lookup fail during
 * construction, so the layout and the activity's fields must agree.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private UserActivity target;

  /**
   * Each of these nine fields holds one clickable view, so unbind can still remove its listener
   * after the activity's own fields have been nulled.
   */
  private View view2131230820;

  private View view2131231197;

  private View view2131230964;

  private View view2131231028;

  private View view2131231233;

  private View view2131231235;

  private View view2131231234;

  private View view2131230765;

  private View view2131230879;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are first fetched as a plain View, because the same object is
    // cast for the activity field and kept here for the listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    view2131230820 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not, for example, open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and need no extra reference
    // here.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.name_tv_two = Utils.findRequiredViewAsType(source, R.id.name_tv_two, "field 'name_tv_two'", TextView.class);
    target.user_iv_two = Utils.findRequiredViewAsType(source, R.id.user_iv_two, "field 'user_iv_two'", ImageView.class);
    target.level_iv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'level_iv'", ImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.energy_tv = Utils.findRequiredViewAsType(source, R.id.energy_tv, "field 'energy_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_ll, "field 'user_ll' and method 'onClick'");
    target.user_ll = Utils.castView(view, R.id.user_ll, "field 'user_ll'", RelativeLayout.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'login_out_tv' and method 'onClick'");
    target.login_out_tv = Utils.castView(view, R.id.login_out_tv, "field 'login_out_tv'", TextView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'open_vip' and method 'onClick'");
    target.open_vip = Utils.castView(view, R.id.open_vip, "field 'open_vip'", TextView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaofei_ll, "field 'xiaofei_ll' and method 'onClick'");
    target.xiaofei_ll = Utils.castView(view, R.id.xiaofei_ll, "field 'xiaofei_ll'", LinearLayout.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_ll, "field 'yaoqing_ll' and method 'onClick'");
    target.yaoqing_ll = Utils.castView(view, R.id.yaoqing_ll, "field 'yaoqing_ll'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinxi_ll, "field 'xinxi_ll' and method 'onClick'");
    target.xinxi_ll = Utils.castView(view, R.id.xinxi_ll, "field 'xinxi_ll'", LinearLayout.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anquan_ll, "field 'anquan_ll' and method 'onClick'");
    target.anquan_ll = Utils.castView(view, R.id.anquan_ll, "field 'anquan_ll'", LinearLayout.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.energy_ll, "field 'energy_ll' and method 'onClick'");
    target.energy_ll = Utils.castView(view, R.id.energy_ll, "field 'energy_ll'", LinearLayout.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setData writes to describe_tv, so this lookup must succeed before UserActivity runs initView
    // and initData.
    target.describe_tv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describe_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the activity's fields can
    // still be nulled through it.
    UserActivity target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on each bound view, so after this these fields read as null in
    // UserActivity.
    target.close_iv = null;
    target.close_tv = null;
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

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then this binding's own reference to the view is dropped.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
