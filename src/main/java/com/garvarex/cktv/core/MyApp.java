/*
 * Application subclass whose onCreate runs once per process start: it installs MultiDex, stores
 * itself in the static app field so that static helpers can reach a Context, starts Stetho,
 * creates the photo folder and sets the refresh footer texts, and enables video player debug
 * logging when DEBUG is true. Its static helpers show toasts, write debug logs, and rebuild a
 * UserBean from the JSON kept in preferences under the USER key, which GiftListDialog writes after
 * fetching energy.
 */
package com.garvarex.cktv.core;

import android.app.Application;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.facebook.stetho.Stetho;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.utils.CompressImageFileUtil;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

import java.io.File;

public class MyApp extends Application {

    /**
     * Set in onCreate before the init steps run; getToast and getUserBean read it, so they must
     * not be called before the Application has been created.
     */
    public static MyApp app;

    /**
     * Gates both LogE output and GSYVideoPlayer debug logging; while it is false neither happens.
     */
    public static Boolean DEBUG = false;

    /**
     * Preferences key under which the user JSON is written by GiftListDialog and read back by
     * getUserBean.
     */
    public static String USER = "user";

    public static String ACCESS_TOKEN = "access_token";

    public static String Bearer = "Bearer ";

    public static String TEACHER_NAME = "teacherName";

    public static String TEACHER_ID = "teacherId";

    public static String liveUrl = "http://192.168.0.108:8080/video/55cc0be0b4fb4c908f3a04d86018786a/55cc0be0b4fb4c908f3a04d86018786a.m3u8?key=YOUR_STREAM_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        app = this;
        initStetho();
        initRefresh();
        initGSYVideoPlayer();
    }

    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }

    private void initRefresh() {
        // The folder at CompressImageFileUtil.PHOTO_PATH is created here with any missing parent
        // folders; the result of mkdirs is not checked.
        File file = new File(CompressImageFileUtil.PHOTO_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        ClassicsFooter.REFRESH_FOOTER_PULLUP = "Vuốt lên để tải thêm";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "Bắt đầu tải";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "Đang tải...";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "Đang tạo mới...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "Tải hoàn tất";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "Tải thất bại";
        ClassicsFooter.REFRESH_FOOTER_ALLLOADED = "Tất cả đã tải về";
    }

    private void initGSYVideoPlayer() {
        if (DEBUG){
            Debuger.enable();
        }
    }

    public static void getToast(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public static void LogE(String msg) {
        if (DEBUG) {
            Log.e("b===", msg);
        }
    }

    public static UserBean getUserBean() {
        String userJson = PrefUtils.getString(app, USER, "");
        // Returns null when nothing is stored or the stored string counts as empty for
        // DataUtil.isNullorEmpty; otherwise the JSON is parsed again on every call, so calling it
        // twice in a row, as GiftDialog does, parses twice.
        if (!DataUtil.isNullorEmpty(userJson)) {
            return GsonUtil.defaultGson().fromJson(userJson, UserBean.class);
        }else {
            return null;
        }
    }

    public static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

}
