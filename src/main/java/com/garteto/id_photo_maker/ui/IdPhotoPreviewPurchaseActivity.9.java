package com.garteto.id_photo_maker.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.wm.common.user.view.LoginDialog;

public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {

    RadioButton rbAlipay;
    RadioButton rbWechat;
    TextView tvCommonColorPhoto;
    boolean wxPayType = true;

    /**
     * Confirm action of the use-count dialog: closes the dialog, takes over the chosen
     * payment type, then either generates the photos for free or starts the purchase.
     */
    public void _lambda$showUseCountDialog$4$IdPhotoPreviewPurchaseActivity(AlertDialog dialog, RadioGroup rg,
            View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only the WeChat radio id selects WeChat; any other checked id, including none, falls
        // back to Alipay.
        if (rg.getCheckedRadioButtonId() == R.id.dialog_rb_pay_wx) {
            wxPayType = true;
            rbWechat.setChecked(true);
        } else {
            wxPayType = false;
            rbAlipay.setChecked(true);
        }
        if (hasFreeTimesToSave()) {
            generatePhotos();
        } else {
            purchase();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login result triggers the delayed student account check; other request codes get
        // just the base handling.
        if (requestCode == LoginDialog.LOGIN_CODE) {
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    }

    public void onCommonColorClick(View v) {
        boolean wish = tvCommonColorPhoto.isSelected();
        // Each click toggles the selection, and VIP status is refreshed after the new state is
        // set.
        tvCommonColorPhoto.setSelected(!wish);
        refreshVipStatus(false);
    }
}
