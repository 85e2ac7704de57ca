/*
 * Ties a TeacherDetailsActivity's eight view fields to its layout and sends clicks on close_iv and
 * close_tv to the activity's onClick. The constructor resolves each id under a root view and
 * throws at once when a view is missing or of another type. It keeps the two clickable views so
 * unbind can later detach their listeners. unbind clears the target, nulls every field it set and
 * removes both listeners, and it throws if called a second time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvarex.cktv.R;
import com.garvarex.cktv.widget.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private TeacherDetailsActivity target;
    private View        closeIvViewRef;
    private View        closeTvViewRef;

    /**
     * Binds against the whole window by using its decor view as root.
     */
    @UiThread
    public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onClick'");
        target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
        closeIvViewRef = view;
        // Clicks pass through a debouncing listener that drops rapid repeats before calling
        // target.onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'onClick'");
        target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", TextView.class);
        closeTvViewRef = view;
        // close_tv gets the same kind of listener, so the activity's onClick sees taps on either
        // close view and has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The other six views are only looked up and type-checked, and findRequiredViewAsType
        // throws if any id is absent.
        target.image_iv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image_iv'", ImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TeacherDetailsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.close_iv = null;
        target.close_tv = null;
        target.image_iv = null;
        target.name_tv = null;
        target.description_tv = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.refresh_layout = null;

        // Detaching the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        closeIvViewRef.setOnClickListener(null);
        closeIvViewRef = null;
        closeTvViewRef.setOnClickListener(null);
        closeTvViewRef = null;
    }
}
