/*
 * Binds TestActivity's close_iv and close_tv fields to views in its layout and forwards clicks on
 * both to the activity's onClick. Lookups throw an exception when a view is missing or has the
 * wrong type. unbind nulls the fields, removes both listeners and clears the target, and it throws
 * if the binding was already released.
 */
package com.garvarex.cktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvarex.cktv.R;

public class TestActivity_ViewBinding implements Unbinder
{
    private TestActivity target;
    /**
     * Held only for unbind, which must remove the listeners set here.
     */
    private View closeIvViewRef;
    private View closeTvViewRef;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target)
    {
        // Using the decor view as root lets lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
        target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
        closeIvViewRef = view;
        // Debounced, so rapid repeated taps are suppressed before reaching target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onClick'");
        target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", TextView.class);
        closeTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TestActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.close_iv = null;
        target.close_tv = null;

        closeIvViewRef.setOnClickListener(null);
        closeIvViewRef = null;
        closeTvViewRef.setOnClickListener(null);
        closeTvViewRef = null;
    }
}
