/*
 * Runs the user settings screen. It shows the cached user's avatar, phone and nickname, and from
 * there the user can change the nickname, upload a new avatar picked from the device's images, or
 * open the binding screen. After a successful change, the updated user is saved to preferences as
 * JSON, an UpdateUserEvent is posted and the screen closes. The activity registers with the event
 * bus in onCreate and unregisters in onDestroy. While registered, a CloseActivityEvent whose type
 * is "SetActivity" closes it.
 */
package com.garvarex.cktv.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvarex.cktv.R;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.http.ApiManager;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.OkHttpData;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.CompressImageFileUtil;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.utils.PrefUtils;
import com.garvarex.cktv.utils.RealPathFromUriUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.user_ll)
    RelativeLayout user_ll;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.name_iv)
    ImageView name_iv;
    @BindView(R.id.name_ll)
    RelativeLayout name_ll;

    public static void openActivity(Context activity) {
        Intent intent = new Intent(activity, SetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content; initView below needs the bound fields, which are null until this runs.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering to
        // a finished activity.
        EventBusHelper.register(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.user_set));
        UserBean userBean = MyApp.getUserBean();
        // With no cached user, every view keeps its layout default and the nickname field has no
        // hint.
        if (userBean != null) {
            ImageLoader.withCircle(this, userBean.getHeadPic(), user_iv);
            name_tv.setText(userBean.getPhone());
            // The marker is shown only for an unbound user, the same condition under which tapping
            // name_ll opens the binding screen.
            if (userBean.getBind()) {
                name_iv.setVisibility(View.GONE);
            } else {
                name_iv.setVisibility(View.VISIBLE);
            }
            // The current nickname is only a hint, so the field's text starts empty and committing
            // without typing is rejected.
            name_et.setHint(userBean.getNickName());
        }
    }

    private void initData() {
    }

    @Override
    @OnClick({R.id.close_iv, R.id.user_ll, R.id.name_ll, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.user_ll:
                Boolean hasPermission = true;
                // From API 23, storage access is a runtime permission; when it is not granted yet,
                // the request dialog is shown and this tap does not open the picker, so the user
                // has to tap again once permission is given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(SetActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SetActivity.this, MyApp.PERMISSIONS_STORAGE, 101);
                    hasPermission = false;
                }
                if (hasPermission) {
                    // Before KitKat the picker uses ACTION_GET_CONTENT; from KitKat on,
                    // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lists only image documents that
                    // can be opened as streams; both use request code 101, which onActivityResult
                    // matches.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        startActivityForResult(intent, 101);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, 101);
                    }
                }
                break;
            case R.id.name_ll:
                UserBean userBean = MyApp.getUserBean();
                if (userBean != null && !userBean.getBind()) {
                    BindActivity.openActivity(this);
                }
                break;
            case R.id.commit_tv:
                getUpdateNickName();
                break;
        }
    }

    /**
     * Only the typed text counts: a blank field shows a toast and refocuses the field, and
     * anything else is sent as the new nickname.
     */
    private void getUpdateNickName() {
        String newName = name_et.getText().toString();
        if (DataUtil.isNullorEmpty(newName)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.user_name));
            name_et.requestFocus();
        } else {
            Service.getApiManager().getUpdateNickName(newName)
                    .enqueue(new CBImpl<BaseBean<String>>() {
                        @Override
                        protected void success(BaseBean<String> bean) {
                            // Code 1 means success; for any other reply the server message, if
                            // any, is shown and the screen stays open for another try.
                            if (bean != null && bean.getCode() == 1) {
                                MyApp.getToast(bean.getMessage());
                                UserBean userBean = MyApp.getUserBean();
                                userBean.setNickName(newName);
                                // The whole cached user is written back as JSON under MyApp.USER,
                                // so the new nickname is stored along with the other user data.
                                PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(userBean));
                                // Posted before finish so other subscribers can refresh their user
                                // display from the saved data.
                                EventBusHelper.post(new UpdateUserEvent());
                                finish();
                            } else {
                                if (bean != null && bean.getMessage() != null)
                                    MyApp.getToast(bean.getMessage());
                            }
                        }

                        @Override
                        protected void error(AppError e) {
                            super.error(e);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApp.LogE("===requestCode=== " + requestCode);
        MyApp.LogE("===resultCode=== " + resultCode);
        // A cancelled picker returns no data, so nothing is uploaded; only replies to request 101
        // with a content URI are handled.
        if (requestCode == 101 && data != null && data.getData() != null) {
            // The content URI is turned into a file path, the image is compressed, and the result
            // is sent as a single-file list to the image upload address.
            String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(SetActivity.this, data.getData());
            MyApp.LogE("===onActivityResult:图片地址=== " + realPathFromUri);
            File file = CompressImageFileUtil.compressFile(realPathFromUri);
            List<File> files = new ArrayList<>();
            files.add(file);
            // OkHttp runs these callbacks on a background thread; a failure is only logged, so the
            // user sees no message and the screen stays open.
            OkHttpData.getHttpCallFiles(files, ApiManager.URL_IMAGE_UP).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (e != null) {
                        e.printStackTrace();
                        MyApp.LogE("文件上传失败onFailure===" + e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read here, off the main thread, since reading it is network
                    // work. Parsing and all UI work are moved to the main thread, because the
                    // toast, finish() and the cached-user update must happen there.
                    final String string = response.body().string();
                    SetActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                MyApp.LogE("文件上传出参body===" + string);
                                // The reply is parsed as a raw BaseBean, so its data is cast to
                                // String below; that value is appended to ApiManager.URL to form
                                // the new avatar address.
                                BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                                if (baseBean != null) {
                                    // The server message is shown whether or not the upload
                                    // succeeded; only on success is the user updated and the
                                    // screen closed.
                                    MyApp.getToast(baseBean.getMessage());
                                    if (baseBean.getSuccess()) {
                                        UserBean userBean = MyApp.getUserBean();
                                        userBean.setHeadPic(ApiManager.URL + (String) baseBean.getData());
                                        PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(userBean));
                                        EventBusHelper.post(new UpdateUserEvent());
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches the activity while it is being torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * POSTING delivers on the poster's own thread; a null event or a null type is ignored, and
     * only the type "SetActivity" closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(CloseActivityEvent event) {
        if (event != null && event.type != null) {
            switch (event.type) {
                case "SetActivity":
                    finish();
                    break;
            }
        }
    }
}
