/*
 * Resets a password by phone. The user asks for an SMS code, then submits phone, code and new
 * password. It reuses the register layout, hiding the agreement row and relabelling the title and
 * the submit button. getCode sends the SMS request, and on code 1 starts timer, a 60-second
 * countdown that disables code_tv and updates it on the UI thread; onDestroy cancels the
 * countdown. register checks its three fields in order, sends them, and closes the screen on code
 * 1.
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

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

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

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(MyApp.app.getResources().getString(R.string.forget_password));
        // INVISIBLE, not GONE, so the row still takes its space and the shared register layout
        // does not shift.
        agree_ll.setVisibility(View.INVISIBLE);
        // The shared layout's register button serves as the submit button here and calls
        // register() when clicked.
        register_tv.setText(MyApp.app.getResources().getString(R.string.commit));
    }

    private void initData() {

    }

    @Override
    @OnClick({R.id.close_iv, R.id.code_tv, R.id.register_tv, R.id.live_agreement_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.code_tv:
                getCode();
                break;
            case R.id.register_tv:
                register();
                break;
            case R.id.live_agreement_tv:
                // Opens the agreement page in WebActivity.
                WebActivity.openActivity(this, "https://www.app.example/Login/RegAgreement");
                break;
        }
    }

    private void getCode() {
        String phone = phone_et.getText().toString();
        // An empty phone stops before any request and moves focus to the phone field.
        if (DataUtil.isNullorEmpty(phone)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.phone));
            phone_et.requestFocus();
            return;
        }
        Service.getApiManager().getSendSMS(phone, "3").enqueue(new CBImpl<SMSBean<String>>() {
            @Override
            protected void success(SMSBean<String> response) {
                // Code 1 shows the "sent" toast and starts the resend countdown. Any other code
                // shows the server message, if there is one.
                if (response != null && response.getCode() == 1) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.code_send) + MyApp.app.getResources().getString(R.string.success));
                    timer();
                } else if (response != null && response.getMessage() != null)
                    MyApp.getToast(response.getMessage());
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Seconds left before code_tv is enabled again.
     */
    private int time = 0;
    /**
     * The running countdown. A new one is made for each successful send.
     */
    private Timer timer;

    /**
     * Ticks every 1000 ms, with the first tick at once. time goes 60 to 59, so "59s" shows first.
     * When "0s" has shown, the next tick finds time below 1, restores the label, enables the
     * button and cancels. Timer tasks run off the UI thread, so each tick posts its view changes
     * through runOnUiThread.
     */
    private void timer() {
        time = 60;
        // Disabling code_tv means no second send, and no second Timer, can start while this
        // countdown runs.
        code_tv.setEnabled(false);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time < 1) {
                            code_tv.setText(MyApp.app.getResources().getString(R.string.code_send));
                            code_tv.setEnabled(true);
                            timer.cancel();
                        } else {
                            time--;
                            code_tv.setText(time + "s");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches the views of a destroyed screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void register() {
        String phone = phone_et.getText().toString();
        // The checks run phone, then code, then password. The first empty field shows a "please
        // enter" toast and stops the submit.
        if (DataUtil.isNullorEmpty(phone)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.phone));
            phone_et.requestFocus();
            return;
        }
        String code = code_et.getText().toString();
        if (DataUtil.isNullorEmpty(code)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.code_yzm));
            return;
        }
        String password = password_et.getText().toString();
        if (DataUtil.isNullorEmpty(password)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.password));
            password_et.requestFocus();
            return;
        }
        // The same password fills both password arguments of getForgetPass.
        Service.getApiManager().getForgetPass(phone, code, password, password).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> response) {
                // Code 1 means the reset succeeded: a toast shows and the screen closes. Any other
                // code shows the server message, if there is one.
                if (response != null && response.getCode() == 1) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.success));
                    finish();
                } else if (response != null && response.getMessage() != null)
                    MyApp.getToast(response.getMessage());
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    private void getUserInfo() {
        // On code 1, stores the returned user as JSON under MyApp.USER and posts a
        // CloseActivityEvent for "SetActivity" and an UpdateUserEvent. It then shows a toast and
        // closes this screen. Any other code does nothing.
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> response) {
                if (response != null && response.getCode() == 1) {
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(response.getData()));
                    EventBusHelper.post(new CloseActivityEvent("SetActivity"));
                    EventBusHelper.post(new UpdateUserEvent());
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.bind_phone) + MyApp.app.getResources().getString(R.string.success));
                    finish();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

}
