/*
 * Keeps nudging a user who is not logged in with a login dialog on the owning Activity. The
 * constructor starts a java.util.Timer that first fires after 2 minutes and then every 5 minutes.
 * Each run switches to the UI thread, does nothing once MyApp.getUserBean() is non-null, and
 * otherwise shows one lazily created dialog that is reused. The timer thread keeps running until
 * cancel() is called.
 */
package com.garvarex.cktv.utils;

import android.app.Activity;

import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.TimerToLoginDialog;
import com.garvarex.cktv.listener.BaseListener;

import java.util.Timer;
import java.util.TimerTask;

public class TimerToLogin {
    private Activity mActivity;
    private Timer timer;
    private TimerToLoginDialog timerToLoginDialog;

    public TimerToLogin(Activity activity) {
        this.mActivity = activity;
        timer();
    }


    private void timer() {
        if (timer == null) {
            timer = new Timer();
        }
        // The delay is 2*60*1000 = 120000 ms and the period is 5*60*1000 = 300000 ms. schedule()
        // counts each period from the previous run, not from fixed times.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mActivity == null) {
                    return;
                }
                // A destroyed Activity cannot host a dialog, so that tick is skipped, but the
                // timer keeps firing.
                if (mActivity.isDestroyed()) {
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (MyApp.getUserBean() != null) {
                            return;
                        }
                        if (timerToLoginDialog == null) {
                            timerToLoginDialog = new TimerToLoginDialog(mActivity, new BaseListener() {
                            });
                        }
                        timerToLoginDialog.show();
                    }
                });
            }
        }, 2 * 60 * 1000, 5 * 60 * 1000);
    }

    /**
     * Ends the timer thread; the owner calls it when it is destroyed.
     */
    public void cancel() {
        // A cancelled Timer cannot take new tasks, so after this the object cannot be restarted.
        timer.cancel();
    }
}
