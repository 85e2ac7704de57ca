/*
 * Shows the signed-in user's profile screen. On creation it binds the views, registers with the
 * event bus and fills the views from the cached user through setData. It then requests fresh user
 * data, and on a successful reply it rewrites the cached user preference and calls setData again.
 * Each UpdateUserEvent repeats that refresh, and onDestroy unregisters from the bus. Clicks on the
 * bound views go through onClick, which closes the screen, opens another screen, or logs out by
 * posting LoginOutEvent and clearing preferences except the session id.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.UserBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.name_tv_two)
    TextView name_tv_two;
    @BindView(R.id.user_iv_two)
    ImageView user_iv_two;
    @BindView(R.id.level_iv)
    ImageView level_iv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.energy_tv)
    TextView energy_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;

    @BindView(R.id.user_ll)
    RelativeLayout user_ll;
    @BindView(R.id.login_out_tv)
    TextView login_out_tv;
    @BindView(R.id.open_vip)
    TextView open_vip;
    @BindView(R.id.xiaofei_ll)
    LinearLayout xiaofei_ll;
    @BindView(R.id.yaoqing_ll)
    LinearLayout yaoqing_ll;
    @BindView(R.id.xinxi_ll)
    LinearLayout xinxi_ll;
    @BindView(R.id.anquan_ll)
    LinearLayout anquan_ll;
    @BindView(R.id.energy_ll)
    LinearLayout energy_ll;
    @BindView(R.id.describe_tv)
    TextView describe_tv;


    /**
     * The intent carries no extras, so everything shown comes from MyApp.getUserBean and the
     * network refresh.
     */
    public static void openActivity(Context context){
        context.startActivity(new Intent(context, UserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Binding must run before initView and initData, which write to the bound views; the
        // registration here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(MyApp.app.getResources().getString(R.string.user_center));
    }

    private void initData() {
        // Shows the cached user at once so the screen is filled before the request returns.
        setData();
        Service.getApiManager().getUserInfoEnergy()
                .enqueue(new CBImpl<BaseBean<UserBean>>(){
                    @Override
                    protected void success(BaseBean<UserBean> data) {
                        // A null body or any code other than 1 leaves the stored user and the
                        // views unchanged.
                        if (data==null||data.getCode()!=1){
                            return;
                        }
                        // Stores the returned user as JSON under MyApp.USER before setData redraws
                        // from MyApp.getUserBean.
                        PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(data.getData()));
                        setData();
                    }
                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }

    /**
     * Copies each displayed value from MyApp.getUserBean into the views; it runs both before and
     * after the refresh, so each call fully overwrites what the previous one set.
     */
    private void setData(){
        UserBean u = MyApp.getUserBean();
        name_tv_two.setText(u.getNickName());
        MyApp.LogE("===userBean.getHeadPic()="+u.getHeadPic());
        ImageLoader.withCircle(this,u.getHeadPic(),user_iv_two);
        // Levels 3 and 2 each get their own badge; any other value, such as 0 or 1, falls through
        // to the third badge.
        if (u.getLevel()==3){
            level_iv.setImageResource(R.mipmap.ic_home_liaotian_jinpai);
        }else if(u.getLevel()==2){
            level_iv.setImageResource(R.mipmap.ic_home_liaotian_yinpai);
        }else {
            level_iv.setImageResource(R.mipmap.ic_home_liaotian_tongpai);
        }
        // VIP users see the badge, their expiry text and the renew label; others get a hidden
        // badge that still keeps its space (INVISIBLE, not GONE), a tip and the open label.
        if (u.getVip()){
            vip_iv.setVisibility(View.VISIBLE);
            describe_tv.setText(u.getVipPassTime());
            open_vip.setText(MyApp.app.getResources().getString(R.string.key_account_renew));
        }else {
            vip_iv.setVisibility(View.INVISIBLE);
            describe_tv.setText(MyApp.app.getResources().getString(R.string.key_accoutn_open_tip));
            open_vip.setText(MyApp.app.getResources().getString(R.string.open_vip));
        }
        id_tv.setText(MyApp.app.getResources().getString(R.string.user_name)+":"+u.getPhone());
        // Concatenating with an empty string makes the value a String, so setText shows it as
        // text.
        energy_tv.setText(""+u.getPoint());
    }

    @OnClick({R.id.close_iv, R.id.user_ll, R.id.login_out_tv, R.id.open_vip, R.id.xiaofei_ll, R.id.yaoqing_ll,
    R.id.xinxi_ll, R.id.anquan_ll, R.id.energy_ll})
    @Override
    public void onClick(View v) {
        // Each case handles one id listed in @OnClick; only those views are wired to this method.
        switch (v.getId()){
            case R.id.close_iv:
                finish();
                break;
            case R.id.user_ll:
                SetActivity.openActivity(this);
                break;
            case R.id.login_out_tv:
                // The logout event is posted before the preferences are cleared, and this screen
                // closes only after the session id has been written back.
                EventBusHelper.post(new LoginOutEvent());
                // keep the session id across the preference wipe
                String sessionID = PrefUtils.getString(MyApp.app,"SessionID","");
                PrefUtils.clearPre(MyApp.app);
                PrefUtils.putString(MyApp.app,"SessionID",sessionID);
                finish();
                break;
            case R.id.open_vip:
                // Reads the cached user at click time: VIP users go to the recharge screen with
                // "vip", others go to the VIP purchase screen.
                if (MyApp.getUserBean().getVip()){
                    ChongZhiActivity.openActivity(this,"vip");
                }else {
                    VipActivity.openActivity(this);
                }
                break;
            case R.id.energy_ll:
                ChongZhiActivity.openActivity(this,"energy");
                break;
            case R.id.xiaofei_ll:
                VipRecordActivity.openActivity(this);
                break;
            case R.id.yaoqing_ll:
                YaoqingActivity.openActivity(this);
                break;
            case R.id.xinxi_ll:
                MsgActivity.openActivity(this);
                break;
            case R.id.anquan_ll:
                ResetPasswordActivity.openActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops UpdateUserEvent from reaching this activity
        // once it is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING runs the handler on the thread that posted the event, so the refresh starts on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(UpdateUserEvent event){
        initData();
    }

}
