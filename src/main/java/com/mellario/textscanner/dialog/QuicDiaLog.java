/*
 * Shows an exit confirmation dialog on top of BaseDialog. It inflates a layout with cancel and OK
 * buttons and, when ads are enabled, loads a native ad into an embedded container. It tells an
 * optional listener which button was pressed, then closes.
 */
package com.mellario.textscanner.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.mellario.textscanner.R;
import com.garteto.ad.TTAdHelper;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.vip.VipUtils;

/**
 * 描述:退出确认的弹框
 */
public class QuicDiaLog extends BaseDialog<QuicDiaLog> {

    /**
     * Used to inflate the layout in onCreateView.
     */
    private Context context;
    private TextView cancleBtn, okBtn;
    private LinearLayout success_ad_layout;

    public OnClickCustomDialogListener onClickCustomDialogListener;

    public QuicDiaLog(Context context) {
        super(context);
        this.context = context;
    }

    public QuicDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlTop.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView() {
        View mRootView = View.inflate(context, R.layout.quic_dialog, null);
        cancleBtn = mRootView.findViewById(R.id.cancel_btn);
        okBtn = mRootView.findViewById(R.id.ok_btn);
        success_ad_layout = mRootView.findViewById(R.id.success_ad_layout);


        // The ad is requested only when VipUtils.isShowAd() is true. The shared ad_click_source is
        // set before loading so the load is attributed to this exit dialog.
        if (VipUtils.isShowAd()) {
            //广告来源
            AdSourceConstants.ad_click_source = "homexit_native";
            TTAdHelper.loadToutiaoNativeAd(success_ad_layout);
        }


        return mRootView;
    }


    /**
     * Relies on onCreateView having already run, because it uses the buttons found there.
     */
    @Override
    public void setUiBeforShow() {

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null when the one-argument constructor is used. Either button
                // dismisses the dialog whether or not a listener is set.
                if (null != onClickCustomDialogListener) {
                    onClickCustomDialogListener.onCancelClick();
                }
                QuicDiaLog.this.dismiss();

            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickCustomDialogListener) {
                    onClickCustomDialogListener.onOkClick();
                }
                QuicDiaLog.this.dismiss();
            }
        });
    }

    /**
     * Each press calls exactly one of these methods, just before the dialog dismisses.
     */
    public interface OnClickCustomDialogListener {
        void onCancelClick();

        void onOkClick();
    }

}
