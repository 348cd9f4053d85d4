/*
 * Shows a help page in a WebView loaded from the path given under "path_web" and lets that page's
 * scripts call back into the app. onCreate injects strPath, sets the layout, configures the
 * WebView and loads strPath, and the back button finishes the activity. The WebViewClient keeps
 * every link inside the same WebView, swaps in a bundled error page when a load fails, cancels on
 * SSL errors and hides the spinner when a page finishes. Each page start compares the new URL with
 * strPath, and the ownPage flag that comparison sets gates each bridge method that opens feedback,
 * service, user centre, VIP, invoice or account pages.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.databinding.ActivityQuestionWebviewBinding;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.mirolix.invoice.InvoiceManager;
import com.wm.common.feedback.FeedbackManager;
import com.wm.common.user.UserManager;

public class QuestionWebViewActivity extends BaseActivity {

    private ActivityQuestionWebviewBinding binding;
    /**
     * A local asset shown in place of a page that failed. Its scheme is file, so when strPath uses
     * another scheme the bridge stays inert on the error page.
     */
    private static String ERROR_URL = "file:///android_asset/common_problem/common/error.html";

    String strPath;
    // True while the page shown has the scheme and host of strPath; only then the bridge acts
    private volatile boolean ownPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initUI, because initUI loads strPath and onPageStarted parses
        // it.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_webview);
        initUI();
        initListener();
    }

    private void initListener() {
        binding.ivTopBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void initUI() {
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Cached copies are used first, even if stale; the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDefaultTextEncodingName("utf-8");
        // HTTP sub-resources are blocked on HTTPS pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Example: a page with the same scheme and host as strPath but a different path
                // counts as own, while the same host over http, when strPath uses https, does not.
                // The authority includes the port, so a different port fails too.
                Uri page = Uri.parse(url), start = Uri.parse(strPath);
                ownPage = TextUtils.equals(page.getScheme(), start.getScheme()) && TextUtils.equals(page.getAuthority(), start.getAuthority());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This hides the spinner on the first finished page, and nothing shows it again
                // for later pages.
                binding.progressBarLoading.setVisibility(View.GONE);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Loading the error page starts a new page, so onPageStarted recomputes ownPage
                // for it.
                binding.webview.loadUrl(ERROR_URL);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Any certificate problem stops the load without asking the user.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading by hand keeps every link, whatever its host, in
                // this WebView, and onPageStarted then re-checks ownPage for it.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Exposes navigation callbacks to the page scripts as "android"; each does nothing for a
        // page from elsewhere. They run on the WebView's own thread, so dialogs go to the UI thread
        binding.webview.addJavascriptInterface(new QuestionWebViewInterface(), "android");
        binding.webview.loadUrl(strPath);
    }

    private class QuestionWebViewInterface {

        @JavascriptInterface
        public void jumpToFeedbackPage(){
            // ownPage is written on the UI thread in onPageStarted and read here on the bridge
            // thread, which is why the field is volatile.
            if (!ownPage) return;
            runOnUiThread(() -> FeedbackManager.getInstance().toFeedback(QuestionWebViewActivity.this));
        }

        @JavascriptInterface
        public void jumpToOnlineService(){
            if (!ownPage) return;
            // Unlike the feedback call, this navigates directly from the bridge thread.
            WMCommon.navigateServicePage(QuestionWebViewActivity.this, false);
        }

        @JavascriptInterface
        public void jumpToUserCenter(){
            if (!ownPage) return;
            // A logged-out user still reaches the user centre, but with show_login_dialog set so
            // that it prompts a login.
            if(UserManager.getInstance().isLogin()){
                ARouter.getInstance().build("/user_center/main/").navigation();
            }else{
                ARouter.getInstance().build("/user_center/main/").withBoolean("show_login_dialog", true).navigation();
            }
        }

        @JavascriptInterface
        public void jumpToVipPage(){
            if (!ownPage) return;
            ARouter.getInstance().build("/vip/main/").navigation();
        }

        @JavascriptInterface
        public void jumpTpInvoice(){
            if (!ownPage) return;
            // A logged-in user sees the invoice screen; others get the login dialog, whose one-key
            // option follows VipUtils.
            if(UserManager.getInstance().isLogin()){
                InvoiceManager.getInstance().showInvoice(QuestionWebViewActivity.this);
            }else{
                runOnUiThread(() -> UserManager.getInstance().getLoginDialogV2(QuestionWebViewActivity.this, null).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show());
            }
        }

        @JavascriptInterface
        public void switchAccount(){
            if (!ownPage) return;
            // The order is logout, then clearing the student-account flag, then opening the user
            // centre with its login dialog so another account can sign in.
            UserManager.getInstance().logout();
            StudentCertAccountManager.setStudentAccount(false);
            ARouter.getInstance().build("/user_center/main/").withBoolean("show_login_dialog", true).navigation();
        }

        @JavascriptInterface
        public void verifyVIP(){
            if (!ownPage) return;
            // The click is tracked under "mine_page" before "/find/vip/" opens.
            TrackHelper.track("vip_order_query_click","mine_page");
            ARouter.getInstance().build("/find/vip/").navigation();
        }
    }
}
