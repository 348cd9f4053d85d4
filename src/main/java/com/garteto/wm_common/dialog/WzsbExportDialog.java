/*
 * Builds the export and share dialog on top of BaseExportDialog. onCreateView inflates the layout
 * and binds every row into fields. setUiBeforeShow gives each row a click handler that dismisses
 * the dialog and then calls the matching listener method. checkView sizes or hides the share rows
 * depending on which apps ShareUtils reports as installed, and on VIP status and the isReplace
 * flag. checkView and setUiBeforeShow both use the fields set in onCreateView, so they throw
 * NullPointerException if called before it.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.garteto.wm_common.R;
import com.garteto.wm_common.utils.ShareUtils;
import com.wm.common.user.info.UserInfoManager;

public class WzsbExportDialog extends BaseExportDialog {

    /**
     * Stays null when the one-argument constructor is used; every click handler checks for null,
     * so the dialog still dismisses without notifying anyone.
     */
    private WzsbExportDialogListener listener;

    public WzsbExportDialog(Context context) {
        super(context);
        // Stored here because onCreateView inflates with this field and checkView passes it to the
        // ShareUtils installation checks.
        this.context = context;
    }

    public WzsbExportDialog(Context context, WzsbExportDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

    }

    /**
     * One callback per clickable row. Each is called only after dismiss() has run in that row's
     * handler.
     */
    public interface WzsbExportDialogListener{
        void text2WeChatClick();
        void text2QQClick();
        void text2DingDingClick();
        void text2QQSendComputerClick();
        void text2EmailClick();
        void text2SMSClick();
        void textMoreClick();
        void text2PDFClick();
        void image2PDFClick();
        void imageClick();
        void text2TxtClick();
        void text2WordClick();
    }

    private Context context;
    private View rootView;

    private ImageView iv_close,iv_text2PDF_vip,iv_text2Word_vip,iv_image2PDF_vip;
    private LinearLayout ll_weChat,ll_qq,ll_dingding,ll_qqSendComputer,ll_sms,ll_email,ll_more,ll_text2PDF,ll_image2PDF
        ,ll_image,ll_text2Txt,ll_text2Word;


    /**
     * Widths are written straight into each row's existing LayoutParams. Any row whose width ends
     * up as 0 is then set to GONE, so the visible share rows depend on how many apps are
     * installed.
     */
    public  void checkView(boolean isReplace) {

        //已经是会员，隐藏会员标签
        if (UserInfoManager.getInstance().isVip()) {
            // These badges are only ever hidden here, never made visible, so for non-VIP users
            // they keep whatever visibility the layout gives them.
            iv_text2PDF_vip.setVisibility(View.GONE);
            iv_text2Word_vip.setVisibility(View.GONE);
            iv_image2PDF_vip.setVisibility(View.GONE);
        }

        // The email row is always hidden by this method, although setUiBeforeShow still registers
        // its click handler.
        ll_email.setVisibility(View.GONE);            //默认隐藏
        final int ITEMS_COUNT = 5;
        int screenWidth = ScreenUtils.getScreenWidth();

        LinearLayout.LayoutParams lp_weChat = (LinearLayout.LayoutParams)ll_weChat.getLayoutParams();
        LinearLayout.LayoutParams lp_qq= (LinearLayout.LayoutParams)ll_qq.getLayoutParams();
        LinearLayout.LayoutParams lp_dingding = (LinearLayout.LayoutParams)ll_dingding.getLayoutParams();
        LinearLayout.LayoutParams lp_qqSendComputer = (LinearLayout.LayoutParams)ll_qqSendComputer.getLayoutParams();
        LinearLayout.LayoutParams lp_sms = (LinearLayout.LayoutParams)ll_sms.getLayoutParams();
        LinearLayout.LayoutParams lp_more = (LinearLayout.LayoutParams)ll_more.getLayoutParams();

        // Flags in order: WeChat, QQ, DingDing, QQ-to-computer, and a fifth slot that is always
        // false. The fifth slot is counted in the loop but never read by the width branches.
        boolean[] a = new boolean[ITEMS_COUNT];
        a[0]  = ShareUtils.isWeixinAvilible(context);
        a[1] = ShareUtils.isQQClientAvailable(context);
        a[2] = ShareUtils.isDingDingClientAvailable(context);
        // Copying the QQ flag means QQ adds 2 to nCanShareCount, so the count can only be 3 when
        // QQ is absent.
        a[3] = a[1]; // QQ发送到电脑，依赖QQ客户端
        a[4] = false;

        // Two rows are always available (sms and more); each true flag adds one. For example, with
        // WeChat and QQ installed: 2 + 1 + 1 + 1 (QQ copy) = 5, which takes the final branch.
        int nCanShareCount = 2; // 基础选项有两条
        for (boolean item : a) {
            if (item) {
                nCanShareCount++;
            }
        }
        // No app installed: all four app rows collapse and sms and more share the width in thirds,
        // e.g. 1080 / 3 = 360 px each.
        if (nCanShareCount == 2) {
            lp_qqSendComputer.width=0;
            lp_dingding.width=0;
            lp_qq.width=0;
            lp_weChat.width=0;
            lp_more.width = lp_sms.width = (int)(((float)screenWidth)/3);
        }else if(nCanShareCount == 3){
            lp_qqSendComputer.width=0;
            lp_qq.width=0;
            int itemW = (int)(((float)screenWidth)/4);
            lp_weChat.width = a[0] ? itemW : 0;
            lp_dingding.width = a[2] ? itemW : 0;
            lp_sms.width=0;
            // The chained assignment also sets lp_sms.width to itemW, replacing the 0 written on
            // the line above.
            lp_more.width = lp_sms.width = itemW;
        }else {
            // Four or more: each row is screen width / 4.5, e.g. 1080 / 4.5 = 240 px. Installed
            // apps get that width and missing ones get 0.
            int itemW = (int)(((float)screenWidth)/4.5f);
            lp_weChat.width = a[0] ? itemW : 0;
            lp_qq.width = lp_qqSendComputer.width = a[1] ? itemW : 0;
            lp_dingding.width = a[2] ? itemW : 0;
            lp_sms.width=0;
            lp_more.width = lp_sms.width = itemW;

        }

        // Only rows with zero width are changed here; rows with a nonzero width keep their current
        // visibility.
        if (lp_weChat.width == 0) {
            ll_weChat.setVisibility(View.GONE);
        }
        // The two QQ rows are hidden together if either one has zero width.
        if (lp_qq.width == 0 || lp_qqSendComputer.width == 0) {
            ll_qq.setVisibility(View.GONE);
            ll_qqSendComputer.setVisibility(View.GONE);
        }
        if (lp_dingding.width == 0) {
            ll_dingding.setVisibility(View.GONE);
        }

        // isReplace swaps the plain image row for the image-to-PDF row. When it is false, neither
        // row's visibility is touched here.
        if(isReplace){
            ll_image.setVisibility(View.GONE);
            ll_image2PDF.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public View onCreateView() {

        // Inflated with a null parent; the view is returned for BaseExportDialog to use.
        rootView = View.inflate(context,R.layout.dialog_wzsb_export,null);

        iv_close= (ImageView) rootView.findViewById(R.id.iv_close);
        ll_weChat= (LinearLayout) rootView.findViewById(R.id.ll_weChat);
        ll_qq= (LinearLayout) rootView.findViewById(R.id.ll_qq);
        ll_dingding = (LinearLayout) rootView.findViewById(R.id.ll_dingding);
        ll_qqSendComputer = (LinearLayout) rootView.findViewById(R.id.ll_qqSendComputer);
        ll_sms=  (LinearLayout) rootView.findViewById(R.id.ll_sms);
        ll_email= (LinearLayout) rootView.findViewById(R.id.ll_email);
        ll_more =(LinearLayout) rootView.findViewById(R.id.ll_more);
        ll_text2PDF =(LinearLayout) rootView.findViewById(R.id.ll_text2PDF);
        ll_image2PDF =(LinearLayout) rootView.findViewById(R.id.ll_image2PDF);
        ll_image =(LinearLayout) rootView.findViewById(R.id.ll_image);
        ll_text2Txt =(LinearLayout) rootView.findViewById(R.id.ll_text2Txt);
        ll_text2Word =(LinearLayout) rootView.findViewById(R.id.ll_text2Word);
        iv_text2PDF_vip =(ImageView) rootView.findViewById(R.id.iv_text2PDF_vip);
        iv_text2Word_vip =(ImageView) rootView.findViewById(R.id.iv_text2Word_vip);
        iv_image2PDF_vip =(ImageView) rootView.findViewById(R.id.iv_image2PDF_vip);

        return rootView;
    }

    @Override
    public void setUiBeforeShow() {

        // The close button only dismisses; no listener method is called.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ll_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and it is dismissed even when
                // no listener was supplied. Every row handler below follows this order.
                dismiss();
                if(null!=listener){
                    listener.text2WeChatClick();
                }
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2QQClick();
                }
            }
        });

        ll_dingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2DingDingClick();
                }
            }
        });

        ll_qqSendComputer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2QQSendComputerClick();
                }
            }
        });

        ll_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2EmailClick();
                }
            }
        });

        ll_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2SMSClick();
                }
            }
        });

        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.textMoreClick();
                }
            }
        });

        ll_text2PDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2PDFClick();
                }
            }
        });

        ll_image2PDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.image2PDFClick();
                }
            }
        });

        ll_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.imageClick();
                }
            }
        });

        ll_text2Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2TxtClick();
                }
            }
        });

        ll_text2Word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null!=listener){
                    listener.text2WordClick();
                }
            }
        });
    }


}
