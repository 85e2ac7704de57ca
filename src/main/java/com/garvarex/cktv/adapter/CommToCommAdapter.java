/*
 * Binds second-level replies to item_comm_to_comm rows, showing only each reply's nick name and
 * text. CommAdapter creates one for every comment that has replies.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.CommBean;

import java.util.List;

public class CommToCommAdapter extends BaseQuickAdapter<CommBean, BaseViewHolder> {

    private Context context;

    public CommToCommAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<CommBean> data) {
        super(layoutResId, data);
    }

    public CommToCommAdapter(@Nullable Context context, @Nullable List<CommBean> data) {
        this(R.layout.item_comm_to_comm, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommBean item) {
        // Only text is set, so these rows carry no image loading or click handling.
        helper.setText(R.id.name_tv, item.getNickName());
        helper.setText(R.id.desc_tv, item.getTxt());
    }
}
