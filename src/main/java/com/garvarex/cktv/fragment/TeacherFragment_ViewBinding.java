/*
 * Connects TeacherFragment's fields to views found by ID in the inflated layout, and sends clicks
 * on user_rl to the fragment's onClick through a debouncing listener. The constructor needs the
 * inflated source view. unbind nulls every field and detaches the listener, and it may run only
 * once because it throws when the target is already cleared.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;

public class TeacherFragment_ViewBinding implements Unbinder {
    private TeacherFragment target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View view2131231199;

    @UiThread
    public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
        this.target = target;

        View view;
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
        target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
        // Fetched as a plain view first so the one reference can be both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.user_rl, "field 'user_rl' and method 'onClick'");
        target.user_rl = Utils.castView(view, R.id.user_rl, "field 'user_rl'", RelativeLayout.class);
        view2131231199 = view;
        // The debouncing wrapper filters rapid repeat taps before calling onClick, so fast double
        // taps don't each open the details screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherFragment target = this.target;
        // A second unbind fails at once rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_tv = null;
        target.desc_tv = null;
        target.user_iv = null;
        target.user_rl = null;
        target.recyclerview = null;
        target.refresh_layout = null;

        // Detaching the listener drops its reference to the fragment.
        view2131231199.setOnClickListener(null);
        view2131231199 = null;
    }
}
