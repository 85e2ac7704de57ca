/*
 * Gift picker: initView builds a four-column grid, fills it from the JSON gift list cached in
 * preferences under "Gift", and requests the user's energy, storing the returned user under
 * MyApp.USER and showing its point. setData replaces the list contents in place and shows the
 * cached energy. Picking a gift passes its id to the listener and closes the dialog, and the
 * top-up link opens ChongZhiActivity with "all".
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.ChongZhiActivity;
import com.garvarex.cktv.adapter.GiftAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.GiftBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表弹出框
 * */

public class GiftListDialog extends BaseDialog {

    @BindView(R.id.recyclerview_gift)
    RecyclerView recyclerview_gift;
    @BindView(R.id.gift_ll)
    LinearLayout gift_ll;
    @BindView(R.id.image_iv)
    ImageView image_iv;
    @BindView(R.id.energy_tv)
    TextView energy_tv;
    @BindView(R.id.chongzhi_tv)
    TextView chongzhi_tv;
    /**
     * Created in initView and handed to the adapter, so setData must change this same list rather
     * than assign a new one, or the adapter would stop seeing updates.
     */
    private List<GiftBean> giftList;
    private BaseListener listener;

    public GiftListDialog(@NonNull Context context, BaseListener listener) {
        super(R.layout.dialog_gift_list, context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        giftList = new ArrayList<>();
        recyclerview_gift.setHasFixedSize(true);
        recyclerview_gift.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerview_gift.setLayoutManager(layoutManager);
        GiftAdapter adapter = new GiftAdapter(getContext(), giftList);
        // The adapter reports a picked gift id through onSuccess and a cancel through onCancel;
        // both paths can close this dialog.
        adapter.setListener(new BaseListener() {
            @Override
            public void onSuccess(String id) {
                super.onSuccess(id);
                MyApp.LogE("ws====礼物id=" + id);
                // With no outer listener the pick is only logged and the dialog stays open.
                if (listener != null) {
                    listener.onSuccess(id);
                    dismiss();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                dismiss();
            }

        });
        recyclerview_gift.setAdapter(adapter);
        //在缓存里加载礼物列表
        String request = PrefUtils.getString(MyApp.app, "Gift", "");
        if (!DataUtil.isNullorEmpty(request)) {
            // The TypeToken carries the generic ArrayList of GiftBean type so Gson builds GiftBean
            // elements rather than maps.
            List<GiftBean> gifts = new Gson().fromJson(request, new TypeToken<ArrayList<GiftBean>>() {
            }.getType());
            setData(gifts);
        }
        //获取用户能量
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> t) {
                if (t != null && t.getData() != null) {
                    //将用户信息存储sp
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(t.getData()));
                    energy_tv.setText(t.getData().getPoint() + "");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Clears first and then copies, so passing giftList itself would leave it empty, and a null
     * list makes addAll throw.
     */
    public void setData(List<GiftBean> list) {
        giftList.clear();
        giftList.addAll(list);
        // Relies on the adapter set in initView; a full notifyDataSetChanged redraws every cell.
        recyclerview_gift.getAdapter().notifyDataSetChanged();
        //在缓存里加载用户能量
        UserBean userBean = MyApp.getUserBean();
        if (userBean != null) {
            // This cached energy can be replaced shortly after by the result of the energy
            // request.
            energy_tv.setText(userBean.getPoint() + "");
        }
    }

    @OnClick({R.id.chongzhi_tv, R.id.image_iv})
    public void onClick(View view) {
        // Both clicks close the dialog; the image click does nothing else.
        dismiss();
        switch (view.getId()) {
            case R.id.chongzhi_tv:
                ChongZhiActivity.openActivity(mContext, "all");
                break;
        }
    }
}
