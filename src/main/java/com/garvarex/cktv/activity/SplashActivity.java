/*
 * Runs the launch screen. With no network it shows a toast and stays where it is. On the first run
 * it opens the main screen with the guide on top and clears the "isFirst" flag. On later runs it
 * opens the main screen after a 2 second delay and finishes itself.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv)
    TextView tv;
    /**
     * Created on the main thread, so the delayed task runs there and can start activities.
     */
    private Handler handler = new Handler();

    public static void openActivity(Context activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // With no network the method returns before any navigation, so the splash stays open with
        // nothing scheduled.
        if (!DataUtil.isNetworkAvailable()) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.no_work));
            return;
        }
        // The flag defaults to true, so a missing key counts as a first run.
        Boolean isFirst = PrefUtils.getBoolean(MyApp.app, "isFirst", true);
        if (isFirst) {
            // The main screen is started first and the guide second, so the guide sits on top and
            // the main screen is under it when the guide closes.
            MainActivityNew.openActivity(this);
            GuideActivity.openActivity(this);
            PrefUtils.putBoolean(MyApp.app, "isFirst", false);
            finish();
        } else {
            // The delay is 2000 ms; finish comes after starting the main screen so the splash is
            // not left in the back stack.
            handler.postDelayed(new Runnable() {
                public void run() {
                    MainActivityNew.openActivity(SplashActivity.this);
                    finish();
                }
            }, 2000);
        }
    }

    private void initData() {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending task so that leaving the splash early does not open the main screen
        // later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
    }
}
