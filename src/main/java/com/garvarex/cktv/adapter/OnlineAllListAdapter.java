/*
 * Fills item_online_all rows from OnlineBean with the rank, a code, the user name, and a VIP icon
 * shown only when isVIP equals 1.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.OnlineBean;

import java.util.List;

public class OnlineAllListAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {

    private Context context;

    public OnlineAllListAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<OnlineBean> data) {
        super(layoutResId, data);
    }

    public OnlineAllListAdapter(@Nullable Context context, @Nullable List<OnlineBean> data) {
        this(R.layout.item_online_all, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineBean item) {
        helper.setText(R.id.numb_tv, item.getRank());
        helper.setText(R.id.code_tv, item.getDianosisCode());
        helper.setText(R.id.name_tv, item.getUserName());
        // Any other value, such as 0 or 2, hides the icon. Both branches run so a recycled row
        // does not keep the icon.
        if (item.getIsVIP() == 1) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }
    }
}
