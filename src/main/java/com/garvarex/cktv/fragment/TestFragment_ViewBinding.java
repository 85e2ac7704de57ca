/*
 * Finds test_tv in the inflated layout, stores it in TestFragment's field and forwards its clicks
 * to onClick through a debouncing listener. unbind nulls the field, removes the listener and
 * throws if called a second time.
 */
package com.garvarex.cktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class TestFragment_ViewBinding implements Unbinder {
    private TestFragment target;

    /**
     * Held so unbind can remove the listener from the exact view it was attached to.
     */
    private View view2131231149;

    @UiThread
    public TestFragment_ViewBinding(final TestFragment target, View source) {
        this.target = target;

        View view;
        // If the required view is missing, the lookup throws an error naming the quoted field.
        view = Utils.findRequiredView(source, R.id.test_tv, "field 'test_tv' and method 'onClick'");
        target.test_tv = Utils.castView(view, R.id.test_tv, "field 'test_tv'", TextView.class);
        view2131231149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestFragment target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.test_tv = null;

        view2131231149.setOnClickListener(null);
        view2131231149 = null;
    }
}
