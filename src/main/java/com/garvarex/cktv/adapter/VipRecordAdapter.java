/*
 * Fills one row for each VipRecordBean with its description, time and point value; convert only
 * copies fields into three TextViews and keeps no state.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.VipRecordBean;

import java.util.List;

public class VipRecordAdapter extends BaseQuickAdapter<VipRecordBean, BaseViewHolder> {

    private Context context;

    public VipRecordAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<VipRecordBean> data) {
        super(layoutResId, data);
    }

    public VipRecordAdapter(@Nullable Context context, @Nullable List<VipRecordBean> data) {
        this(R.layout.item_vip_record, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRecordBean item) {
        helper.setText(R.id.desc_tv, item.getDescription());
        // The time is shown exactly as the bean returns it; nothing is formatted here.
        helper.setText(R.id.time_tv, item.getPointTime());
        // Appending "" makes the point value text, so setText does not read it as a string
        // resource id.
        helper.setText(R.id.money_tv, item.getPoint() + "");
    }
}
