/*
 * Prompt for when energy is too low: both buttons close it, and only the confirm button opens
 * ChongZhiActivity with "energy" and then calls the listener's onCancel, which GiftDialog uses to
 * close itself.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.ChongZhiActivity;
import com.garvarex.cktv.listener.BaseListener;

public class GiftHintDialog extends BaseCenterDialog {

    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;

    private BaseListener listener;

    public GiftHintDialog(@NonNull Context context, BaseListener listener) {
        super(R.layout.dialog_gift_hint, context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void initData() {

    }

    @OnClick({R.id.commit_tv, R.id.cancel_tv})
    public void onClick(View v) {
        // The cancel button only dismisses; the listener is not called in that case.
        dismiss();
        int id = v.getId();
        if (id == R.id.commit_tv) {
            ChongZhiActivity.openActivity(mContext, "energy");
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

}
