/*
 * Binds StoreBeanBig items into the same card layout that TuijianVideoAdapter uses, with the
 * selection checkbox always hidden. Each card shows a cover, a badge for video type "1", the title
 * with tagStr highlighted in yellow, the teacher name and the click count. Tapping a card opens
 * the video detail screen. Callers set tagStr to the text to highlight before the list is bound.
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
import com.garvarex.cktv.bean.StoreBeanBig;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.TextViewUtil;

import java.util.List;

public class TuijianVideoAdapterBig extends BaseQuickAdapter<StoreBeanBig, BaseViewHolder> {

    private Context context;
    /**
     * Empty by default. A new value appears only on rows bound after it is set.
     */
    public String tagStr = "";

    public TuijianVideoAdapterBig(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<StoreBeanBig> data) {
        super(layoutResId, data);
    }

    public TuijianVideoAdapterBig(@Nullable Context context, @Nullable List<StoreBeanBig> data) {
        this(R.layout.item_tuijian_video, context, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StoreBeanBig item) {

        // Always hidden because the shared layout includes the checkbox but this adapter has no
        // selection mode.
        helper.getView(R.id.select_iv).setVisibility(View.GONE);


        // A relative path is prefixed with the image host and stored back, so later binds skip the
        // prefix because the path then contains "http".
        if (item.getImage() != null && !item.getImage().contains("http")) {
            item.setImage("https://media.example/" + item.getImage());
        }

        Glide.with(context)
                .load(item.getImage())
                .error(R.mipmap.video_image)
                .into((ImageView) helper.getView(R.id.image_iv));

        // The video type is a string here and is compared with the literal first, so a null type
        // hides the badge instead of throwing.
        if ("1".equals(item.getVideoType())) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }


        // highlight the search tag inside the title
        helper.setText(R.id.content_tv, TextViewUtil.getForegroundColorSpan(item.getTitle(),
                tagStr, MyApp.app.getResources().getColor(R.color.font_color_yellow)));
        helper.setText(R.id.name_tv, item.getTeacherName());

        helper.setText(R.id.numb_tv, item.getClickCount());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getID, and takes mContext from the base adapter rather than the context
                // field.
                VideoDetailActivity.openActivity(mContext, item.getID() + "");
            }
        });

    }
}
