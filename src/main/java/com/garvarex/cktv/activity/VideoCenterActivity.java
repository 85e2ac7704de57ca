/*
 * Shows a two-column grid of videos fetched page by page from the server, filtered by zone (Tid),
 * teacher (TeacherId) and sort order (OrderBy). onCreate binds the views, initView wires the
 * shared videoBeanList into the adapter and the load-more footer, and initData takes the starting
 * filters from the launch intent before requesting the first page and the teacher list. Each
 * filter dialog clears the list, sets its filter and requests again, and getVideoList appends each
 * accepted page and advances pageNum. requestSeq lets only the reply to the newest video request
 * touch the list.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.TeacherBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.VideoCenterDialogOne;
import com.garvarex.cktv.dialog.VideoCenterDialogThree;
import com.garvarex.cktv.dialog.VideoCenterDialogTwo;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频中心页
 */
public class VideoCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the same instance the VideoListAdapter is built with, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<VideoBean> videoBeanList;
    private List<TeacherBean> teacherBeanList;
    private String Tid = "0"; // 1=VIP课程 2=上期精华 0=全部课程
    private String TeacherId = "0"; // 0=全部老师，其他是老师ID
    private String OrderBy = "0"; // 0=最新 1=最热
    /**
     * The next page to ask for: it starts at 1, goes up by one only when a reply is accepted, and
     * the filter choices that reload put it back to 1.
     */
    private int pageNum = 1;
    /** Counts video requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////生命周期////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static void openActivity(Context context, String Tid, String TeacherId, String TeacherName) {
        // initData reads these three extras back; a missing or empty Tid or TeacherId falls back
        // to "0" there, and TeacherName changes the teacher label only when it is non-empty.
        Intent intent = new Intent(context, VideoCenterActivity.class);
        intent.putExtra("Tid", Tid);
        intent.putExtra("TeacherId", TeacherId);
        intent.putExtra("TeacherName", TeacherName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_center);
        // setContentView must come before ButterKnife.bind so the bound fields find their views.
        // initView must run before initData because the first request's reply uses the adapter and
        // list set up there.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private void initView() {
        close_tv.setText(getString(R.string.video_center));

        // RecyclerView初始化
        videoBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(layoutManager);
        VideoListAdapter adapter = new VideoListAdapter(this, videoBeanList);
        recyclerview.setAdapter(adapter);

        teacherBeanList = new ArrayList<>();
        // These default to all zones, all teachers and newest first; initData then replaces Tid
        // and TeacherId from the intent.
        Tid = "0";
        TeacherId = "0";
        OrderBy = "0";

        //设置 Header 为 经典风格
        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 经典风格
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down refresh is off, so the list only grows through the load-more footer; the
        // onRefresh branch below only closes the header.
        refresh_layout.setEnableRefresh(false);

        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is closed on a fixed 2000 ms delay, whenever the page reply arrives
                // and whether or not it does; getVideoList then asks for the page in pageNum.
                refresh_layout.finishLoadmore(2000);
                getVideoList();
            }
        });
    }

    private void initData(){
        Tid = getIntent().getStringExtra("Tid");
        TeacherId = getIntent().getStringExtra("TeacherId");
        if(DataUtil.isNullorEmpty(Tid)){
            Tid = "0";
        }
        // Only zones 1 and 2 change the label here; for "0" the label keeps the text it has in the
        // layout.
        if("1".equals(Tid)){
            video_two_tv.setText(getResources().getString(R.string.video_vip));
        }else if("2".equals(Tid)){
            video_two_tv.setText(getResources().getString(R.string.video_before));
        }

        if(DataUtil.isNullorEmpty(TeacherId)){
            TeacherId = "0";
        }
        String TeacherName = getIntent().getStringExtra("TeacherName");
        if(!DataUtil.isNullorEmpty(TeacherName)){
            video_three_tv.setText(TeacherName);
        }

        // Both requests are sent at once; the teacher list is needed only later, when the teacher
        // dialog opens.
        getVideoList();
        getTeacherList();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////点击事件////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    // 返回
    @BindView(R.id.close_tv) TextView close_tv;
    @BindView(R.id.close_iv) ImageView close_iv;

    // 列表
    @BindView(R.id.recyclerview) RecyclerView recyclerview;

    // 筛选条件
    @BindView(R.id.dialog_ll1) LinearLayout dialog_ll1; // 最新/最热
    @BindView(R.id.dialog_ll2) LinearLayout dialog_ll2; // 专区选择
    @BindView(R.id.dialog_ll3) LinearLayout dialog_ll3; // 老师选择

    // 底部选项展示
    @BindView(R.id.video_one_tv) TextView video_one_tv; // 最新/最热
    @BindView(R.id.video_two_tv) TextView video_two_tv; // 专区选择
    @BindView(R.id.video_three_tv) TextView video_three_tv; // 老师选择

    /**
     * Dispatches the close button and the three filter rows by view id; each dialog reports the
     * choice back through a BaseListener callback.
     */
    @OnClick({R.id.close_iv, R.id.dialog_ll1, R.id.dialog_ll2, R.id.dialog_ll3})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_iv: // 关闭
                finish();
                break;

            case R.id.dialog_ll1: // 最新/最热
                VideoCenterDialogOne dialogOne = new VideoCenterDialogOne(this, new BaseListener(){
                    @Override
                    public void onSuccess(String Flag) {
                        super.onSuccess(Flag);
                        // The old rows are dropped and pageNum is reset before the new query, so
                        // the reply for the new sort fills an empty grid starting from page 1.
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum = 1;
                        if("new".equals(Flag)){ // 最新
                            OrderBy = "0";
                            video_one_tv.setText(getResources().getString(R.string.video_new));
                            getVideoList();
                        }else{ // 最热
                            OrderBy = "1";
                            video_one_tv.setText(getResources().getString(R.string.video_hot));
                            getVideoList();
                        }
                    }
                });
                dialogOne.show();
                break;

            case R.id.dialog_ll2: // 专区选择
                VideoCenterDialogTwo dialogTwo = new VideoCenterDialogTwo(this, new BaseListener(){
                    @Override
                    public void onSuccess(String Flag) {
                        super.onSuccess(Flag);
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum = 1;
                        // Any flag other than "vip" or "before" is taken as all courses (Tid "0").
                        if("vip".equals(Flag)){ // VIP课程
                            Tid = "1";
                            video_two_tv.setText(getResources().getString(R.string.video_vip));
                            getVideoList();
                        }else if("before".equals(Flag)){ // 上期精华
                            Tid = "2";
                            video_two_tv.setText(getResources().getString(R.string.video_before));
                            getVideoList();
                        }else{ // 全部课程
                            Tid = "0";
                            video_two_tv.setText(getResources().getString(R.string.video_all));
                            getVideoList();
                        }
                    }
                });
                dialogTwo.show();
                break;

            case R.id.dialog_ll3: // 老师选择
                VideoCenterDialogThree dialogThree = new VideoCenterDialogThree(this, new BaseListener(){
                    @Override
                    public void onSuccess(String Flag) {
                        super.onSuccess(Flag);
                        // The grid is cleared for every flag, but a new request is sent only for
                        // "all_teacher".
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        if("all_teacher".equals(Flag)) { // 全部老师
                            pageNum = 1;
                            TeacherId = "0";
                            video_three_tv.setText(getResources().getString(R.string.list_js));
                            getVideoList();
                        }
                    }

                    @Override
                    public void onTeacher(String TeacherName, String TeacherId) {
                        super.onTeacher(TeacherName, TeacherId);
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum = 1;
                        // The field is qualified with the outer class because the parameter of the
                        // same name would otherwise shadow it.
                        VideoCenterActivity.this.TeacherId = TeacherId;
                        video_three_tv.setText(TeacherName);
                        getVideoList();
                    }
                });
                // Passes whatever getTeacherList has added so far; if that reply has not arrived
                // yet, the list is still empty at this point.
                dialogThree.setData(teacherBeanList);
                dialogThree.show();
                break;
        }

    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////网络请求////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    /** 获取视频列表 */
    private void getVideoList(){
        MyApp.LogE("===Tid="+Tid+"===TeacherId="+TeacherId+"===OrderBy="+OrderBy);
        // Each call takes a new sequence number. For example, if a load-more is sent as 3 and a
        // sort change follows as 4, the reply for 3 is ignored whichever order the two replies
        // arrive in.
        final int seq = ++requestSeq;
        Service.getApiManager().getVideoList(pageNum+"", Tid, TeacherId, OrderBy)
                .enqueue(new CBImpl<BaseBean<VideoDataBean>>() {
                    @Override
                    protected void success(BaseBean<VideoDataBean> baseBean) {
                        // A reply overtaken by a later request (a filter change or another
                        // load-more) is dropped, so it neither mixes into the list nor moves pageNum.
                        if(seq!=requestSeq){return;}
                        // An empty or partial reply leaves both the list and pageNum as they are,
                        // so the next load-more asks for the same page again.
                        if(baseBean==null||baseBean.getData()==null||baseBean.getData().getData()==null){return;}
                        videoBeanList.addAll(baseBean.getData().getData());
                        recyclerview.getAdapter().notifyDataSetChanged();
                        // pageNum advances only after a page is appended; for example, after page
                        // 1 arrives the next load-more requests page 2.
                        pageNum++;
                    }

                    @Override
                    protected void error(AppError error) {
                        // Failures go to CBImpl's own handling; nothing is added and pageNum
                        // stays, so a later load-more asks for the same page again.
                        super.error(error);
                    }
                });
    }

    /** 获取老师列表 */
    private void getTeacherList(){
        Service.getApiManager().getTeacherList()
                .enqueue(new CBImpl<BaseBean<List<TeacherBean>>>() {
                    @Override
                    protected void success(BaseBean<List<TeacherBean>> baseBean) {
                        // Teachers are appended rather than replacing the list; the request is
                        // made once, from initData.
                        if(baseBean==null||baseBean.getData()==null){return;}
                        teacherBeanList.addAll(baseBean.getData());
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }

}
