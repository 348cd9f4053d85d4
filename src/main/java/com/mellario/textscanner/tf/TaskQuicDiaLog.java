/*
 * Dialog with cancel, ok and enter-task buttons; each reports to an optional
 * OnClickCustomDialogListener and then dismisses. onCreateView inflates the layout, keeps the
 * buttons in fields and, for users who cannot use VIP, loads a native ad into the ad layout.
 * setUiBeforShow attaches the click handlers to those fields, so it depends on onCreateView having
 * run first.
 */
package com.mellario.textscanner.tf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.mellario.textscanner.R;
import com.garteto.ad.TTAdHelper;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.vip.VipUtils;

public class TaskQuicDiaLog extends BaseDialog<TaskQuicDiaLog> {
    private TextView cancleBtn, okBtn, tvEnterTask;
    private Context context;
    private LinearLayout success_ad_layout;


    /**
     * Public and may be null; with no listener, each button only dismisses the dialog.
     */
    public OnClickCustomDialogListener onClickCustomDialogListener;

    public TaskQuicDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;

    }

    public TaskQuicDiaLog(Context context) {
        super(context);

        this.context = context;

    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override

    public View onCreateView() {

        View inflate = View.inflate(context, R.layout.quic_task_dialog, null);

        cancleBtn = (TextView) inflate.findViewById(R.id.cancel_btn);

        okBtn = (TextView) inflate.findViewById(R.id.ok_btn);
        tvEnterTask = (TextView) inflate.findViewById(R.id.tv_enter_task);
        success_ad_layout = (LinearLayout) inflate.findViewById(R.id.success_ad_layout);

        //非VIP显示信息流广告
        if (!VipUtils.isCanUseVip()) {
            // Assigns the shared static ad_click_source before the ad load; any other screen that
            // sets it overwrites the value.
            AdSourceConstants.ad_click_source = "homexit_native";
            TTAdHelper.loadToutiaoNativeAd(success_ad_layout);
        }


        return inflate;

    }

    @Override

    public void setUiBeforShow() {

        //取消按钮的点击事件

        cancleBtn.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onCancelClick();
                }
                dismiss();
            }
        });

        //确定按钮的点击事件

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {


                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onOkClick();
                }
                dismiss();


            }

        });
        //快速任务的点击事件

        tvEnterTask.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {


                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onEnterTask();
                }
                dismiss();


            }


        });


    }

    public interface OnClickCustomDialogListener {


        void onCancelClick();

        void onOkClick();

        /**
         * Each callback matches one button. Implementers need not dismiss, because every handler
         * dismisses after calling back.
         */
        void onEnterTask();
    }

}
