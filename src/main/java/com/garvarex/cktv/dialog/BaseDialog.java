package com.garvarex.cktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.garvarex.cktv.R;

/**
 * 底部弹出框
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    private Window window;

    /**
     * Same order as BaseCenterDialog: layout, bind, window, then initView, so overrides see bound
     * fields and may call setCenter.
     */
    public BaseDialog(int layId, @NonNull Context context) {
        super(context, R.style.dialog_default);
        mContext = context;
        setContentView(layId);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setWindowAttribute();
        initView();
    }

    private void setWindowAttribute() {
        window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, at the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 居中显示
     */
    protected void setCenter() {
        window.setGravity(Gravity.CENTER);
    }

    protected void initView() {

    }

}
