/*
 * Copies the views of LiveFragment's layout into the fragment's fields when the binding is built,
 * and nulls them again in unbind. userTopLlView is held between the two calls so that unbind can
 * remove the click listener set on it. unbind may run only once per binding.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;
import com.garvarex.cktv.widget.Player;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds LiveFragment's views (layout activity_main). Only user_top_ll gets a click listener; the
 * others are plain field assignments.
 */
public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding is already spent.
   */
  private LiveFragment target;

  private View userTopLlView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails at bind time when the id is missing from source or the
    // view has another class, so layout changes surface immediately.
    target.title_one = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'title_one'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", Player.class);
    // The view is looked up once and then cast, because both the field and the listener below need
    // it.
    view = Utils.findRequiredView(source, R.id.user_top_ll, "field 'user_top_ll' and method 'onClick'");
    target.user_top_ll = Utils.castView(view, R.id.user_top_ll, "field 'user_top_ll'", LinearLayout.class);
    userTopLlView = view;
    // DebouncingOnClickListener drops taps until the main looper has run the re-enable it posts,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment itself lives on.
    target.title_one = null;
    target.title_tv = null;
    target.name_tv = null;
    target.user_iv = null;
    target.video_rl = null;
    target.user_top_ll = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Dropping the listener releases the view's reference to the fragment.
    userTopLlView.setOnClickListener(null);
    userTopLlView = null;
  }
}
