/*
 * Bottom dialog built on BaseDialog from a layout the caller supplies. That layout must contain
 * commit_tv, or binding throws. Tapping it dismisses the dialog.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvarex.cktv.R;

/**
 * 测试弹出框
 */
public class TestDialog extends BaseDialog {

    @BindView(R.id.commit_tv)
    TextView commit_tv;

    public TestDialog(int layId, @NonNull Context context) {
        super(layId, context);
    }

    @OnClick(R.id.commit_tv)
    public void onClick(View view) {
        dismiss();
    }
}
