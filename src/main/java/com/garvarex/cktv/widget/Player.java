/*
 * Custom layout that shows a video cover with a play button, and on tap swaps to a VideoView
 * streaming a URL behind a spinning loading overlay. Callers give the address and cover through
 * setData, and the activity and views to hide through setActivity, before playing or switching to
 * full screen; setCanPlay and setCanToFullScreen gate those two actions. The VideoView's prepared
 * and completion callbacks take the overlay and cover back down, and onPause returns the widget to
 * its cover state. Full screen switches the host window's fullscreen flag and orientation and
 * resizes this layout between match-parent and a fixed 210dp height.
 */
package com.garvarex.cktv.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Player extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private Activity mActivity;
    private View view;
    /**
     * Optional callback, set through setListener; only onSuccess is ever invoked, once the video
     * has finished preparing.
     */
    private BaseListener baseListener;
    @BindView(R.id.video_rl)
    RelativeLayout video_rl;//视频类
    @BindView(R.id.video_iv)
    ImageView video_iv;//视频封面
    @BindView(R.id.video_view)
    public VideoView video_view;
    @BindView(R.id.video_voice_iv)
    ImageView video_voice_iv;//声音开关
    @BindView(R.id.video_full_iv)
    ImageView video_full_iv;//全屏
    @BindView(R.id.play_iv)
    ImageView play_iv;//播放
    @BindView(R.id.loading_iv)
    ImageView loading_iv;
    @BindView(R.id.loading_rl)
    RelativeLayout loading_rl;
    MediaController mediaController;
    /**
     * Flipped only by the full-screen button, and decides which way the next tap switches and
     * which icon is set.
     */
    private Boolean isFullScreen = false;//是否全屏
    private Boolean isVoice = true;//是否取消静音
    private String videoUrl = "";//视频地址
    private String videoImage = "";//视频封面
    /**
     * Both gates start true because isVoice is initialized to true above them, so the order of
     * these field initializers matters.
     */
    private Boolean canPlay = isVoice;//是否可播放
    private Boolean canToFullScreen = isVoice;//是否可到全屏
    /**
     * Holds a copy of the list given to setActivity; it stays null until then, so orientation
     * switches hide and show nothing.
     */
    private List<View> goneViewList;//横竖屏切换时隐藏的控件

    public Player(Context context) {
        super(context);
        mContext = context;
        initUI();
        initData();
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI();
        initData();
    }

    public Player(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initUI();
        initData();
    }

    private void initUI() {
        // With attachToRoot true the layout's children are added to this Player and the returned
        // root is this Player itself, so the later setLayoutParams calls on view resize the whole
        // widget.
        view = LayoutInflater.from(mContext).inflate(R.layout.player_layout, this, true);
        // Fills the @BindView fields and wires the click handlers through Player_ViewBinding; it
        // must run before initData touches any of those fields.
        ButterKnife.bind(this, view);
        getProxy();
    }

    /**
     * Puts the widget in its idle state (cover shown; video, voice icon and loading overlay
     * hidden) and attaches the VideoView listeners and media controller.
     */
    private void initData() {
        video_iv.setVisibility(View.VISIBLE);
        video_view.setVisibility(View.GONE);
        video_voice_iv.setVisibility(GONE);
        loading_rl.setVisibility(GONE);
        // Playback is ready: hide the spinner and notify the listener set through setListener, if
        // any.
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                MyApp.LogE("====video_view=play=加载完=");
                loading_rl.setVisibility(View.GONE);
                if (baseListener != null) {
                    baseListener.onSuccess();
                }
            }
        });
        // Restores the cover and play button, the same state onPause leaves, so play can be tapped
        // again.
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MyApp.LogE("====video_view=play=播放完=不能播放也会执行这里");
                video_iv.setVisibility(View.VISIBLE);
                play_iv.setVisibility(View.VISIBLE);
                video_view.setVisibility(View.GONE);
                loading_rl.setVisibility(View.GONE);
            }
        });
        video_view.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // what 表示信息类型，比如 开始缓冲，缓冲完毕等
                // extra 一般不用的
                MyApp.LogE("===play=what=" + what + "===extra=" + extra);

                // A new buffering listener is set on every info event, each one replacing the
                // previous listener on that MediaPlayer.
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) { //当前缓冲进度
                        int currentProgress = video_view.getCurrentPosition();//获取当前进度
                        int duration = video_view.getDuration();//该视频的总进度
                        int progress = currentProgress * 100 / duration;
                        SeekBar seekBar = new SeekBar(mContext);
                        seekBar.setProgress(progress);//设置当前进度
                        seekBar.setSecondaryProgress(percent);//设置缓冲进度
                    }

                });
                // Returning false marks the info event as not handled here.
                return false;
            }
        });
        // setMediaController anchors the controller to the VideoView; setMediaPlayer links it
        // again from the controller side.
        mediaController = new MediaController(mContext);
        mediaController.setVisibility(View.GONE);
        mediaController.setVisibility(View.VISIBLE);
        mediaController.setKeepScreenOn(true);//屏幕长亮
        video_view.setMediaController(mediaController);
        mediaController.setMediaPlayer(video_view);//控制器与视频关联起来
    }

    @OnClick({R.id.play_iv, R.id.video_full_iv, R.id.video_voice_iv})
    @Override
    public void onClick(View v) {
        // Only the full-screen and play icons have branches; a tap on any other id, including the
        // voice icon, falls through with no effect.
        switch (v.getId()) {
            case R.id.video_full_iv:
                // With full screen disabled the tap only hides the button, leaving isFullScreen,
                // the icon and the orientation unchanged.
                if (!canToFullScreen) {
                    video_full_iv.setVisibility(INVISIBLE);
                    return;
                }
                if (isFullScreen) {
                    isFullScreen = false;
                    video_full_iv.setImageResource(R.mipmap.btn_bofang_fangda);
                    getToPortScreen();
                } else {//点击全屏
                    isFullScreen = true;
                    video_full_iv.setImageResource(R.mipmap.btn_bofang_fangda_pro);
                    getToFullScreen();
                }
                break;
            case R.id.play_iv:
                playVideo();
                break;
        }
    }

    /**
     * 全屏变竖屏
     */
    private void getToPortScreen() {
        // Without setActivity the window flag and orientation stay as they are, and only the
        // hidden views and this layout's size change.
        if (mActivity != null) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//最顶部通知栏显示
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕竖屏
        } else {
            MyApp.LogE("===play=视频播放=请设置setActivity");
        }
        if (goneViewList != null) {
            for (int i = 0; i < goneViewList.size(); i++) {
                goneViewList.get(i).setVisibility(View.VISIBLE);
            }
        }

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 210));
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    /**
     * 竖屏变全屏
     */
    private void getToFullScreen() {
        if (mActivity != null) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//最顶部通知栏不显示
            // Sensor landscape lets the device sensor pick either landscape side.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//屏幕横屏
        } else {
            MyApp.LogE("===play=视频播放=请设置setActivity");
        }
        if (goneViewList != null) {
            for (int i = 0; i < goneViewList.size(); i++) {
                goneViewList.get(i).setVisibility(View.GONE);
            }
        }
        // Match-parent in both directions lets the player fill its parent once the views in
        // goneViewList are gone.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    /**
     * 必须设置,视频切换横竖屏时要隐藏的控件
     *
     * @param list
     */
    public void setActivity(Activity mActivity, List<View> list) {
        // This activity is the one whose window flag and requested orientation the full-screen
        // toggle changes.
        this.mActivity = mActivity;
        if (goneViewList == null) {
            goneViewList = new ArrayList<>();
        }
        // A null list keeps whatever views were set earlier; a non-null list replaces them, and
        // since the entries are copied, later changes to the caller's list are not seen.
        if (list != null) {
            goneViewList.clear();
            goneViewList.addAll(list);
        }
    }

    /**
     * 设置地址
     *
     * @param videoUrl
     */
    public void setData(String videoUrl, String pic) {
        // Only stores the address; nothing plays until playVideo.
        this.videoUrl = videoUrl;
        this.videoImage = pic;
        // A cover path without "http" is treated as relative and prefixed with the fixed host, so
        // "img/a.jpg" becomes that host followed by "img/a.jpg"; anything containing "http", https
        // included, is used as is.
        if (videoImage!=null && !videoImage.contains("http")) {
            videoImage = "https://console.videohost.example/" + videoImage;
        }
        MyApp.LogE("======play=====videoImage="+ videoImage);
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result, so reloading
        // the same cover can skip the network.
        Glide.with(mContext).load(videoImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(video_iv);
    }

    /**
     * 播放视频
     */
    public void playVideo() {
        // With canPlay false the else branch shows only the cover and hides the play button,
        // leaving no way to start playback from the widget.
        if (canPlay) {
            MyApp.LogE("=====play==视频地址uri==" + videoUrl);
            // Without an address the cover and play button stay, so play can be tapped again.
            if (DataUtil.isNullorEmpty(videoUrl)) {
                MyApp.getToast(MyApp.app.getResources().getString(R.string.url_err));
                return;
            }
            // The surface is shown before the URI is set; VideoView opens the stream once its
            // surface exists and holds start() until preparation finishes.
            video_view.setVisibility(View.VISIBLE);
            video_iv.setVisibility(View.GONE);
            play_iv.setVisibility(View.GONE);
            Uri uri = Uri.parse(videoUrl);
            video_view.setVideoURI(uri);
            video_view.requestFocus();
            video_view.start();

            // The overlay stays up until onPrepared or onCompletion hides it.
            loading_rl.setVisibility(View.VISIBLE);
            // One turn from 0 to 360 degrees around the image centre (0.5f of its own width and
            // height) over 2000 ms.
            Animation rotateAnim = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(2000);
            rotateAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting on every end gives a continuous spin, one turn each 2 seconds,
                    // with no repeat count set.
                    loading_iv.startAnimation(rotateAnim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            loading_iv.startAnimation(rotateAnim);

        } else {
            video_view.setVisibility(View.GONE);
            video_iv.setVisibility(View.VISIBLE);
            play_iv.setVisibility(View.GONE);
        }
    }

    /**
     * 打开静音开关
     */
    private void silentSwitchOn() {
        // Switches the device's ringer mode, a system-wide setting and not only this player's
        // sound.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);//静音模式
            audioManager.getStreamVolume(AudioManager.STREAM_RING);
            Log.e("===play====", "RINGING 已被静音");
        }
    }

    /**
     * 关闭静音开关
     */
    private void silentSwitchOff() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);//普通模式
            audioManager.getStreamVolume(AudioManager.STREAM_RING);
            Log.e("===play=====", "RINGING 取消静音");
        }
    }

    /**
     * Pauses playback if it is running, hides the controller and returns to the cover with the
     * play button, the same end state as onCompletion.
     */
    public void onPause() {
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        if (mediaController != null && mediaController.isShowing()) {
            MyApp.LogE("===play=mediaController.isShowing=" + mediaController.isShowing());
            mediaController.hide();
        }
        video_view.setVisibility(View.GONE);
        video_iv.setVisibility(View.VISIBLE);
        play_iv.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏播放控制器
     */
    public void setHide() {
        // Hides the controller only, leaving playback and the cover as they are.
        if (mediaController != null && mediaController.isShowing()) {
            MyApp.LogE("===play=mediaController.isShowing=" + mediaController.isShowing());
            mediaController.hide();
        }
    }

    public void setListener(BaseListener baseListener) {
        this.baseListener = baseListener;
    }

    /**
     * Read on each playVideo call, so a change applies to the next tap.
     */
    public void setCanPlay(Boolean canPlay) {
        this.canPlay = canPlay;
    }

    /**
     * The value only gates the full-screen branch in onClick; the button is hidden whatever value
     * is passed.
     */
    public void setCanToFullScreen(Boolean canToFullScreen) {
        this.canToFullScreen = canToFullScreen;
        //全屏按钮始终隐藏
        video_full_iv.setVisibility(INVISIBLE);
    }

    public static void getProxy(){
    }
}
