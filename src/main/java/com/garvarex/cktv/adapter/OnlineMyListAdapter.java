/*
 * Binds OnlineBean entries into simple rows showing rank, code and user name, with no click
 * handling or state of its own. The two-argument constructor fixes the item_online_my layout and
 * stores the context, which convert does not read.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.OnlineBean;

import java.util.List;

public class OnlineMyListAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {

    private Context context;

    public OnlineMyListAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<OnlineBean> data) {
        super(layoutResId, data);
    }

    public OnlineMyListAdapter(@Nullable Context context, @Nullable List<OnlineBean> data) {
        this(R.layout.item_online_my, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBean item) {

        // Values go straight to setText, with no formatting or null handling here.
        helper.setText(R.id.numb_tv, item.getRank());
        helper.setText(R.id.code_tv, item.getDianosisCode());
        helper.setText(R.id.name_tv, item.getUserName());

    }
}
