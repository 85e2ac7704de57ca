/*
 * Shows a paged list of YaoqingBean items fetched with getYaoqing, loading one more page each time
 * the user pulls up the footer. yaoqingList is created once and handed to YaoqingAdapter; later
 * pages are appended to that same list and the adapter is notified. pageNum holds the page to
 * request next and moves forward only when a response carries a non-null list. The empty view is
 * shown only when the first page comes back null or empty. Pull-to-refresh is turned off, so the
 * load-more footer is the only way to fetch after the first call from onCreate.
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
import com.garvarex.cktv.adapter.YaoqingAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.YaoqingBean;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

public class YaoqingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Created once in initView and passed to the adapter; rows are only appended, never replaced.
     */
    private List<YaoqingBean> yaoqingList;
    /**
     * Next page number to request, starting at 1 and sent as a string.
     */
    private int pageNum = 1;

    public static void openActivity(Context context) {
        Intent starter = new Intent(context, YaoqingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.yaoqing));
        empty_ll.setVisibility(View.GONE);
        yaoqingList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        YaoqingAdapter yaoqingAdapter = new YaoqingAdapter(this, yaoqingList);
        recyclerview.setAdapter(yaoqingAdapter);
        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // With refresh disabled, onRefresh is not reached by pulling; only the footer triggers
        // fetches.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setDisableContentWhenRefresh(false);
        refresh_layout.setDisableContentWhenLoading(false);
        refresh_layout.setOnRefreshLoadmoreListener(
                new OnRefreshLoadmoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        refresh_layout.finishRefresh(2000);

                    }

                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        // The footer closes after 2000 ms whatever the request outcome, and the
                        // next page is requested at once.
                        refresh_layout.finishLoadmore(2000);
                        initData();
                    }
                });
    }

    private void initData() {
        Service.getApiManager().getYaoqing(pageNum + "")
                .enqueue(new CBImpl<BaseBean<BaseModel<List<YaoqingBean>>>>() {
                    @Override
                    protected void success(BaseBean<BaseModel<List<YaoqingBean>>> body) {
                        // Captured before pageNum++ so the empty check below refers to the page
                        // that was just requested.
                        boolean firstPage = pageNum == 1;
                        if (body != null && body.getData() != null && body.getData().getData() != null) {
                            // Example: the first call with 10 items appends them and sets pageNum
                            // to 2; an empty non-null list also moves pageNum to 2.
                            yaoqingList.addAll(body.getData().getData());
                            recyclerview.getAdapter().notifyDataSetChanged();
                            pageNum++;
                        }
                        // 判断是否为空页面
                        if (body != null && body.getData() != null && firstPage && (body.getData().getData() == null || body.getData().getData().size() == 0)) {
                            empty_ll.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        // pageNum is unchanged on error, so the next load-more asks for the same
                        // page again.
                        super.error(e);
                    }
                });

    }

    @Override
    @OnClick({R.id.close_tv, R.id.close_iv})
    public void onClick(View v) {
        // Only the close icon finishes the screen; close_tv clicks arrive here but do nothing.
        if (v.getId() == R.id.close_iv) {
            finish();
        }
    }
}
