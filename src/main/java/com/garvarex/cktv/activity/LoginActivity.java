/*
 * Shows the login screen and signs the user in either by phone and password or through Google.
 * Password login sends the credentials, saves the returned access token in preferences, then
 * fetches the user info, stores it as JSON under MyApp.USER, posts a RefreshLoginEvent and closes
 * the screen. Google sign-in opens the Google account chooser with startActivityForResult.
 * onActivityResult passes the result to handleSignInResult, which sends the account id, name and
 * photo to a sync-login call, and that call's user name goes back into the same password login.
 * The activity is on the event bus from onCreate to onDestroy and closes itself when a
 * CloseActivityEvent of type "LoginActivity" arrives.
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

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.SynLoginBean;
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

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind. They are not private because the binding class assigns them directly.
     */
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.register_tv)
    TextView register_tv;
    @BindView(R.id.login_tv)
    TextView login_tv;

    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.password_et)
    EditText password_et;

    @BindView(R.id.google_tv)
    TextView google_tv;
    @BindView(R.id.facebook_tv)
    TextView facebook_tv;

    @BindView(R.id.forget_password_tv)
    TextView forget_password_tv;

    /**
     * Request code given to startActivityForResult in loginGoogle. onActivityResult reacts only to
     * results that carry this code.
     */
    private static final int RC_SIGN_IN = 108;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initView must come after binding, because it uses the bound fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. While registered, posting() receives
        // CloseActivityEvent.
        EventBusHelper.register(this);
        initView();
        initData();
    }

    private void initView(){
        close_tv.setText(getString(R.string.user_login));

        // The Facebook entry is hidden, so only the phone and Google routes are visible on screen.
        facebook_tv.setVisibility(View.GONE);
    }

    private void initData(){

    }

    /**
     * All six clickable ids arrive here. facebook_tv has no case and falls to default, which does
     * nothing.
     */
    @OnClick({R.id.close_iv, R.id.register_tv,R.id.login_tv,R.id.google_tv, R.id.facebook_tv,R.id.forget_password_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.register_tv:
                RegisterActivity.openActivity(this);
                break;
            case R.id.login_tv:
                //登录
                String phone = phone_et.getText().toString();
                // The checks run phone first, then password. The toast joins the "please enter"
                // text with the field's label, focus moves to the empty field, and the return
                // stops before any request is sent.
                if (DataUtil.isNullorEmpty(phone)) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.key_login_phone));
                    phone_et.requestFocus();
                    return;
                }
                String password = password_et.getText().toString();
                if (DataUtil.isNullorEmpty(password)) {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.password));
                    password_et.requestFocus();
                    return;
                }
                login(phone,password);
                break;
            case R.id.google_tv:
                loginGoogle();
                break;
            case R.id.forget_password_tv:
                ForgetPasswordActivity.openActivity(this);
                break;
            default:
                break;
        }
    }

    private void login(String phone, final String password){
        // The first argument, "password", is sent with the phone and password. A null body or a
        // null token ends the flow with no message. Otherwise the token is saved under
        // "access_token" before the user-info request starts.
        Service.getApiManager().getLogin("password",phone,password).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> body) {
                if (body!=null){
                    if (body.getAccess_token()!=null){
                        MyApp.LogE("===新access_token");
                        PrefUtils.putString(MyApp.app,"access_token",body.getAccess_token());
                        getUserInfo();
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                // Failures go to CBImpl's default error handling, with no extra action here.
                super.error(error);
            }
        });
    }

    private void getUserInfo(){
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> body) {
                if (body!=null){
                    // Only code 1 counts as success. Any other code is ignored, and the screen
                    // stays open.
                    if (body.getCode()==1){
                        // The user data is stored as JSON before RefreshLoginEvent is posted, so
                        // subscribers reading MyApp.USER find the new user. Then a success toast
                        // shows and the screen closes.
                        PrefUtils.putString(MyApp.app,MyApp.USER,GsonUtil.defaultGson().toJson(body.getData()));
                        EventBusHelper.post(new RefreshLoginEvent());

                        //登录成功
                        MyApp.getToast(MyApp.app.getResources().getString(R.string.success));
                        LoginActivity.this.finish();
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, ending event delivery to this instance.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Builds default sign-in options that also request an ID token for the server client id from
     * string resources and the email address.
     */
    private void loginGoogle(){
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(MyApp.app.getResources().getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        Intent signInIntent = GoogleSignIn.getClient(this, gso).getSignInIntent();
        // The chooser's result returns through onActivityResult with requestCode equal to
        // RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Starts a Facebook login for "public_profile" and registers callbacks that only write log
     * lines. The ProfileTracker logs the first name whenever a non-null profile arrives.
     */
    private void loginFacebook(){
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        CallbackManager callbackManager = CallbackManager.Factory.create();
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult results) {
                //成功
                MyApp.LogE("===facebook登录成功");
            }

            @Override
            public void onCancel() {
                MyApp.LogE("===facebook登录取消");
            }

            @Override
            public void onError(FacebookException exception) {
                MyApp.LogE("===facebook登录错误");
            }
        });

        new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                if (newProfile != null){ //已经成功登录，得到Profile，登录用户的个人信息
                    MyApp.LogE("===个人信息="+newProfile.getFirstName());
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MyApp.LogE("===requestCode="+requestCode+"====resultCode="+resultCode);

        if (intent!=null){
            MyApp.LogE("===data.toString="+intent.toString());
        }

        // The returned intent is passed on as it is, even when null. Any other request code is
        // ignored here.
        if (requestCode==RC_SIGN_IN){
            //Google登录
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, which jumps to the catch block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                MyApp.LogE("=====id=" + account.getId() + "====name=" + account.getDisplayName() + "===photo=" + account.getPhotoUrl());


                // Defaults to an empty string, so the sync call gets "" when the account has no
                // photo URL.
                String HeadPic = "";
                if (account.getPhotoUrl() != null) {
                    HeadPic = account.getPhotoUrl().toString();//头像
                    MyApp.LogE("===HeadPic+" + HeadPic);
                }
                // Sends login type "3" with the account id as ClientUserId.
                getSynLogin("3", account.getId(), account.getDisplayName(), HeadPic);
            }
        }catch (ApiException e){
            e.printStackTrace();
            MyApp.LogE("===e.getMessage()+"+e.getMessage());
            // The null check comes first so contains is never called on a null message. Only
            // messages containing "12500" show the no-service toast; all other failures are only
            // logged.
            if (e.getMessage()!=null&&e.getMessage().contains("12500")){
                MyApp.getToast(MyApp.app.getResources().getString(R.string.no_google_service));
            }
        }
    }

    /**
     * ClientUserId is final because the callback below uses it. On success, the returned user name
     * goes into the password login, with the Google account id as the password. A null body or
     * null data stops the flow silently.
     */
    private void getSynLogin(String loginType, final String ClientUserId, String NickName, String HeadPic){
        Service.getApiManager().getSynLogin(loginType,ClientUserId,NickName,HeadPic).enqueue(new CBImpl<BaseBean<SynLoginBean>>() {
            @Override
            protected void success(BaseBean<SynLoginBean> body) {
                if (body!=null){
                    if (body.getData()!=null){
                        login(body.getData().getUserName(),ClientUserId);
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * POSTING mode runs the handler on the thread that posted the event. Only the type
     * "LoginActivity" closes the screen; a null event, a null type or any other type is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.POSTING
    )
    public void posting(CloseActivityEvent event) {
        if (event != null && event.type != null) {
            switch (event.type) {
                case "LoginActivity":
                    this.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
