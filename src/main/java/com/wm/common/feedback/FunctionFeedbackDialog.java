package com.wm.common.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.ToastUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Asks what was wrong with a function and sends it to the app's feedback service.
 */
public class FunctionFeedbackDialog {

    public static final String FEEDBACK_URL = Api.BASE_URL + "Statistics_branch/transit/addData";

    public interface Callback {
        void onCancel();

        void onSend();
    }

    public final AlertDialog dialog;

    public FunctionFeedbackDialog(final Activity activity, final String functionName, final Callback callback) {
        final EditText input = new EditText(activity);
        input.setHint(R.string.wm_feedback_hint);
        input.setMinLines(3);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.wm_feedback)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .setPositiveButton(R.string.wm_feedback_send, (d, which) -> {
                    String content = input.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.show(activity.getString(R.string.wm_feedback_hint));
                        return;
                    }
                    send(activity, functionName, content);
                    if (callback != null) {
                        callback.onSend();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    private static void send(final Activity activity, String functionName, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_name", CommonConfig.getInstance().getAppName());
        params.put("package_name", activity.getPackageName());
        params.put("device_type", AppInfoUtil.getDeviceType());
        params.put("product_type", "Android");
        params.put("comments", TextUtils.isEmpty(functionName) ? content : "#" + functionName + "#：" + content);
        params.put("comments_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        params.put("product_version", AppInfoUtil.getVersionName(activity));
        params.put("region", AppInfoUtil.getRegionCode());
        params.put("product_language", AppInfoUtil.getLanguageCode());
        HttpUtil.post(FEEDBACK_URL, null, params, new HttpUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                boolean ok = false;
                try {
                    ok = "200".equals(new JSONObject(response).optString("code"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.show(CommonConfig.getInstance().getContext().getString(ok ? R.string.wm_feedback_sent : R.string.wm_feedback_fail));
            }

            @Override
            public void onError() {
                ToastUtil.show(CommonConfig.getInstance().getContext().getString(R.string.wm_feedback_fail));
            }
        });
    }
}
