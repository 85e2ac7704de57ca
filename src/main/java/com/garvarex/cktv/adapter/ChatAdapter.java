/*
 * Renders chat messages: each row shows a badge chosen by the sender's level, a VIP icon, the
 * sender name, and a body that is either text or a gift image. Messages with user type 2 show
 * HTML-stripped, expression-converted text in the yellow font colour. Other messages show either a
 * gift picture parsed from JSON content (chat type 2) or converted text, with the white text
 * colour. Because rows are recycled, each branch sets the visibility of both content_tv and
 * content_iv.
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
import com.google.gson.Gson;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.ChatBean;
import com.garvarex.cktv.bean.GiftBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ExpressionConvertUtil;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    private Context context;

    public ChatAdapter(@LayoutRes int layoutResId, @Nullable Context context, @Nullable List<ChatBean> data) {
        super(layoutResId, data);
    }

    public ChatAdapter(@Nullable Context context, @Nullable List<ChatBean> data) {
        this(R.layout.item_chat, context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // Levels 3 and 2 get their own badges; any other level, including 0 or a negative value,
        // falls back to the third badge.
        if (item.getFromLevel() == 3) {
            helper.setImageResource(R.id.level_iv, R.mipmap.ic_home_liaotian_jinpai);
        } else if (item.getFromLevel() == 2) {
            helper.setImageResource(R.id.level_iv, R.mipmap.ic_home_liaotian_yinpai);
        } else {
            helper.setImageResource(R.id.level_iv, R.mipmap.ic_home_liaotian_tongpai);
        }

        // Visibility is set in both branches so that a row recycled from a VIP sender does not
        // keep showing the icon.
        if (item.getIsVip() == 1) {
            helper.getView(R.id.vip_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.vip_iv).setVisibility(View.GONE);
        }

        helper.setText(R.id.name_tv, item.getFromName());

        // A user type 2 message with null content falls into the else branch, where it is handled
        // by chat type like any other message.
        if (item.getUserType() == 2 && item.getContent() != null) {
            String content = item.getContent();
            // Tags are stripped only from non-empty text, and the string still goes through
            // expression conversion below.
            if (!DataUtil.isNullorEmpty(content)) {
                content = DataUtil.delHTMLTag(content);
            }
            helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.content_iv).setVisibility(View.GONE);
            // MyApp.app supplies the context for expression conversion and resources, so these
            // calls do not depend on the adapter's stored context.
            helper.setText(R.id.content_tv, ExpressionConvertUtil.getInstance().getExpressionString(MyApp.app, content));
            helper.setTextColor(R.id.content_tv, MyApp.app.getResources().getColor(R.color.font_color_yellow));
        } else {
            if (item.getChatType() == 2) {
                helper.getView(R.id.content_tv).setVisibility(View.GONE);
                helper.getView(R.id.content_iv).setVisibility(View.VISIBLE);
                // Gift content is JSON for a GiftBean. Gson returns null for null content, which
                // the checks below handle; malformed JSON makes fromJson throw.
                GiftBean giftBean = new Gson().fromJson(item.getContent(), GiftBean.class);
                // An animated special image takes priority over the static show image, so a gift
                // with both set is shown as a GIF.
                if (giftBean != null && giftBean.getSpecialGif() != null) {
                    Glide.with(context)
                            .load("https://images.example/" + giftBean.getSpecialGif())
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(R.id.content_iv));
                } else if (giftBean != null && giftBean.getShowImg() != null) {
                    Glide.with(context)
                            .load("https://images.example/" + giftBean.getShowImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) helper.getView(R.id.content_iv));
                } else {
                    // No image for this gift: the recycled row's image goes.
                    Glide.clear((ImageView) helper.getView(R.id.content_iv));
                }
            } else {
                helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.content_iv).setVisibility(View.GONE);
                // Text from other user types is expression-converted without HTML stripping.
                helper.setText(R.id.content_tv, ExpressionConvertUtil.getInstance().getExpressionString(MyApp.app, item.getContent()));
            }
            // This also runs when the gift image is showing, so content_tv's colour is reset to
            // white before the row is reused.
            helper.setTextColor(R.id.content_tv, MyApp.app.getResources().getColor(R.color.my_white));
        }


    }
}
