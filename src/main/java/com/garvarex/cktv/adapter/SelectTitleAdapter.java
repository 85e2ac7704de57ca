/*
 * Shows a list of plain strings. The row whose adapter position equals choosePosition gets yellow
 * text and an orange outline, and every other row gets white text on the base background. Nothing
 * here changes choosePosition: a caller sets it and must refresh the adapter for the highlight to
 * move.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;

import java.util.List;

/**
 * Title list in which one row, at choosePosition, is highlighted.
 */
public class SelectTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until a caller changes it. A value outside the
     * list highlights no row.
     */
    public int choosePosition = 0;

    public SelectTitleAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public SelectTitleAdapter(@Nullable Context context, @Nullable List<String> data) {
        this(R.layout.item_select_title, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.name_tv, item);
        // Both branches set the color and the background, so a recycled row never keeps a stale
        // highlight.
        if (helper.getAdapterPosition() == choosePosition) {
            helper.setTextColor(R.id.name_tv, MyApp.app.getResources().getColor(R.color.font_color_yellow));
            helper.setBackgroundRes(R.id.item, R.drawable.shape_line_orange);
        } else {
            helper.setTextColor(R.id.name_tv, MyApp.app.getResources().getColor(R.color.my_white));
            helper.setBackgroundRes(R.id.item, R.color.bg_base);
        }

    }
}
