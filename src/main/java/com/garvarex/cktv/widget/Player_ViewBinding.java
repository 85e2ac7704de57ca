/*
 * Connects Player's annotated view fields to views found by id under a given root, and routes
 * clicks on the voice, full-screen and play icons to Player.onClick through debouncing listeners.
 * ButterKnife.bind creates it from Player.initUI, and unbind clears the fields and listeners and
 * may run only once.
 */
package com.garvarex.cktv.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class Player_ViewBinding implements Unbinder {
  private Player target;

  private View voiceIvView;
  private View videoFullIvView;
  private View playIvView;

  @UiThread
  public Player_ViewBinding(Player target) {
    // The Player serves as both target and search root, since the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public Player_ViewBinding(final Player target, View source) {
    this.target = target;

    // One local is reused for each clickable view so its listener can be attached after the cast.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or has another type, so the
    // layout must contain every bound id.
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    target.video_iv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.video_voice_iv, "field 'video_voice_iv' and method 'onClick'");
    target.video_voice_iv = Utils.castView(view, R.id.video_voice_iv, "field 'video_voice_iv'", ImageView.class);
    // Kept so unbind can detach this listener after the Player field has been cleared.
    voiceIvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
    // post has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_full_iv, "field 'video_full_iv' and method 'onClick'");
    target.video_full_iv = Utils.castView(view, R.id.video_full_iv, "field 'video_full_iv'", ImageView.class);
    videoFullIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'play_iv' and method 'onClick'");
    target.play_iv = Utils.castView(view, R.id.play_iv, "field 'play_iv'", ImageView.class);
    playIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading_iv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loading_iv'", ImageView.class);
    target.loading_rl = Utils.findRequiredViewAsType(source, R.id.loading_rl, "field 'loading_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Player target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_rl = null;
    target.video_iv = null;
    target.video_view = null;
    target.video_voice_iv = null;
    target.video_full_iv = null;
    target.play_iv = null;
    target.loading_iv = null;
    target.loading_rl = null;

    // Removing the listeners drops their references to the Player held in target.
    voiceIvView.setOnClickListener(null);
    voiceIvView = null;
    videoFullIvView.setOnClickListener(null);
    videoFullIvView = null;
    playIvView.setOnClickListener(null);
    playIvView = null;
  }
}
