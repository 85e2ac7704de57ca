/*
 * Shows the signed-in user's messages in a paged list with a total count, opens a detail screen
 * when an item is tapped, and drops items that are reported deleted. onCreate binds views,
 * registers with the event bus, sets up the adapter and load-more footer, then fetches page 1.
 * Each later load-more calls initData again, which appends the next page to msgBeanList and
 * advances pageNum. The adapter wraps the same msgBeanList instance, so list changes show only
 * after notifyDataSetChanged. Deletion events posted by MsgDetailActivity shrink the list and the
 * counter, and onDestroy unregisters so no event reaches a finished activity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.MsgAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.MsgBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.DeleteMsgEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.msg_numb_tv)
    TextView msg_numb_tv;
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;
    /**
     * Backing list shared with MsgAdapter; it is filled only by initData and shrunk only by
     * posting.
     */
    private List<MsgBean> msgBeanList;
    /**
     * Total count reported by the server and shown in msg_numb_tv; overwritten on each page load
     * and lowered by one per matched deletion.
     */
    private int countInt = 0;
    /**
     * Next page to request, starting at 1; it advances only after a successful code-1 reply, so a
     * failed load asks for the same page again.
     */
    private int pageNum = 1;
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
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

    private void initView(){
        close_tv.setText(getString(R.string.xinxi));
        // Hidden until a first page comes back empty; nothing in this class hides it again
        // afterwards.
        empty_ll.setVisibility(View.GONE);
        msgBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        MsgAdapter mAdapter = new MsgAdapter(this,msgBeanList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes msgBeanList directly, which holds because the adapter was given
                // this same list.
                MsgDetailActivity.openActivity(MsgActivity.this,msgBeanList.get(position));
            }
        });
        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh is off, so only load-more at the footer triggers a fetch; onRefresh just
        // closes the header.
        refresh_layout.setEnableRefresh(false);//刷新
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer closes after 2000 ms whether or not the request has finished;
                // initData then asks for whatever page pageNum holds.
                refresh_layout.finishLoadmore(2000);
                initData();
            }
        });
    }

    private void initData(){
        UserBean userBean = MyApp.getUserBean();
        // Without a logged-in user nothing is requested and the list stays empty.
        if(userBean != null){
            // Both arguments are sent as strings built by concatenation, e.g. page 2 and user id
            // 15 become "2" and "15".
            Service.getApiManager().getMessageList(""+pageNum,userBean.getId()+"")
                    .enqueue(new CBImpl<BaseBean<BaseModel<List<MsgBean>>>>() {
                @Override
                protected void success(BaseBean<BaseModel<List<MsgBean>>> data) {
                    if(data != null && data.getCode() == 1 && data.getData() != null && data.getData().getData() != null){
                        countInt = data.getData().getCount();
                        msg_numb_tv.setText(""+countInt);
                        msgBeanList.addAll(data.getData().getData());
                        recyclerview.getAdapter().notifyDataSetChanged();
                        // The empty state applies only to page 1: a user with no messages gets an
                        // empty list on page 1, sees the placeholder, and pageNum still moves to
                        // 2.
                        if(data != null && data.getData() != null && pageNum == 1){
                            if(data.getData().getData() == null || data.getData().getData().size() == 0){
                                empty_ll.setVisibility(View.VISIBLE);
                            }
                        }
                        pageNum=pageNum+1;
                    }
                }

                @Override
                protected void error(AppError error) {
                    super.error(error);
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

    /**
     * POSTING delivers on the poster's thread; the shown poster is MsgDetailActivity's delete
     * success callback. The loop removes the first message whose id equals event.type and lowers
     * the count by one; with no match, list and count stay as they were, but the label and adapter
     * are refreshed anyway.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(DeleteMsgEvent event) {
        for (int i = 0; i < msgBeanList.size(); i++) {
            if (event.type == (msgBeanList.get(i).getId())) {
                msgBeanList.remove(i);
                countInt = countInt-1;
                break;
            }
        }
        msg_numb_tv.setText(""+countInt);
        recyclerview.getAdapter().notifyDataSetChanged();
    }
}
