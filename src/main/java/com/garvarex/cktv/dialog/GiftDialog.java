/*
 * Gift-sending dialog: initData shows a gift's image, name, energy cost and experience, then
 * asynchronously fetches the next level's experience and the user's current energy into point. The
 * plus and minus buttons change the count shown in numb_tv. The commit click compares point with
 * cost times count and then either passes the gift to the listener and reports it to the server,
 * or opens GiftHintDialog, whose cancel also closes this dialog. initData must run before any
 * commit click, because commit reads giftBean.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.GiftBean;
import com.garvarex.cktv.bean.LevelBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;

/**
 * 赠送礼物
 * */

public class GiftDialog extends BaseCenterDialog {

    @BindView(R.id.gift_iv)
    ImageView gift_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.nengliang_tv)
    TextView nengliang_tv;
    @BindView(R.id.exp_value_tv)
    TextView exp_value_tv;
    @BindView(R.id.exp_value_sj_tv)
    TextView exp_value_sj_tv;
    @BindView(R.id.reduce_tv)
    TextView reduce_tv;
    @BindView(R.id.numb_tv)
    TextView numb_tv;
    @BindView(R.id.plus_tv)
    TextView plus_tv;
    private BaseListener listener;
    private GiftBean giftBean;
    /**
     * Energy the user holds: it starts at 0, is seeded from the cached user in initData, and is
     * overwritten when the energy request succeeds, so a commit made before then uses the cached
     * or zero value.
     */
    private int point = 0;

    public GiftDialog(@NonNull Context context, BaseListener listener) {
        super(R.layout.dialog_gift, context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void initData(GiftBean giftBean) {
        this.giftBean = giftBean;
        Glide.with(mContext).load("https://admin.media.example/" + giftBean.getShowImg()).into(gift_iv);
        name_tv.setText(giftBean.getName());
        nengliang_tv.setText(giftBean.getPoint() + "");
        exp_value_tv.setText("+" + giftBean.getEmpiricalNum());
        // Shows 100 between the two strings until getLevelInfo succeeds and replaces the text with
        // getLevelScore; if that request fails, 100 remains.
        exp_value_sj_tv.setText(MyApp.app.getResources().getString(R.string.exp_value_sj) + "100" + MyApp.app.getResources().getString(R.string.exp_value));
        //查询下级经验
        Service.getApiManager().getLevelInfo().enqueue(new CBImpl<BaseBean<LevelBean>>() {
            @Override
            protected void success(BaseBean<LevelBean> t) {
                if (t != null && t.getData() != null) {
                    exp_value_sj_tv.setText(MyApp.app.getResources().getString(R.string.exp_value_sj) + t.getData().getLevelScore() + MyApp.app.getResources().getString(R.string.exp_value));
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
        //获取用户能量
        if (MyApp.getUserBean() != null) {
            point = MyApp.getUserBean().getPoint();
        }
        // On success the server value replaces the cached one; on error point keeps the cached
        // value, or 0 when no user is stored.
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> t) {
                if (t != null && t.getData() != null) {
                    point = t.getData().getPoint();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @OnClick({R.id.reduce_tv, R.id.commit_tv, R.id.plus_tv})
    public void onClick(View view) {
        // Only the commit closes the dialog; plus and minus change the count in place.
        if (view.getId() == R.id.commit_tv) {
            dismiss();
        }
        // numb_tv is parsed on every click, so its text must always be an integer, including the
        // starting text from the layout, or parseInt throws.
        int num = Integer.parseInt(numb_tv.getText().toString());
        int id = view.getId();
        if (id == R.id.reduce_tv) {
            // The count never goes below 1: at 1 a minus click only shows a toast.
            if (num == 1) {
                MyApp.getToast("数量必须大于0");
            } else {
                num--;
                numb_tv.setText(num + "");
            }
        } else if (id == R.id.commit_tv) {
            //先验证 能量，再赠送礼物
            if (point >= giftBean.getPoint() * num) {
                if (listener != null) {
                    // The listener receives only the gift id, and the send report below is made
                    // only when a listener is present.
                    listener.onSuccess(giftBean.getID() + "");
                    //上报赠送礼物
                    Service.getApiManager().getPropSend("1", giftBean.getID() + "", num + "").enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> t) {
                            if (t != null) {
                                String msg = t.getData();
                            }
                        }

                        @Override
                        protected void error(AppError error) {
                            super.error(error);
                        }
                    });
                }
            } else {
                // Not enough energy: the hint dialog calls onCancel after it opens the top-up
                // screen, which closes this dialog and forwards the cancel to this dialog's own
                // listener.
                new GiftHintDialog(mContext, new BaseListener() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }).show();
            }
        } else if (id == R.id.plus_tv) {
            // The count has no upper bound; the energy check on commit is the only limit.
            num++;
            numb_tv.setText(num + "");
        }
    }

}
