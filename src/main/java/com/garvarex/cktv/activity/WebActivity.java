/*
 * Shows the URL passed in the intent extra "url" in an embedded WebView, and closes itself once a
 * loaded page's URL carries a vnp_ResponseCode parameter. openActivity is the entry point.
 * onCreate binds the views, then initView configures the WebView settings (with setZoom) before
 * initData installs the client and loads the URL, so the settings apply to the first load. When a
 * finished page's URL holds vnp_ResponseCode=00, the activity shows a success toast and posts
 * UpdateUserEvent before finishing. The back key and the close icon step back through the page
 * history before leaving.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.UpdateUserEvent;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Rejects a null or empty URL with a toast and starts nothing; otherwise the URL travels under
     * the "url" key that initData reads back.
     */
    public static void openActivity(Context context, String url) {
        if (url == null || "".equals(url)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.url_err));
            return;
        }
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.app_name));
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        // Web database files go to the app-private "cache" directory returned by getDir.
        settings.setDatabasePath(getDir("cache", Context.MODE_PRIVATE).getPath());
        setZoom(settings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The guard is needed because setMixedContentMode only exists from Lollipop on; below
            // it the WebView default applies.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void initData() {
        String url = getIntent().getStringExtra("url");
        MyApp.LogE("web===webview=url="+url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyApp.LogE("web===url===onPageFinished="+url);
                // The check runs on every finished page, so the activity closes on the first page
                // whose URL holds the parameter, for example a URL ending in ?vnp_ResponseCode=00
                // gives the toast and event, while vnp_ResponseCode=24 only closes.
                if(url!=null&&url.contains("vnp_ResponseCode=00")){
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.success));
                    // The event is posted before finish() so subscribers are told even though this
                    // screen goes away.
                    EventBusHelper.post(new UpdateUserEvent());
                    finish();
                }else if(url!=null&&url.contains("vnp_ResponseCode")){
                    finish();
                }
            }



        });
        webview.loadUrl(url);
        // The callback only logs whatever the script evaluation returns.
        webview.evaluateJavascript("javascript:JSMethod()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                MyApp.LogE("web====此处为js返回的结果===value="+value);
            }
        });
    }

    private void setZoom(WebSettings settings) {
        settings.setLoadWithOverviewMode(true);
        //是否支持支持缩放
        settings.setSupportZoom(true);
        //是否支持内容访问权限
        settings.setAllowContentAccess(true);
        //使用内建缩放机制
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Picks the default zoom from the exact density bucket, e.g. 240 dpi (DENSITY_HIGH) gives
        // FAR, 120 dpi gives CLOSE, and any unlisted value such as 480 dpi falls to MEDIUM.
        int density = dm.densityDpi;
        // 屏幕参数
        if (density == DisplayMetrics.DENSITY_HIGH) {  // 240dpi系统我们定义它的缩放比例为150
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        //自适应屏幕的设置
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    @Override
    @OnClick({R.id.close_tv, R.id.close_iv})
    public void onClick(View v) {
        // Only the close icon acts; a click on close_tv reaches this method but matches no branch.
        if (v.getId() == R.id.close_iv) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键退出  判断webview是否能后退
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key when there is history to go back to; otherwise the activity
            // finishes and the event still goes on to the superclass.
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
