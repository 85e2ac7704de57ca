/*
 * Fills one row for each YaoqingBean: the member id with an "ID:" prefix, the time, and the points
 * as a signed amount followed by a unit string from resources.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.YaoqingBean;
import com.garvarex.cktv.core.MyApp;

import java.util.List;

public class YaoqingAdapter extends BaseQuickAdapter<YaoqingBean, BaseViewHolder> {

    private Context context;

    public YaoqingAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<YaoqingBean> data) {
        super(layoutResId, data);
    }

    public YaoqingAdapter(@Nullable Context context, @Nullable List<YaoqingBean> data) {
        this(R.layout.item_yaoqing, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YaoqingBean item) {
        // Example: member 42 shows "ID:42".
        helper.setText(R.id.desc_tv, "ID:" + item.getMemberID());
        helper.setText(R.id.time_tv, item.getPointTime());
        // Example: 10 points shows "+10" followed by the nengliang string. The string is read
        // through MyApp.app and not the context field, so the application's resources choose its
        // language.
        helper.setText(R.id.money_tv, "+" + item.getPoint() + MyApp.app.getResources().getString(R.string.nengliang));
    }
}
