/*
 * Binds OnlineBeanNew history entries into rows showing a code, dates, a colored status label and
 * a collapsible panel with the teacher's avatar, name, modify date and remark. convert picks the
 * label and color from the handle status, resolves relative avatar paths, and shows or hides the
 * panel from the item's hasOpen flag. Tapping the arrow flips hasOpen on the bean itself and
 * redraws the list. The open state therefore lives in the data list and survives row recycling.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.OnlineBeanNew;
import com.garvarex.cktv.core.MyApp;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OnlineHistoryAdapterNew extends BaseQuickAdapter<OnlineBeanNew, BaseViewHolder> {

    private Context context;

    /**
     * Passes the layout and data to the base adapter. convert loads images with the context field,
     * which the two-argument constructor sets after delegating here.
     */
    public OnlineHistoryAdapterNew(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<OnlineBeanNew> data) {
        super(layoutResId, data);
    }

    public OnlineHistoryAdapterNew(@Nullable Context context, @Nullable List<OnlineBeanNew> data) {
        this(R.layout.item_online_history_new, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OnlineBeanNew item) {

        helper.setText(R.id.code_tv, item.getDianosisCode());
        helper.setText(R.id.time_tv, item.getCreateDate());
        // Made visible first because the final else branch hides it, and a recycled row could
        // otherwise keep it hidden for an item with a known status.
        helper.getView(R.id.open_iv).setVisibility(View.VISIBLE);
        // The status is compared as a string with the literal first, so a null status falls
        // through to the else branch instead of throwing. Values 1 to 5 each pick their own label
        // and color.
        if ("1".equals(item.getHandleStatus())) {
            helper.setText(R.id.result_tv, MyApp.app.getResources().getString(R.string.result7));
            helper.setTextColor(R.id.result_tv, MyApp.app.getResources().getColor(R.color.font_color_green));
        } else if ("2".equals(item.getHandleStatus())) {
            helper.setText(R.id.result_tv, MyApp.app.getResources().getString(R.string.result2));
            helper.setTextColor(R.id.result_tv, MyApp.app.getResources().getColor(R.color.font_color_yellow23));
        } else if ("3".equals(item.getHandleStatus())) {
            helper.setText(R.id.result_tv, MyApp.app.getResources().getString(R.string.result8));
            helper.setTextColor(R.id.result_tv, MyApp.app.getResources().getColor(R.color.font_color_green));
        } else if ("4".equals(item.getHandleStatus())) {
            helper.setText(R.id.result_tv, MyApp.app.getResources().getString(R.string.result4));
            helper.setTextColor(R.id.result_tv, MyApp.app.getResources().getColor(R.color.font_color_red));
        } else if ("5".equals(item.getHandleStatus())) {
            helper.setText(R.id.result_tv, MyApp.app.getResources().getString(R.string.result5));
            helper.setTextColor(R.id.result_tv, MyApp.app.getResources().getColor(R.color.my_white));
        } else {
            // Any other status, including null, hides the expand arrow and the panel and shows the
            // default label in white.
            helper.getView(R.id.open_iv).setVisibility(View.GONE);
            helper.getView(R.id.teacher_rl).setVisibility(View.GONE);
            helper.setText(R.id.result_tv, MyApp.app.getResources().getString(R.string.result6));
            helper.setTextColor(R.id.result_tv, MyApp.app.getResources().getColor(R.color.my_white));
        }


        // relative image paths are resolved against the image server
        if (item.getTeacherImage() != null && !item.getTeacherImage().contains("http")) {
            // The prefixed path is written back to the bean, so it now contains "http" and later
            // binds of the same item load it unchanged.
            item.setTeacherImage("https://media.example/" + item.getTeacherImage());
        }
        // Loads the avatar cropped to a circle and shows the default head icon while loading or on
        // failure. RESULT caches the transformed image on disk.
        Glide.with(context)
                .load(item.getTeacherImage())
                .placeholder(R.mipmap.ic_head_user)
                .error(R.mipmap.ic_head_user)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .crossFade()
                .into((ImageView) helper.getView(R.id.user_iv));
        helper.setText(R.id.teacher_name_tv, item.getTeacherName());
        helper.setText(R.id.time_t_tv, item.getModifyDate());
        helper.setText(R.id.content_tv, item.getRemark());


        // The panel and arrow follow hasOpen on every bind, which is what lets the click below
        // take effect.
        if (item.getHasOpen()) {
            helper.getView(R.id.teacher_rl).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.open_iv, R.mipmap.btn_zhengu_up);
        } else {
            helper.getView(R.id.teacher_rl).setVisibility(View.GONE);
            helper.setImageResource(R.id.open_iv, R.mipmap.btn_zhengu_down);
        }

        // A new listener is set on each bind and captures this row's item, so a recycled view
        // always toggles the item it currently shows.
        helper.getView(R.id.open_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getHasOpen()) {
                    item.setHasOpen(false);
                } else {
                    item.setHasOpen(true);
                }
                // Rebinds every row rather than just this one, which redraws this panel and arrow
                // from the flipped flag.
                notifyDataSetChanged();

            }
        });
    }
}
