/*
 * Binds a leaderboard of RankingBean entries, each row showing its place, name and points. The
 * first three positions get an image badge and no number. Every later row shows its one-based
 * place on a plain background.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.RankingBean;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

    private Context context;

    public RankingAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<RankingBean> data) {
        super(layoutResId, data);
    }

    public RankingAdapter(@Nullable Context context, @Nullable List<RankingBean> data) {
        this(R.layout.item_rangking, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {

        // Cleared first so that a recycled row reused for a top-three position does not keep the
        // number it showed before.
        helper.setText(R.id.ranking_tv, "");
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.ranking_tv, R.mipmap.ic_home_dashang_1);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.ranking_tv, R.mipmap.ic_home_dashang_2);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.ranking_tv, R.mipmap.ic_home_dashang_3);
        } else {
            helper.setBackgroundRes(R.id.ranking_tv, R.color.bg_base);
            // Adapter positions start at 0, so position 3 shows "4".
            helper.setText(R.id.ranking_tv, (helper.getAdapterPosition() + 1) + "");
        }
        helper.setText(R.id.name_tv, item.getName());
        // Concatenated into a string, because an int passed to setText would be read as a string
        // resource id.
        helper.setText(R.id.money_tv, item.getPoint() + "");
    }
}
