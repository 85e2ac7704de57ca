/*
 * Lists gifts with image, name and point cost. Tapping a row opens a GiftDialog filled with that
 * gift. The dialog's success and cancel callbacks are forwarded to the listener set through
 * setListener, so the screen holding the adapter learns the outcome without holding the dialog.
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
import com.garvarex.cktv.bean.GiftBean;
import com.garvarex.cktv.dialog.GiftDialog;
import com.garvarex.cktv.listener.BaseListener;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    private Context context;
    private BaseListener mBaseListener;

    public GiftAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<GiftBean> data) {
        super(layoutResId, data);
    }

    public GiftAdapter(@Nullable Context context, @Nullable List<GiftBean> data) {
        this(R.layout.item_gift, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftBean item) {

        // No disk cache strategy is given here, so Glide's default caching applies.
        Glide.with(context)
                .load("https://images.example/" + item.getShowImg())
                .into((ImageView) helper.getView(R.id.image_iv));
        helper.setText(R.id.name_tv, item.getName());
        // The point value is concatenated with an empty string so setText receives text. A bare
        // int would be taken as a string resource id.
        helper.setText(R.id.nengliang_tv, item.getPoint() + "");

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built with the base adapter's mContext, while the Glide call above
                // uses the stored context.
                GiftDialog giftDialog = new GiftDialog(mContext, new BaseListener() {
                    @Override
                    public void onSuccess(String object) {
                        super.onSuccess(object);
                        if (mBaseListener != null) {
                            mBaseListener.onSuccess(object);
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        if (mBaseListener != null) {
                            mBaseListener.onCancel();
                        }
                    }
                });
                // initData runs before show, so the dialog has the tapped gift when it appears.
                giftDialog.initData(item);
                giftDialog.show();
            }
        });
    }

    /**
     * Null is allowed: both forwarded callbacks check for it before calling.
     */
    public void setListener(BaseListener listener) {
        this.mBaseListener = listener;
    }
}
