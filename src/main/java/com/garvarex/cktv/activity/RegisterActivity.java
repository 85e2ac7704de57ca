/*
 * Registers a new account with a phone number, SMS code and password, then signs in and stores the
 * session. getCode asks the server to text a code and starts a 60-second countdown on code_tv.
 * register validates the form and, on success, chains to login, which saves the access token.
 * login chains to getUserInfo, which saves the user as JSON, posts a close event naming
 * LoginActivity and a refresh event, and finishes. Each step starts only from the previous step's
 * success callback, and login reads the phone and password fields again rather than receiving
 * them.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.garvarex.cktv.eventbus.RefreshLoginEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;

    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.register_tv)
    TextView register_tv;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.live_agreement_tv)
    TextView live_agreement_tv;

    /**
     * Seconds left in the countdown; read and changed only on the main thread through
     * runOnUiThread.
     */
    private int time=0;
    /**
     * Countdown timer, or null before the first code request; cancelled when the countdown ends
     * and in onDestroy.
     */
    private Timer timer;
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        close_tv.setText(getString(R.string.register));
    }

    private void initData(){
    }

    @OnClick({R.id.close_iv, R.id.code_tv, R.id.register_tv,R.id.live_agreement_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                WebActivity.openActivity(RegisterActivity.this, "https://app.example/Login/RegAgreement");
                break;
        }
    }

    /**
     * Only checks that the phone number is non-empty. A reply with code 1 counts as sent and starts
     * the countdown; any other code shows the server message, if there is one.
     */
    private void getCode(){
        String phone = phone_et.getText().toString();
        if (DataUtil.isNullorEmpty(phone)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.phone));
            phone_et.requestFocus();
            return;
        }
        //1注册
        Service.getApiManager().getSendSMS(phone,"1")
                .enqueue(new CBImpl<SMSBean<String>>() {
                    @Override
                    protected void success(SMSBean<String> data) {
                        if(data != null && data.getCode() == 1){
                            MyApp.getToast(MyApp.app.getResources().getString(R.string.code_send) + MyApp.app.getResources().getString(R.string.success));
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves code_tv clickable.
                            timer();
                        }else if(data != null && data.getMessage() != null){
                            MyApp.getToast(data.getMessage());
                        }
                    }
                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }
    private void register(){
        String phone = phone_et.getText().toString();
        // Checks run in the order phone, code, password, agreement and stop at the first failure;
        // the phone and password fields take focus, the code field does not.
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
        // The agreement box must be ticked even when every field is filled.
        if(!checkbox.isChecked()){
            MyApp.getToast(MyApp.app.getResources().getString(R.string.live_agreement));
            return;
        }

        // password fills both of the last two parameters, so the user types it only once.
        Service.getApiManager().getRegister(phone,code,password,password)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> data) {
                        if(data != null && data.getCode() == 1){
                            // The register reply carries no token here, so a separate login call
                            // with the same credentials follows.
                            login();
                        }else if(data != null && data.getMessage() != null){
                            MyApp.getToast(data.getMessage());
                        }
                    }
                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }
    /**
     * Logs in with the "password" grant, phone and password.
     */
    private void login(){
        String phone = phone_et.getText().toString();
        String password = password_et.getText().toString();
        Service.getApiManager().getLogin("password", phone,password)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> data) {
                        // Success is judged by the presence of a token, not by getCode; a reply
                        // without one ends the chain silently.
                        if(data != null && data.getAccess_token() != null){
                            MyApp.LogE("===新access_token");
                            // The token is stored before the user-info request, which sends no
                            // user parameters of its own.
                            PrefUtils.putString(MyApp.app,"access_token",data.getAccess_token());
                            getUserInfo();
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }
    private void getUserInfo(){
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> data) {
                if(data != null && data.getCode() == 1){
                    // The user is cached as JSON under MyApp.USER only on code 1; any other reply
                    // leaves the screen open with the token already saved.
                    PrefUtils.putString(MyApp.app,MyApp.USER, GsonUtil.defaultGson().toJson(data.getData()));
                    // Passes the name "LoginActivity" to CloseActivityEvent subscribers, then
                    // posts RefreshLoginEvent; both go out before this screen finishes.
                    EventBusHelper.post(new CloseActivityEvent("LoginActivity"));
                    EventBusHelper.post(new RefreshLoginEvent());
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.register) + MyApp.app.getResources().getString(R.string.success));
                    finish();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    private void timer() {
        // Trace: the first tick fires at once and shows "59s"; each later tick, one second apart,
        // lowers it until "0s" at 59 s; the tick at 60 s sees time < 1, restores the send label,
        // re-enables code_tv and cancels the timer.
        time = 60;
        // Disabled so a second code request cannot start while the countdown runs.
        code_tv.setEnabled(false);
        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so the view updates are posted to the UI
        // thread.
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
        // Stops further ticks from posting updates to a destroyed activity; timer is null when no
        // code was ever requested.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
