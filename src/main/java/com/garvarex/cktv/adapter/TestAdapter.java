/*
 * Wires TestBean items to the item_test layout, but convert binds no item data, so every row shows
 * the layout exactly as inflated. The stored context is not used.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.TestBean;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    private Context context;

    public TestAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    public TestAdapter(@Nullable Context context, @Nullable List<TestBean> data) {
        this(R.layout.item_test, context, data);
        this.context = context;
    }

    /**
     * Because this binds nothing, item contents never reach the view, and only the list size
     * decides how many rows appear.
     */
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
