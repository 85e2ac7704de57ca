/*
 * Generated-style Butter Knife binder that looks up each view of the business detail layout, casts
 * it to the type the activity's field expects and stores it there. Eight of those views also get a
 * debouncing click listener that forwards every click to the activity's single onClick(View), so
 * that method must tell them apart by view id. The views with listeners are also kept in this
 * binder's own fields. unbind() later clears the activity's fields and detaches those listeners,
 * and it can run once per binding.
 */
package com.garvarex.cktv.activity;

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
import com.garvarex.cktv.widget.Player;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind(), which is also how a second
   * unbind() is detected.
   */
  private BusinessDetailActivity target;

  /**
   * Views that received a click listener in the constructor, kept so unbind() can remove the
   * listener from each one; views bound without a listener are not kept here.
   */
  private View closeIvView;
  private View moreTvView;
  private View sendTvView;
  private View businessAllView;
  private View businessBllView;
  private View moreTwoTvView;
  private View buyCommitTvView;
  private View commitStarsTvView;

  /**
   * Binds against the activity's window decor view, so every id below must be found somewhere in
   * the activity's current view tree; setContentView must already have run.
   */
  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass; the first missing id or wrong type aborts construction with
   * an exception, leaving the fields assigned before it set and those after it untouched.
   */
  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException naming the field and method in
    // the description string when the id is absent, instead of returning null.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous click is still being
    // handled, so a fast double tap reaches the activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call; a view whose class does not
    // match the requested type makes the cast step throw.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_com = Utils.findRequiredViewAsType(source, R.id.recyclerview_com, "field 'recyclerview_com'", RecyclerView.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_desc_tv = Utils.findRequiredViewAsType(source, R.id.user_desc_tv, "field 'user_desc_tv'", TextView.class);
    target.buy_numb_tv = Utils.findRequiredViewAsType(source, R.id.buy_numb_tv, "field 'buy_numb_tv'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.video_desc_tv = Utils.findRequiredViewAsType(source, R.id.video_desc_tv, "field 'video_desc_tv'", TextView.class);
    target.business_aims = Utils.findRequiredViewAsType(source, R.id.business_aims, "field 'business_aims'", TextView.class);
    target.business_user = Utils.findRequiredViewAsType(source, R.id.business_user, "field 'business_user'", TextView.class);
    target.business_desc = Utils.findRequiredViewAsType(source, R.id.business_desc, "field 'business_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'more_tv' and method 'onClick'");
    target.more_tv = Utils.castView(view, R.id.more_tv, "field 'more_tv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.comm_numb_tv = Utils.findRequiredViewAsType(source, R.id.comm_numb_tv, "field 'comm_numb_tv'", TextView.class);
    target.business_detail_ll = Utils.findRequiredViewAsType(source, R.id.business_detail_ll, "field 'business_detail_ll'", LinearLayout.class);
    target.comm_ll = Utils.findRequiredViewAsType(source, R.id.comm_ll, "field 'comm_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.business_a_ll, "field 'business_a_ll' and method 'onClick'");
    target.business_a_ll = Utils.castView(view, R.id.business_a_ll, "field 'business_a_ll'", LinearLayout.class);
    businessAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.business_a_tv = Utils.findRequiredViewAsType(source, R.id.business_a_tv, "field 'business_a_tv'", TextView.class);
    // Stored as a plain View, so no cast is applied and any view type under this id is accepted.
    target.business_a_v = Utils.findRequiredView(source, R.id.business_a_v, "field 'business_a_v'");
    view = Utils.findRequiredView(source, R.id.business_b_ll, "field 'business_b_ll' and method 'onClick'");
    target.business_b_ll = Utils.castView(view, R.id.business_b_ll, "field 'business_b_ll'", LinearLayout.class);
    businessBllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.business_b_tv = Utils.findRequiredViewAsType(source, R.id.business_b_tv, "field 'business_b_tv'", TextView.class);
    target.business_b_v = Utils.findRequiredView(source, R.id.business_b_v, "field 'business_b_v'");
    view = Utils.findRequiredView(source, R.id.more_two_tv, "field 'more_two_tv' and method 'onClick'");
    target.more_two_tv = Utils.castView(view, R.id.more_two_tv, "field 'more_two_tv'", TextView.class);
    moreTwoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_buy_tv = Utils.findRequiredViewAsType(source, R.id.video_buy_tv, "field 'video_buy_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.price_old_tv = Utils.findRequiredViewAsType(source, R.id.price_old_tv, "field 'price_old_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_commit_tv, "field 'buy_commit_tv' and method 'onClick'");
    target.buy_commit_tv = Utils.castView(view, R.id.buy_commit_tv, "field 'buy_commit_tv'", TextView.class);
    buyCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buy_rl = Utils.findRequiredViewAsType(source, R.id.buy_rl, "field 'buy_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_stars_tv, "field 'commit_stars_tv' and method 'onClick'");
    target.commit_stars_tv = Utils.castView(view, R.id.commit_stars_tv, "field 'commit_stars_tv'", TextView.class);
    commitStarsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview_stars = Utils.findRequiredViewAsType(source, R.id.recyclerview_stars, "field 'recyclerview_stars'", RecyclerView.class);
    target.stars_ll = Utils.findRequiredViewAsType(source, R.id.stars_ll, "field 'stars_ll'", LinearLayout.class);
    target.msg_ll = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'msg_ll'", LinearLayout.class);
    // The requested class is the app's own Player widget; the layout must declare this id with
    // that class or a subclass, or binding fails.
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", Player.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.title_two = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'title_two'", RelativeLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the view hierarchy be collected even though the activity
    // object may stay alive longer.
    target.close_iv = null;
    target.close_tv = null;
    target.recyclerview = null;
    target.recyclerview_com = null;
    target.video_title_tv = null;
    target.user_iv = null;
    target.user_name_tv = null;
    target.user_desc_tv = null;
    target.buy_numb_tv = null;
    target.score_tv = null;
    target.video_desc_tv = null;
    target.business_aims = null;
    target.business_user = null;
    target.business_desc = null;
    target.more_tv = null;
    target.msg_et = null;
    target.send_tv = null;
    target.comm_numb_tv = null;
    target.business_detail_ll = null;
    target.comm_ll = null;
    target.business_a_ll = null;
    target.business_a_tv = null;
    target.business_a_v = null;
    target.business_b_ll = null;
    target.business_b_tv = null;
    target.business_b_v = null;
    target.more_two_tv = null;
    target.video_buy_tv = null;
    target.price_tv = null;
    target.price_old_tv = null;
    target.buy_commit_tv = null;
    target.buy_rl = null;
    target.commit_stars_tv = null;
    target.recyclerview_stars = null;
    target.stars_ll = null;
    target.msg_ll = null;
    target.video_rl = null;
    target.refresh_layout = null;
    target.title_two = null;
    target.bottom_ll = null;

    // Each listener holds the activity through its anonymous class, so it is removed from its view
    // before the reference is dropped.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    businessAllView.setOnClickListener(null);
    businessAllView = null;
    businessBllView.setOnClickListener(null);
    businessBllView = null;
    moreTwoTvView.setOnClickListener(null);
    moreTwoTvView = null;
    buyCommitTvView.setOnClickListener(null);
    buyCommitTvView = null;
    commitStarsTvView.setOnClickListener(null);
    commitStarsTvView = null;
  }
}
