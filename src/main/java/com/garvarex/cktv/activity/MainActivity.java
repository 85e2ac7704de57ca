/*
 * Runs the app's home screen, which holds a user header, a live video player and five tabs whose
 * pager and title strip stay in step. onCreate binds the views, registers for event-bus messages,
 * builds the tabs and player, then loads the cached user, requests storage permission and asks the
 * server for a newer version. Event-bus subscribers refresh the header after login, logout or
 * profile edits, and a websocket "RoomChange" message points the player at a new room.
 * Registration is paired with unregistration in onDestroy. Leaving the screen with back needs two
 * presses within two seconds.
 */
package com.garvarex.cktv.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.FragmentAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.LiveRoomBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.bean.VersionBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.UpdateDialog;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.LoginOutEvent;
import com.garvarex.cktv.eventbus.RefreshLoginEvent;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.fragment.BusinessFragment;
import com.garvarex.cktv.fragment.InteractFragment;
import com.garvarex.cktv.fragment.RankingFragment;
import com.garvarex.cktv.fragment.TeacherFragment;
import com.garvarex.cktv.fragment.VideoFragment;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.DownLoadFiles;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.utils.PrefUtils;
import com.garvarex.cktv.widget.Player;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header row; ButterKnife routes its clicks to onClick, which picks the login or user screen.
     */
    @BindView(R.id.user_top_ll)
    LinearLayout user_top_ll;
    @BindView(R.id.title_one)
    RelativeLayout title_one;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Custom player set up in initView, paused in onPause and given a new stream by the
     * WebSocketEvent handler.
     */
    @BindView(R.id.video_rl)
    Player video_rl;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Assigned only when the version check returns data; the dialog's own listener reads this
     * field to dismiss it, so it is set before show.
     */
    private UpdateDialog updateDialog;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView and initData, because both use the bound fields and
        // those are null until bound.
        ButterKnife.bind(this);
        // Registered before any request starts so login, logout and websocket events reach the
        // subscribers below; undone in onDestroy.
        EventBusHelper.register(this);
        initView();
        initData();
    }

    private void initView() {
        //View  List  viewPlay   地址，图标，按钮。启动播放。
        List<View> list = new ArrayList<>();
        list.add(title_one);
        // The player gets this activity and a one-element list holding title_one.
        video_rl.setActivity(this, list);//重点
        // Fragments and titles are paired by index, so adding or reordering a tab means changing
        // both lists the same way; for example, index 4 is VideoFragment with the video_center
        // title.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InteractFragment());
        fragments.add(new TeacherFragment());
        fragments.add(new RankingFragment());
        fragments.add(new BusinessFragment());
        fragments.add(new VideoFragment());
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.list_hd));
        titles.add(getString(R.string.list_js));
        titles.add(getString(R.string.list_dsb));
        titles.add(getString(R.string.list_jyzf));
        titles.add(getString(R.string.video_center));
        FragmentManager fragmentManager = getSupportFragmentManager();//ViewPager的adapter

        FragmentAdapter adapter = new FragmentAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The tab count comes from titles, so the strip matches the pager only while titles and
        // fragments have the same length.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is white normally and yellow when selected; the click handler uses
                // the captured final index to jump the pager to the same tab.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(MainActivity.this);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.my_white));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.font_color_yellow));
                titleView.setText(titles.get(index));
                titleView.setTextSize(10);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_MATCH_EDGE makes the underline span the full width of the selected title,
                // drawn in the same yellow as the selected text.
                LinePagerIndicator indicator = new LinePagerIndicator(MainActivity.this);
                indicator.setColors(ContextCompat.getColor(context, R.color.font_color_yellow));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        // Forwards each pager scroll, selection and state change to the indicator so the underline
        // follows finger drags.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initData() {
        // Logs only whether a token is stored, printing "***" in place of its value.
        MyApp.LogE("===access_token==" + (DataUtil.isNullorEmpty(PrefUtils.getString(MyApp.app, MyApp.ACCESS_TOKEN, "")) ? "" : "***"));
        MyApp.LogE("===userJson==" + PrefUtils.getString(MyApp.app, MyApp.USER, ""));
        UserBean userBean = MyApp.getUserBean();//没登录时为NULL（显示未登录）
        // When a cached user exists, the header shows the stored name and avatar at once and
        // getUserInfo then refreshes them; logged-out users get no request.
        if (userBean != null) {
            name_tv.setText(userBean.getNickName());
            ImageLoader.withCircle(this, userBean.getHeadPic(), user_iv);
            getUserInfo();//更新用户信息
        }
        // Runtime permission requests apply only on API 23 and above; request code 101 is the one
        // checked in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//请求写入文件权限
            int permission = ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, MyApp.PERMISSIONS_STORAGE, 101);
            }
        }
        // The version check runs whether or not a user is logged in.
        getMyVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player whenever the activity leaves the foreground.
        video_rl.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);//销毁时解除订阅
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result for request 101 is only logged; a denial changes nothing else here.
        if (requestCode == 101) {
            for (int i = 0; i < permissions.length; i++) {
                Log.e("===", "申请的权限为=" + permissions[i] + "===申请结果=" + grantResults[i]);
            }
        }
    }

    @Override
    @OnClick({R.id.user_top_ll})
    public void onClick(View view) {
        // Checks the cached user at click time, so a logout just before the click sends the user
        // to LoginActivity.
        if (view.getId() == R.id.user_top_ll) {
            if (MyApp.getUserBean() == null) {
                LoginActivity.openActivity(this);
            } else {
                UserActivity.openActivity(this);
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // On a reply with code 1, saves the returned user as JSON under MyApp.USER and then
        // updates the header; any other code or a null bean leaves the header untouched, and
        // failures go to CBImpl's default error handling.
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> bean) {
                if (bean != null && bean.getCode() == 1) {
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(bean.getData()));
                    name_tv.setText(bean.getData().getNickName());
                    MyApp.LogE("======bean.getData().getHeadPic()==" + bean.getData().getHeadPic());
                    ImageLoader.withCircle(MainActivity.this, bean.getData().getHeadPic(), user_iv);//更新头像（只展示）
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
            }
        });
    }

    /**
     * 获取版本信息
     */
    private void getMyVersion() {
        // Sends the current version code converted to a string as the first argument.
        Service.getApiManager().getMyVersion(DataUtil.getVersionCode() + "", "2").enqueue(new CBImpl<BaseBean<VersionBean>>() {
            @Override
            protected void success(BaseBean<VersionBean> bean) {
                // The dialog is built whenever the server reports a newer version (data is set);
                // otherwise nothing is shown.
                if (bean != null && bean.getData() != null) {
                    // The string callback starts DownLoadFiles with the string the dialog passes;
                    // the int callback dismisses the dialog only for code 0.
                    updateDialog = new UpdateDialog(MainActivity.this, new BaseListener() {
                        @Override
                        public void onSuccess(String string) {
                            super.onSuccess(string);
                            new DownLoadFiles(MainActivity.this, string, true);
                        }

                        @Override
                        public void onSuccess(int code) {
                            super.onSuccess(code);
                            if (code == 0) {
                                updateDialog.dismiss();
                            }
                        }
                    });
                    updateDialog.initData(bean.getData());
                    // When isForce is 1 a touch outside the dialog does not close it; other values
                    // keep the dialog's default outside-touch behaviour.
                    if (bean.getData().getIsForce() == 1) {
                        updateDialog.setCanceledOnTouchOutside(false);
                    }
                    updateDialog.show();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
            }
        });
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows the toast, since the gap from 0 far exceeds 2000 ms.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//双击退出
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms sets firstTime; a press at 11,500 ms gives 1,500 <
            // 2000 and finishes, while one at 12,500 ms gives 2,500, shows the toast again and
            // resets firstTime.
            if (secondTime - firstTime < 2000) {
                finish();
            } else {
                MyApp.getToast(MyApp.app.getResources().getString(R.string.login_exit));
                firstTime = System.currentTimeMillis();
            }
        } else {
            // Other keys get default handling; the back key is always consumed by returning true.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 退出登录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(LoginOutEvent event) {
        // Resets the header to the login prompt text and reloads the avatar view.
        name_tv.setText(getResources().getString(R.string.user_login));
        ImageLoader.withCircle(this, "", user_iv);
    }

    /**
     * 登录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(RefreshLoginEvent event) {
        // Refreshes only when a non-empty token is stored under the "access_token" key.
        if (!DataUtil.isNullorEmpty(PrefUtils.getString(MyApp.app, "access_token", ""))) {
            getUserInfo();
        }
    }

    /**
     * 修改信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(UpdateUserEvent event) {
        // Re-reads the cached user; if none is stored the header keeps what it shows.
        UserBean userBean = MyApp.getUserBean();
        if (userBean != null) {
            name_tv.setText(userBean.getNickName());
            ImageLoader.withCircle(this, userBean.getHeadPic(), user_iv);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(WebSocketEvent msg) {
        // POSTING delivers on the poster's thread, which may not be the main thread, so view
        // updates are moved onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the "RoomChange" key is handled; any other key falls through and does
                // nothing.
                switch (msg.key) {
                    case "RoomChange": {
                        // Parses the message body into a LiveRoomBean; a null result skips the
                        // update, otherwise the title changes and the player is given the stream
                        // and image, enabled and started.
                        LiveRoomBean item = new Gson().fromJson(msg.msg, LiveRoomBean.class);
                        if (item != null) {
                            title_tv.setText(item.getRoomName());
                            video_rl.setData(item.getPushUrl(), item.getPushImg());
                            video_rl.setCanPlay(true);
                            video_rl.playVideo();
                        }
                        break;
                    }
                }
            }
        });
    }
}
