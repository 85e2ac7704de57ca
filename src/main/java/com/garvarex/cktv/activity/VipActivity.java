/*
 * Shows the VIP screen. onCreate sets the layout, binds views through ButterKnife, then sets the
 * title from a string resource. Its onClick is wired by @OnClick to the close icon and the commit
 * text; it either finishes the activity or opens ChongZhiActivity with the argument "vip".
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

public class VipActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @BindView(R.id.close_iv)
    ImageView close_iv;

    @BindView(R.id.close_tv)
    TextView close_tv;

    @BindView(R.id.commit_tv)
    TextView commit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding must follow setContentView, because the lookups search the layout it inflates;
        // initView then relies on close_tv being bound.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.vip));
    }

    private void initData() {

    }

    @OnClick({R.id.close_iv, R.id.commit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.commit_tv:
                ChongZhiActivity.openActivity(this,"vip");
                break;
        }
    }
}
