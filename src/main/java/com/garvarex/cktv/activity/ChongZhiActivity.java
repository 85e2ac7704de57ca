/*
 * Screen that fetches a list of pay options from the server, drops some of them according to the
 * "type" intent extra and shows the rest in a two-column grid. Tapping an item marks it as the
 * only chosen one and shows its price, plus a second price line when its buy type is 1. The buy
 * button sends the chosen item's id in a request and opens WebActivity with the string the server
 * returns. The chosen item lives in chongZhiBean and the grid's contents in chongZhiBeanList,
 * which the adapter shares, so both the tap handler and the load callback read or change the same
 * list.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.ChongZhiAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.ChongZhiBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.buy_tv)
    TextView buy_tv;
    @BindView(R.id.online_price_old_tv)
    TextView online_price_old_tv;
    /**
     * Filter key read from the intent; it stays null when the extra is missing, and null matches
     * neither filter branch, so the whole list is shown.
     */
    private String type = "";
    /**
     * Item last tapped in the grid; null until the first tap, which makes the buy button do
     * nothing.
     */
    private ChongZhiBean chongZhiBean;

    /**
     * Ignores both arguments and only shows a toast with the no_open string.
     */
    public static void openActivity(Context context, String title) {
        MyApp.getToast(MyApp.app.getResources().getString(R.string.no_open));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        // Binding must come before initView, and initView before initData, because initData's
        // callback writes into the list and adapter that initView creates.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Same list object the adapter was built with, so adding to it and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private List<ChongZhiBean> chongZhiBeanList;

    private void initView() {
        close_tv.setText(getString(R.string.chongzhi));
        chongZhiBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(layoutManager);
        ChongZhiAdapter adapter = new ChongZhiAdapter(this, chongZhiBeanList);
        recyclerview.setAdapter(adapter);
        // Clearing the flag on every item before setting it on the tapped one keeps at most one
        // item chosen; the full redraw then updates the highlight on both the old and the new
        // item.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter1, final View view, final int position) {
                for (int i = 0; i < chongZhiBeanList.size(); i++) {
                    chongZhiBeanList.get(i).setChoose(false);
                }
                chongZhiBeanList.get(position).setChoose(true);
                adapter1.notifyDataSetChanged();
                chongZhiBean = chongZhiBeanList.get(position);
                money_tv.setText("₫" + chongZhiBeanList.get(position).getDisTotalPrice());
                if (chongZhiBean.getBuyType() == 1) {
                    online_price_old_tv.setVisibility(View.VISIBLE);
                    // The text starts with the discount times ten, so a discount of 0.8 gives
                    // "8.0", followed by the online_price_old string, then "₫" and the item's
                    // money value.
                    online_price_old_tv.setText(chongZhiBean.getDiscount() * 10.0 + getResources().getString(R.string.online_price_old) +
                            "₫" + chongZhiBean.getMoney());
                } else {
                    online_price_old_tv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        Service.getApiManager().getPayList().enqueue(new CBImpl<BaseBean<List<ChongZhiBean>>>() {
            @Override
            protected void success(BaseBean<List<ChongZhiBean>> data) {
                // A null reply or any code other than 1 is ignored, leaving the grid empty.
                if (data == null || data.getCode() != 1) return;
                if ("energy".equals(type)) {
                    // Removing from the end backwards keeps the indexes still to be visited valid;
                    // for buy types [1, 2, 1], index 2 and then index 0 are removed, leaving [2].
                    for (int i = data.getData().size() - 1; i >= 0; i--) {
                        if (data.getData().get(i).getBuyType() == 1) {
                            data.getData().remove(i);
                        }
                    }
                } else if ("vip".equals(type)) {
                    for (int i = data.getData().size() - 1; i >= 0; i--) {
                        if (data.getData().get(i).getBuyType() == 2) {
                            data.getData().remove(i);
                        }
                    }
                }
                // Appends, so a second successful load would add its items after those already
                // shown.
                chongZhiBeanList.addAll(data.getData());
                recyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @OnClick({R.id.close_iv, R.id.close_tv, R.id.buy_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.buy_tv:
                getRechargePoint();
                break;
        }
    }

    private void getRechargePoint() {
        // Without a chosen item no request is sent; the other two arguments are fixed strings.
        if (chongZhiBean == null) return;
        Service.getApiManager().getAndroidRechargePoint("3", "1", chongZhiBean.getId() + "").enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> data) {
                if (data == null || data.getCode() != 1) return;
                WebActivity.openActivity(ChongZhiActivity.this, data.getData());
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * On a reply with code 1, shows the server's message, posts an UpdateUserEvent through the
     * app's event bus and closes the screen; other replies are ignored.
     */
    private void getPayReturn(String payId) {
        Service.getApiManager().getPayReturn(payId).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> data) {
                if (data == null || data.getCode() != 1) return;
                MyApp.getToast(data.getMessage());
                EventBusHelper.post(new UpdateUserEvent());
                finish();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }
}
