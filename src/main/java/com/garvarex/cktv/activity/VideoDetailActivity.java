/*
 * Shows one video's detail screen: the player, title and counts, the teacher card, related and hot
 * video lists, and a paged comment list with a send box. initData loads the detail and the first
 * comment page in parallel; the detail reply fills the views and starts playback through setData
 * and setVideoPlayer. Like, step and favorite clicks call the server and mirror the reply in local
 * flags and counters, and setViewState redraws the icons from those flags. Lifecycle callbacks
 * report watching and leaving over the shared video-detail websocket, and EventBus events pass the
 * socket's session id in and close older copies of this screen.
 */
package com.garvarex.cktv.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.CommAdapter;
import com.garvarex.cktv.adapter.VideoAdapterH;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.CommBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDetailBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.SelectFragmentEvent;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.utils.TimerToLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are bound by ButterKnife in onCreate, and the clicks listed on onClick are wired there
 * too, so no view field may be used before bind runs.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.live_rl)
    RelativeLayout live_rl;
    @BindView(R.id.title_two)
    RelativeLayout title_two;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    //视频播放器
    @BindView(R.id.video_view)
    StandardGSYVideoPlayer video_view;
    //视频标题
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    //更多相关课程
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //视频点赞
    @BindView(R.id.likes_iv)
    ImageView likes_iv;
    @BindView(R.id.likes_tv)
    TextView likes_tv;
    //视频收藏
    @BindView(R.id.store_iv)
    ImageView store_iv;
    //视频分享
    @BindView(R.id.share_iv)
    ImageView share_iv;
    //视频简介
    @BindView(R.id.video_desc_tv)
    TextView video_desc_tv;
    @BindView(R.id.play_numb_tv)
    TextView play_numb_tv;
    //老师信息
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;
    @BindView(R.id.user_desc_tv)
    TextView user_desc_tv;
    //老师热门课程
    @BindView(R.id.recyclerview_hot)
    RecyclerView recyclerview_hot;
    //视频评论
    @BindView(R.id.comm_numb_tv)
    TextView comm_numb_tv;
    @BindView(R.id.recyclerview_com)
    RecyclerView recyclerview_com;
    @BindView(R.id.comm_ll)
    LinearLayout comm_ll;
    //输入
    @BindView(R.id.msg_et)
    EditText msg_et;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.body_ll)
    LinearLayout body_ll;
    @BindView(R.id.user_ll)
    LinearLayout user_ll;
    @BindView(R.id.step_iv)
    ImageView step_iv;
    @BindView(R.id.step_tv)
    TextView step_tv;
    @BindView(R.id.msg_ll)
    LinearLayout msg_ll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Created only in setVideoPlayer, so it stays null until the detail reply arrives; every use
     * outside the player callbacks checks for null first.
     */
    private OrientationUtils orientationUtils;
    /**
     * Backs the horizontal related-video list; the adapter holds this same list, so it is filled
     * in place and then notified rather than replaced.
     */
    private List<VideoBean> lstVideo;
    /**
     * Backs the two-column hot-video grid and is filled in place for the same reason.
     */
    private List<VideoBean> listHotVideo;
    /**
     * Backs the comment list; each comment page taken is appended here.
     */
    private List<CommBean> commBeanList;
    /**
     * Stays null until setData runs; onResume checks it to tell whether the detail has loaded yet.
     */
    private String teacherId;
    private String teacherName;
    private String teacherImage;
    private String description;
    /**
     * Local copies of the like and step totals; they start from the detail reply and move by one
     * on each confirmed give or cancel, without asking the server again.
     */
    private int goodsCount = 0;
    private int stepCount = 0;
    /**
     * Next comment page to request, starting at 1; it only advances when a page's reply is taken.
     */
    private int pageNum = 1;
    /** Counts comment page requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;
    private Boolean isOpen = false;//是否展开
    private Boolean isGive = false;//是否已经点过赞
    private Boolean isStep = false;//是否踩过
    private Boolean isStore = false;//是否收藏
    /**
     * True while the screen is in front; it decides whether a new websocket session id may replace
     * the one already held.
     */
    private Boolean isActivityVisibility = false;
    /**
     * Static, so it holds the id last read by any instance's initData; every request and socket
     * message in this class reads it.
     */
    private static String id = "0";
    /**
     * Session id the socket sent back for WatchVideo; onPause sends it with CloseVideo.
     */
    private String wsVideoDetailID;

    /**
     * Static count of detail screens opened since the class loaded; each initData raises it by
     * one.
     */
    private static int totalNumb = 0;
    /**
     * This instance's own number, the value totalNumb had when its initData ran, such as 1 for the
     * first screen and 2 for the next.
     */
    private int curNumb = 0;
    /**
     * Set once the player reports prepared; rotation is only passed to the player after that.
     */
    private boolean isPlay;
    /**
     * Tracks onResume and onPause so rotation is ignored while the screen is in the background.
     */
    private boolean isResume = false;
    private TimerToLogin timerToLogin;

    /**
     * Opens the screen with the video id as the "id" extra; a null or empty id opens nothing.
     */
    public static void openActivity(Context context, String idStr) {
        MyApp.LogE("===视频详情=idStr=" + idStr);
        if (DataUtil.isNullorEmpty(idStr)) return;
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", idStr);
        context.startActivity(intent);
    }

    /**
     * Order matters: views must be bound before initView touches them, and the EventBus must be
     * registered before initData posts its close event, so this instance receives its own tag and
     * stays open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        initView();
        initData();
    }

    /**
     * Sets up the three lists with empty backing lists, the comment reply hook, the pull-up loader
     * and the start visibility of the sections.
     */
    private void initView() {
        close_tv.setText(getString(R.string.video_detail));
        msg_ll.setVisibility(View.VISIBLE);

        // The adapter keeps this reference, so later addAll plus notify shows the data.
        lstVideo = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置方向
        recyclerview.setLayoutManager(linearLayoutManager);
        VideoAdapterH videoAdapter = new VideoAdapterH(this, lstVideo);
        recyclerview.setAdapter(videoAdapter);

        //热门课程
        listHotVideo = new ArrayList<>();
        // Nested scrolling is off because the grid sits inside the outer ScrollView and should
        // scroll with it.
        recyclerview_hot.setHasFixedSize(true);
        recyclerview_hot.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview_hot.setLayoutManager(gridLayoutManager);
        VideoListAdapter videoListAdapter = new VideoListAdapter(this, listHotVideo);
        recyclerview_hot.setAdapter(videoListAdapter);

        //视频评论
        commBeanList = new ArrayList<>();
        recyclerview_com.setHasFixedSize(true);
        recyclerview_com.setNestedScrollingEnabled(false);
        CommAdapter commAdapter = new CommAdapter(this, commBeanList);
        recyclerview_com.setAdapter(commAdapter);
        // A reply typed on a comment row comes back here with that comment's id and is sent as a
        // second-level comment.
        commAdapter.setBaseListener(new BaseListener() {
            @Override
            public void onComm(String discussId, String message) {
                super.onComm(discussId, message);
                //二级评论
                sendVideoDiscussSecond(discussId, message);
            }
        });

        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down refresh is off; pull-up loads the next page of comments through the listener.
        refresh_layout.setEnableRefresh(false);//是否启用下拉刷新功能
        refresh_layout.setEnableLoadmore(true);//是否启用上拉加载功能
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is told to close after 2 seconds whether or not the page has arrived;
                // the request itself runs on its own.
                refresh_layout.finishLoadmore(2000);
                getCommPageList();
            }
        });

        // The description starts hidden and is toggled by tapping the title; the live link stays
        // hidden until the detail has loaded.
        video_desc_tv.setVisibility(View.GONE);
        live_rl.setVisibility(View.GONE);
        comm_ll.setVisibility(View.VISIBLE);
        recyclerview_com.setVisibility(View.VISIBLE);

        // Held so onDestroy can cancel it.
        timerToLogin = new TimerToLogin(this);
    }

    /**
     * Starts the detail and first comment requests together, then registers this screen's number
     * and asks all other detail screens to close.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        // A missing id becomes "0", so the requests still go out with a value.
        if (DataUtil.isNullorEmpty(id)) id = "0";
        MyApp.LogE("=====视频详情===id=" + id);
        Service.getApiManager().getVideoDetail(id)
                .enqueue(new CBImpl<BaseBean<VideoDetailBean>>() {
                    @Override
                    protected void success(BaseBean<VideoDetailBean> bean) {
                        if (bean != null && bean.getData() != null) {
                            // Replies can arrive after the screen has closed; setData would then
                            // touch the views of a destroyed activity.
                            if (isDestroyed()) {
                                return; //界面已销毁，不再对UI操作
                            }
                            setData(bean.getData());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });

        // Runs alongside the detail request; both use the same id.
        getCommPageList();

        // Example: a second detail screen raises totalNumb to 2, keeps 2 as curNumb and posts the
        // tag VideoDetailActivity2, which the first screen sees as foreign and finishes on.
        totalNumb++;
        curNumb = totalNumb;
        EventBusHelper.post(new CloseActivityEvent("VideoDetailActivity" + totalNumb));
    }

    /**
     * Requests page pageNum of this video's comments and appends it. Example: initData sends seq 1
     * for page 1; the user pulls up before it returns, sending seq 2, also for page 1; the reply
     * to seq 1 is dropped, the reply to seq 2 is appended, and pageNum becomes 2.
     */
    private void getCommPageList() {
        // Taken before the call so this callback keeps its own number to compare with the latest.
        final int seq = ++requestSeq;
        Service.getApiManager().getCommPageList(pageNum + "", id)
                .enqueue(new CBImpl<BaseBean<BaseModel<List<CommBean>>>>() {
                    @Override
                    protected void success(BaseBean<BaseModel<List<CommBean>>> bean) {
                        // A reply overtaken by a later load-more is dropped, so a page is not
                        // appended twice.
                        if (seq != requestSeq) return;
                        if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                            // Shows the total comment count from the reply, not the size of the
                            // local list.
                            comm_numb_tv.setText(bean.getData().getCount() + "");
                            // Pages are appended and never cleared, so the list grows by one page
                            // per reply taken.
                            commBeanList.addAll(bean.getData().getData());
                            recyclerview_com.getAdapter().notifyDataSetChanged();
                            // Raised only after a page is taken, so a failed or empty reply leaves
                            // the next pull asking for the same page again.
                            pageNum++;
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    @Override
    @OnClick({R.id.close_iv, R.id.likes_iv, R.id.user_ll, R.id.live_rl, R.id.store_iv,
            R.id.video_title_tv, R.id.send_tv, R.id.step_iv, R.id.share_iv})
    public void onClick(View v) {
        // Each like, step and favorite tap sends a give or a cancel based on the local flag, and
        // the flag only changes when the server confirms.
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            // Toggles between a one-line title with the description hidden and a three-line title
            // with the description shown, swapping the arrow icon to match.
            case R.id.video_title_tv:
                if (isOpen) {
                    isOpen = false;
                    video_desc_tv.setVisibility(View.GONE);
                    video_title_tv.setMaxLines(1);
                    video_title_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.btn_zhengu_down), null);
                } else {
                    isOpen = true;
                    video_desc_tv.setVisibility(View.VISIBLE);
                    video_title_tv.setMaxLines(3);
                    video_title_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.btn_zhengu_up), null);
                }
                break;
            // Type "3" cancels a favorite.
            case R.id.store_iv://收藏视频
                if (isStore)
                    cancelGive("3");
                else
                    giveStore();
                break;
            case R.id.share_iv://分享视频
                // Copies a share link built from the current video id to the clipboard and
                // confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", "https://www.app-host.example/mobile/video/share/" + id + "?t=share");
                clipboard.setPrimaryClip(clipData);
                MyApp.getToast(getString(R.string.copy));
                break;
            // Asks the main screen to select its live tab, closes the search, teacher and
            // favorites screens through EventBus, then closes this one.
            case R.id.live_rl:
                EventBusHelper.post(new SelectFragmentEvent("live"));
                EventBusHelper.post(new CloseActivityEvent("SearchActivity"));
                EventBusHelper.post(new CloseActivityEvent("TeacherDetailsActivity"));
                EventBusHelper.post(new CloseActivityEvent("StoreActivity"));
                finish();
                break;
            // teacherName, teacherImage and description stay null until the detail has loaded, so
            // a tap before that passes nulls.
            case R.id.user_ll:
                TeacherDetailsActivity.openActivity(VideoDetailActivity.this
                        , teacherId, teacherName, teacherImage, description);
                break;
            case R.id.send_tv:
                sendComm();
                break;
            // Type "1" cancels a like.
            case R.id.likes_iv:
                if (isGive)
                    cancelGive("1");
                else
                    giveGoods();
                break;
            // Type "2" cancels a step.
            case R.id.step_iv:
                if (isStep)
                    cancelGive("2");
                else
                    giveStep();
                break;
        }
    }

    /**
     * First turns the screen back to portrait, then lets the player leave window full screen; if
     * it did, the back press is used up and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Resumes the player without seeking and, once the detail has loaded, tells the socket again
     * that this video is being watched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        video_view.getCurrentPlayer().onVideoResume(false);
        isResume = true;

        isActivityVisibility = true;
        // On the first resume the detail has not arrived yet, so this is skipped and setData sends
        // the first WatchVideo itself.
        if (!DataUtil.isNullorEmpty(teacherId)) {
            Map<String, String> map = new HashMap<>();
            if (MyApp.getUserBean() == null) {
                map.put("UserID", "0");
            } else {
                map.put("UserID", "" + MyApp.getUserBean().getId());
            }
            map.put("VideoID", id);
            map.put("TeacherID", teacherId);
            // The message is "WatchVideo#" followed by a JSON object with string values for
            // UserID, VideoID and TeacherID; UserID is "0" with no logged-in user, and key order
            // follows the HashMap.
            String msg = "WatchVideo#" + GsonUtil.defaultGson().toJson(map);

            MyApp.LogE("ws===videoDetails=sendMsg=" + msg);
            MainActivityNew.getInstanceWebSocketVideoDetail().sendText(msg);
        }
    }

    /**
     * Pauses playback and, if the socket is open and a session id was received, sends CloseVideo
     * with that id.
     */
    @Override
    protected void onPause() {
        super.onPause();
        video_view.getCurrentPlayer().onVideoPause();
        isResume = false;

        isActivityVisibility = false;
        if (MainActivityNew.wsVideoDetail != null && MainActivityNew.wsVideoDetail.isOpen() && !DataUtil.isNullorEmpty(wsVideoDetailID)) {
            String msg = "CloseVideo#" + wsVideoDetailID;
            MyApp.LogE("ws===videoDetails=sendMsg=" + msg);
            MainActivityNew.getInstanceWebSocketVideoDetail().sendText(msg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The EventBus is unregistered before release so no event reaches this instance while it is
     * being torn down.
     */
    @Override
    protected void onDestroy() {
        timerToLogin.cancel();
        EventBusHelper.unregister(this);
        // The player is released whether or not it became prepared, so a video still buffering
        // does not load or play on after the screen is gone.
        video_view.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    /**
     * Rotation is only handed to the player once a video is prepared and the screen is in front.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && isResume) {
            video_view.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }


    /**
     * Fills the screen from the detail reply. The video part is skipped when the model is null,
     * and then teacherId stays null; the teacher card, the flags, both lists and the WatchVideo
     * message are always handled.
     */
    private void setData(VideoDetailBean bean) {
        if (bean.getVideoModel() != null) {
            setVideoPlayer(bean.getVideoModel().getUrl(), bean.getVideoModel().getIcon());
            video_title_tv.setText(bean.getVideoModel().getName());
            goodsCount = bean.getVideoModel().getGoodsCount();
            likes_tv.setText(goodsCount + "");
            video_desc_tv.setText(bean.getVideoModel().getDescribe());
            play_numb_tv.setText(bean.getVideoModel().getClickCount() + "");
            String dateStr = bean.getVideoModel().getCreateDate();
            // Keeps the first 10 characters of the create date; a 19-character value is cut to its
            // first 10, while one of 10 or fewer is not shown.
            if (dateStr != null && dateStr.length() > 10)
                time_tv.setText(dateStr.substring(0, 10));
            stepCount = bean.getVideoModel().getStepCount();
            step_tv.setText(stepCount + "");
            teacherId = bean.getVideoModel().getTeacher() + "";
        }

        // The head image path from the reply is relative and gets the admin host prefixed, both
        // for the circle image and for the copy passed to the teacher screen.
        ImageLoader.withCircle(this, "https://admin.app-host.example/" + bean.getHeadImg(), user_iv);
        user_name_tv.setText(bean.getTeacherName());
        user_desc_tv.setText(bean.getTeacherDescription());

        teacherName = bean.getTeacherName();
        teacherImage = "https://admin.app-host.example/" + bean.getHeadImg();
        description = bean.getTeacherDescription();
        // Shown only now, so the live link cannot be tapped before the detail exists.
        live_rl.setVisibility(View.VISIBLE);

        // The flags come from the server, and setViewState redraws all three buttons from them.
        isGive = bean.getGood();
        isStep = bean.getStep();
        isStore = bean.getStore();
        setViewState();

        // Appended, not replaced, so the lists grow if setData ran again on the same screen.
        lstVideo.addAll(bean.getLstVideo());
        recyclerview.getAdapter().notifyDataSetChanged();
        listHotVideo.addAll(bean.getListHotVideo());
        recyclerview_hot.getAdapter().notifyDataSetChanged();

        // Marked visible here as well, so the session id answered to this WatchVideo is taken even
        // when no onResume came after.
        isActivityVisibility = true;
        Map<String, String> map = new HashMap<>();
        if (MyApp.getUserBean() == null) {
            map.put("UserID", "0");
        } else {
            map.put("UserID", "" + MyApp.getUserBean().getId());
        }
        map.put("VideoID", id);
        map.put("TeacherID", teacherId);
        String msg = "WatchVideo#" + GsonUtil.defaultGson().toJson(map);

        MyApp.LogE("ws===videoDetails=sendMsg=" + msg);
        MainActivityNew.getInstanceWebSocketVideoDetail().sendText(msg);
    }

    //视频播放
    private void setVideoPlayer(String videoUrl, String imageUrl) {
        // A relative cover path gets the admin host prefixed; a value that already holds "http" is
        // used as it is.
        if (imageUrl != null && !imageUrl.contains("http"))
            imageUrl = "https://admin.app-host.example/" + imageUrl;

        MyApp.LogE("=video===videoUrl=" + videoUrl);
        MyApp.LogE("=video===imageUrl=" + imageUrl);

        // The cover is loaded into a fresh ImageView that the player shows as its thumbnail before
        // playback; a failed load shows the local placeholder.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(imageUrl)
                .error(R.mipmap.video_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        // The player's own title and back button are hidden, since the screen has its own.
        video_view.getTitleTextView().setVisibility(View.GONE);
        video_view.getBackButton().setVisibility(View.GONE);

        // Rotation follows the sensor only after onPrepared turns it on, so turning the phone
        // before the video starts does nothing.
        orientationUtils = new OrientationUtils(this, video_view);
        orientationUtils.setEnable(false);

        // Touch gestures are on, auto rotation and locked landscape are off, full screen follows
        // the video size, a lock button is shown, the video is cached while playing, and no Wi-Fi
        // prompt is shown.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setNeedShowWifiTip(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // From here on the player counts as started. isPlay gates rotation
                        // handling in onConfigurationChanged.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配置屏幕的横竖屏切换
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(video_view);

        // The full-screen button first switches orientation through orientationUtils, then opens
        // window full screen with action bar and status bar hidden.
        video_view.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                video_view.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });
        //开始播放了才能旋转和全屏
        video_view.startPlayLogic();
    }

    /**
     * Like and step shut each other out: a given like disables the step button and a given step
     * disables the like button, and each icon shows its own state.
     */
    private void setViewState() {
        if (isGive) {
            step_iv.setEnabled(false);
            likes_iv.setImageResource(R.mipmap.btn_video_dianzan_pro);
        } else {
            step_iv.setEnabled(true);
            likes_iv.setImageResource(R.mipmap.btn_video_dianzan);
        }
        if (isStep) {
            likes_iv.setEnabled(false);
            step_iv.setImageResource(R.mipmap.btn_video_cai_pro);
        } else {
            likes_iv.setEnabled(true);
            step_iv.setImageResource(R.mipmap.btn_video_cai);
        }
        if (isStore)
            store_iv.setImageResource(R.mipmap.btn_video_shoucang_pro);
        else
            store_iv.setImageResource(R.mipmap.btn_video_shoucang);
    }

    //发送1级评论
    private void sendComm() {
        if (MyApp.getUserBean() == null) {
            LoginActivity.openActivity(this);
            return;
        }
        String commStr = msg_et.getText().toString();
        if (DataUtil.isNullorEmpty(commStr)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)
                    + MyApp.app.getResources().getString(R.string.send_comm));
            return;
        }
        MyApp.LogE("===1级评论=videoId=" + id + "===commStr=" + commStr);
        Service.getApiManager().sendVideoDiscuss(id, commStr)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        // Code 1 is success and clears the input box; code 0 only shows the
                        // server's message, leaving the text in the box to send again.
                        if (bean != null && bean.getCode() == 1) {
                            MyApp.getToast(bean.getMessage());
                            msg_et.setText("");
                        } else if (bean != null && bean.getCode() == 0) {
                            MyApp.getToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    //发送2级评论
    private void sendVideoDiscussSecond(String videoDiscussId, String message) {
        MyApp.LogE("===二级评论=VideoDiscussID=" + videoDiscussId + "===Message=" + message);
        Service.getApiManager().sendVideoDiscussSecond(videoDiscussId, message)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        if (bean != null && bean.getCode() == 1) {
                            MyApp.getToast(bean.getMessage());
                        } else if (bean != null && bean.getCode() == 0) {
                            MyApp.getToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    //视频点赞
    private void giveGoods() {
        if (MyApp.getUserBean() == null) {
            LoginActivity.openActivity(this);
            return;
        }
        Service.getApiManager().giveGoods(id)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        if (bean != null && bean.getCode() == 1) {
                            // The count moves by one locally, the user data is asked to refresh
                            // through UpdateUserEvent, and setViewState then disables the step
                            // button.
                            isGive = true;
                            goodsCount++;
                            likes_tv.setText(goodsCount + "");
                            MyApp.getToast(bean.getMessage());
                            EventBusHelper.post(new UpdateUserEvent());
                            setViewState();
                        } else if (bean != null && bean.getCode() == 0 && bean.getMessage() != null) {
                            MyApp.getToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    //视频差评
    private void giveStep() {
        if (MyApp.getUserBean() == null) {
            LoginActivity.openActivity(this);
            return;
        }
        Service.getApiManager().giveStep(id)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        if (bean != null && bean.getCode() == 1) {
                            // The step icon is set here and again in setViewState, which also
                            // disables the like button.
                            isStep = true;
                            step_iv.setImageResource(R.mipmap.btn_video_cai_pro);
                            stepCount++;
                            step_tv.setText(stepCount + "");
                            MyApp.getToast(bean.getMessage());
                            setViewState();
                        } else if (bean != null && bean.getCode() == 0 && bean.getMessage() != null) {
                            MyApp.getToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    //收藏
    private void giveStore() {
        if (MyApp.getUserBean() == null) {
            LoginActivity.openActivity(this);
            return;
        }
        Service.getApiManager().giveStore(id)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        if (bean != null && bean.getCode() == 1) {
                            isStore = true;
                            // The icon is set directly here. setViewState is not called, so the
                            // like and step buttons keep their state.
                            store_iv.setImageResource(R.mipmap.btn_video_shoucang_pro);
                            MyApp.getToast(bean.getMessage());
                            EventBusHelper.post(new UpdateUserEvent());
                        } else if (bean != null && bean.getCode() == 0 && bean.getMessage() != null) {
                            MyApp.getToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    //取消点赞、踩、收藏
    private void cancelGive(final String type) {
        if (MyApp.getUserBean() == null) {
            LoginActivity.openActivity(this);
            return;
        }
        Service.getApiManager().cancelGive(id, type)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        if (bean != null && bean.getCode() == 1) {
                            // Example: with goodsCount at 12, cancelling a like sets isGive false,
                            // shows 11 and enables the step button again through setViewState.
                            if ("1".equals(type)) {
                                isGive = false;
                                goodsCount--;
                                likes_tv.setText(goodsCount + "");
                            } else if ("2".equals(type)) {
                                isStep = false;
                                stepCount--;
                                step_tv.setText(stepCount + "");
                            } else if ("3".equals(type)) {
                                isStore = false;
                            }
                            MyApp.getToast(bean.getMessage());
                            EventBusHelper.post(new UpdateUserEvent());
                            setViewState();
                        } else if (bean != null && bean.getCode() == 0 && bean.getMessage() != null) {
                            MyApp.getToast(bean.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }

    /**
     * Runs on the posting thread. A WatchVideo reply sets the session id when none is held yet, or
     * replaces it while this screen is visible, so a background screen keeps the id it already
     * had.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(WebSocketEvent webSocketEvent) {
        switch (webSocketEvent.key) {
            case "WatchVideo":
                if (DataUtil.isNullorEmpty(wsVideoDetailID) || isActivityVisibility) {
                    wsVideoDetailID = webSocketEvent.msg;
                }
                break;
        }
    }

    /**
     * Any close event whose type is not this screen's own tag finishes it; the tag it posted in
     * initData for itself matches and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(CloseActivityEvent closeActivityEvent) {
        if (!("VideoDetailActivity" + curNumb).equals(closeActivityEvent.type)) {
            finish();
        }
    }
}
