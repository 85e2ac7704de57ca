/*
 * Lists TeacherBean entries by name only, one text view per row inflated from item_teacher.
 * convert does not read the stored context, and rows have no click handling here.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.TeacherBean;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    private Context context;

    public TeacherAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<TeacherBean> data) {
        super(layoutResId, data);
    }

    public TeacherAdapter(@Nullable Context context, @Nullable List<TeacherBean> data) {
        this(R.layout.item_teacher, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {

        // The name goes straight to setText, with no null or formatting handling.
        helper.setText(R.id.teacher_tv, item.getName());

    }
}
