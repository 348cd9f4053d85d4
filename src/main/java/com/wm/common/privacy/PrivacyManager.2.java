package com.wm.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.util.SPUtil;
import com.wm.common.util.ToastUtil;

public final class PrivacyManager {

    public interface Callback {
        void onSure();

        void onCancel();
    }

    /**
     * Builds and shows the consent dialog. isUpdate selects the update wording over the
     * first-check wording, and callback may be null.
     */
    private AlertDialog createPolicyUpdateAndCheckDialog(Activity activity, boolean isUpdate, Callback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_policy_update_and_check, null);
        AlertDialog create = new AlertDialog.Builder(activity).setView(view).create();
        // Back and outside touches cannot close the dialog, so it closes only through the agree or
        // disagree buttons.
        create.setCancelable(false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Bounds of the privacy policy and user protocol links inside the content text
        int startIndex1;
        int endIndex1;
        int startIndex2;
        int endIndex2;
        if (isUpdate) {
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_update_content_1));
            // Each start index is taken right after the preceding text is appended, so the spans
            // cover exactly the policy and protocol link text. Reordering the appends shifts these
            // bounds.
            startIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
            endIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_update_content_2));
            startIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_user_protocol));
            endIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_update_content_3));
        } else {
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_1));
            startIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_policy));
            endIndex1 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_2));
            startIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_user_protocol));
            endIndex2 = spannableStringBuilder.length();
            spannableStringBuilder.append(activity.getString(R.string.wm_privacy_dialog_check_content_3));
        }
        setSpan(activity, tvContent, spannableStringBuilder, startIndex1, endIndex1, startIndex2, endIndex2);
        tvContent.setText(spannableStringBuilder);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_agree) {
                    SPUtil.putBoolean("isPrivacyPolicyAgree", true);
                    SPUtil.putBoolean("isPrivacyPolicyUpdateAgree", true);
                    // Agreeing records both the first-time and the update agreement, and copies
                    // the remote policy version into the local one. If no remote version was
                    // stored, the local version becomes 1.
                    SPUtil.putInt("localPrivacyPolicyVersion", SPUtil.getInt("remotePrivacyPolicyVersion", 1));
                    // The dialog is dismissed before the callback runs.
                    create.dismiss();
                    if (callback != null) {
                        callback.onSure();
                    }
                } else if (view.getId() == R.id.tv_disagree) {
                    // If the flag was never stored, it counts as true, so disagreeing leaves the
                    // dialog open.
                    if (SPUtil.getBoolean("isExitWhenDisagreePrivacyPolicy", true)) {
                        // The dialog stays open; the user is only told that agreement is required
                        String appName = CommonConfig.getInstance().getAppName();
                        ToastUtil.show(activity.getString(R.string.wm_privacy_dialog_disagree_tip, appName));
                    } else {
                        create.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }
            }
        };
        view.findViewById(R.id.tv_agree).setOnClickListener(listener);
        view.findViewById(R.id.tv_disagree).setOnClickListener(listener);
        create.show();
        return create;
    }

}
