/*
 * Binds each VideoBean to a row of the video list. It rewrites a relative icon path to an absolute
 * URL and loads it with Glide, then fills the title, like count, play count and VIP badge and
 * wires two clicks. The like click posts giveGoods for a logged-in user and, on a success code,
 * raises the bean's count in place. The row click opens VideoDetailActivity with the video id.
 * Because the bean itself is edited, a later rebind of the same item shows the new count and the
 * already absolute icon.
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
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Used as the Glide context; only the two-argument constructor sets it.
     */
    private Context context;

    public VideoListAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    public VideoListAdapter(@Nullable Context context, @Nullable List<VideoBean> data) {
        this(R.layout.item_video, context, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoBean item) {
        // A path with no "http" anywhere gets the fixed base URL prefixed and written back to the
        // bean, so the next bind sees "http" and leaves it alone; a null icon goes to Glide
        // unchanged.
        if (item.getIcon() != null && !item.getIcon().contains("http")) {
            item.setIcon("https://media.example/" + item.getIcon());
        }

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so scrolling
        // back to a row does not fetch the image again.
        Glide.with(context)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.image_iv));

        // Example: name "A" with describe "B" shows "A-B"; when DataUtil.isNullorEmpty accepts the
        // describe, only "A" is shown.
        if (DataUtil.isNullorEmpty(item.getDescribe())) {
            helper.setText(R.id.content_tv, item.getName());
        } else {
            helper.setText(R.id.content_tv, item.getName() + "-" + item.getDescribe());
        }

        // Appending "" makes the counts strings, so setText treats them as text and not as a
        // string resource id.
        helper.setText(R.id.numb_likes, item.getGoodsCount() + "");
        helper.setText(R.id.numb_play, item.getClickCount() + "");

        // videoType 1 shows the badge and any other value sets GONE; both branches are needed
        // because a recycled row keeps its last visibility.
        if (item.getVideoType() == 1) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }

        helper.getView(R.id.likes_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user bean only a login toast is shown and no request is sent.
                if (MyApp.getUserBean() == null) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
                } else {
                    Service.getApiManager().giveGoods(item.getId() + "").enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> data) {
                            // Code 1 is success; code 0 with a message only shows the message; any
                            // other code or a null body does nothing here.
                            if (data != null && data.getCode() == 1) {
                                // The captured item counts, not the bean at the holder's position
                                // when the response arrives; the row shows it only while the
                                // holder still holds that item.
                                int count = item.getGoodsCount() + 1;
                                item.setGoodsCount(count);
                                // indexOf returns -1 once the item is no longer in the data, so a
                                // removed item never writes into a holder.
                                if (VideoListAdapter.this.getData().indexOf(item) == helper.getAdapterPosition()) {
                                    helper.setText(R.id.numb_likes, count + "");
                                }
                                MyApp.getToast(data.getMessage());
                            } else if (data != null && data.getCode() == 0 && data.getMessage() != null) {
                                MyApp.getToast(data.getMessage());
                            }
                        }

                        @Override
                        protected void error(AppError error) {
                            // Failures get only CBImpl's own error handling, and the count stays
                            // as it was.
                            super.error(error);
                        }
                    });
                }
            }
        });

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the base adapter's context, not the context field above.
                VideoDetailActivity.openActivity(mContext, item.getId() + "");
            }
        });
    }

}
