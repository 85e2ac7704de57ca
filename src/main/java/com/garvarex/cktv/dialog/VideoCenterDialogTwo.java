/*
 * Presents three choices and maps each to a string key for the listener: one_tv to "all", two_tv
 * to "vip" and three_tv to "before". Every tap closes the dialog first, and the listener call is
 * skipped when the listener is null.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.listener.BaseListener;

public class VideoCenterDialogTwo extends BaseDialog {

    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.two_tv)
    TextView two_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;

    private BaseListener listener;

    public VideoCenterDialogTwo(@NonNull Context context, BaseListener listener){
        super(R.layout.dialog_video_center_two,context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.one_tv, R.id.two_tv, R.id.three_tv})
    public void onClick(View view) {
        dismiss();

        // Each of the three bound ids has its own case; any other id would only close the dialog.
        switch (view.getId()) {
            case R.id.one_tv:
                if(listener!=null){
                    listener.onSuccess("all");
                }
                break;
            case R.id.two_tv:
                if(listener!=null){
                    listener.onSuccess("vip");
                }
                break;
            case R.id.three_tv:
                if(listener!=null){
                    listener.onSuccess("before");
                }
                break;
        }
    }
}
