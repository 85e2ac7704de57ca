/*
 * Lists history entries with their code and a result label that stays blank until tapped. A tap
 * reads the current user from MyApp. With no user it asks for login, and a non-VIP user may reveal
 * only their own entry. Otherwise the label turns white on brown and shows the text for handle
 * status 0 to 5. The reveal is written straight into the view, so convert clears it on every bind
 * and a recycled row starts hidden.
 */
package com.garvarex.cktv.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.OnlineBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;

import java.util.List;

public class OnlineHistoryAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {

    private Context context;

    public OnlineHistoryAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<OnlineBean> data) {
        super(layoutResId, data);
    }

    public OnlineHistoryAdapter(@Nullable Context context, @Nullable List<OnlineBean> data) {
        this(R.layout.item_online_history, context, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OnlineBean item) {
        helper.setText(R.id.code_tv, item.getDianosisCode());
        // A recycled row hides the result again: no text and no background, as the layout has it.
        helper.setText(R.id.result_tv, "");
        helper.getView(R.id.result_tv).setBackground(null);
        // The listener captures this bind's helper and item and is replaced on each bind, so it
        // always acts on the entry shown now.
        helper.getView(R.id.result_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is read at click time, so a login or VIP change after binding takes
                // effect on the next tap.
                UserBean userBean = MyApp.getUserBean();
                if (userBean != null) {
                    // A VIP user may reveal any row, while a non-VIP user may reveal only rows
                    // whose user id matches their own. For example, non-VIP user 7 tapping user
                    // 9's row only gets the toast.
                    if (!userBean.getVip() && userBean.getId() != item.getUserID()) {
                        MyApp.getToast(MyApp.app.getResources().getString(R.string.vip));
                    } else {
                        ((TextView) helper.getView(R.id.result_tv)).setTextColor(MyApp.app.getResources().getColor(R.color.my_white));
                        // Colour and background are applied before the status check, so a status
                        // outside 0 to 5 gives a brown label with empty text.
                        helper.getView(R.id.result_tv).setBackground(MyApp.app.getResources().getDrawable(R.drawable.shape_solid_brown));
                        if (item.getHandleStatus() == 0) {
                            ((TextView) helper.getView(R.id.result_tv)).setText(MyApp.app.getResources().getString(R.string.result0));
                        } else if (item.getHandleStatus() == 1) {
                            ((TextView) helper.getView(R.id.result_tv)).setText(MyApp.app.getResources().getString(R.string.result1));
                        } else if (item.getHandleStatus() == 2) {
                            ((TextView) helper.getView(R.id.result_tv)).setText(MyApp.app.getResources().getString(R.string.result2));
                        } else if (item.getHandleStatus() == 3) {
                            ((TextView) helper.getView(R.id.result_tv)).setText(MyApp.app.getResources().getString(R.string.result3));
                        } else if (item.getHandleStatus() == 4) {
                            ((TextView) helper.getView(R.id.result_tv)).setText(MyApp.app.getResources().getString(R.string.result4));
                        } else if (item.getHandleStatus() == 5) {
                            ((TextView) helper.getView(R.id.result_tv)).setText(MyApp.app.getResources().getString(R.string.result5));
                        }
                    }
                } else {
                    // With no user in MyApp, the tap only shows the login prompt and the label
                    // stays hidden.
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
                }
            }
        });
    }
}
