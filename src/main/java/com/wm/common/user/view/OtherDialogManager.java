/*
 * Shows a VIP-expired notice through a lazily created singleton. The one method checks the
 * activity, login and VIP state, the expiry text and a stored flag, and returns null if any check
 * fails. Otherwise it builds, shows and returns a dialog whose two buttons save the opposite of
 * the checkbox to that flag, so ticking it stops later notices. Only the "go" button also opens
 * the given activity.
 */
package com.wm.common.user.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.UserManager;
import com.wm.common.util.SPUtil;

/**
 * 提示界面管理器
 */
public class OtherDialogManager {
    public static final String TAG = "OtherDialogManager";

    /**
     * Preference key read with a default of true, so the notice shows until a user ticks the box
     * once.
     */
    private static final String VIPOVERDUE_SHOW = "showVipOverdueAgain";

    private OtherDialogManager() {
    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, when this holder class is
     * initialized.
     */
    public static final class OtherDialogManagerHolder {
        public static final OtherDialogManager INSTANCE = new OtherDialogManager();
    }

    public static OtherDialogManager getInstance() {
        return OtherDialogManagerHolder.INSTANCE;
    }

    /**
     * 判断是否应该显示Vip过期提示了
     *
     * @param targetActivity 点击前往时要打开的界面
     * @return 显示的对话框，不需要显示时为 null
     */
    public AlertDialog showVipOverdueDialogWhenOverdue(final Activity activity, final Class targetActivity) {
        // A finishing activity cannot host a dialog, and an empty expiry value would leave nothing
        // to format into the message text.
        if (activity.isFinishing()
                || !UserManager.getInstance().isLogin()
                || UserManager.getInstance().isVip()
                || TextUtils.isEmpty(UserManager.getInstance().getVipTimeExpire())
                || !SPUtil.getBoolean(VIPOVERDUE_SHOW, true)) {
            return null;
        }

        View itemView = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_vip_overdue_notice, null);
        ((TextView) itemView.findViewById(R.id.tv_vipoverduemsg))
                .setText(activity.getString(R.string.wm_dialog_vip_overdue_notice_content,
                        UserManager.getInstance().getVipTimeExpire()));
        TextView overduego = (TextView) itemView.findViewById(R.id.tv_vipoverduego);
        TextView overdueknow = (TextView) itemView.findViewById(R.id.tv_vipoverdueknow);
        final CheckBox cb_ok = (CheckBox) itemView.findViewById(R.id.cb_ok);
        // Built before the listeners so both can dismiss it through this final reference.
        final AlertDialog overdueDialog = new AlertDialog.Builder(activity).setView(itemView).create();

        overduego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtil.putBoolean(VIPOVERDUE_SHOW, !cb_ok.isChecked());
                overdueDialog.dismiss();
                // Runs after the flag is saved and the dialog dismissed, so a failed launch is
                // only printed.
                try {
                    activity.startActivity(new Intent(activity, targetActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        overdueknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtil.putBoolean(VIPOVERDUE_SHOW, !cb_ok.isChecked());
                overdueDialog.dismiss();
            }
        });

        // Back presses and outside taps cannot close it, so the user has to pick a button.
        overdueDialog.setCancelable(false);
        overdueDialog.show();
        return overdueDialog;
    }
}
