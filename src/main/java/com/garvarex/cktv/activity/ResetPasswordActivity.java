/*
 * Screen that changes the user's password from three inputs: old, new and confirm. The commit
 * button checks the three fields in order and stops at the first empty one with a toast and focus
 * on it. Otherwise it sends all three values through getUpdatePass. A reply with code 1 shows the
 * server message and closes the screen. Any other reply shows the message if there is one. The
 * close icon just finishes the activity.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding has to run before initView, because initView writes to close_tv and would fail
        // on an unbound field.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
    }

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    private void initView(){
        close_tv.setText(getString(R.string.anquan));
    }

    /**
     * Butter Knife's generated binding attaches listeners to these two ids that call this method,
     * so it dispatches on the id of the tapped view.
     */
    @OnClick({R.id.close_iv, R.id.commit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.commit_tv:
                getUpdatePass();
                break;
        }
    }


    @BindView(R.id.password_et1)
    EditText password_et1;
    @BindView(R.id.password_et2)
    EditText password_et2;
    @BindView(R.id.password_et3)
    EditText password_et3;

    @BindView(R.id.commit_tv)
    TextView commit_tv;

    private void getUpdatePass(){
        // The raw text is read without trimming, so a field holding only spaces passes the checks
        // below if DataUtil.isNullorEmpty treats it as non-empty.
        String oldPass = password_et1.getText().toString();
        String newPass = password_et2.getText().toString();
        String surePass = password_et3.getText().toString();
        // The checks run in field order and the first failure returns. For example, with the old
        // password filled and the new one empty, the toast joins please_enter and new_password,
        // and focus moves to password_et2.
        if(DataUtil.isNullorEmpty(oldPass)){
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)+ MyApp.app.getResources().getString(R.string.old_password));
            password_et1.requestFocus();
            return;
        }
        if(DataUtil.isNullorEmpty(newPass)){
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)+ MyApp.app.getResources().getString(R.string.new_password));
            password_et2.requestFocus();
            return;
        }
        if(DataUtil.isNullorEmpty(surePass)){
            MyApp.getToast(MyApp.app.getResources().getString(R.string.new_password_two));
            password_et3.requestFocus();
            return;
        }

        // The request is queued asynchronously, and onClick returns at once. The result comes back
        // through the success or error override of this CBImpl.
        Service.getApiManager().getUpdatePass(oldPass,newPass,surePass).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> baseBean) {
                // Only code 1 closes the screen. For any other code the server message is shown
                // and the user stays to correct input. A null body, or a null message, shows
                // nothing.
                if(baseBean!=null&&baseBean.getCode()==1){
                    MyApp.getToast(baseBean.getMessage());
                    finish();
                }else if(baseBean!=null&&baseBean.getMessage()!=null){
                    MyApp.getToast(baseBean.getMessage());
                }
            }

            @Override
            protected void error(AppError error) {
                // Failures are left entirely to CBImpl's default error handling.
                super.error(error);
            }
        });

    }
}
