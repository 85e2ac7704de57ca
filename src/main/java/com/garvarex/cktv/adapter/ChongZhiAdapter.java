/*
 * Binds purchase options from ChongZhiBean to item_chongzhi rows. Buy type 1 rows show a month
 * count, a bonus point amount in give_ll and a price. All other rows show the point amount in
 * time_tv, hide give_ll and show a price. The bean's choose flag picks the selected or plain
 * icons, and setView switches the background and text colours to match. Taps on the item view are
 * registered with addOnClickListener, so selection is handled through the base adapter's child
 * click callback by whoever owns the adapter.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.ChongZhiBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.listener.BaseListener;

import java.util.List;

public class ChongZhiAdapter extends BaseQuickAdapter<ChongZhiBean, BaseViewHolder> {

    private String type = "";
    private BaseListener mBaseListener;
    private Context context;

    public ChongZhiAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<ChongZhiBean> data) {
        super(layoutResId, data);
    }

    public ChongZhiAdapter(@Nullable Context context, @Nullable List<ChongZhiBean> data) {
        this(R.layout.item_chongzhi, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChongZhiBean item) {

        if (item.getBuyType() == 1) {
            // The month count is followed by a fixed suffix; for example, 3 gives "3" plus that
            // suffix.
            helper.setText(R.id.time_tv, item.getMonthNum() + "个月");
            helper.getView(R.id.give_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.energy_tv, item.getGivePoint() + "");
            // The discounted total gets a currency sign in front; for example, 99000 shows as
            // "₫99000".
            helper.setText(R.id.money_tv, "₫" + item.getDisTotalPrice());
            // Selection state drives both the colours set here and the icons set below, so a
            // recycled row never keeps the previous item's highlight.
            setView(helper,1,item.getChoose());
            if (item.getChoose()) {
                helper.setImageResource(R.id.image_iv, R.mipmap.ic_chongzhi_vip_pro);
                helper.setImageResource(R.id.image_iv_small, R.mipmap.ic_chongzhi_nengliangzhi_s_pro);
            } else {
                helper.setImageResource(R.id.image_iv, R.mipmap.ic_chongzhi_vip);
                helper.setImageResource(R.id.image_iv_small, R.mipmap.ic_chongzhi_nengliangzhi_s);
            }
        } else {
            // For non-month packages, time_tv carries the point amount instead of a duration.
            helper.setText(R.id.time_tv, item.getGivePoint() + "");
            helper.getView(R.id.give_ll).setVisibility(View.GONE);
            helper.setText(R.id.money_tv, "₫" + item.getDisTotalPrice());
            setView(helper,2,item.getChoose());
            if (item.getChoose()) {
                helper.setImageResource(R.id.image_iv, R.mipmap.ic_chongzhi_nengliangzhi_pro);
            } else {
                helper.setImageResource(R.id.image_iv, R.mipmap.ic_chongzhi_nengliangzhi);
            }
        }
        // Registers the whole item view for the base adapter's item child click listener, which
        // receives the tap with the row position.
        helper.addOnClickListener(R.id.item);
    }

    /**
     * Selected rows get the brown background and yellow text on all four text views, and
     * unselected rows get the commit background and the base colour. Each bind therefore fully
     * overwrites the previous row's styling.
     */
    private void setView(BaseViewHolder helper,int type,Boolean choose){
        if (choose){
            helper.setBackgroundRes(R.id.item,R.drawable.shape_solid_brown);
            helper.setTextColor(R.id.time_tv,MyApp.app.getResources().getColor(R.color.font_color_yellow));
            helper.setTextColor(R.id.give_tv,MyApp.app.getResources().getColor(R.color.font_color_yellow));
            helper.setTextColor(R.id.energy_tv,MyApp.app.getResources().getColor(R.color.font_color_yellow));
            helper.setTextColor(R.id.money_tv,MyApp.app.getResources().getColor(R.color.font_color_yellow));
        }else {
            helper.setBackgroundRes(R.id.item,R.drawable.shape_solid_commit);
            helper.setTextColor(R.id.time_tv,MyApp.app.getResources().getColor(R.color.font_color_base));
            helper.setTextColor(R.id.give_tv,MyApp.app.getResources().getColor(R.color.font_color_base));
            helper.setTextColor(R.id.energy_tv,MyApp.app.getResources().getColor(R.color.font_color_base));
            helper.setTextColor(R.id.money_tv,MyApp.app.getResources().getColor(R.color.font_color_base));
        }
    }
}
