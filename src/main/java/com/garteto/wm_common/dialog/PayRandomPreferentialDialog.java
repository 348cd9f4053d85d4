/*
 * Shows a promotion dialog that the user can close freely. Confirming records a tracking event and
 * writes two shared-preference values: a flag set to true and an expiry time. It then closes the
 * dialog.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.wm_common.R;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.TimeUtils;

public class PayRandomPreferentialDialog extends Dialog implements View.OnClickListener {

    final static String TAG = PayRandomPreferentialDialog.class.getSimpleName();

    public PayRandomPreferentialDialog(Activity activity) {
        super(activity, R.style.LoadDialogStyle);
    }

    private void initView() {
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            TrackHelper.track("randomp_referential", "receive");
            SPUtils.getInstance().put("show_num_random_preferential", true);
            // 45 * 60 * 1000L is 2,700,000 ms, so the stored time is 45 minutes from now. The L
            // suffix keeps the multiplication in long arithmetic.
            SPUtils.getInstance().put("show_num_random_preferential_time", TimeUtils.getNowTimeMills() + (45 * 60 * 1000L));
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_random_preferential);
        // Closing with the back key or an outside touch skips tracking and writes neither
        // preference.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initView();
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
