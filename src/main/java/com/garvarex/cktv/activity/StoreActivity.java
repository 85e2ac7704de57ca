/*
 * Shows the user's stored videos page by page, 10 per page, loading more as the user pulls up. The
 * user can then select videos and delete them through the API. storeBeanList is the same list the
 * adapter shows, and each change to it is followed by notifyDataSetChanged. PageNum and requestSeq
 * are read by getVideoStore and updated from its callback, so only the latest reply changes the
 * list. The activity registers with the event bus while alive, and a CloseActivityEvent of type
 * "StoreActivity" closes it.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.garvarex.cktv.adapter.TuijianVideoAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.http.ApiManager;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;

    /**
     * PageNum starts at 1 and goes up only after a full page of 10 comes back.
     */
    private int PageNum = 1;//当前页面
    /** Counts page requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;
    /**
     * This list is handed to the adapter once and changed in place; replacing it would leave the
     * adapter showing the old list.
     */
    private List<VideoBean> storeBeanList;
    private TuijianVideoAdapter tuijianVideoAdapter;

    public static void openActivity(Context activity) {
        Intent intent = new Intent(activity, StoreActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diagnosis);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    private void initView() {
        close_tv.setText(getString(R.string.store));
        // right_iv is the selection toggle handled in onClick.
        right_iv.setVisibility(View.VISIBLE);
        empty_ll.setVisibility(View.GONE);

        storeBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        tuijianVideoAdapter = new TuijianVideoAdapter(this, storeBeanList);
        recyclerview.setAdapter(tuijianVideoAdapter);

        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // With pull-down refresh off, only load-more in onLoadmore requests further pages.
        refresh_layout.setEnableRefresh(false);//禁用下拉刷新
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {//上拉加载
                // The footer animation ends after 2 seconds whatever the timing of the reply.
                refresh_layout.finishLoadmore(2000);
                getVideoStore();
            }
        });
    }

    private void initData() {
        getVideoStore();
    }

    private void getVideoStore() {
        // With no cached user no request is made, so the list stays empty and the empty view stays
        // hidden.
        if (MyApp.getUserBean() == null) return;
        final int seq = ++requestSeq;
        Service.getApiManager().getVideoStore(PageNum + "", "10")
                .enqueue(new CBImpl<BaseBean<BaseModel<List<VideoBean>>>>() {
                    @Override
                    protected void success(BaseBean<BaseModel<List<VideoBean>>> bean) {
                        // A reply overtaken by a later request is dropped, so a page is not
                        // appended twice.
                        if (seq != requestSeq) return;
                        if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                            // Example with 23 stored videos: pages 1 and 2 return 10 each, so
                            // PageNum becomes 3; page 3 returns 3, so load-more is turned off and
                            // PageNum stays 3.
                            storeBeanList.addAll(bean.getData().getData());
                            recyclerview.getAdapter().notifyDataSetChanged();
                            if (bean.getData().getData().size() == 10) {
                                PageNum++;
                            } else {
                                refresh_layout.setEnableLoadmore(false);//禁用上拉加载
                            }
                        }
                        // The empty view appears only when no full page has come back yet (PageNum
                        // still 1) and this reply holds no items; a first page of 5 does not show
                        // it.
                        if (bean != null && bean.getData() != null && PageNum == 1 && (bean.getData().getData() == null || bean.getData().getData().size() == 0)) {
                            empty_ll.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    @Override
    @OnClick({R.id.close_iv, R.id.right_iv, R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.delete_tv:
                deleteStore();
                break;
            case R.id.right_iv:
                // With nothing listed the tap does nothing and the delete button stays hidden.
                if (storeBeanList.size() == 0) return;
                delete_tv.setVisibility(View.VISIBLE);
                // The first tap turns on selection mode. After that, each tap clears every item
                // when all are selected and selects every item otherwise; for example, with 3
                // items of which 2 are selected, a tap selects all 3.
                if (!tuijianVideoAdapter.canSelect) {
                    tuijianVideoAdapter.canSelect = true;
                } else {
                    Boolean isSelectAll = true;
                    for (int i = 0; i < storeBeanList.size(); i++) if (!storeBeanList.get(i).getSelect()) isSelectAll = false;
                    for (int i = 0; i < storeBeanList.size(); i++) if (isSelectAll) storeBeanList.get(i).setSelect(false);else storeBeanList.get(i).setSelect(true);
                }
                recyclerview.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    private void deleteStore() {
        // The selected ids are joined with a trailing comma: ids 5 and 9 give "5,9,". With nothing
        // selected the string stays empty and a toast asks the user to choose.
        String deleteIdPath = "";
        for (int i = 0; i < storeBeanList.size(); i++) {
            if (storeBeanList.get(i).getSelect()) {
                deleteIdPath = deleteIdPath + storeBeanList.get(i).getId() + ",";
            }
        }
        if (DataUtil.isNullorEmpty(deleteIdPath)) {
            MyApp.getToast(getString(R.string.delete_video));
        } else {
            Service.getApiManager().deleteStore(ApiManager.mapDeleteStore("3", deleteIdPath))
                    .enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> bean) {
                            if (bean != null && bean.getCode() == 1) {
                                // The list is walked from the end so each removal does not shift
                                // the items still to be checked; only items that are still
                                // selected when the reply arrives are removed.
                                for (int i = storeBeanList.size() - 1; i >= 0; i--)
                                    if (storeBeanList.get(i).getSelect())
                                        storeBeanList.remove(i);
                                recyclerview.getAdapter().notifyDataSetChanged();
                                MyApp.getToast(bean.getMessage());
                                // UpdateUserEvent is posted so other subscribers can refresh after
                                // the deletion.
                                EventBusHelper.post(new UpdateUserEvent());
                            } else {
                                // Only code 0 with a message shows a toast; any other failing code
                                // passes silently.
                                if (bean != null && bean.getCode() == 0 && bean.getMessage() != null)
                                    MyApp.getToast(bean.getMessage());
                            }
                        }

                        @Override
                        protected void error(AppError e) {
                            super.error(e);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(CloseActivityEvent event) {
        // Calling equals on the constant makes a null type simply fail the match.
        if ("StoreActivity".equals(event.type)) {
            finish();
        }
    }
}
