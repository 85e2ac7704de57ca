/*
 * Attaches a phone number to the signed-in user, reusing the registration layout with a new title
 * and button text and the agreement row hidden. Tapping code_tv asks the server to send an SMS
 * code for the binding purpose. Tapping register_tv checks the phone, code and password fields and
 * sends the bind request with the current user's client id. A successful bind triggers a fresh
 * user fetch, which stores the user, tells other screens to close or refresh, and then finishes
 * this screen.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.SMSBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

public class BindActivity extends BaseActivity implements View.OnClickListener {


    /**
     * No extras are passed: the screen takes all of its input from its own fields and from MyApp.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, BindActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.register_tv)
    TextView register_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.live_agreement_tv)
    TextView live_agreement_tv;
    @BindView(R.id.agree_ll)
    LinearLayout agree_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it; initView
        // then relies on those bound fields.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(MyApp.app.getResources().getString(R.string.bind_phone));
        // INVISIBLE rather than GONE keeps the row's space, so the layout below it does not shift.
        agree_ll.setVisibility(View.INVISIBLE);
        register_tv.setText(MyApp.app.getResources().getString(R.string.commit));
    }
    /**
     * The four ids match those wired in BindActivity_ViewBinding; any other view falls through to
     * default and does nothing.
     */
    @Override
    @OnClick({R.id.close_iv, R.id.code_tv, R.id.live_agreement_tv, R.id.register_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.code_tv:
                getCode();
                break;
            case R.id.live_agreement_tv:
                WebActivity.openActivity(this, "https://tv.example/Login/RegAgreement");
                break;
            case R.id.register_tv:
                register();
                break;
            default:
                break;
        }

    }

    private void getCode() {

        // Only emptiness is checked here; the number's format is left to the server.
        String mobile = phone_et.getText().toString();
        if (DataUtil.isNullorEmpty(mobile)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)+MyApp.app.getResources().getString(R.string.phone));
            phone_et.requestFocus();
            return;
        }
        //用途2：绑定
        Service.getApiManager().getSendSMS(mobile, "2").enqueue(new CBImpl<SMSBean<String>>() {
            @Override
            protected void success(SMSBean<String> body) {
                // Code 1 shows the "sent" toast and disables the button, and nothing in this class
                // enables it again. Any other code shows the server message, if there is one.
                if (body != null && body.getCode() == 1) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.code_send)+MyApp.app.getResources().getString(R.string.success));
                    code_tv.setEnabled(false);
                } else if (body != null && body.getMessage() != null) {
                    MyApp.getToast(body.getMessage());
                }

            }

            // Failures go to CBImpl's default handling, and code_tv stays enabled for another try.
            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }





    /**
     * Fields are checked in order phone, code, password, and the first empty one stops with a
     * "please enter" toast; only phone and password take focus.
     */
    private void register() {
        String mobile = phone_et.getText().toString();
        if (DataUtil.isNullorEmpty(mobile)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)+MyApp.app.getResources().getString(R.string.phone));
            phone_et.requestFocus();
            return;
        }

        String code = code_et.getText().toString();
        if (DataUtil.isNullorEmpty(code)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)+MyApp.app.getResources().getString(R.string.code_yzm));
            return;
        }
        String password = password_et.getText().toString();
        if (DataUtil.isNullorEmpty(password)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter)+MyApp.app.getResources().getString(R.string.password));
            password_et.requestFocus();
            return;
        }

        // The same password string fills both password arguments. MyApp.getUserBean() is
        // dereferenced directly, so a signed-in user is assumed.
        Service.getApiManager().getBindMobile(mobile, code, password, password, MyApp.getUserBean().getClientUserId()).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> body) {
                // Code 1 does not finish the screen yet: the success toast and finish wait until
                // the user reload below succeeds.
                if (body != null && body.getCode() == 1) {
                    getUserInfo();
                } else if (body != null && body.getMessage() != null) {
                    MyApp.getToast(body.getMessage());
                }
            }
            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });

    }

    private void getUserInfo(){
        // Runs only after a successful bind, so the stored user picks up the bound phone.
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> body) {
                if(body!=null&&body.getCode()==1){
                    // The whole UserBean is saved as JSON under MyApp.USER before the events go
                    // out, so a subscriber that reads the stored user sees the new data.
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(body.getData()));
                    // Asks the screen tagged "SetActivity" to close, so the user returns past it.
                    EventBusHelper.post(new CloseActivityEvent("SetActivity"));
                    EventBusHelper.post(new UpdateUserEvent());
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.bind_phone)+MyApp.app.getResources().getString(R.string.success));
                    finish();
                }
            }

            // On failure, or a code other than 1 above, the bind has already gone through but this
            // screen stays open with no success toast.
            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }
    private void initData() {
    }
}
