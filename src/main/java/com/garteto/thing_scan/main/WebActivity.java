/*
 * Shows a page in a WebView for the address passed as the "thingScan_result_url" extra. The extra
 * arrives either through the ARouter route "/thing/main/web" with injection or through present. It
 * shows a progress bar while pages load, and it closes itself when navigation or a request matches
 * two fixed URL fragments. Static helpers build a per-version preference key from the installed
 * version name and read a boolean flag stored under it.
 */
package com.garteto.thing_scan.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.thing_scan.R;
import com.obmeren.lib_base.base.BaseActivity;

@Route(path = "/thing/main/web")
public class WebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public so the generated ARouter injector can assign it directly from the intent extra.
     */
    public String URL;
    private WebView webView;


    /**
     * 获取本地版本号
     */
    private static String getAppVersionName(Context context) {
        // Returned when the package lookup throws, so the preference key becomes
        // "-1:isQuestionnaire".
        String versionName = "-1";
        try {
            // ---get the package info---
            PackageInfo pi = getPackageInfo(context);
            versionName = pi.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private static PackageInfo getPackageInfo(Context context) throws Exception {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
    }




    @Override
    public void onClick(View v) {
        // Any view that registers this activity as its click listener closes the page.
        finish();
    }


    private static final String WENJUAN_URL_KEY = "WENJUAN_URL_KEY";
    /**
     * Uses the same extra key as the ARouter route, so onCreate finds the address on either path.
     */
    public static void present(Context a, String url) {
        Intent intent = new Intent(a, WebActivity.class);
        intent.putExtra("thingScan_result_url", url);
        a.startActivity(intent);
    }
    private static WenjuanSuccessPresent mPresent;

    /**
     * Kept in a static field, so the same callback is shared by every instance until it is
     * replaced.
     */
    public static void setOnSuccessPresent(WenjuanSuccessPresent present){
        mPresent = present;
    }


    public interface WenjuanSuccessPresent {
        void onSuccessfulPresent(WebActivity webActivity);
    }

    /**
     * Key is version name plus suffix; for version "1.2.0" it reads "1.2.0:isQuestionnaire", and
     * it returns false if the key was never stored.
     */
    public static boolean isCurrentVersionQuestionnaire(Context c){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        return sp.getBoolean(getAppVersionName(c) + Version_Suffix, false);
    }


    private static final String Version_Suffix = ":isQuestionnaire";

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Injection fills URL from the extra; the next check reads the extra directly if URL is
        // still empty after that.
        ARouter.getInstance().inject(this);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Stays hidden until the client's onPageStarted shows it for the first load.
        progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(URL)) {
            URL = getIntent().getStringExtra("thingScan_result_url");
        }
        webView = findViewById(R.id.webview);
        webView.loadUrl(URL);

        webView.setWebViewClient(new MyWebViewClient());


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//与js交互
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//图片适应手机屏幕（relayout）
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Cached copies are used whenever present, even if expired, and the network is used only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//编码


    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("问卷", "shouldOverrideUrlLoading:     " + url);
            // Returning true stops the WebView from loading this address, and the activity closes
            // instead.
            if(url.contains("display/dc/?project")){
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.d("问卷", "shouldInterceptRequest:     " + url);
            // The activity starts closing, but the request still gets the default handling from
            // super.
            if(url.contains("s?z=wenjuan&c=1")){
                finish();
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each page start shows the bar and each finish hides it again, so redirects briefly
            // re-show it.
            progressBar.setVisibility(View.GONE);


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null) {
                // Do not load pages whose certificate is invalid
                handler.cancel();
            }
        }

    }
}
