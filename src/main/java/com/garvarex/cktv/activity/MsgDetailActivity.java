/*
 * Shows one message passed in by MsgActivity and lets the user delete it on the server. The
 * MsgBean arrives as a serializable Intent extra under "msgBean". It fills the title, date and
 * text views, and later supplies the id for the delete request. A successful delete posts
 * DeleteMsgEvent so MsgActivity can drop the same item, then closes this screen.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.MsgBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.DeleteMsgEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

public class MsgDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.desc_tv)
    TextView desc_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    /**
     * Null when the activity was started without the extra; deleteMessage then does nothing.
     */
    private MsgBean msgBean;
    public static void openActivity(Context context, MsgBean msgBean) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        // The key must match the one read back in initView.
        intent.putExtra("msgBean",msgBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        msgBean = (MsgBean)getIntent().getSerializableExtra("msgBean");
        if(msgBean != null){
            // The title appears both in the top bar and in the body.
            close_tv.setText(msgBean.getTitle());
            title_tv.setText(msgBean.getTitle());
            time_tv.setText(msgBean.getCreateDate());
            desc_tv.setText(msgBean.getTxt());
        }
    }

    private void initData(){
    }

    @OnClick({R.id.close_iv, R.id.close_tv,R.id.commit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.commit_tv:
                deleteMessage();
                break;
        }
    }

    private void deleteMessage(){
        // The login check comes first, so a signed-out user is sent to LoginActivity even when no
        // message is loaded.
        if(MyApp.getUserBean() == null){
            LoginActivity.openActivity(MsgDetailActivity.this);
            return;
        }
        if(msgBean == null){
            return;
        }
        Service.getApiManager().deleteMessage(""+msgBean.getId())
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> data) {
                        // Only code 1 counts as deleted; code 0 shows the server message, and any
                        // other code or a null reply is ignored silently, leaving the screen open.
                        if(data != null && data.getCode() == 1){
                            MyApp.getToast(data.getMessage());
                            // The event carries the same id MsgActivity compares against its list,
                            // and it is posted before finish.
                            EventBusHelper.post(new DeleteMsgEvent(msgBean.getId()));
                            finish();
                        }else if(data != null && data.getCode() == 0 && data.getMessage() != null){
                            MyApp.getToast(data.getMessage());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }
}
