package com.wm.common.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.util.LoadingUtil;

/**
 * Shows a web page (the privacy policy, the user protocol) with a title; when the page fails to
 * load, the copy bundled in the assets under fileName is shown instead.
 */
public class WebActivity extends AppCompatActivity {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_FILE_NAME = "fileName";

    /**
     * Runs the loading timeout that WebActivity$4 posts when a page starts.
     */
    public final Handler timeOutHandler = new Handler();

    private WebView webView;
    private String url;
    private String fileName;
    private boolean isLoading;
    private boolean isShowLocalFile;

    /**
     * Ends the loading indicator at the latest 3 s after the page started.
     */
    private final Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            isLoading = false;
            LoadingUtil.dismissLoading();
        }
    };

    public static void toWeb(Activity activity, String url, String title, String fileName) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_FILE_NAME, fileName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wm_activity_web);
        url = getIntent().getStringExtra(KEY_URL);
        fileName = getIntent().getStringExtra(KEY_FILE_NAME);
        String title = getIntent().getStringExtra(KEY_TITLE);
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "" : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebActivity$4(this));
        if (TextUtils.isEmpty(url)) {
            showLocalFile(webView);
        } else {
            LoadingUtil.showLoading(this, getString(R.string.wm_web_loading));
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        timeOutHandler.removeCallbacks(timeOutRunnable);
        LoadingUtil.dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the bundled copy of the page (file:///android_asset/fileName), or a blank page when
     * there is none.
     */
    private void showLocalFile(WebView view) {
        isShowLocalFile = true;
        view.loadUrl(TextUtils.isEmpty(fileName) ? "about:blank" : "file:///android_asset/" + fileName);
    }

    // Accessors that the page client WebActivity$4 and its runnables use.

    static WebView access$000(WebActivity activity) {
        return activity.webView;
    }

    static void access$100(WebActivity activity, WebView view) {
        activity.showLocalFile(view);
    }

    static boolean access$300(WebActivity activity) {
        return activity.isShowLocalFile;
    }

    static boolean access$400(WebActivity activity) {
        return activity.isLoading;
    }

    static boolean access$402(WebActivity activity, boolean isLoading) {
        activity.isLoading = isLoading;
        return isLoading;
    }

    static Runnable access$500(WebActivity activity) {
        return activity.timeOutRunnable;
    }

    static String access$600(WebActivity activity) {
        return activity.url;
    }
}
