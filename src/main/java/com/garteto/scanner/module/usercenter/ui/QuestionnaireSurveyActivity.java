package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.obmeren.lib_base.base.BaseActivity;

/**
 * The questionnaire page: the survey named by the "qs_url" extra, or the app's user survey.
 */
public class QuestionnaireSurveyActivity extends BaseActivity {

    /** The user survey that the home page's entry names. */
    public static final String DEFAULT_QS_URL = "https://wj.qq.com/s2/9604823/84ae/";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_survey);
        ((TextView) findViewById(R.id.tv_top_title)).setText("问卷调查");
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        final View loading = findViewById(R.id.progress_bar_loading);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("qs_url");
        webView.loadUrl(TextUtils.isEmpty(url) ? DEFAULT_QS_URL : url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
