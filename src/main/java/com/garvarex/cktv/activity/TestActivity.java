/*
 * Shows a bare screen titled with the login string that closes from its back icon. onCreate binds
 * the views, sets the title and runs a loop that builds ten TestBean objects named "===0" to
 * "===9".
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.TestBean;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;

    /**
     * Starts the screen with no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must come before initView, which writes to close_tv.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.user_login));
    }

    private void initData() {
        for(int i = 0;i < 10;i ++) {
            TestBean bean = new TestBean();
            bean.setName("===" + i);
        }
    }

    /**
     * Both close views are routed here, but only close_iv finishes the activity.
     */
    @Override
    @OnClick({R.id.close_iv,R.id.close_tv})
    public void onClick(View view) {
        if(view.getId() == R.id.close_iv) {
            finish();
        }
    }
}
