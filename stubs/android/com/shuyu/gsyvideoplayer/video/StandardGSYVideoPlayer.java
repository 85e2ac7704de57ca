// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard player view.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

/**
 * Player view that draws no video: it shows the cover, a title bar, a start button and a
 * full-screen button, and plays the url as a clock. startPlayLogic prepares on the main thread
 * (onPrepared), then a progress tick comes every second while it plays; with no media, duration
 * and percentages are 0. Window full screen puts a copy of the same class over the activity's
 * content, which takes over the playback until back.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    private static final int NORMAL = 0, PREPARING = 1, PLAYING = 2, PAUSE = 5;
    private static final int TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumb;
    private final TextView titleView;
    private final ImageView back, start, fullscreen, lock;
    private String url;
    private int state = NORMAL;
    private int position;
    private boolean locked;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;
    private String playTag;
    private int playPosition;
    /** The normal-screen player of a full-screen copy, and the copy of a normal-screen player. */
    private StandardGSYVideoPlayer origin, full;
    private boolean hidActionBar, hidStatusBar;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING || GSYVideoManager.instance().listener() != StandardGSYVideoPlayer.this) {
                return;
            }
            if (progressListener != null) {
                progressListener.onProgress(0, 0, position, 0);
            }
            position += TICK_MS;
            handler.postDelayed(this, TICK_MS);
        }
    };

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            setState(PLAYING);
            if (callBack != null) {
                callBack.onPrepared(url);
            }
            tick.run();
        }
    };

    private final OnClickListener clicks = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == start) {
                if (state == NORMAL) {
                    startPlayLogic();
                } else if (state == PLAYING) {
                    onVideoPause();
                } else {
                    onVideoResume(true);
                }
            } else if (v == lock) {
                // The lock here only flips a flag and tells the listener, whereas in the real
                // player a locked full-screen player also hides its controls and ignores touches
                // until unlocked.
                locked = !locked;
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            } else if (origin != null) {
                origin.onBackFullscreen();
            } else if (v == fullscreen) {
                startWindowFullscreen(getContext(), true, true);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout top = new LinearLayout(context);
        back = button(android.R.drawable.ic_menu_revert);
        top.addView(back);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        start = button(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreen = button(android.R.drawable.ic_menu_zoom);
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lock = button(android.R.drawable.ic_lock_lock);
        lock.setVisibility(GONE);
        addView(lock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
    }

    private ImageView button(int res) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(res);
        view.setOnClickListener(clicks);
        return view;
    }

    private void setState(int state) {
        this.state = state;
        thumb.setVisibility(state == NORMAL || state == PREPARING ? VISIBLE : GONE);
        start.setImageResource(state == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Sets the video without playing it; cache and header have no meaning for the stand-in. */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        titleView.setText(title);
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * The tag and the position (next method) are stored here and never read, whereas the real
     * player keeps them to tell which list item is the one playing.
     */
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    // The display options below have nothing to act on in a player that draws no video.

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /**
     * Ignored here, whereas the real player uses this flag to choose between releasing and pausing
     * playback when audio focus is lost.
     */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The full-screen copy while there is one, else this player. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return full != null ? full : this;
    }

    /** Starts the video from the beginning; the one playing before goes back to its cover. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        Debuger.printfLog("startPlayLogic " + url);
        position = 0;
        setState(PREPARING);
        handler.removeCallbacksAndMessages(null);
        handler.post(prepared);
    }

    @Override
    public void onCompletion() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        setState(NORMAL);
    }

    @Override
    public void onVideoPause() {
        if (state == PLAYING) {
            setState(PAUSE);
        }
    }

    @Override
    public void onVideoResume(boolean play) {
        // With play false nothing happens here, whereas the real player's flag only decides
        // whether to seek back to the saved position and a paused video resumes either way.
        if (state == PAUSE && play) {
            setState(PLAYING);
            resumeClock();
        }
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        onCompletion();
    }

    private void resumeClock() {
        handler.removeCallbacksAndMessages(null);
        if (state == PREPARING) {
            handler.post(prepared);
        } else if (state == PLAYING) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** Takes the video, listeners and playback over from another player. */
    private void takeOver(StandardGSYVideoPlayer from) {
        from.handler.removeCallbacksAndMessages(null);
        url = from.url;
        titleView.setText(from.titleView.getText());
        callBack = from.callBack;
        lockClickListener = from.lockClickListener;
        progressListener = from.progressListener;
        position = from.position;
        setState(from.state);
        resumeClock();
    }

    /**
     * Puts a full-screen copy over the activity's content, hiding the action bar and the status
     * bar as asked; the copy plays on from here.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        StandardGSYVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        copy.setId(GSYVideoManager.FULLSCREEN_ID);
        copy.origin = this;
        copy.lock.setVisibility(VISIBLE);
        copy.hidActionBar = actionBar;
        copy.hidStatusBar = statusBar;
        copy.takeOver(this);
        full = copy;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(copy, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bars(activity, actionBar, statusBar, true);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(copy);
        }
        manager.setLastListener(this);
        return copy;
    }

    /** Removes the full-screen copy and plays on here. */
    @Override
    public void onBackFullscreen() {
        if (full == null) {
            return;
        }
        StandardGSYVideoPlayer copy = full;
        full = null;
        ((ViewGroup) copy.getParent()).removeView(copy);
        bars((Activity) copy.getContext(), copy.hidActionBar, copy.hidStatusBar, false);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == copy) {
            manager.setListener(this);
        }
        manager.setLastListener(null);
        takeOver(copy);
        if (callBack != null) {
            callBack.onQuitFullscreen(url);
        }
    }

    private static void bars(Activity activity, boolean actionBar, boolean statusBar, boolean hide) {
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar && bar != null) {
            if (hide) {
                bar.hide();
            } else {
                bar.show();
            }
        }
        if (statusBar) {
            if (hide) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /** Landscape enters window full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (full == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            onBackFullscreen();
        }
    }
}
