/*
 * Binds messages to item_msg rows by setting the title, text and creation date from MsgBean, with
 * no images or click handling.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    private Context context;

    public MsgAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<MsgBean> data) {
        super(layoutResId, data);
    }

    public MsgAdapter(@Nullable Context context, @Nullable List<MsgBean> data) {
        this(R.layout.item_msg, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.desc_tv,item.getTxt());
        // The date is shown exactly as the bean holds it, so any formatting must happen before the
        // data reaches this adapter.
        helper.setText(R.id.time_tv,item.getCreateDate());
    }
}
