package com.garteto.id_photo_maker.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.wm_common.utils.FunctionUtils;

/**
 * Activity that can show a dialog with the remaining use count and the member price. Only the
 * dialog logic is in this class; the count check comes from hasFreeTimesToSave().
 */
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {

    /**
     * Member price per use. StringBuilder.append(double) uses Double.toString, so 3.99 shows as
     * "3.99", but a whole value such as 4 would show as "4.0".
     */
    private double displayPrice = 3.99;

    /**
     * 显示剩余使用次数与价格的对话框
     */
    public void showUseCountDialog(Context context) {
        String state = "\u06d6\u06db\u06e5\u06e7\u06eb\u06e0\u06d6\u06df\u06e8\u06d8\u06d6\u06e6\u06e1\u06d8\u06d8\u06e2\u06e6\u06d8";
        // All locals start as null because each step runs in a separate pass of the loop. A step
        // that uses view, dialog, remains or prices assumes the step that assigns it has already
        // run, or it throws NullPointerException.
        View view = null;
        TextView consume = null;
        TextView price = null;
        TextView remain = null;
        RadioGroup rg = null;
        StringBuilder remains = null;
        int times = 0;
        int shownTimes = 0;
        StringBuilder prices = null;
        RelativeLayout cancelLayout = null;
        TextView tvConfirm = null;
        View ll = null;
        AlertDialog dialog = null;
        WindowManager.LayoutParams layoutParams = null;
        // Each pass picks a case from the current state string, does one step and sets the next
        // state. Changing any state literal changes which step follows. Every state must match a
        // case label, since default leaves the state unchanged and the loop repeats.
        l1:
        while (true) {
            switch (state.hashCode() ^ 0xb4 ^ 0xff95cab0) {
                case -2113612999:
                    // The only exit from the loop.
                    return;
                case -1917547484:
                    dialog.show();
                    state = "\u06e5\u06e1\u06d6\u06e6\u06d6\u06e6\u06d8\u06e6\u06e4\u06e6\u06d8\u06e6\u06d7\u06e8\u06e2\u06e5\u06df\u06eb\u06e7\u06ec\u06d8\u06da\u06e1";
                    continue;
                case -1903273660:
                    // This count is shown only on the path that copies times into shownTimes. The
                    // other path shows 0.
                    times = FunctionUtils.timesWithIdPhotoMake();
                    state = "\u06e1\u06dc\u06e1\u06e8\u06e4\u06d9\u06e8\u06d9\u06e0\u06d8\u06e0\u06d6\u06d8\u06e8\u06d6\u06e7\u06e7\u06d8\u06eb";
                    continue;
                case -1837636696:
                    // The ids come from wm_common's R while the layout comes from this module's R.
                    // dialog_id_photo_count must contain every id looked up here, or findViewById
                    // returns null and the later setText or setVisibility call throws.
                    remain = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_remain);
                    state = "\u06e5\u06e8\u06db\u06eb\u06d6\u06e7\u06d8\u06d7\u06e2\u06e8\u06eb\u06e6\u06da\u06da\u06e0\u06d7\u06d8\u06d7\u06e2\u06d6\u06d8\u06e1";
                    continue;
                case -1768928638:
                    remains.append("次");
                    state = "\u06ec\u06e2\u06e5\u06e8\u06e1\u06e7\u06d8\u06e2\u06e5\u06df\u06dc\u06df\u06e6\u06d8\u06e7\u06e2\u06e5\u06d8\u06e8\u06d6\u06ec\u06e2\u06dc\u06e5";
                    continue;
                case -1549177787: {
                    // Branches on hasFreeTimesToSave() through two sub-states, each ending in a
                    // different outer state. The three blocks like this each call it again, so the
                    // text stays consistent only if the answer does not change while the method
                    // runs.
                    String subState = "\u06d6\u06d8\u06d6\u06d8\u06e8\u06da\u06e7\u06e4\u06da\u06df\u06dc\u06e1\u06da\u06e5\u06dc\u06df";
                    while (true) {
                        switch (subState.hashCode() ^ 0x6823d2e5) {
                            case -1910941425:
                                subState = "\u06eb\u06e6\u06e5\u06d8\u06e5\u06d8\u06e8\u06e1\u06da\u06d7\u06da\u06dc\u06e5\u06d8\u06e5\u06dc\u06e4\u06e8\u06d8\u06e6";
                                continue;
                            case -1017007346:
                                if (hasFreeTimesToSave()) {
                                    subState = "\u06d6\u06db\u06d6\u06d8\u06d9\u06d6\u06d8\u06e4\u06dc\u06e8\u06e8\u06df\u06e1\u06e4\u06ec\u06e8\u06e1\u06db\u06e1\u06d7\u06e7\u06e8\u06e6\u06d8\u06df";
                                } else {
                                    subState = "\u06e8\u06e0\u06eb\u06d9\u06e4\u06d6\u06da\u06d7\u06d7\u06eb\u06e5\u06d6\u06e0\u06e7\u06e4\u06df\u06e6\u06e1";
                                }
                                continue;
                            case -324869424:
                                state = "\u06e7\u06db\u06e6\u06ec\u06da\u06db\u06d9\u06e1\u06d6\u06e2\u06e6\u06d9\u06e6\u06db\u06e1";
                                continue l1;
                            case 185083154:
                                state = "\u06d7\u06e0\u06df\u06e1\u06db\u06df\u06eb\u06e7\u06e8\u06e1\u06e8\u06ec\u06d8\u06e6\u06db\u06ec\u06d6\u06df\u06db\u06d9";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case -1533278808:
                    remains.append(shownTimes);
                    state = "\u06e0\u06db\u06e1\u06d8\u06e0\u06e0\u06d7\u06d9\u06e6\u06dc\u06e4\u06d8\u06eb\u06dc\u06db\u06e1\u06d8\u06e6\u06e1\u06db\u06d7\u06d7\u06e8\u06df\u06e6\u06d8";
                    continue;
                case -1530245792:
                    tvConfirm.setText("立即购买");
                    state = "\u06e2\u06e4\u06d8\u06d8\u06d8\u06e8\u06e1\u06d8\u06dc\u06d9\u06db\u06e1\u06d9\u06d6\u06e2\u06e7\u06e2\u06db\u06ec\u06e1\u06d8\u06d6\u06da\u06e1";
                    continue;
                case -1227005060:
                    ll = view.findViewById(com.garteto.wm_common.R.id.ll_confirm);
                    state = "\u06db\u06e4\u06ec\u06e7\u06df\u06e5\u06dc\u06ec\u06dc\u06d8\u06e5\u06dc\u06d8\u06d7\u06d6\u06eb";
                    continue;
                case -1122382130:
                    // Dialog width is the screen width minus the dp_100 dimension in pixels. For
                    // example, a 1080 px screen with dp_100 resolving to 300 px gives 780 px. The
                    // value takes effect only once setAttributes is called with these params.
                    layoutParams.width = ScreenUtils.getScreenWidth()
                            - context.getResources().getDimensionPixelSize(R.dimen.dp_100);
                    state = "\u06e8\u06ec\u06e5\u06d8\u06da\u06e5\u06e4\u06e8\u06e1\u06e8\u06da\u06dc\u06d6\u06d7\u06d9\u06e5\u06e1\u06ec\u06e6\u06d8";
                    continue;
                case -1107776155:
                    // The custom view is attached before create(). getWindow() in later steps
                    // relies on dialog being non-null, so creation must come before reading or
                    // writing the layout params.
                    dialog = new AlertDialog.Builder(context, com.garteto.wm_common.R.style.ProCardConvertDialogStyle)
                            .setView(view).setCancelable(false).create();
                    state = "\u06d6\u06e7\u06e5\u06d8\u06e0\u06e2\u06e6\u06e6\u06e7\u06d8\u06eb\u06e7\u06d6\u06d8\u06e7\u06e5\u06eb\u06eb\u06e8\u06dc\u06e6\u06df\u06d7\u06e0\u06e2\u06e1\u06d8\u06d8\u06e4\u06dc";
                    continue;
                case -969288004:
                    state = "\u06d9\u06ec\u06e4\u06e6\u06d9\u06d6\u06d8\u06db\u06e5\u06e1\u06d6\u06e5\u06e8\u06e6\u06e1\u06d8\u06d8\u06e1\u06db\u06e1\u06d8\u06eb\u06e4\u06d6\u06d8\u06ec\u06e0\u06d6\u06d8\u06ec\u06e2\u06e7";
                    continue;
                case -920975075:
                    dialog.getWindow().setAttributes(layoutParams);
                    state = "\u06e2\u06d6\u06e4\u06e4\u06df\u06e4\u06d6\u06d6\u06e8\u06d8\u06e7\u06e4\u06e5\u06d8\u06e1\u06e6\u06db";
                    continue;
                case -890460252: {
                    // Second branch on hasFreeTimesToSave(); each outcome leads to its own outer
                    // state.
                    String subState = "\u06db\u06df\u06e4\u06e4\u06d8\u06df\u06e6\u06da\u06e5\u06d8\u06e7\u06da\u06e8\u06e8\u06e6\u06d8\u06e6\u06d6\u06e8\u06d8\u06d6\u06d8\u06e6\u06d8\u06d6\u06db\u06d6\u06dc\u06eb\u06d6";
                    while (true) {
                        switch (subState.hashCode() ^ 0xd0c30762) {
                            case 8635310:
                                state = "\u06e6\u06e6\u06df\u06e8\u06e4\u06d6\u06d8\u06e6\u06e5\u06eb\u06e4\u06d6\u06e2\u06e4\u06e7\u06e5\u06df\u06e1\u06d6\u06d8\u06e8\u06e5\u06e6\u06d8\u06db\u06e0\u06df";
                                continue l1;
                            case 67678850:
                                subState = "\u06e1\u06dc\u06e8\u06d8\u06da\u06d7\u06e6\u06d8\u06d9\u06e1\u06e8\u06d8\u06d9\u06d7\u06da\u06da\u06ec\u06e6\u06d8\u06d7\u06ec\u06e7\u06e7\u06e6\u06df\u06e7\u06ec\u06e1\u06d8";
                                continue;
                            case 210903043:
                                if (hasFreeTimesToSave()) {
                                    subState = "\u06d7\u06d6\u06e8\u06d6\u06e4\u06dc\u06d8\u06df\u06e2\u06d7\u06db\u06dc\u06e1\u06d8\u06d9\u06d7\u06d7";
                                } else {
                                    subState = "\u06e1\u06dc\u06e7\u06d8\u06e2\u06db\u06d8\u06e0\u06d7\u06e6\u06d9\u06db\u06e6\u06e4\u06d6\u06d9\u06ec\u06da\u06d9";
                                }
                                continue;
                            case 1098099738:
                                state = "\u06e4\u06d6\u06e4\u06d6\u06e7\u06e2\u06e1\u06e0\u06e6\u06d8\u06d7\u06e8\u06e6\u06d8\u06d7\u06ec\u06e5\u06eb\u06e6\u06d8";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case -886537199:
                    // With the label, number and unit appended in that order, a count of 3
                    // produces "剩余：3次".
                    remains = new StringBuilder();
                    state = "\u06d7\u06e7\u06d7\u06d8\u06d9\u06d6\u06e5\u06eb\u06d8\u06d8\u06e1\u06dc\u06df\u06e0\u06e6\u06d9\u06d6\u06e2\u06e7";
                    continue;
                case -644822079:
                    // Inflating with a null parent ignores the root's layout_width and
                    // layout_height. The dialog's size is set only through the window width below.
                    view = LayoutInflater.from(context).inflate(R.layout.dialog_id_photo_count, null);
                    state = "\u06e0\u06eb\u06e6\u06e0\u06e4\u06e6\u06e8\u06eb\u06e1\u06d8\u06e4\u06db\u06d8\u06e0\u06e2\u06d7\u06d9\u06df\u06df\u06e2\u06d8\u06db";
                    continue;
                case -622705586:
                    // With the parts appended in order, the price text reads "(会员价3.99元/次)".
                    prices = new StringBuilder();
                    state = "\u06eb\u06d9\u06e5\u06d9\u06e2\u06db\u06e2\u06eb\u06e5\u06e5\u06e1\u06d7\u06e8\u06e6\u06e4\u06e7\u06df\u06e2\u06e7\u06eb\u06e5\u06e1\u06d7\u06d8\u06dc\u06e0\u06e5";
                    continue;
                case -555892118:
                    // The price line is shown on one path and hidden with GONE on another,
                    // depending on the branch taken.
                    price.setVisibility(View.VISIBLE);
                    state = "\u06ec\u06e6\u06e1\u06da\u06e8\u06e5\u06e2\u06eb\u06d8\u06d8\u06d6\u06e2\u06d6\u06ec\u06d9\u06df\u06d6\u06d9\u06d8\u06d8";
                    continue;
                case -393351131:
                    consume = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_consume);
                    state = "\u06ec\u06d7\u06e0\u06db\u06e2\u06df\u06df\u06e1\u06e1\u06e5\u06e2\u06d9\u06e6\u06dc\u06e8\u06d8\u06da\u06ec\u06e1\u06d8\u06d9\u06db\u06e2\u06da\u06db\u06e8\u06d8\u06e1\u06dc\u06dc";
                    continue;
                case -369078564:
                    state = "\u06e4\u06df\u06d8\u06d7\u06e7\u06eb\u06d8\u06df\u06e8\u06d8\u06d7\u06d8\u06db\u06e8\u06e6\u06d6\u06e6\u06db\u06eb\u06d6\u06e8\u06eb\u06da\u06e4\u06e8\u06e8\u06df\u06e4";
                    continue;
                case -350985892:
                    price.setText(prices.toString());
                    state = "\u06e5\u06d6\u06db\u06da\u06e6\u06e5\u06d7\u06da\u06dc\u06d8\u06da\u06e5\u06e8\u06d8\u06ec\u06df\u06d6\u06d8\u06e4\u06d6\u06e6\u06e2\u06da\u06d6";
                    continue;
                case -188758622:
                    state = "\u06ec\u06e5\u06df\u06e6\u06d8\u06d9\u06e8\u06e1\u06d8\u06d8\u06e2\u06e8\u06e8\u06e7\u06da\u06ec";
                    continue;
                case -66294429:
                    // The value is read when this step runs, so a change to displayPrice made
                    // while the dialog is open is not reflected.
                    prices.append(displayPrice);
                    state = "\u06d9\u06db\u06e4\u06d9\u06e2\u06eb\u06e2\u06d9\u06d8\u06d8\u06e7\u06d6\u06df\u06d7\u06ec\u06e1\u06eb\u06d9\u06df\u06e1\u06d8\u06e7\u06e5\u06e7\u06d8\u06e1\u06e5\u06e0";
                    continue;
                case -47033855:
                    state = "\u06dc\u06e5\u06e1\u06e8\u06e1\u06e2\u06e8\u06d8\u06e8\u06d8\u06df\u06e6\u06e7\u06d6\u06e6\u06e1\u06e2\u06ec\u06db\u06e5\u06e6\u06e1\u06df\u06d9\u06d8\u06d8\u06e4\u06db\u06e7";
                    continue;
                case 370248371:
                    rg = (RadioGroup) view.findViewById(com.garteto.wm_common.R.id.dialog_rg_pay_type);
                    state = "\u06e5\u06e0\u06db\u06e0\u06ec\u06eb\u06e0\u06e1\u06d8\u06d8\u06d6\u06e6\u06eb\u06df\u06d6\u06db\u06e2\u06d7\u06d6\u06d8\u06e8\u06e8\u06da";
                    continue;
                case 495622469:
                    // This returns the window's current params object. The width written to it is
                    // applied through setAttributes afterwards.
                    layoutParams = dialog.getWindow().getAttributes();
                    state = "\u06df\u06d6\u06e7\u06d8\u06e1\u06da\u06d8\u06e5\u06e6\u06e1\u06e8\u06dc\u06e0\u06da\u06e6\u06e6\u06df\u06e4\u06e6";
                    continue;
                case 580959868:
                    prices.append("元/次)");
                    state = "\u06d6\u06e5\u06e6\u06e2\u06e4\u06e0\u06db\u06da\u06eb\u06d7\u06e4\u06eb\u06e7\u06ec\u06df\u06e5\u06e7\u06e6\u06d8\u06d9\u06da\u06ec\u06e7\u06e8\u06e8\u06d8\u06e6\u06e4\u06e5\u06d8";
                    continue;
                case 601564901:
                    // The consumed amount is always shown as 1, whatever the remaining count is.
                    consume.setText("1");
                    state = "\u06e0\u06df\u06d8\u06df\u06e1\u06e1\u06d8\u06e2\u06d8\u06db\u06d8\u06d8\u06d7\u06e4\u06e1\u06d6\u06d8\u06e5\u06e7\u06e8\u06d8";
                    continue;
                case 649138428:
                    remains.append("剩余：");
                    state = "\u06e1\u06e6\u06e1\u06d8\u06e1\u06db\u06dc\u06d8\u06ec\u06e5\u06e0\u06d9\u06df\u06e6\u06d8\u06e8\u06e0\u06eb\u06e7\u06d7\u06d6\u06d8\u06da\u06e2\u06d8\u06d8";
                    continue;
                case 730197307:
                    price = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_price);
                    state = "\u06db\u06d6\u06eb\u06d7\u06db\u06d9\u06e8\u06d9\u06db\u06e2\u06d8\u06ec\u06da\u06ec\u06d6\u06e4\u06e8\u06eb\u06d8\u06d6\u06d6\u06d8\u06d8\u06dc\u06dc\u06d8\u06d9\u06e1\u06e8";
                    continue;
                case 745547573:
                    // GONE also removes the line's space from the layout, unlike INVISIBLE.
                    price.setVisibility(View.GONE);
                    state = "\u06e4\u06e0\u06dc\u06d8\u06df\u06e0\u06e1\u06d8\u06d9\u06e8\u06e1\u06d8\u06e5\u06e1\u06e7\u06d8\u06d8\u06e2\u06dc\u06d8\u06e6\u06d6\u06d6\u06d8\u06d6\u06e2\u06eb\u06e8\u06df\u06d6\u06d6\u06e4";
                    continue;
                case 874265811:
                    tvConfirm = (TextView) view.findViewById(com.garteto.wm_common.R.id.tv_confirm);
                    state = "\u06e7\u06da\u06e5\u06d8\u06d6\u06d8\u06db\u06d9\u06d7\u06dc\u06e6\u06d9\u06db\u06e7\u06ec\u06da";
                    continue;
                case 898332516: {
                    // Lambdas may capture only effectively final locals, and dialog is reassigned
                    // in this method. A final copy is needed for the listener.
                    final AlertDialog confirmDialog = dialog;
                    ll.setOnClickListener(v -> confirmDialog.dismiss());
                    state = "\u06e5\u06e0\u06d6\u06d8\u06e6\u06d7\u06e2\u06dc\u06e4\u06d6\u06d9\u06d8\u06e1\u06e8\u06d9\u06e7\u06d8\u06e1\u06d8";
                    continue;
                }
                case 899943462:
                    prices.append("(会员价");
                    state = "\u06d8\u06d9\u06e4\u06e1\u06e1\u06e4\u06d6\u06e5\u06e2\u06dc\u06d6\u06e2\u06e8\u06d8\u06d8\u06d9\u06e7\u06d9\u06e7\u06df\u06d8";
                    continue;
                case 957990839:
                    remain.setText(remains.toString());
                    state = "\u06db\u06d6\u06e7\u06e8\u06d9\u06d8\u06dc\u06eb\u06e7\u06da\u06e1\u06d6\u06da\u06ec\u06e2\u06dc\u06d8\u06d7\u06df\u06e6\u06ec\u06db\u06da\u06d9\u06df\u06d9\u06d6";
                    continue;
                case 1172586190:
                    // Confirm label on one path; the other path uses the purchase label.
                    tvConfirm.setText("立即保存");
                    state = "\u06e0\u06ec\u06dc\u06d8\u06e4\u06d6\u06e0\u06e5\u06da\u06e6\u06ec\u06d9\u06da\u06d8\u06e7\u06eb\u06d6\u06d8\u06d9\u06d7\u06e0\u06d7";
                    continue;
                case 1340115303:
                    state = "\u06e0\u06db\u06d6\u06d8\u06d6\u06e7\u06e4\u06d6\u06e8\u06e0\u06e0\u06eb\u06e7\u06d9\u06da\u06eb\u06e5\u06d7";
                    // The displayed count follows the value read from FunctionUtils on this path.
                    shownTimes = times;
                    continue;
                case 1580304813:
                    state = "\u06e2\u06e4\u06d8\u06d8\u06d8\u06e8\u06e1\u06d8\u06dc\u06d9\u06db\u06e1\u06d9\u06d6\u06e2\u06e7\u06e2\u06db\u06ec\u06e1\u06d8\u06d6\u06da\u06e1";
                    continue;
                case 1895508670: {
                    // Third branch on hasFreeTimesToSave(). One outcome hides the payment type
                    // group first; the other skips it.
                    String subState = "\u06d8\u06e4\u06dc\u06d8\u06d7\u06df\u06df\u06ec\u06e8\u06e2\u06dc\u06eb\u06dc\u06d8\u06db\u06dc\u06e8\u06e7\u06e8\u06d9\u06da\u06e0\u06e2\u06d7\u06e7\u06d7\u06da\u06d9\u06eb";
                    while (true) {
                        switch (subState.hashCode() ^ 0xfc885a41) {
                            case -2021891687:
                                state = "\u06dc\u06e8\u06e1\u06d8\u06e0\u06e1\u06e1\u06d8\u06e7\u06e7\u06d8\u06df\u06db\u06d6\u06d8\u06e7\u06df\u06e1";
                                continue l1;
                            case -1775597105:
                                if (hasFreeTimesToSave()) {
                                    subState = "\u06eb\u06e0\u06df\u06e1\u06e8\u06db\u06da\u06df\u06e4\u06d7\u06e5\u06df\u06d6\u06ec\u06e0\u06e6\u06d9\u06e1\u06df\u06dc\u06d9\u06e8\u06e6\u06ec\u06eb\u06d8";
                                } else {
                                    subState = "\u06db\u06e2\u06d9\u06e6\u06e1\u06e5\u06e6\u06dc\u06d8\u06d9\u06df\u06e1\u06d8\u06d9\u06e4\u06e1\u06d8\u06e5\u06d8\u06dc\u06e7\u06da\u06e6";
                                }
                                continue;
                            case -1441728034:
                                subState = "\u06e4\u06e6\u06d7\u06dc\u06db\u06e7\u06eb\u06e7\u06e0\u06e5\u06eb\u06e2\u06e0\u06dc\u06dc\u06e4\u06ec\u06da\u06ec\u06dc\u06e5";
                                continue;
                            case 39259730:
                                state = "\u06e7\u06e5\u06e8\u06d8\u06db\u06dc\u06d8\u06e8\u06e7\u06df\u06e8\u06d8\u06e8\u06e1\u06df\u06d6\u06d8";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case 1942740644: {
                    // Same final copy as for the confirm listener. The cancel view only dismisses
                    // the dialog.
                    final AlertDialog cancelDialog = dialog;
                    cancelLayout.setOnClickListener(v -> cancelDialog.dismiss());
                    state = "\u06da\u06d7\u06d9\u06db\u06d8\u06d9\u06e7\u06d8\u06da\u06e0\u06e1\u06e5\u06d8\u06d9\u06e1\u06d7\u06e5\u06d7\u06e4";
                    continue;
                }
                case 1965317866:
                    // Hides the payment type choice on this path only. It stays visible on the
                    // other path.
                    rg.setVisibility(View.GONE);
                    state = "\u06e7\u06e5\u06e8\u06d8\u06db\u06dc\u06d8\u06e8\u06e7\u06df\u06e8\u06d8\u06e8\u06e1\u06df\u06d6\u06d8";
                    continue;
                case 1986937781:
                    state = "\u06d9\u06ec\u06e4\u06e6\u06d9\u06d6\u06d8\u06db\u06e5\u06e1\u06d6\u06e5\u06e8\u06e6\u06e1\u06d8\u06d8\u06e1\u06db\u06e1\u06d8\u06eb\u06e4\u06d6\u06d8\u06ec\u06e0\u06d6\u06d8\u06ec\u06e2\u06e7";
                    // On this path the remaining count is shown as 0, whatever times holds.
                    shownTimes = 0;
                    continue;
                case 2100029420:
                    // tv_cancel must be a RelativeLayout in the inflated layout, or this cast
                    // throws ClassCastException.
                    cancelLayout = (RelativeLayout) view.findViewById(com.garteto.wm_common.R.id.tv_cancel);
                    state = "\u06eb\u06e2\u06e1\u06d8\u06e4\u06ec\u06e8\u06e1\u06e2\u06d6\u06db\u06e5\u06d7\u06e7\u06d6\u06e5\u06d8\u06d9\u06d6\u06e1\u06d8\u06e5\u06d6\u06e6\u06d8\u06e4\u06e5\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

}
