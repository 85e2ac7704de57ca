package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;

/**
 * 底部弹出框: BaseCenterDialog's construction (layout, bind, window, then initView), full width
 * at the bottom of the screen.
 */
public class BaseDialog extends BaseCenterDialog {

    public BaseDialog(int layId, @NonNull Context context) {
        super(layId, context);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 居中显示
     */
    protected void setCenter() {
        getWindow().setGravity(Gravity.CENTER);
    }
}
