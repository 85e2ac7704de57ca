/*
 * Hosts three bottom tabs, each a fragment created on first use and shown in one container, and
 * owns two WebSocket connections held in static fields. Tab taps, a "live" SelectFragmentEvent and
 * the logout event all go through setButtonState and showWhich. Picking the live tab sets
 * isCanOpenWs and opens the live socket; leaving it for either other tab closes that socket.
 * Incoming WebSocketEvent keys are handled here: Register stores the session id and answers with a
 * Login frame, Gift is cached, and Search results are re-posted as SearchEvent. At start it
 * refreshes the cached user, asks for storage permission, checks for an update and starts a
 * 30-second heartbeat on the video-detail socket; onDestroy closes both sockets and stops the
 * timer.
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
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.StoreBeanBig;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.bean.VersionBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.UpdateDialog;
import com.garvarex.cktv.eventbus.CloseVideoEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.LoginOutEvent;
import com.garvarex.cktv.eventbus.RefreshLoginEvent;
import com.garvarex.cktv.eventbus.SearchEvent;
import com.garvarex.cktv.eventbus.SelectFragmentEvent;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.fragment.LiveFragment;
import com.garvarex.cktv.fragment.MainFragment;
import com.garvarex.cktv.fragment.MyFragment;
import com.garvarex.cktv.http.ApiManager;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.DownLoadFiles;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;
import com.garvarex.cktv.websocket.WebSocketBean;
import com.garvarex.cktv.websocket.WsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityNew extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.one_tv)
    TextView one_tv;

    @BindView(R.id.two_tv)
    TextView two_tv;

    @BindView(R.id.three_tv)
    TextView three_tv;

    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    private MainFragment mMainFragment;

    private MyFragment mMyFragment;

    private LiveFragment mLiveFragment;

    //webSocket 直播
    public static boolean isCanOpenWs = false;
    /**
     * Live socket, static so that getInstanceWebSocket can be called without an activity instance.
     * It is null until first built, and it is replaced once it is neither open nor still
     * handshaking.
     */
    public static WebSocket ws;
    /**
     * The heartbeat task writes to this socket only while it is open.
     */
    public static WebSocket wsVideoDetail;//视频详情的webSocet

    /**
     * Created once in initData and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Set only when the version check returns data; the dialog's own listener dismisses it.
     */
    private UpdateDialog updateDialog;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MainActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two);
        // Binding must come before initView, which reads one_tv, two_tv and three_tv through
        // setButtonState.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        initView();
        initData();
    }

    private void initView() {
        // Startup selects the main tab: it is highlighted, and MainFragment is created only if the
        // field is still null.
        setButtonState(one_tv);
        if (mMainFragment == null) {
            mMainFragment = MainFragment.openFragment();
        }
        showWhich(mMainFragment);
    }

    private void initData() {
        // Logs only whether a token is stored, masking any value as ***; a missing token logs
        // nothing after the label.
        MyApp.LogE("===access_token==" + (DataUtil.isNullorEmpty(PrefUtils.getString(MyApp.app, MyApp.ACCESS_TOKEN, "")) ? "" : "***"));
        MyApp.LogE("===userJson==" + PrefUtils.getString(MyApp.app, MyApp.USER, ""));
        if (MyApp.getUserBean() != null) {//如果有缓存，需要调用个人信息
            getUserInfo();
        }
        // Runtime permission checks apply from API 23 on; on older versions the permission is
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ActivityCompat.checkSelfPermission(MainActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 如果没有写sd卡权限
                MyApp.LogE("====权限=无");
                // Request code 101 is matched in onRequestPermissionsResult, which only logs the
                // outcome.
                ActivityCompat.requestPermissions(MainActivityNew.this, MyApp.PERMISSIONS_STORAGE, 101);
            } else {
                MyApp.LogE("====权限=有");
            }
        }
        getMyVersion();

        //定时发送心跳
        if (timer == null) {
            timer = new Timer();
        }
        // The first run is immediate (delay 0), then one runs every 30 000 ms on the Timer's
        // background thread. It sends only while the socket is open, so
        // getInstanceWebSocketVideoDetail just hands back that open socket here and never builds a
        // new one.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (wsVideoDetail != null && wsVideoDetail.isOpen()) {
                    getInstanceWebSocketVideoDetail().sendText("Heart#");
                }
            }
        }, 0, 30 * 1000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果请求被取消，则结果数组为空。
        if (requestCode == 101) {
            // Each permission name is logged beside the result at the same index.
            for (int i = 0; i < permissions.length; i++) {
                Log.e("===", "申请的权限为=" + permissions[i] + "===申请结果=" + grantResults[i]);
            }
        }
    }

    @Override
    @OnClick({R.id.one_tv, R.id.two_tv, R.id.three_tv})
    public void onClick(View view) {
        // Each tab highlights itself, shows its fragment (created on first use) and sets
        // isCanOpenWs. Only the live tab keeps the live socket; the other two close it if it is
        // open.
        switch (view.getId()) {
            case R.id.one_tv:
                setButtonState(one_tv);
                if (mMainFragment == null) {
                    mMainFragment = MainFragment.openFragment();
                }
                showWhich(mMainFragment);
                isCanOpenWs = false;
                // Closed on leaving the live tab; onResume will not reopen it, because isCanOpenWs
                // is now false.
                if (ws != null && ws.isOpen()) {
                    ws.sendClose();
                }
                break;
            case R.id.two_tv:
                setButtonState(two_tv);
                if (mLiveFragment == null) {
                    mLiveFragment = LiveFragment.openFragment();
                }
                showWhich(mLiveFragment);
                isCanOpenWs = true;
                // getInstanceWebSocket also reuses a socket that is still connecting, so a second
                // tap does not start another one.
                if (ws == null || !ws.isOpen()) {
                    getInstanceWebSocket();//查询直播内容
                }
                break;
            case R.id.three_tv:
                // Without a cached user the My tab is not selected: the login screen opens and the
                // current tab stays highlighted.
                if (MyApp.getUserBean() == null) {
                    LoginActivity.openActivity(MainActivityNew.this);
                    return;
                }
                setButtonState(three_tv);
                if (mMyFragment == null) {
                    mMyFragment = MyFragment.openFragment();
                }
                showWhich(mMyFragment);
                isCanOpenWs = false;
                if (ws != null && ws.isOpen()) {
                    ws.sendClose();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is first returned to its normal size, and that consumes the press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (mLiveFragment != null && mLiveFragment.isVisible()) {//如果直播视频在播放的话
            // The live fragment is notified first; unless it only left full screen, the activity's
            // own back handling still runs afterwards.
            if (mLiveFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The live socket is reopened only while the live tab is selected, while the video-detail
        // socket is ensured on every resume. Because onResume follows onCreate, the first launch
        // creates the video-detail socket here.
        if (isCanOpenWs) getInstanceWebSocket();
        getInstanceWebSocketVideoDetail();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        // The static sockets outlive the activity, so they are closed here and the flag is reset.
        // Cancelling the timer stops the heartbeat.
        if (ws != null && ws.isOpen()) {
            ws.sendClose();
        }
        if (wsVideoDetail != null && wsVideoDetail.isOpen()) {
            wsVideoDetail.sendClose();
        }
        isCanOpenWs = false;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void setButtonState(TextView textview) {
        // Every tab is first reset to unselected and grey. Then only the given view is marked
        // selected in yellow, so exactly one of the three bound tabs stays highlighted.
        one_tv.setSelected(false);
        one_tv.setTextColor(getResources().getColor(R.color.font_color_ae));
        two_tv.setSelected(false);
        two_tv.setTextColor(getResources().getColor(R.color.font_color_ae));
        three_tv.setSelected(false);
        three_tv.setTextColor(getResources().getColor(R.color.font_color_ae));

        textview.setSelected(true);
        textview.setTextColor(getResources().getColor(R.color.font_color_yellow));
    }

    /**
     * 显示选择的Fragment
     *
     * @param whichFragment
     */
    public void showWhich(Fragment whichFragment) {
        MyApp.LogE("====whichFragment.isVisible()=" + whichFragment.isVisible());
        if (whichFragment.isVisible()) {//防止重复点击
            return;
        }
        // A video that is playing is told to close before the tab switches.
        EventBusHelper.post(new CloseVideoEvent("close"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A fragment is added to the container only once; later switches only hide and show it.
        if (!whichFragment.isAdded()) {
            ft.add(R.id.framelayout, whichFragment);
        }
        // Each fragment created so far is hidden, the target included, and ft.show then reveals
        // the target, leaving one fragment visible.
        if (mMainFragment != null) {
            ft.hide(mMainFragment);
        }
        if (mLiveFragment != null) {
            ft.hide(mLiveFragment);
            // onPause is called directly because hiding a fragment does not pause it.
            mLiveFragment.onPause();
        }
        if (mMyFragment != null) {
            ft.hide(mMyFragment);
        }
        ft.show(whichFragment);
        // Allowing state loss lets the switch go through even after the activity state has been
        // saved, as can happen when an event handler calls this; such a change may be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondsTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The live player in full screen goes back to portrait first, as onBackPressed does.
            if (mLiveFragment != null && mLiveFragment.isVisible() && mLiveFragment.onBackPressed()) {
                return true;
            }
            // Example: with presses at 10 000 and 11 500 ms, the gap of 1 500 is under 2000, so
            // the second press finishes. A press at 12 500 instead gives a gap of 2 500, which
            // shows the toast again and resets firstTime.
            if (secondsTime - firstTime < 2000) {
                finish();
            } else {
                MyApp.getToast(MyApp.app.getResources().getString(R.string.login_exit));
                firstTime = System.currentTimeMillis();
                GSYVideoManager.backFromWindowFull(MainActivityNew.this);
            }
            // Back is always consumed here, so the default back handling is not reached through
            // this key path.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshes the cached user JSON stored under MyApp.USER. Only a response with code 1 replaces
     * it; an error leaves the cache untouched and goes to CBImpl's default handling.
     */
    private void getUserInfo() {
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> baseBean) {
                if (baseBean != null && baseBean.getCode() == 1) {
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(baseBean.getData()));
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }


    // ============================ 以下是WebSocket公共====================================
    public static WebSocket getInstanceWebSocket() {
        // Returns whatever initWebSocket left in ws: the reused socket, a new one, or, if creation
        // threw, the previous socket or null.
        initWebSocket();
        return ws;
    }

    private static void initWebSocket() {
        // A socket still handshaking (CREATED or CONNECTING) is reused as well, so calling again
        // before it opens does not replace it with another one; frames sent before it opens are
        // dropped.
        if (ws != null && (ws.isOpen() || ws.getState() == WebSocketState.CREATED || ws.getState() == WebSocketState.CONNECTING)) {
            MyApp.LogE("ws===复用");
        } else {
            MyApp.LogE("ws===新建");
            try {
                // The connect timeout is 5000 ms. connectAsynchronously returns at once, so the
                // new socket is normally still CONNECTING when this method returns.
                ws = new WebSocketFactory().createSocket(ApiManager.URL_WS, 5000)
                        .setFrameQueueSize(5)//设置帧队列最大值为5
                        .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                        .addListener(new WsListener())//添加回调监听
                        .connectAsynchronously();//异步连接
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rules as getInstanceWebSocket, for the video-detail endpoint.
     */
    public static WebSocket getInstanceWebSocketVideoDetail() {
        initWebSocketVideoDetail();
        return wsVideoDetail;
    }

    private static void initWebSocketVideoDetail() {
        if (wsVideoDetail != null && (wsVideoDetail.isOpen() || wsVideoDetail.getState() == WebSocketState.CREATED || wsVideoDetail.getState() == WebSocketState.CONNECTING)) {
            MyApp.LogE("ws===复用=videoDetails=");
        } else {
            MyApp.LogE("ws===新建=videoDetails");
            try {
                // Same settings as the live socket, but against URL_WS_TONGJI and with its own
                // WsListener instance.
                wsVideoDetail = new WebSocketFactory().createSocket(ApiManager.URL_WS_TONGJI, 5000)
                        .setFrameQueueSize(5)//设置帧队列最大值为5
                        .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                        .addListener(new WsListener())//添加回调监听
                        .connectAsynchronously();//异步连接
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 升级接口
     */
    private void getMyVersion() {
        // Sends the current version code as a string plus "2". A newer version (data is set) shows
        // the dialog; a forced one (isForce == 1) cannot be cancelled.
        Service.getApiManager().getMyVersion(DataUtil.getVersionCode() + "", "2").enqueue(new CBImpl<BaseBean<VersionBean>>() {
            @Override
            protected void success(BaseBean<VersionBean> baseBean) {
                // A null body or null data means there is no update, so no dialog is shown.
                if (baseBean != null && baseBean.getData() != null) {
                    updateDialog = new UpdateDialog(MainActivityNew.this, new BaseListener() {
                        @Override
                        public void onSuccess(String url) {
                            super.onSuccess(url);
                            // The download starts with the URL that the dialog passes back through
                            // the listener.
                            new DownLoadFiles(MainActivityNew.this,
                                    url, true);
                        }

                        @Override
                        public void onSuccess(int type) {
                            super.onSuccess(type);
                            if (type == 0) {//关闭弹窗
                                updateDialog.dismiss();
                            }
                        }
                    });
                    updateDialog.initData(baseBean.getData());
                    if (baseBean.getData().getIsForce() == 1) {
                        updateDialog.setCanceledOnTouchOutside(false);
                    }
                    updateDialog.show();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    //刷新登录
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(RefreshLoginEvent event) {
        String access_token = PrefUtils.getString(MyApp.app, "access_token", "");
        String sessionid = PrefUtils.getString(MyApp.app, "SessionID", "");
        UserBean userBean = MyApp.getUserBean();
        // A Login frame needs a token, a session id and a cached user; if any of them is missing,
        // nothing is sent.
        if (DataUtil.isNullorEmpty(access_token) || DataUtil.isNullorEmpty(sessionid) || userBean == null) {//未登录

        } else {
            WebSocketBean bean = new WebSocketBean();
            bean.setSessionID(sessionid);
            bean.setUserID(userBean.getId());
            bean.setLoginType(3);
            bean.setUserType(1);
            String text = "Login#" + GsonUtil.defaultGson().toJson(bean);
            // Sent on the live socket, which is opened here if needed even when the live tab is
            // not showing.
            getInstanceWebSocket().sendText(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(LoginOutEvent event) {
        // Returns to the main tab before sending. showWhich alone does not close the live socket,
        // so, as a tap on the main tab does, the flag is cleared and an open socket is closed
        // after the logout frame.
        setButtonState(one_tv);
        if (mMainFragment == null) {
            mMainFragment = MainFragment.openFragment();
        }
        showWhich(mMainFragment);
        isCanOpenWs = false;
        //退出登录
        WebSocketBean bean = new WebSocketBean();
        bean.setSessionID(PrefUtils.getString(MyApp.app, "SessionID", ""));
        bean.setLoginType(3);
        final String text = "Loginout#" + GsonUtil.defaultGson().toJson(bean);
        MyApp.LogE("ws===WebSocketKey.Loginout=" + text);
        // Opens a socket if none is open (the My tab closed it); a socket still connecting drops
        // frames, so there the logout frame goes out once it has connected.
        WebSocket socket = getInstanceWebSocket();
        if (socket.isOpen()) {
            socket.sendText(text);
            socket.sendClose();
        } else {
            socket.addListener(new WebSocketAdapter() {
                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                    websocket.sendText(text);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(WebSocketEvent event) {
        UserBean userBean = MyApp.getUserBean();
        // A Login key, like any key not listed, does nothing.
        switch (event.key) {
            case "Register"://注册
                // A Register event carries a new session id in msg. It is stored for later Login
                // and Loginout frames, and a Login frame goes out at once, with the user id only
                // when a user is cached.
                PrefUtils.putString(MyApp.app, "SessionID", event.msg);
                WebSocketBean bean = new WebSocketBean();
                bean.setSessionID(event.msg);
                if (userBean != null) {
                    bean.setUserID(userBean.getId());
                }
                bean.setLoginType(3);
                bean.setUserType(1);
                String text = "Login#" + GsonUtil.defaultGson().toJson(bean);
                MyApp.LogE("ws===Login=" + text);
                getInstanceWebSocket().sendText(text);
                break;
            case "Login"://登录
                break;
            case "Gift"://礼物内容
                PrefUtils.putString(MyApp.app, "Gift", event.msg);//专门缓存礼物内容
                break;
            case "Search"://搜索
                // msg is read as a JSON array of StoreBeanBig. A null result, as from a null msg,
                // posts nothing.
                List<StoreBeanBig> beans = new Gson().fromJson(event.msg, new TypeToken<ArrayList<StoreBeanBig>>() {
                }.getType());
                if (beans != null) {
                    EventBusHelper.post(new SearchEvent(beans));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(SelectFragmentEvent event) {
        // Mirrors the live branch of onClick so other screens can switch to live; any other type
        // value is ignored.
        if ("live".equals(event.type)) {//去观看按钮可以进入直播界面
            setButtonState(two_tv);
            if (mLiveFragment == null) {
                mLiveFragment = LiveFragment.openFragment();
            }
            showWhich(mLiveFragment);
            isCanOpenWs = true;
            if (ws == null || !ws.isOpen()) {
                getInstanceWebSocket();//查询直播内容
            }
        }
    }
}
