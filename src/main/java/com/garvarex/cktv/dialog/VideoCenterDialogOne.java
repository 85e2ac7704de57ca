/*
 * Offers two choices and reports the picked one to the listener as a string key, "new" for one_tv
 * and "hot" for two_tv, after closing the dialog.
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

public class VideoCenterDialogOne extends BaseDialog {

    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.two_tv)
    TextView two_tv;

    private BaseListener listener;

    public VideoCenterDialogOne(@NonNull Context context, BaseListener listener){
        super(R.layout.dialog_video_center_one, context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.one_tv, R.id.two_tv})
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs, so it closes even when no listener was
        // given and a tap becomes a plain close.
        dismiss();

        switch (view.getId()) {
            case R.id.one_tv:
                if(listener!=null){
                    listener.onSuccess("new");
                }
                break;
            case R.id.two_tv:
                if(listener!=null){
                    listener.onSuccess("hot");
                }
                break;
        }
    }
}
