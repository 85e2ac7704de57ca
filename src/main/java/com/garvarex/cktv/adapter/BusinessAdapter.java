/*
 * Binds each BusinessBean to an item_business row. convert appends the bean's image path to a
 * fixed base URL and loads it into image_iv through Glide, caching it fully on disk. A tap on that
 * image opens BusinessDetailActivity with the bean's id and teacher id. The context kept by the
 * two-argument constructor is used both for Glide and for the activity launch.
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
import com.garvarex.cktv.activity.BusinessDetailActivity;
import com.garvarex.cktv.bean.BusinessBean;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<BusinessBean, BaseViewHolder> {

    private Context context;

    public BusinessAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<BusinessBean> data) {
        super(layoutResId, data);
    }

    public BusinessAdapter(@Nullable Context context, @Nullable List<BusinessBean> data) {
        this(R.layout.item_business, context, data);
        // Stores the context that convert hands to Glide.with and to
        // BusinessDetailActivity.openActivity.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessBean item) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result, so
        // scrolling back to a row reuses the cached image.
        Glide.with(context)
                .load("https://images.example/" + item.getTranImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.image_iv));
        helper.getView(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids become strings by concatenation with an empty string; for example, id
                // 17 is passed as "17".
                BusinessDetailActivity.openActivity(context, item.getId() + "", item.getTeacherId() + "");
            }
        });
    }
}
