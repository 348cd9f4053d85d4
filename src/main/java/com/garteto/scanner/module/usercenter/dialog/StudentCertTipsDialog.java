/*
 * Shows the student-certification tips dialog once, tracked by a boolean in private shared
 * preferences. Callers check canShow, which reads the flag with a default of true, so a fresh
 * install shows the dialog. onCreate writes false as soon as the dialog is built. Later canShow
 * calls therefore return false even if the user never taps the close icon.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.WMCommon;

public class StudentCertTipsDialog extends Dialog implements View.OnClickListener {

    private static final String PREF_NAME = "student_cert_pref";
    private static final String KEY_SHOW_TIPS_DIALOG = "key_show_tips_dialog";

    public static boolean canShow() {
        SharedPreferences pref = WMCommon.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(KEY_SHOW_TIPS_DIALOG, true);
    }


    public static StudentCertTipsDialog show(Activity activity) {
        StudentCertTipsDialog dialog = new StudentCertTipsDialog(activity);
        dialog.show();
        return dialog;
    }

    public StudentCertTipsDialog(Context context) {
        this(context, R.style.StudentCertTipsDialogStyle);
    }

    public StudentCertTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_student_cert_tips);

        findViewById(R.id.iv_student_cert_dialog_close).setOnClickListener(this);

        // set not show anymore
        SharedPreferences pref = WMCommon.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply writes asynchronously, so the new value is visible in memory at once but may reach
        // disk later.
        pref.edit()
                .putBoolean(KEY_SHOW_TIPS_DIALOG, false)
                .apply();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
