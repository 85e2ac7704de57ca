/*
 * Shows a centered spinner dialog that a touch outside it cannot cancel. initView starts an
 * endless rotation of the loading image and then calls show() itself.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.listener.BaseListener;

public class LoadingDialog extends BaseDialog {
  @BindView(R.id.loading_iv)
  ImageView loading_iv;

  private BaseListener listener;

  public LoadingDialog(@NonNull Context context, BaseListener listener) {
    super(R.layout.dialog_loading, context);
    this.listener = listener;
  }

  @Override
  protected void initView() {
    super.initView();
    // Makes one full turn about the image's own center, at 0.5 of its width and height, over 2000
    // ms.
    Animation animation = new RotateAnimation(0, 360,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(2000);
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Restarting at each end keeps the spinner turning with no repeat count. Fill-after leaves
        // the image at 360 degrees, the same pose as 0, so the restart shows no jump.
        loading_iv.startAnimation(animation);//再次开始动画
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    loading_iv.startAnimation(animation);

    setCanceledOnTouchOutside(false);
    getWindow().setGravity(Gravity.CENTER);
    show();
  }

}
