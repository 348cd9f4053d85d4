/*
 * Turns exceptions into text and shows it in an on-screen panel. cacheErrorInfo stores the traces
 * under the preference key "cache_error". showThrowableFeedback later reads that key, shows the
 * text in a panel with copy and close buttons, and closing deletes the key. printErrorInfo builds
 * the same text but returns it without storing it.
 */
package com.garteto.wm_common.exception;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garteto.wm_common.R;
import com.garteto.wm_common.old.pref.SPUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常反馈处理工具
 */
public class ThrowableHandlerUtils {

    /**
     * 缓存异常信息,供错误反馈面板显示
     *
     * @param throwable 要缓存的异常
     */
    public static void cacheErrorInfo(Throwable throwable) {
        Throwable t = throwable;

        //记录信息
        StringWriter writer = new StringWriter();
        PrintWriter stackWriter = new PrintWriter(writer);
        // Each throwable in the cause chain appends its own printed trace after its parent's. A
        // null throwable leaves the text empty.
        while (t != null) {
            t.printStackTrace(stackWriter);
            t = t.getCause();//===循环记录，防止有嵌套异常信息被遗漏

        }
        String trace = writer.toString();
        stackWriter.close();
        SPUtils.getInstance().put("cache_error", trace, true);
    }


    private static void copyContentToClipboard(String content, Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }


    /**
     * 返回异常及其所有cause的堆栈信息
     */
    public static String printErrorInfo(Throwable throwable) {
        Throwable t = throwable;

        //记录信息
        StringWriter writer = new StringWriter();
        PrintWriter stackWriter = new PrintWriter(writer);
        while (t != null) {
            t.printStackTrace(stackWriter);
            t = t.getCause();//===循环记录，防止有嵌套异常信息被遗漏
        }
        String trace = writer.toString();
        stackWriter.close();
        return trace;
    }


    /**
     * 显示错误反馈面板
     */
    public static void showThrowableFeedback(ViewGroup parentBody) {
        // Nothing is shown unless a parent exists and something was cached earlier by
        // cacheErrorInfo.
        String errorMsg = SPUtils.getInstance().getString("cache_error");
        if (parentBody == null
                || TextUtils.isEmpty(errorMsg)) {
            return;
        }
        final View view = parentBody.findViewById(R.id.ll_handler_error);
        View currentView = null;
        // An existing panel found by id is reused, so repeat calls do not stack panels. A new one
        // is inflated with no root, so its root layout params are dropped and it takes
        // parentBody's defaults.
        if (view == null) {
            currentView = LayoutInflater.from(parentBody.getContext()).inflate(R.layout.inflater_throwable_feeback, null);
            parentBody.addView(currentView);
        } else {
            currentView = view;
        }
        ((TextView)currentView.findViewById(R.id.tv_error)).setText(errorMsg);
        ((TextView)currentView.findViewById(R.id.tv_copy)).setOnClickListener(v -> {
            copyContentToClipboard(errorMsg, parentBody.getContext());
            ToastUtils.showLong("已复制,请尽快联系技术人员！");
        });

        View finalCurrentView = currentView;
        finalCurrentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // The cached entry is removed before the view, so the panel does not come back on the
            // next call.
            SPUtils.getInstance().remove("cache_error");
            if(finalCurrentView != null){
                parentBody.removeView(finalCurrentView);
            }
        });

    }


}
