/*
 * Binds VideoBean items into horizontal video cards showing a cover, title, play and like counts,
 * and a badge for video type 1. The card's bottom bar is always hidden. Tapping a card opens the
 * video detail screen with the item's id as a string.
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
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.bean.VideoBean;

import java.util.List;

public class VideoAdapterH extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private Context context;

    public VideoAdapterH(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    public VideoAdapterH(@Nullable Context context, @Nullable List<VideoBean> data) {
        this(R.layout.item_video_h, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoBean item) {


        // Hidden on every bind, so this adapter never shows the bottom bar the layout provides.
        helper.getView(R.id.videl_bottom_ll).setVisibility(View.GONE);

        // A relative icon path gets the image host prepended and is saved on the bean. The result
        // contains "http", so it is never prefixed twice.
        if (item.getIcon() != null && !item.getIcon().contains("http")) {
            item.setIcon("https://media.example/" + item.getIcon());
        }

        // ALL keeps both the downloaded source and the resized result in the disk cache.
        Glide.with(context)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.image_iv));
        helper.setText(R.id.content_tv, item.getName());
        // Counts are concatenated into strings so that setText treats them as text, not as string
        // resource ids.
        helper.setText(R.id.numb_play, item.getClickCount() + "");
        helper.setText(R.id.numb_likes, item.getGoodsCount() + "");

        // Both branches set the visibility, so a recycled card does not keep a badge from an
        // earlier item.
        if (item.getVideoType()==1) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetailActivity.openActivity(mContext, item.getId()+"");
            }
        });

    }
}
