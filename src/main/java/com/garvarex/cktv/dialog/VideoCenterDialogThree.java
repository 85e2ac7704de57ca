/*
 * Shows a teacher list plus an "all teachers" option. initView creates the backing list and
 * adapter, setData adds teachers, and a tap on a row or on one_tv closes the dialog and reports
 * the choice. A row reports the teacher's name and id as text through onTeacher. one_tv reports
 * the fixed key "all_teacher" through onSuccess.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.TeacherAdapter;
import com.garvarex.cktv.bean.TeacherBean;
import com.garvarex.cktv.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCenterDialogThree extends BaseDialog {

    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private BaseListener listener;

    private List<TeacherBean> teacherBeanList;

    public VideoCenterDialogThree(@NonNull Context context, BaseListener listener){
        super(R.layout.dialog_video_center_three,context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();

        // The list is created here and handed to the adapter, so setData must run after initView
        // or it meets a null list.
        teacherBeanList = new ArrayList<>();

        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        TeacherAdapter adapter = new TeacherAdapter(mContext,teacherBeanList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if(listener!=null){
                    // The position indexes the same list instance the adapter was given. The
                    // string concatenation turns the id into text, so an id of 7 is sent as "7".
                    listener.onTeacher(teacherBeanList.get(position).getName(), teacherBeanList.get(position).getId()+"");
                }
            }
        });
    }

    /**
     * Appends rather than replaces: calls with 3 and then 2 teachers leave 5 rows, and each call
     * refreshes the whole adapter.
     */
    public void setData(List<TeacherBean> list){
        teacherBeanList.addAll(list);
        recyclerview.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.one_tv)
    public void onClick(View view) {
        dismiss();

        switch (view.getId()) {
            case R.id.one_tv:
                if(listener!=null){
                    listener.onSuccess("all_teacher");
                }
                break;
        }
    }
}
