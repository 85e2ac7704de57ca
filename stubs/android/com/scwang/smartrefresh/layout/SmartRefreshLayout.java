// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): a pull to refresh and
// pull to load more layout around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds a content view, and a header and a footer shown over its top and bottom edges. A drag
 * down while the content is at its top starts a refresh on release; a drag up while the content
 * is at its end starts a load more. Each only while enabled and while nothing is running.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int drag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes a header and a footer placed in XML as this layout's own.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) setRefreshHeader((ClassicsHeader) child);
            if (child instanceof ClassicsFooter) setRefreshFooter((ClassicsFooter) child);
        }
    }

    /**
     * The first child that is neither the header nor the footer.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null && this.header != header) removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null && this.footer != footer) removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        if (footer.getParent() == null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Whether the content stops getting touches while a refresh runs. Off by default.
     */
    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    /**
     * Whether the content stops getting touches while a load runs. Off by default.
     */
    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    /**
     * Ends the refresh after the given milliseconds.
     */
    public void finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                show(header, false);
            }
        }, delayed);
    }

    /**
     * Ends the load after the given milliseconds; the footer shows the finish text for a moment.
     */
    public void finishLoadmore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                setFooterText(ClassicsFooter.REFRESH_FOOTER_FINISH);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading && drag == 0) show(footer, false);
                    }
                }, 500);
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return drag != 0 || (refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    private void track(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (drag == 0 && !refreshing && !loading && content != null) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                        drag = 1;
                        show(header, true);
                    } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                        drag = -1;
                        show(footer, true);
                    }
                }
                if (drag == -1) {
                    setFooterText(-dy > 2 * touchSlop ? ClassicsFooter.REFRESH_FOOTER_RELEASE : ClassicsFooter.REFRESH_FOOTER_PULLUP);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > 2 * touchSlop;
                if (drag == 1 && release) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh(this);
                } else if (drag == -1 && release) {
                    loading = true;
                    setFooterText(ClassicsFooter.REFRESH_FOOTER_LOADING);
                    if (listener != null) listener.onLoadmore(this);
                } else if (drag != 0) {
                    show(drag == 1 ? header : footer, false);
                }
                drag = 0;
                break;
        }
    }

    private void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setFooterText(String text) {
        if (footer != null) footer.setText(text);
    }
}
