/*
 * Base dialog that inflates the given layout, binds the annotated views with ButterKnife, lets a
 * touch outside cancel it, and makes its window full width and wrap height, with 100-pixel side
 * padding and the gravity returned by getGravity.
 */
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
 * 中间弹出框
 * */
public class BaseCenterDialog extends Dialog {

    protected Context mContext;
    private Window window;

    public BaseCenterDialog(int layId, @NonNull Context context) {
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
        window.getDecorView().setPadding(100, 0, 100, 0);
        params.gravity = getGravity();
        window.setAttributes(params);
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called at the end of the base constructor, so overrides run before the subclass constructor
     * body has assigned its own fields, such as a listener.
     */
    protected void initView() {

    }

}
