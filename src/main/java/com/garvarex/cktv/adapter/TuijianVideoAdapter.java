/*
 * Binds VideoBean items into video cards with a cover image, badge, description, teacher name and
 * click count, plus an optional selection mode. When canSelect is true, each card shows a checkbox
 * image that reflects the bean's select flag. Tapping the checkbox flips that flag and redraws the
 * list, and tapping the card itself opens the video detail screen. Selection state lives on the
 * beans in the data list, so a caller reads the choices from getData().
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.bean.VideoBean;

import java.util.List;

public class TuijianVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private Context context;
    /**
     * Set by callers to switch selection mode. Rows change only when the adapter next rebinds
     * them.
     */
    public Boolean canSelect = false;

    public TuijianVideoAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    public TuijianVideoAdapter(@Nullable Context context, @Nullable List<VideoBean> data) {
        this(R.layout.item_tuijian_video, context, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoBean item) {

        if (canSelect) {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            if (item.getSelect()) {
                helper.setImageResource(R.id.select_iv, R.mipmap.btn_shoucang_xuanze_pro);
            } else {
                helper.setImageResource(R.id.select_iv, R.mipmap.btn_shoucang_xuanze);
            }
        } else {
            // Hiding the checkbox here means rows recycled out of selection mode do not keep
            // showing it.
            helper.getView(R.id.select_iv).setVisibility(View.GONE);
        }

        // A relative cover path is prefixed with the image host and saved back to the bean, so the
        // next bind sees "http" and leaves it alone.
        if (item.getIcon() != null && !item.getIcon().contains("http")) {
            item.setIcon("https://media.example/" + item.getIcon());
        }

        // There is no placeholder, and a failed load shows the default video image.
        Glide.with(context)
                .load(item.getIcon())
                .error(R.mipmap.video_image)
                .into((ImageView) helper.getView(R.id.image_iv));

        // The badge shows only for video type 1. It is hidden otherwise so recycled rows do not
        // keep it.
        if (item.getVideoType() == 1) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }
        helper.setText(R.id.content_tv, item.getDescribe());
        helper.setText(R.id.name_tv, item.getTeacherName());

        // Concatenated so the count is set as text and not read as a string resource id.
        helper.setText(R.id.numb_tv, item.getClickCount() + "");

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetailActivity.openActivity(mContext, item.getId() + "");
            }
        });


        // The handler looks the bean up again by the holder's current adapter position instead of
        // using the captured item. It then redraws every row so the checkbox image follows the new
        // flag.
        helper.getView(R.id.select_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSelect()) {
                    getData().get(helper.getAdapterPosition()).setSelect(false);
                } else {
                    getData().get(helper.getAdapterPosition()).setSelect(true);
                }

                notifyDataSetChanged();
            }
        });
    }

}
