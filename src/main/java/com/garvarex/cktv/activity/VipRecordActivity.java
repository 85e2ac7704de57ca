/*
 * Lists the signed-in user's consumption records one page at a time. initView builds the list, an
 * adapter over a shared ArrayList, and a refresh layout where only load-more is enabled; initData
 * then requests the page held in pageNum. Each successful reply is appended to the shared list and
 * advances pageNum, so the next load-more asks for the following page. requestSeq pairs each reply
 * with the request that produced it, and an empty first page reveals the empty view. With no user
 * from MyApp.getUserBean(), no request is made and the list stays empty.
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
import com.garvarex.cktv.adapter.VipRecordAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.bean.VipRecordBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

public class VipRecordActivity extends BaseActivity implements View.OnClickListener {

    private List<VipRecordBean> vipRecordBeanList;
    /**
     * The 1-based page that the next request asks for; it advances only after a page's items have
     * been appended.
     */
    private int pageNum = 1;
    /** Counts page requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, VipRecordActivity.class));
    }

    @BindView(R.id.close_iv)
    ImageView close_iv;

    @BindView(R.id.close_tv)
    TextView close_tv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_record);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.xiaofei));
        empty_ll.setVisibility(View.GONE);

        // The adapter is given this same list, so appending to it and calling notifyDataSetChanged
        // is how new rows appear.
        vipRecordBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        VipRecordAdapter adapter = new VipRecordAdapter(this, vipRecordBeanList);
        recyclerview.setAdapter(adapter);

        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh is off, so only load-more triggers a reload; onRefresh below just closes
        // the header after 2000 ms.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The footer closes after a fixed 2000 ms whenever the reply arrives, and a new
                // request is issued for the current pageNum.
                refresh_layout.finishLoadmore(2000);
                initData();
            }
        });
    }

    private void initData() {
        UserBean user = MyApp.getUserBean();
        if (user != null) {
            // Pre-increment: the first request gets seq 1, and a load-more started before that
            // reply gets 2. After that, only the reply carrying 2 passes the check in success.
            final int seq = ++requestSeq;
            Service.getApiManager().getConsumptionList("" + pageNum,
                    "0", "0", "0", "" + user.getId()).enqueue(new CBImpl<BaseBean<BaseModel<List<VipRecordBean>>>>() {
                @Override
                protected void success(BaseBean<BaseModel<List<VipRecordBean>>> bean) {
                    // A reply overtaken by a later pull is dropped, so a page is not appended twice.
                    if (seq != requestSeq) return;
                    // Remember whether this response is for the first page before pageNum advances
                    boolean firstPage = pageNum == 1;
                    // Only code 1 with a non-null item list counts as a page. For example, pageNum
                    // 1 with 10 items leaves 10 rows and pageNum 2. Any other reply leaves both
                    // the list and pageNum unchanged, so the next load-more repeats the same page.
                    if (bean != null && bean.getCode() == 1 && bean.getData() != null && bean.getData().getData() != null) {
                        vipRecordBeanList.addAll(bean.getData().getData());
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum++;
                    }
                    // The empty view is shown only for the first page, and only when a data
                    // wrapper came back with a null or empty list, whatever the code. Nothing here
                    // hides it again.
                    if (bean != null && bean.getData() != null && firstPage) {
                        if (bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                            empty_ll.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                protected void error(AppError e) {
                    // Failures only get CBImpl's default handling; pageNum does not advance, so
                    // the next load-more asks for the same page.
                    super.error(e);
                }
            });
        }
    }

    @OnClick({R.id.close_iv, R.id.close_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
        }
    }
}
