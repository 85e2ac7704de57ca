/*
 * Connects VideoDetailActivity to its layout. The constructor looks up each id under a root view,
 * casts it to the expected class and stores it in the activity's fields. Clicks on nine of those
 * views are sent to the activity's single onClick(View). Those nine views are also kept here so
 * that unbind() can detach their listeners. Every lookup is required, so binding only succeeds
 * against a view tree that already holds the full layout. unbind() reverses the work and may run
 * only once.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.garvarex.cktv.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that is how a second unbind() is detected.
   */
  private VideoDetailActivity target;

  /**
   * Clickable views kept only so unbind() can remove their listeners; each is assigned in the
   * constructor right after its lookup.
   */
  private View closeIvView;
  private View videoTitleTvView;
  private View sendTvView;
  private View likesIvView;
  private View stepIvView;
  private View storeIvView;
  private View userLlView;
  private View liveRlView;
  private View shareIvView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is looked up with a required call, so a missing id or a view of another class
   * throws an exception naming the described field rather than leaving that field null.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split, so the same raw View can be stored
    // for unbind() and also given a listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // posted its reset, which keeps a double tap from running onClick twice. Each listener
    // forwards the tapped view to target.onClick, which has to tell the nine views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound by type with no listener, so unbind() only needs to null their
    // fields.
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_hot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'recyclerview_hot'", RecyclerView.class);
    target.recyclerview_com = Utils.findRequiredViewAsType(source, R.id.recyclerview_com, "field 'recyclerview_com'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_title_tv, "field 'video_title_tv' and method 'onClick'");
    target.video_title_tv = Utils.castView(view, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    videoTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_desc_tv = Utils.findRequiredViewAsType(source, R.id.user_desc_tv, "field 'user_desc_tv'", TextView.class);
    target.likes_tv = Utils.findRequiredViewAsType(source, R.id.likes_tv, "field 'likes_tv'", TextView.class);
    target.video_desc_tv = Utils.findRequiredViewAsType(source, R.id.video_desc_tv, "field 'video_desc_tv'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.likes_iv, "field 'likes_iv' and method 'onClick'");
    target.likes_iv = Utils.castView(view, R.id.likes_iv, "field 'likes_iv'", ImageView.class);
    likesIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third-party widget types are bound the same way; the layout must declare these ids with
    // these classes or the cast throws.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", StandardGSYVideoPlayer.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.title_two = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'title_two'", RelativeLayout.class);
    target.msg_ll = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'msg_ll'", LinearLayout.class);
    target.play_numb_tv = Utils.findRequiredViewAsType(source, R.id.play_numb_tv, "field 'play_numb_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.step_tv = Utils.findRequiredViewAsType(source, R.id.step_tv, "field 'step_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step_iv, "field 'step_iv' and method 'onClick'");
    target.step_iv = Utils.castView(view, R.id.step_iv, "field 'step_iv'", ImageView.class);
    stepIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_iv, "field 'store_iv' and method 'onClick'");
    target.store_iv = Utils.castView(view, R.id.store_iv, "field 'store_iv'", ImageView.class);
    storeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_ll, "field 'user_ll' and method 'onClick'");
    target.user_ll = Utils.castView(view, R.id.user_ll, "field 'user_ll'", LinearLayout.class);
    userLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_rl, "field 'live_rl' and method 'onClick'");
    target.live_rl = Utils.castView(view, R.id.live_rl, "field 'live_rl'", RelativeLayout.class);
    liveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comm_ll = Utils.findRequiredViewAsType(source, R.id.comm_ll, "field 'comm_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'share_iv' and method 'onClick'");
    target.share_iv = Utils.castView(view, R.id.share_iv, "field 'share_iv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.body_ll = Utils.findRequiredViewAsType(source, R.id.body_ll, "field 'body_ll'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call is rejected by the check above even if the
    // clearing below stops partway.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so activity code
    // running after unbind() sees null instead of a detached view.
    target.close_iv = null;
    target.close_tv = null;
    target.recyclerview = null;
    target.recyclerview_hot = null;
    target.recyclerview_com = null;
    target.video_title_tv = null;
    target.user_iv = null;
    target.user_name_tv = null;
    target.user_desc_tv = null;
    target.likes_tv = null;
    target.video_desc_tv = null;
    target.msg_et = null;
    target.send_tv = null;
    target.comm_numb_tv = null;
    target.likes_iv = null;
    target.video_view = null;
    target.refresh_layout = null;
    target.title_two = null;
    target.msg_ll = null;
    target.play_numb_tv = null;
    target.time_tv = null;
    target.step_tv = null;
    target.step_iv = null;
    target.store_iv = null;
    target.user_ll = null;
    target.live_rl = null;
    target.comm_ll = null;
    target.share_iv = null;
    target.body_ll = null;
    target.scroll_view = null;

    // Each anonymous listener captured the target activity, so listeners are removed from the kept
    // views; the view fields are then nulled so this binding holds no views either.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    videoTitleTvView.setOnClickListener(null);
    videoTitleTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    likesIvView.setOnClickListener(null);
    likesIvView = null;
    stepIvView.setOnClickListener(null);
    stepIvView = null;
    storeIvView.setOnClickListener(null);
    storeIvView = null;
    userLlView.setOnClickListener(null);
    userLlView = null;
    liveRlView.setOnClickListener(null);
    liveRlView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
