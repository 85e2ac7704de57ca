/*
 * A profile screen. It shows the cached user from MyApp.getUserBean(), refreshes that user from
 * the server, lists watched videos in a horizontal RecyclerView, and opens an activity for each
 * tapped row. The view is inflated, bound, registered with the event bus and loaded only on the
 * first onCreateView, then reused. initData draws the cached user, requests fresh user info
 * (stored under MyApp.USER and then redrawn) and loads the visit list. onResume redraws from the
 * cache, and an UpdateUserEvent runs initData again. Logout posts LoginOutEvent and clears
 * preferences but keeps SessionID.
 */
package com.garvarex.cktv.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.ChongZhiActivity;
import com.garvarex.cktv.activity.DiagnosisActivity;
import com.garvarex.cktv.activity.GiveActivity;
import com.garvarex.cktv.activity.HisVideoActivity;
import com.garvarex.cktv.activity.MsgActivity;
import com.garvarex.cktv.activity.ResetPasswordActivity;
import com.garvarex.cktv.activity.SetActivity;
import com.garvarex.cktv.activity.StoreActivity;
import com.garvarex.cktv.activity.VipActivity;
import com.garvarex.cktv.activity.VipRecordActivity;
import com.garvarex.cktv.activity.YaoqingActivity;
import com.garvarex.cktv.adapter.VideoAdapterH;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.LoginOutEvent;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment implements View.OnClickListener{

    private View rootView;
    private String text;
    @BindView(R.id.user_ll)
    RelativeLayout user_ll;
    @BindView(R.id.energy_tv)
    TextView energy_tv;
    @BindView(R.id.describe_tv)
    TextView describe_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.energy_ll)
    LinearLayout energy_ll;
    @BindView(R.id.diagnosis_ll)
    LinearLayout diagnosis_ll;
    @BindView(R.id.store_ll)
    LinearLayout store_ll;
    @BindView(R.id.give_ll)
    LinearLayout give_ll;

    @BindView(R.id.diagnosis_numb_tv)
    TextView diagnosis_numb_tv;
    @BindView(R.id.store_numb_tv)
    TextView store_numb_tv;
    @BindView(R.id.give_numb_tv)
    TextView give_numb_tv;

    @BindView(R.id.anquan_ll)
    LinearLayout anquan_ll;
    @BindView(R.id.xinxi_ll)
    LinearLayout xinxi_ll;
    @BindView(R.id.yaoqing_ll)
    LinearLayout yaoqing_ll;

    @BindView(R.id.login_out_tv)
    TextView login_out_tv;

    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.name_tv_two)
    TextView name_tv_two;
    @BindView(R.id.user_iv_two)
    ImageView user_iv_two;
    @BindView(R.id.level_iv)
    ImageView level_iv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.open_vip)
    TextView open_vip;
    @BindView(R.id.xiaofei_ll)
    LinearLayout xiaofei_ll;
    @BindView(R.id.id_tv)
    TextView id_tv;

    /**
     * The adapter holds this same list, so getVisitList changes it in place and never replaces it.
     */
    private List<VideoBean> lstVideo;

    public static MyFragment openFragment(){
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check means later calls return the same view without binding, registering or
        // loading again. It also limits register to one call per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.bind(this, rootView);
            EventBusHelper.register(this);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {
        lstVideo = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter receives lstVideo by reference and starts empty until getVisitList fills the
        // list.
        VideoAdapterH adapter = new VideoAdapterH(getContext(), lstVideo);
        recyclerview.setAdapter(adapter);

    }

    private void initData() {
        // Draws the cached user right away, so the screen fills before the network reply arrives.
        setData();
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> bean) {
                // Only a reply with code 1 is stored and redrawn. Any other code, or a failure,
                // leaves the cached user on screen.
                if (bean != null && bean.getCode() == 1){
                    // Writes the returned user as JSON under MyApp.USER before setData runs again.
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(bean.getData()));
                    setData();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
            }
        });
        // Sent alongside the user-info request, so the two replies can arrive in either order.
        getVisitList();
    }

    @OnClick({R.id.energy_ll, R.id.diagnosis_ll, R.id.store_ll, R.id.give_ll, R.id.more_tv, R.id.user_ll, R.id.anquan_ll, R.id.xinxi_ll, R.id.yaoqing_ll, R.id.login_out_tv,
            R.id.xiaofei_ll, R.id.open_vip})
    @Override
    public void onClick(View v) {
        // Each bound id opens its own screen. ChongZhiActivity opens in "energy" mode here and in
        // "vip" mode for the VIP case.
        switch (v.getId()){
            case R.id.user_ll:
                SetActivity.openActivity(getActivity());
                break;
            case R.id.energy_ll:
                ChongZhiActivity.openActivity(getActivity(), "energy");
                break;
            case R.id.diagnosis_ll:
                DiagnosisActivity.openActivity(getActivity());
                break;
            case R.id.store_ll:
                StoreActivity.openActivity(getActivity());
                break;
            case R.id.give_ll:
                GiveActivity.openActivity(getActivity());
                break;
            case R.id.yaoqing_ll:
                YaoqingActivity.openActivity(getActivity());
                break;
            case R.id.xinxi_ll:
                MsgActivity.openActivity(getActivity());
                break;
            case R.id.anquan_ll:
                ResetPasswordActivity.openActivity(getActivity());
                break;
            case R.id.more_tv:
                HisVideoActivity.openActivity(getActivity());
                break;
            case R.id.login_out_tv:
                // keep the session id across clearing the preferences
                EventBusHelper.post(new LoginOutEvent());
                // The session id must be read before clearPre. If it is absent, "" is read and
                // written back.
                String sessionID = PrefUtils.getString(MyApp.app, "SessionID", "");
                PrefUtils.clearPre(MyApp.app);
                PrefUtils.putString(MyApp.app, "SessionID", sessionID);
                break;
            case R.id.xiaofei_ll:
                VipRecordActivity.openActivity(getActivity());
                break;
            case R.id.open_vip:
                // VIP users renew through ChongZhiActivity in "vip" mode. Everyone else, and a
                // missing cached user, goes to VipActivity.
                UserBean userBean = MyApp.getUserBean();
                if (userBean != null && userBean.getVip()){
                    ChongZhiActivity.openActivity(getActivity(), "vip");
                }else {
                    VipActivity.openActivity(getActivity());
                }
                break;
        }
    }

    /**
     * If there is no cached user, this returns early and the views keep their current content.
     */
    private void setData(){
        UserBean userBean = MyApp.getUserBean();
        if (userBean == null){
            return;
        }
        name_tv_two.setText(userBean.getNickName());
        MyApp.LogE("===userBean.getHeadPic()="+userBean.getHeadPic());
        ImageLoader.withCircle(getActivity(), userBean.getHeadPic(), user_iv_two);
        // Levels 3 and 2 each have their own icon. Any other level, including 0, 1 or values above
        // 3, uses the third icon.
        if (userBean.getLevel() == 3){
            level_iv.setImageResource(R.mipmap.ic_home_liaotian_jinpai);
        }else if (userBean.getLevel() == 2){
            level_iv.setImageResource(R.mipmap.ic_home_liaotian_yinpai);
        }else {
            level_iv.setImageResource(R.mipmap.ic_home_liaotian_tongpai);
        }
        // The VIP branch shows the badge, the expiry text from getVipPassTime and the renew label.
        // The other branch uses INVISIBLE, so the badge still takes up its space.
        if (userBean.getVip()){
            vip_iv.setVisibility(View.VISIBLE);
            describe_tv.setText(userBean.getVipPassTime());
            open_vip.setText(MyApp.app.getResources().getString(R.string.key_account_renew));
        }else {
            vip_iv.setVisibility(View.INVISIBLE);
            describe_tv.setText(MyApp.app.getResources().getString(R.string.key_accoutn_open_tip));
            open_vip.setText(MyApp.app.getResources().getString(R.string.open_vip));
        }
        // Shows the user_name label, then ":", then the phone number.
        id_tv.setText(MyApp.app.getResources().getString(R.string.user_name)+":"+userBean.getPhone());
        // Concatenating with "" passes a String to setText. If these getters return int,
        // setText(int) would treat the number as a resource id.
        energy_tv.setText(""+userBean.getPoint());
        diagnosis_numb_tv.setText(""+userBean.getDiagnosisCount());
        store_numb_tv.setText(""+userBean.getStoreCount());
        give_numb_tv.setText(""+userBean.getGiveCount());
    }

    //历史观看视频
    private void getVisitList() {
        Service.getApiManager().getVisitList("1", "10").enqueue(new CBImpl<BaseBean<BaseModel<List<VideoBean>>>>() {
            @Override
            protected void success(BaseBean<BaseModel<List<VideoBean>>> bean) {
                // Every level of the reply is null-checked. If any is null, or the request fails,
                // the previous list stays on screen.
                if (bean != null && bean.getData() != null && bean.getData().getData() != null){
                    MyApp.LogE("===video=历史=size=="+bean.getData().getData().size());
                    // Clearing and refilling the list in place keeps the adapter's reference
                    // valid. notifyDataSetChanged then redraws every row.
                    lstVideo.clear();
                    lstVideo.addAll(bean.getData().getData());
                    recyclerview.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the one-time register call in onCreateView.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from MyApp.getUserBean() every time the fragment resumes, with no network
        // request.
        setData();
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(UpdateUserEvent event) {
        // Runs the whole load again: a redraw from the cache, the user-info request and the
        // visit-list request. POSTING runs this on the poster's thread, and setData updates views,
        // so the event must be posted from the main thread.
        initData();
    }

}
