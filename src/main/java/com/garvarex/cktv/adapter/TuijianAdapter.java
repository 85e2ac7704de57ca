/*
 * Shows a mixed list of SearchBean items. Type 1 rows show a video entry with its one-based rank
 * and name, and type 2 rows show a teacher with a circular avatar and name. Tapping a row opens
 * the video detail screen for type 1 and the teacher detail screen for any other type.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.TeacherDetailsActivity;
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.bean.SearchBean;
import com.garvarex.cktv.utils.ImageLoader;

import java.util.List;

public class TuijianAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    private Context context;

    public TuijianAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    public TuijianAdapter(@Nullable Context context, @Nullable List<SearchBean> data) {
        this(R.layout.item_tuijian, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBean item) {


        // Each branch sets the visibility of both containers, because views are recycled between
        // the two row types.
        if (item.getType() == 1) {
            helper.getView(R.id.video_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.teacher_ll).setVisibility(View.GONE);
            // Adapter positions start at 0, so the first row shows "1". The number is concatenated
            // into a string so it is not read as a resource id.
            helper.setText(R.id.ranking_tv, (helper.getAdapterPosition() + 1) + "");
            helper.setText(R.id.content_tv, item.getName());
        } else if (item.getType() == 2) {

            helper.getView(R.id.video_ll).setVisibility(View.GONE);
            helper.getView(R.id.teacher_ll).setVisibility(View.VISIBLE);
            // A relative avatar path gets the image host prepended and is stored back on the bean.
            // Once prefixed it contains "http", so a later bind does not prefix it again.
            if (item.getHeadImg() != null && !item.getHeadImg().contains("http")) {
                item.setHeadImg("https://media.example/" + item.getHeadImg());
            }

            ImageLoader.withCircle(context, item.getHeadImg(), (ImageView) helper.getView(R.id.user_iv));
            helper.setText(R.id.name_tv, item.getName());
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 1 goes to the teacher screen, which receives the id, name,
                // avatar path and description from the bean. The avatar path is the prefixed one
                // if this row was bound as type 2.
                if (item.getType() == 1) {
                    // The id is turned into a string for the video screen. mContext is the base
                    // adapter's context, not the context field.
                    VideoDetailActivity.openActivity(mContext, item.getId() + "");
                } else {
                    TeacherDetailsActivity.openActivity(mContext, item.getId(), item.getName(), item.getHeadImg(), item.getDescription());
                }

            }
        });

    }


}
