/*
 * Shows a paged list of OnlineBeanNew entries for the signed-in user, fetched from the server into
 * a RecyclerView inside a pull-up-to-load layout. onCreate binds the views, then initView sets up
 * the list, adapter and load-more listener, and initData asks for the first page. Each reply is
 * appended to the one list the adapter was built with, so only notifyDataSetChanged is needed
 * afterwards. PageNum moves on after a full page of 10 items. A shorter page switches load-more
 * off, and an empty first page shows the empty view.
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
import com.garvarex.cktv.adapter.OnlineHistoryAdapterNew;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.OnlineBeanNew;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisActivity extends BaseActivity implements View.OnClickListener {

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
     * Starts this screen from any Context, with no extras.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, DiagnosisActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.zhengu));
        empty_ll.setVisibility(View.GONE);
        // This same list object goes to the adapter, and getMyHisList later appends to it before
        // calling notifyDataSetChanged.
        onlineBeanNewList = new ArrayList<OnlineBeanNew>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        OnlineHistoryAdapterNew onlineHistoryAdapterNew = new OnlineHistoryAdapterNew(this, onlineBeanNewList);
        recyclerview.setAdapter(onlineHistoryAdapterNew);
        refresh_layout.setRefreshHeader(new ClassicsHeader(this));//设置顶部刷新Header
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));//设置底部刷新Footer
        //刷新禁用
        refresh_layout.setEnableRefresh(false);
        // Pull-down refresh is disabled just above, so in use only onLoadmore matters. It closes
        // the footer after 2000 ms whatever the reply timing, and requests the page held in
        // PageNum.
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only closes the header after 2000 ms. Nothing is reloaded here.
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refresh_layout.finishLoadmore(2000);
                getMyHisList();
            }
        });
    }

    private void initData() {
        getMyHisList();
    }

    /**
     * Next page to request, starting at 1. It only grows, and only after a page of exactly 10
     * items.
     */
    private int PageNum = 1;
    /** Counts page requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;
    private List<OnlineBeanNew> onlineBeanNewList;

    private void getMyHisList() {
        // With no signed-in user nothing is requested, and the list and empty view stay as they
        // are.
        if (MyApp.getUserBean() == null)
            return;
        // Each call takes a new number. The callback compares it with requestSeq to tell whether
        // it is still the newest request.
        final int seq = ++requestSeq;
        Service.getApiManager().getMyHisList(PageNum + "").enqueue(new CBImpl<BaseBean<BaseModel<List<OnlineBeanNew>>>>() {
            @Override
            protected void success(BaseBean<BaseModel<List<OnlineBeanNew>>> response) {
                // A reply overtaken by a later pull is dropped, so a page is not appended twice.
                if (seq != requestSeq)
                    return;
                // Items are appended only when both nested data levels are present. A null reply
                // or null data adds nothing and leaves PageNum unchanged.
                if (response != null && response.getData() != null && response.getData().getData() != null) {
                    onlineBeanNewList.addAll(response.getData().getData());
                    recyclerview.getAdapter().notifyDataSetChanged();
                    // For example, 10 items on page 1 make PageNum 2 and keep load-more on. With 7
                    // items PageNum stays at 1 and load-more is turned off, because a short page
                    // is taken as the last one.
                    if (response.getData().getData().size() == 10)//10条数据为一页
                        PageNum++;
                    else
                        refresh_layout.setEnableLoadmore(false);//底部上拉加载禁用
                }
                if (response != null && response.getData() != null) {
                    // The empty view appears only when nothing has been paged past page 1 and the
                    // items are null or empty. An empty later page leaves the rows already shown.
                    if (PageNum == 1 && (response.getData().getData() == null || response.getData().getData().size() == 0)) {
                        empty_ll.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                // Failures get only CBImpl's default handling. PageNum is unchanged, so the next
                // pull asks for the same page again.
                super.error(error);
            }
        });
    }

    @Override
    @OnClick({R.id.close_iv, R.id.close_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // The close icon ends the screen.
                finish();
                break;
            case R.id.close_tv:
                break;
        }
    }
}
