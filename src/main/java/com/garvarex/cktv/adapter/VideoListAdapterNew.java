/*
 * Binds each VideoBean to an inline video row and tracks one playing row at a time for watch
 * statistics. The first progress callback from a row makes its holder curHelper and sends a
 * WatchVideo message over the shared detail web socket. A WebSocketEvent keyed WatchVideo then
 * stores the session id that a later CloseVideo message sends back. onBackPressed, onPause,
 * onResume, onDestroy, the detach hook and the CloseVideoEvent handler all act on curHelper. The
 * two-argument constructor registers the adapter on EventBus so both @Subscribe handlers receive
 * events.
 */
package com.garvarex.cktv.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.CloseVideoEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.widget.SampleCoverVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListAdapterNew extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Used for fullscreen and avatar loading; only the two-argument constructor sets it.
     */
    private Activity mActivity;
    /**
     * Holder of the row that is playing, or null when no row has reported progress since the last
     * release.
     */
    private BaseViewHolder curHelper;
    /**
     * Set by the fullscreen button; cleared by onBackPressed or when the playing row detaches.
     */
    private boolean isFullscreen = false;
    /**
     * Id from the last WatchVideo WebSocketEvent, sent back in the CloseVideo message.
     */
    private String wsVideoDetailID;

    public VideoListAdapterNew(@LayoutRes int layoutResId, @Nullable Activity activity, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    public VideoListAdapterNew(@Nullable Activity activity, @Nullable List<VideoBean> data) {
        this(R.layout.item_video_new, activity, data);
        this.mActivity = activity;
        // Registration happens only here, so an adapter built with the three-argument constructor
        // receives no events.
        EventBusHelper.register(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoBean item) {
        if (item.getIcon() != null && !item.getIcon().contains("http")) {
            item.setIcon("https://media.example/" + item.getIcon());
        }
        if (item.getHeadImg() != null && !item.getHeadImg().contains("http")) {
            item.setHeadImg("https://media.example/" + item.getHeadImg());
        }

        final SampleCoverVideo video_view = helper.getView(R.id.video_view);
        video_view.loadCoverImage(item.getUrl(), item.getIcon(), R.mipmap.video_image);
        // setUpLazy only records the URL and the cache flag, so binding a row does not prepare a
        // player; the empty title is hidden just below.
        video_view.setUpLazy(item.getUrl(), true, null, null, "");
        video_view.getTitleTextView().setVisibility(View.GONE);
        video_view.getBackButton().setVisibility(View.GONE);
        video_view.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.LogE("=video======全屏");
                // The flag is set before entering fullscreen so that onBackPressed knows a back
                // press should leave fullscreen.
                isFullscreen = true;
                video_view.startWindowFullscreen(mActivity, false, true);
            }
        });
        // The tag and the position, read at bind time, let the player manager tie the playing
        // video to this row.
        video_view.setPlayTag(TAG);
        video_view.setPlayPosition(helper.getAdapterPosition());
        video_view.setAutoFullWithSize(true);
        video_view.setReleaseWhenLossAudio(false);
        video_view.setShowFullAnimation(false);
        video_view.setIsTouchWiget(false);
        video_view.setNeedShowWifiTip(false);

        video_view.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress fires over and over during playback, but only the first callback after
                // curHelper changes counts as a start, so each play session sends one WatchVideo.
                // Example: row 2 plays, then row 5 starts, and row 5's first tick replaces
                // curHelper and sends a second start.
                if (curHelper == null || !curHelper.equals(helper)) {
                    MyApp.LogE("=video====curPosition=播放=" + helper.getAdapterPosition());

                    curHelper = helper;

                    //统计播放
                    tongjiVideoStart(item.getId() + "", item.getTeacher() + "");
                }
            }
        });

        ImageLoader.withCircle(mActivity, item.getHeadImg(), (ImageView) helper.getView(R.id.user_iv));

        if (DataUtil.isNullorEmpty(item.getDescribe())) {
            helper.setText(R.id.content_tv, item.getName());
        } else {
            helper.setText(R.id.content_tv, item.getName() + "-" + item.getDescribe());
        }

        // Appending "" makes the counts text, not string resource ids.
        helper.setText(R.id.numb_likes, item.getGoodsCount() + "");
        helper.setText(R.id.numb_play, item.getClickCount() + "");

        // Both branches are needed because a recycled row keeps its last badge visibility.
        if (item.getVideoType() == 1) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }

        helper.getView(R.id.likes_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest only gets the login toast; no like request is sent.
                if (MyApp.getUserBean() == null) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
                } else {
                    Service.getApiManager().giveGoods(item.getId() + "").enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> data) {
                            // Code 1 raises the count and toasts; code 0 with a message only
                            // toasts; anything else is ignored.
                            if (data != null && data.getCode() == 1) {
                                // The count goes to the item the like was sent for; the row shows
                                // it only while the holder still holds that item.
                                int count = item.getGoodsCount() + 1;
                                item.setGoodsCount(count);
                                if (VideoListAdapterNew.this.getData().indexOf(item) == helper.getAdapterPosition()) {
                                    helper.setText(R.id.numb_likes, count + "");
                                }
                                MyApp.getToast(data.getMessage());
                            } else if (data != null && data.getCode() == 0 && data.getMessage() != null) {
                                MyApp.getToast(data.getMessage());
                            }
                        }

                        @Override
                        protected void error(AppError error) {
                            super.error(error);
                        }
                    });
                }
            }
        });

        helper.getView(R.id.user_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the base adapter's context; only the user area opens the detail page
                // here.
                VideoDetailActivity.openActivity(mContext, item.getId() + "");
            }
        });
    }

    //开始播放统计(webSocket)
    private void tongjiVideoStart(String videoID, String teacherID) {
        if (!DataUtil.isNullorEmpty(teacherID)) {
            MainActivityNew.getInstanceWebSocketVideoDetail();
            Map<String, String> map = new HashMap<>();
            // Guests are reported with UserID "0".
            if (MyApp.getUserBean() == null) {
                map.put("UserID", "0");
            } else {
                map.put("UserID", MyApp.getUserBean().getId() + "");
            }
            map.put("VideoID", videoID);
            map.put("TeacherID", teacherID);
            // Example: user 7 watching video 12 of teacher 3 sends "WatchVideo#" followed by JSON
            // such as {"UserID":"7","VideoID":"12","TeacherID":"3"}; the key order comes from the
            // HashMap and is not fixed.
            String msg = "WatchVideo#" + GsonUtil.defaultGson().toJson(map);
            MyApp.LogE("ws===videoDetails=sendMsg=" + msg);
            MainActivityNew.getInstanceWebSocketVideoDetail().sendText(msg);
        }
    }

    //停止播放统计(webSocket)
    private void tongjiVideoStop() {
        // The message goes out only when the socket exists and is open and a session id has
        // arrived; otherwise the stop is dropped without notice.
        if (MainActivityNew.wsVideoDetail != null && MainActivityNew.wsVideoDetail.isOpen() && !DataUtil.isNullorEmpty(wsVideoDetailID)) {
            String msg = "CloseVideo#" + wsVideoDetailID;
            MyApp.LogE("ws===videoDetails=sendMsg=" + msg);
            MainActivityNew.getInstanceWebSocketVideoDetail().sendText(msg);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Only the playing row is torn down when it leaves the screen. onCompletion runs before
        // the release so the listener resets its UI first; the watch session is then closed.
        // Clearing curHelper lets the next progress callback start a new session.
        if (curHelper != null && curHelper.equals(holder)) {
            MyApp.LogE("=video====curPosition=不可见=" + holder.getAdapterPosition());

            SampleCoverVideo video_view = holder.getView(R.id.video_view);
            if (video_view.getGSYVideoManager().listener() != null) {
                video_view.getGSYVideoManager().listener().onCompletion();
            }
            video_view.getGSYVideoManager().releaseMediaPlayer();
            tongjiVideoStop();

            curHelper = null;
            isFullscreen = false;
        }
    }

    /**
     * 是否全屏模式，返回键在全屏模式
     */
    public int onBackPressed() {
        // Returns 500 when the back press was used to leave fullscreen and 0 otherwise. If the
        // flag is set but no row is playing, the flag stays set and 0 is returned.
        if (isFullscreen) {
            if (curHelper != null) {
                SampleCoverVideo video_view = curHelper.getView(R.id.video_view);
                // A null lastListener skips the fullscreen exit call, but the flag is still
                // cleared.
                if (video_view.getGSYVideoManager().lastListener() != null) {
                    video_view.getGSYVideoManager().lastListener().onBackFullscreen();
                }
                isFullscreen = false;
                return 500;
            }
        }
        return 0;
    }

    /**
     * 暂停
     */
    public void onPause() {
        // Nothing happens until some row has reported progress.
        if (curHelper != null) {
            SampleCoverVideo video_view = curHelper.getView(R.id.video_view);
            // getCurrentPlayer returns the fullscreen player while one is shown, so pause and
            // resume reach whichever view is actually playing.
            video_view.getCurrentPlayer().onVideoPause();
        }
    }

    /**
     * 开始
     */
    public void onResume() {
        if (curHelper != null) {
            SampleCoverVideo video_view = curHelper.getView(R.id.video_view);
            video_view.getCurrentPlayer().onVideoResume(false);
        }
    }

    /**
     * 释放
     */
    public void onDestroy() {
        if (curHelper != null) {
            SampleCoverVideo video_view = curHelper.getView(R.id.video_view);
            // The player is released and curHelper cleared, so playing that row again sends a new
            // start message.
            video_view.getCurrentPlayer().release();
            curHelper = null;
        }
    }

    //关闭视频通知
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(final CloseVideoEvent event) {
        // Acts only when a row is playing and the type is exactly "close". onDestroy clears
        // curHelper first, and tongjiVideoStop does not read it.
        if (curHelper != null && "close".equals(event.type)) {
            //释放播放器
            onDestroy();

            //关闭播放统计
            tongjiVideoStop();
        }
    }

    //接收wsMsg通知
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(final WebSocketEvent event) {
        // Only the WatchVideo key is handled and other keys are ignored; a null key throws, as a
        // switch on a null String does.
        switch (event.key) {
            case "WatchVideo":
                // Each new WatchVideo event replaces the stored id, so a stop always refers to the
                // latest session.
                wsVideoDetailID = event.msg;
                break;
        }
    }

}
