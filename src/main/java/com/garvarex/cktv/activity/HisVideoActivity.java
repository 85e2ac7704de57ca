/*
 * Shows a paged list of videos from getVisitList in a TuijianVideoAdapter, 10 per page. onCreate
 * binds the views, registers with EventBusHelper and loads page 1; each load-more gesture loads
 * the next page. A reply is used only if it answers the latest request. Because nothing resets
 * PageNum or clears hisList, the list only grows while the screen is open. The screen is
 * registered with the bus from onCreate to onDestroy, during which posting() receives
 * CloseActivityEvent posts.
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
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HisVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;
    /**
     * Only appended to in place and then announced to the adapter built from it in initView.
     */
    private List<VideoBean> hisList;
    private TuijianVideoAdapter tuijianVideoAdapter;
    /**
     * Next page to request; it moves up only after a full page of 10 arrives.
     */
    private int PageNum = 1;
    /** Counts page requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;





    public static void openActivity(Context context){
        Intent intent = new Intent(context,HisVideoActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; events reach posting() only between the two calls.
        EventBusHelper.register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    private void initView(){
        close_tv.setText(getString(R.string.his_video));
        empty_ll.setVisibility(View.GONE);
        hisList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        tuijianVideoAdapter = new TuijianVideoAdapter(HisVideoActivity.this,hisList);
        recyclerview.setAdapter(tuijianVideoAdapter);


        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Only load-more at the bottom is active; onRefresh just closes a header that pull-down
        // never opens.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer closes after 2000 ms whether or not the reply has arrived.
                refresh_layout.finishLoadmore(2000);
                getVisitList();
            }
        });
    }

    private void initData(){
        getVisitList();
    }

    private void getVisitList(){
        // Unlike GiveActivity.getVideoGood, the request is sent without checking for a signed-in
        // user.
        final int seq = ++requestSeq;
        Service.getApiManager().getVisitList(""+PageNum,""+10).enqueue(
                new CBImpl<BaseBean<BaseModel<List<VideoBean>>>>() {
                    @Override
                    protected void success(BaseBean<BaseModel<List<VideoBean>>> data) {
                        // A reply overtaken by a later pull is dropped, so a page is not appended
                        // twice.
                        if (seq != requestSeq) return;
                        if (data!=null && data.getData()!=null && data.getData().getData()!=null){
                            hisList.addAll(data.getData().getData());
                            recyclerview.getAdapter().notifyDataSetChanged();
                            // Example: 23 items come as pages of 10, 10 and 3, leaving PageNum at
                            // 3 and load-more off.
                            if (data.getData().getData().size() == 10){
                                PageNum++;
                            }else {
                                refresh_layout.setEnableLoadmore(false);
                            }
                        }
                        // Shown only when the very first page is empty; a later empty page leaves
                        // the loaded items on screen.
                        if (data!=null && data.getData()!=null && PageNum == 1 && (data.getData().getData()==null || data.getData().getData().size() == 0)){
                            empty_ll.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void error(AppError ex) {
                        // On failure the list and PageNum are unchanged, so the next load-more
                        // retries the same page.
                        super.error(ex);
                    }
                }
        );
    }

    @Override
    @OnClick({R.id.close_iv})
    public void onClick(View v){
        // Only close_iv has a listener from the binding class, so this is the only case.
        switch (v.getId()){
            case R.id.close_iv:
                finish();
                break;
        }
    }

    /**
     * POSTING runs this on the thread that posted the event; the body is empty, so the event
     * changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(CloseActivityEvent event){

    }
}
