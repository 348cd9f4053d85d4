package com.wm.common.privacy;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wm.common.CommonConfig;
import com.wm.common.R;

public final class PrivacyManager {

    public interface Callback {
        void onSure();

        void onCancel();
    }

    /**
     * This returns the single shared instance held by PrivacyManagerHolder.
     */
    public static PrivacyManager getInstance() {
        return PrivacyManagerHolder.INSTANCE;
    }

    /**
     * 设置协议高亮文本
     */
    private void setSpan(Activity activity, TextView msgContent, SpannableStringBuilder spannableStringBuilder, int startPrivacy, int endPrivacy, int startServer, int endServer) {
        //用户协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            // The first range passed in is always bound to the user agreement handler and the
            // second to the privacy policy handler, whatever the parameters are named. The click
            // is only delivered because LinkMovementMethod is set on the TextView below.
            @Override
            public void onClick(@NonNull View widget) {
                // The handler is looked up again on every click, so one registered after the
                // dialog is built still takes effect. While it is null, the text stays blue but
                // tapping it does nothing.
                if (Initer.getInstance().getGoToUserAgreement() != null) {//跳转至用户协议
                    Initer.getInstance().getGoToUserAgreement().onClick(activity, widget);
                }
            }
        }, startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (Initer.getInstance().getGoToPrivacyPolicy() != null) {//跳转至用户隐私协议
                    Initer.getInstance().getGoToPrivacyPolicy().onClick(activity, widget);
                }
            }
        }, startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //点击控制器
        msgContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置更新高亮文本
     */
    private void setUpdateSpan(Activity activity, TextView msgContent, SpannableStringBuilder spannableStringBuilder, int startServer, int endServer, int startPrivacy, int endPrivacy) {
        //用户服务协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The handler is read at click time, and a null handler makes the tap a no-op.
                if (Initer.getInstance().getGoToUserAgreement() != null) {//跳转至用户服务协议
                    Initer.getInstance().getGoToUserAgreement().onClick(activity, widget);
                }
            }
        }, startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户服务协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startServer, endServer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 跳转
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The handler is read at click time, and a null handler makes the tap a no-op.
                if (Initer.getInstance().getGoToPrivacyPolicy() != null) {//跳转至用户隐私服务协议
                    Initer.getInstance().getGoToPrivacyPolicy().onClick(activity, widget);
                }
            }
        }, startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //用户隐私协议 -- 样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), startPrivacy, endPrivacy, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //点击控制器
        msgContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示第一次取消弹窗
     */
    private void showDisagreeConfirmDialog1(Activity activity, Callback callback) {
        //构造拼接spannable
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //构造特殊位置
        int startPrivacy = 0;
        // These zeros are always overwritten before showDisagreeDialog reads them.
        int endPrivacy = 0;
        //标题
        String title = activity.getString(R.string.wm_privacy_dialog_disagree_title_1, CommonConfig.getInstance().getAppName());
        //构造内容
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_1));
        //高亮
        startPrivacy = spannableStringBuilder.length();
        // The start is taken just before the link text is appended, and the end (exclusive) just
        // after it. Appending anything between the two would shift the highlighted range. For
        // example, a 12-char prefix followed by a 6-char link gives the range 12..18.
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
        endPrivacy = spannableStringBuilder.length();
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_2, CommonConfig.getInstance().getAppName()));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_3));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_4));
        //同意按钮
        String sureText = activity.getString(R.string.wm_privacy_dialog_agree);
        //取消按钮
        String cancelText = activity.getString(R.string.wm_privacy_dialog_disagree_text);
        //展示弹窗
        showDisagreeDialog(activity, title, spannableStringBuilder, sureText, cancelText, 1, callback, startPrivacy, endPrivacy);
    }

    /**
     * 显示第二次取消弹窗
     */
    private void showDisagreeConfirmDialog2(Activity activity, Callback callback) {
        //构造拼接spannable
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //构造特殊位置
        int startPrivacy = 0;
        // These zeros are always overwritten before showDisagreeDialog reads them.
        int endPrivacy = 0;
        //标题
        String title = activity.getString(R.string.wm_privacy_dialog_disagree_title_2);
        //构造内容
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_1));
        //高亮
        startPrivacy = spannableStringBuilder.length();
        // The range depends only on content_1 and the link text. The later pieces, which are
        // ordered differently from dialog 1, do not move it.
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
        endPrivacy = spannableStringBuilder.length();
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_4));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_2, CommonConfig.getInstance().getAppName()));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_3));
        //正常
        spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_disagree_content_5, CommonConfig.getInstance().getAppName()));
        //同意按钮
        String sureText = activity.getString(R.string.wm_privacy_dialog_disagree_agree);
        //取消按钮
        String cancelText = activity.getString(R.string.wm_privacy_dialog_disagree_exit);
        //展示弹窗
        showDisagreeDialog(activity, title, spannableStringBuilder, sureText, cancelText, 2, callback, startPrivacy, endPrivacy);
    }

}
