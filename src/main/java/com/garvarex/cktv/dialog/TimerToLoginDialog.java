/*
 * Shows a centered two-button prompt that the user must answer; either button closes it, and only
 * the commit button then opens the login screen.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.listener.BaseListener;

public class TimerToLoginDialog extends BaseDialog {

    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;

    private BaseListener listener;

    public TimerToLoginDialog(@NonNull Context context, BaseListener listener){
        super(R.layout.dialog_timer_to_login,context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        setCenter();
        // Touches outside the dialog are ignored, so the user has to pick one of the two buttons.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.commit_tv, R.id.cancel_tv})
    public void onClick(View view) {
        // Dismissal runs first for both buttons, so the cancel button needs no case of its own;
        // the commit case then opens the login activity with the dialog's context.
        dismiss();

        switch (view.getId()) {
            case R.id.commit_tv:
                LoginActivity.openActivity(getContext());
                break;
        }
    }
}
