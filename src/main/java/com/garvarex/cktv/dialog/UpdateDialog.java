/*
 * Shows a version-update prompt. initData fills the description from a VersionBean and hides
 * cancel when the update is forced. Each button then reports back through the listener.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.VersionBean;
import com.garvarex.cktv.listener.BaseListener;

public class UpdateDialog extends BaseCenterDialog {

    @BindView(R.id.desc_tv)
    TextView desc_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;

    private BaseListener listener;
    private VersionBean versionBean;

    public UpdateDialog(@NonNull Context context, BaseListener listener){
        super(R.layout.dialog_update,context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Call this only with a non-null bean and after the views are bound, because desc_tv and
     * cancel_tv are used directly. An isForce of 1 makes cancel INVISIBLE, which keeps its space
     * in the layout; any other value leaves it shown.
     */
    public void initData(VersionBean versionBean){
        this.versionBean = versionBean;

        desc_tv.setText(versionBean.getDescribe());
        if(versionBean.getIsForce() == 1){
            cancel_tv.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.commit_tv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Both buttons do nothing until initData has stored a bean. Commit passes the
                // download URL and cancel passes the isForce value.
                if(listener!=null && versionBean!=null){
                    listener.onSuccess(versionBean.getDownloadUrl());
                }
                break;
            case R.id.cancel_tv:
                if(listener!=null && versionBean!=null){
                    listener.onSuccess(versionBean.getIsForce());
                }
                break;
        }
    }
}
