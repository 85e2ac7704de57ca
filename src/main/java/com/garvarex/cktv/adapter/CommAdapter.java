/*
 * Shows video comments. Each row has a round avatar, name, time and text, a nested list of
 * second-level replies rendered with CommToCommAdapter, and an optional reply icon. Tapping the
 * icon opens a CommDialog. The text the dialog returns is passed, with the comment's video discuss
 * id, to the listener set through setBaseListener.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.CommBean;
import com.garvarex.cktv.dialog.CommDialog;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.ImageLoader;

import java.util.List;

public class CommAdapter extends BaseQuickAdapter<CommBean, BaseViewHolder> {

    private Context context;
    private BaseListener baseListener;


    /**
     * This can be set or replaced at any time, because the dialog callback reads the field only
     * when it fires and skips the call if it is null.
     */
    public void setBaseListener(BaseListener baseListener) {
        this.baseListener = baseListener;
    }

    public CommAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<CommBean> data) {
        super(layoutResId, data);
    }

    public CommAdapter(@Nullable Context context, @Nullable List<CommBean> data) {
        this(R.layout.item_comm, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommBean item) {
        // The path is made absolute in place on the bean, so on later binds it already contains
        // "http" and is not prefixed twice.
        if (item.getHeadImg() != null && !item.getHeadImg().contains("http")) {
            item.setHeadImg("https://images.example/" + item.getHeadImg());
        }
        ImageLoader.withCircle(context, item.getHeadImg(), (ImageView) helper.getView(R.id.user_iv));
        helper.setText(R.id.name_tv, item.getNickName());
        helper.setText(R.id.time_tv, item.getTimeBegin());
        helper.setText(R.id.desc_tv, item.getTxt());
        if (item.getDiscussSeconds() != null && item.getDiscussSeconds().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // A new nested adapter is created on every bind, so a recycled row shows its current
            // comment's replies. Nested scrolling is off so the inner list moves with the outer
            // one.
            recyclerView.setAdapter(new CommToCommAdapter(context, item.getDiscussSeconds()));
        } else {
            helper.getView(R.id.recyclerview).setVisibility(View.GONE);
        }

        // The icon's visibility comes from the bean's own flag and is set in both branches to undo
        // a recycled row's state.
        if (item.getShowCommIv()) {
            helper.getView(R.id.comm_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comm_iv).setVisibility(View.GONE);
        }

        // The listener is reassigned on every bind so the captured item is always the comment the
        // row now shows.
        helper.getView(R.id.comm_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommDialog commDialog = new CommDialog(context, new BaseListener() {
                    @Override
                    public void onSuccess(String object) {
                        super.onSuccess(object);
                        if (baseListener != null) {
                            baseListener.onComm(item.getVideoDiscussID(),object);
                        }
                    }
                });
                commDialog.show();
            }
        });
    }
}
