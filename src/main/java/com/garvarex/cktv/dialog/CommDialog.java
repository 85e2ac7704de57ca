/*
 * Comment-entry dialog: a click on send hands the typed text to the listener's onSuccess, or shows
 * the send_comm string as a toast when the text is empty.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;

/**
 * 发表评论弹出框
 */

public class CommDialog extends BaseDialog {

    @BindView(R.id.msg_et)
    EditText msg_et;
    @BindView(R.id.send_tv)
    TextView send_tv;
    private BaseListener listener;

    public CommDialog(@NonNull Context context, BaseListener listener) {
        super(R.layout.dialog_comm, context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.send_tv})
    public void onClick(View view) {
        // The dialog closes on every send click before the text is checked, so with empty text the
        // toast appears after the dialog has gone.
        dismiss();
        switch (view.getId()) {
            case R.id.send_tv:
                String msg = msg_et.getText().toString();
                if (DataUtil.isNullorEmpty(msg)) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.send_comm));
                } else {
                    // With a null listener, a non-empty message goes nowhere.
                    if (listener != null) {
                        listener.onSuccess(msg);
                    }
                }
                break;
        }
    }
}
