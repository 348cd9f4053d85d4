/*
 * Builds a VIP subscription prompt on the flyco BaseDialog. onCreateView inflates the layout,
 * sizes the dialog, picks the price and title texts from login and VIP state and wires the
 * underlined qudenglu link. setUiBeforShow then wires the cancel and ok buttons to the optional
 * listener, which hears each click before the dialog closes. The show event is logged to both
 * tracking helpers only when the listener constructor is used.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.user.UserManager;

public class CustomDiaLog extends BaseDialog<CustomDiaLog> {
    private ImageView cancleBtn;
    /**
     * Used for inflation and tracking, and cast to Activity in the qudenglu click, so it must be
     * an Activity whenever that link can be tapped.
     */
    private Context context;
    private TextView okBtn;
    private TextView tt_jiage;
    private TextView tt_title;
    public OnClickCustomDialogListener onClickCustomDialogListener;
    private TextView qudenglu;

    public CustomDiaLog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor records the show event; the single-argument one leaves the listener
     * null and tracks nothing.
     */
    public CustomDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
        MtaUtils.toTrackData(context,"vip_dialog_show","订阅弹框出现", null);
        TrackHelper.track("vip_dialog_show", PaySourceConstants.source_pay);
    }

    @Override
    public View onCreateView() {
        heightScale(0.60f);
        widthScale(0.833f);
        View view = View.inflate(context, R.layout.custom_dialog_layout, null);

        cancleBtn = view.findViewById(R.id.cancel_btn);
        okBtn = view.findViewById(R.id.ok_btn);
        tt_title = (TextView) view.findViewById(R.id.tt_title);
        tt_jiage = (TextView) view.findViewById(R.id.tt_jiage);
        // The lower of the two price texts is shown only to a user SPUtil marks as new who cannot
        // yet use VIP; everyone else sees the other text.
        if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {
            tt_jiage.setText("特价中！订阅VIP只需14.88元起");
        } else {
            tt_jiage.setText("特价中！订阅VIP只需20元起");
        }
        qudenglu = view.findViewById(R.id.qudenglu);
        // A logged-in user gets a different title and link text, and the same check in the click
        // handler below sends them to the VIP recovery route instead of login.
        if (VipUtils.isLogin()) {
            tt_title.setText("已购买VIP，无法使用？");
            qudenglu.setText("找回VIP");
        }

        qudenglu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        qudenglu.getPaint().setAntiAlias(true);//抗锯齿
        qudenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then login state is read again at click time rather
                // than reusing the value from view creation.
                dismiss();
                if (VipUtils.isLogin()) {
                    ARouter.getInstance().build("/find/vip/").navigation();
                } else {
                    UserManager.getInstance().getLoginDialogV2((Activity) context, null)
                            .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin())
                            .show();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog still closes either way.
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onCancelClick();
                }
                CustomDiaLog.this.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onOkClick();
                }
                CustomDiaLog.this.dismiss();
                // The purchase click is logged only through MtaUtils, after the listener has run
                // and the dialog has been dismissed.
                MtaUtils.toTrackData(context,"vip_dialog_buy_click","点击订阅弹框的订阅按钮",null);
            }
        });
    }


    public interface OnClickCustomDialogListener {
        void onCancelClick();

        void onOkClick();
    }

}
