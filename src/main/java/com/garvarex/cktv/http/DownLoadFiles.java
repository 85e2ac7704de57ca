/*
 * Downloads a URL to the shared photo folder as soon as the object is constructed, running an
 * OkHttp call from OkHttpData in the background. The response body is streamed to disk. An APK is
 * named from the next version code and handed to the package installer. Any other file keeps the
 * name the server or URL gives it and produces a success toast. UI work, meaning toasts, the
 * media-scan broadcast and the installer, is posted back to the Activity and skipped if it has
 * been destroyed. On any error the partial file is removed and the failure toast is shown.
 */
package com.garvarex.cktv.http;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.URLUtil;

import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.LoadingDialog;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.CompressImageFileUtil;
import com.garvarex.cktv.utils.DataUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件
 */

public class DownLoadFiles {
    private String fileUrl;//文件下载地址
    private Boolean isApk = false;//是否为安装包
    private Activity mActivity;//上下文
    private LoadingDialog loadingDialog;//下载弹框
    /**
     * Written on the OkHttp thread and later read inside the Runnable posted to the UI thread.
     */
    private String saveFileName = "";
    /**
     * The constructor has side effects: it creates the target folder if missing and starts the
     * download at once, with no separate start call. The result of mkdirs is not checked.
     */
    public DownLoadFiles(Activity mActivity, String fileUrl, Boolean isApk){
        this.mActivity = mActivity;
        this.fileUrl = fileUrl;
        this.isApk = isApk;
        File f = new File(CompressImageFileUtil.PHOTO_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        downLoadFile();
    }
    //下载的内容
    private void downLoadFile() {
        MyApp.LogE("===file="+fileUrl);
        // Dismissed on failure and in the finally block after a response.
        loadingDialog = new LoadingDialog(mActivity,new BaseListener());
        //1.生成Call对象
        Call call = OkHttpData.getHttpLoadFiles(fileUrl);

        //2.请求网络//异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Keeps callbacks from touching a finished Activity. In that case the toast and
                // the dismiss are both skipped.
                if (mActivity != null && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.getToast("文件下载失败");
                            loadingDialog.dismiss();
                        }
                    });

                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                ResponseBody body = response.body();
                // Anything that is not an http(s) URL is only logged, so no file is written and no
                // toast is shown.
                try {
                    // 判断是否为网络地址
                    if (URLUtil.isNetworkUrl(fileUrl)) {
                        is = body.byteStream();
                        // An error status (404, 500...) is a failed download, not the file.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        MyApp.LogE("===file=读取到文件内容==="+fileUrl);
                        saveFileName = "";
                        // Example: if the installed version code is 12, the file is
                        // "<PHOTO_PATH>cktv13.apk".
                        if(isApk){
                             saveFileName = CompressImageFileUtil.PHOTO_PATH+"cktv" + (DataUtil.getVersionCode() + 1) + ".apk" ;
                        } else {
                            if(fileUrl.toLowerCase().endsWith(".jpg")||fileUrl.toLowerCase().endsWith(".jpeg")||fileUrl.toLowerCase().endsWith(".png")){
                                //图片
                            } else if(fileUrl.toLowerCase().endsWith(".mp4")||fileUrl.toLowerCase().endsWith(".mp3")){

                            } else if(fileUrl.toLowerCase().endsWith(".gif")){

                            }
                            // The name the server gives, else the URL's own file name, in the same folder.
                            saveFileName = CompressImageFileUtil.PHOTO_PATH+URLUtil.guessFileName(fileUrl, response.header("Content-Disposition"), null) ;
                        }
                            MyApp.LogE("===file====saveFileName="+saveFileName);
                            // Declared final so the UI Runnable can capture it to open the APK.
                            final File file = new File(saveFileName);
                            fos = new FileOutputStream(file);

                            // Copies in chunks of up to 2048 bytes until read returns -1 at end of
                            // stream. The whole body is on disk before the UI work is posted.
                            while ((len = is.read(buf)) > 0) {
                                fos.write(buf, 0, len);
                            }
                            MyApp.LogE("===file===2=");
                            if(mActivity != null && !mActivity.isDestroyed()){
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 发送广播，通知刷新图库的显示
                                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        // The media scan runs for every download, APKs included.
                                        Uri contentUri = Uri.fromFile(new File(saveFileName));
                                        mediaScanIntent.setData(contentUri);
                                        mActivity.sendBroadcast(mediaScanIntent );
                                        if(isApk){
                                            openFile(mActivity,file);
                                        } else {
                                            MyApp.getToast(MyApp.app.getResources().getString(R.string.success));
                                        }
                                    }
                                });
                            }
                    } else {
                        MyApp.LogE("===file=文件路径错误==="+fileUrl);
                    }
                } catch (Exception e) {
                    // Example: a 404 throws before saveFileName is assigned. The name is still "",
                    // so nothing is deleted, and the user sees "文件下载失败" through onFailure.
                    MyApp.LogE("保存文件错误:" + e.getMessage());
                    // No partial file stays, and the user is told the download failed.
                    if (!saveFileName.isEmpty()) new File(saveFileName).delete();
                    // Reuses the failure callback, so an error after a response gets the same
                    // toast and dismiss as a network failure.
                    onFailure(call, new IOException(e));
                } finally {
                    try {
                        if (fos != null)
                            fos.close();
                        if (is != null)
                            is.close();
                        // Runs whether or not the copy succeeded, closing both streams before the
                        // dialog is dismissed.
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 打开文件
     * file  打开文件路径
     */
    public static void openFile(Activity mActivity, File file){
        // Always uses the APK MIME type, so it is only meant for handing an installer package to
        // the system.
        MyApp.LogE("===file=准备打开文件===");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any existing flags, so the read grant has to be added afterwards
            // with addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(mActivity, "com.garvarex.cktv.fileprovider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // The calling Activity receives request code 1 in onActivityResult once the installer
        // returns.
        mActivity.startActivityForResult(intent,1,null);
    }
}
