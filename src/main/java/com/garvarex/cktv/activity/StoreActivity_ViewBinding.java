/*
 * Connects a StoreActivity's view fields to the views in its layout and sends clicks on three of
 * them to the activity's onClick. The constructor looks up each id under a root view and fails at
 * once when a required view is absent or of the wrong type. It also keeps the three clickable
 * views in the ...ViewRef fields. unbind reverses all of this: it drops the target, nulls every
 * bound field and detaches the three listeners, so the activity and the views stop referencing
 * each other. Binding must happen before the activity reads these fields, and unbind may run only
 * once.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;

public class StoreActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null once unbind has run, which is how unbind detects a second call.
     */
    private StoreActivity target;
    /**
     * Kept only so unbind can remove the click listener set on close_iv; the two fields below play
     * the same role for right_iv and delete_tv.
     */
    private View        closeIvViewRef;
    private View        rightIvViewRef;
    private View        deleteTvViewRef;

    /**
     * Uses the window's decor view as root, so lookups search the whole activity window.
     */
    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws an IllegalStateException naming the field when the id is missing
     * under source, and castView throws when the view is not the declared type, so a layout
     * mismatch shows up here rather than as a later null.
     */
    @UiThread
    public StoreActivity_ViewBinding(final StoreActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
        target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
        closeIvViewRef = view;
        // The debouncing listener suppresses rapid repeated clicks and then calls target.onClick,
        // which receives the clicked view and can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // close_tv, refresh_layout, recyclerview and empty_ll are bound without any click
        // listener.
        target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
        target.right_iv = Utils.castView(view, R.id.right_iv, "field 'right_iv'", ImageView.class);
        rightIvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
        target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
        deleteTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StoreActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.close_iv = null;
        target.close_tv = null;
        target.right_iv = null;
        target.refresh_layout = null;
        target.recyclerview = null;
        target.delete_tv = null;
        target.empty_ll = null;

        // Each anonymous listener captures target, so the views would keep the activity reachable
        // if the listeners were not removed.
        closeIvViewRef.setOnClickListener(null);
        closeIvViewRef = null;
        rightIvViewRef.setOnClickListener(null);
        rightIvViewRef = null;
        deleteTvViewRef.setOnClickListener(null);
        deleteTvViewRef = null;
    }
}
