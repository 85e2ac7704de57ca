/*
 * Draws star icons from StarsBean items, each shown filled when its hasChoose flag is set and
 * empty otherwise. The adapter only reflects the flags. Setting them and refreshing the list
 * happen outside this code.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.StarsBean;

import java.util.List;

public class StarsAdapter extends BaseQuickAdapter<StarsBean, BaseViewHolder> {

    private Context context;

    public StarsAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<StarsBean> data) {
        super(layoutResId, data);
    }

    public StarsAdapter(@Nullable Context context, @Nullable List<StarsBean> data) {
        this(R.layout.item_stars, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarsBean item) {

        // Both cases set the image, so a recycled view never keeps the previous item's star.
        if (item.getHasChoose()) {
            helper.setImageResource(R.id.image_iv, R.mipmap.stars_ok);
        } else {
            helper.setImageResource(R.id.image_iv, R.mipmap.stars_no);
        }

    }
}
