package com.garteto.scanner.module.usercenter.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.databinding.ActivityTxcFeedbackBinding;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The hosted feedback board. The page is opened with a POST of who is writing (openid, nickname,
 * avatar), so the board can answer the user; a logged-out user writes as a guest.
 */
public class TxcFeedbackActivity extends BaseActivity {

    /** The feedback board on the app's server. */
    public static final String FEEDBACK_URL = Api.BASE_URL + "txc/feedback";

    private ActivityTxcFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_txc_feedback);
        binding.tvTopTitle.setText("意见反馈");
        binding.ivTopBack.setOnClickListener(v -> {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            } else {
                finish();
            }
        });
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBarLoading.setVisibility(View.GONE);
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.postUrl(FEEDBACK_URL, postData());
    }

    /**
     * openid is the account's user id, or "guest" while logged out.
     */
    static byte[] postData() {
        boolean login = UserManager.getInstance().isLogin();
        String openId = login ? UserInfoManager.getUserId() : "guest";
        String nickname = login ? UserInfoManager.getNickName() : "游客";
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("openid=").append(URLEncoder.encode(openId == null ? "" : openId, "UTF-8"))
                    .append("&nickname=").append(URLEncoder.encode(nickname == null ? "" : nickname, "UTF-8"))
                    .append("&avatar=");
        } catch (UnsupportedEncodingException ignored) {
        }
        return sb.toString().getBytes();
    }

    @Override
    protected void onDestroy() {
        binding.webview.destroy();
        super.onDestroy();
    }
}
