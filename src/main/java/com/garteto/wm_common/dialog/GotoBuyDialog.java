/*
 * Wraps a support AlertDialog offering a pay-type choice, a buy button, a login link, a link to
 * the VIP page and a close icon. The constructor inflates the layout and creates the dialog
 * without showing it; showGotoDialog shows it, installs the inflated view and wires every control.
 * The radio group writes isWx, which the buy button passes to the VIP page and getPayM exposes.
 * The buy and close buttons call the OnGotoDialogClick given to the constructor, so that instance
 * must not be null.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.user.UserManager;

public class GotoBuyDialog {
    private Activity activity;
    private Dialog dialog;
    private View v;
    private OnGotoDialogClick click;
    /**
     * Starts true, matching the wx choice until the radio group reports another check; it is not
     * reset when the dialog is shown again.
     */
    private boolean isWx = true;

    public GotoBuyDialog(Activity activity, OnGotoDialogClick onGotoDialogClick) {
        this.activity = activity;
        this.click = onGotoDialogClick;
        initDialog();
    }

    private void initDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        v = LayoutInflater.from(activity).inflate(R.layout.dialog_go_to_buy, null);
        // The view is inflated here but installed only in showGotoDialog, so getDialog before that
        // returns a dialog that does not yet hold it.
        dialog = b.create();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean getPayM() {
        return isWx;
    }

    public void showGotoDialog() {
        dialog.show();
        // Window changes come after show(), because AlertDialog builds its own content when first
        // shown and setContentView here replaces it; listeners below are re-attached on every
        // call.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setContentView(v);
        TextView tvLogin = v.findViewById(R.id.dialog_goto_buy_login);
        TextView tvOther = v.findViewById(R.id.dialog_goto_buy_qita);
        ImageView ivBuy = v.findViewById(R.id.goto_pay_type_bg);
        tvLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLogin.setTextColor(Color.BLUE);
        tvOther.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvOther.setTextColor(Color.BLUE);
        RadioGroup rbPay = v.findViewById(R.id.rg_goto_pay_type);
        RadioButton rbWx = v.findViewById(R.id.rb_goto_pay_type_wx);
        RadioButton rbAli = v.findViewById(R.id.rb_goto_pay_type_ali);

        // Opens the VIP page for a result with request code 520 and passes no purchase extras.
        v.findViewById(R.id.dialog_goto_buy_qita).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/vip/main/").navigation(activity, 520);
            }
        });

        v.findViewById(R.id.dialog_goto_buy_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An already logged-in user only gets a toast; others get the login dialog, with
                // one-key login shown as VipUtils decides.
                if (VipUtils.isLogin()) {
                    Toast.makeText(activity, "您已登录！", Toast.LENGTH_SHORT).show();
                } else {
                    UserManager.getInstance().getLoginDialogV2(activity, null)
                            .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin())
                            .show();
                }
            }
        });
        rbPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the wx button, including -1 when the group is cleared,
                // sets isWx to false.
                if (checkedId == R.id.rb_goto_pay_type_wx) {
                    isWx = true;
                } else {
                    isWx = false;
                }
            }
        });
        v.findViewById(R.id.bt_goto_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBuy runs before navigation; the VIP page is asked to start buying at once with
                // the chosen pay type, under the same request code 520.
                dialog.dismiss();
                click.onBuy();
                ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withBoolean("isWx", isWx).navigation(activity, 520);
            }
        });
        v.findViewById(R.id.dialog_goto_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                click.onCancel();
            }
        });
    }

    /**
     * An abstract class rather than an interface, so callers must implement onBuy while onCancel
     * defaults to doing nothing.
     */
    public abstract static class OnGotoDialogClick {
        public abstract void onBuy();

        public void onCancel() {

        }
    }
}
