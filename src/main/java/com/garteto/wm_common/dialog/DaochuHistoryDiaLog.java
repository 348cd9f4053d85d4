/*
 * Export-format dialog for history entries, with an optional title, built on the FlycoDialog
 * BaseDialog. onCreateView inflates daochu_history_dialog_layout, applies any stored title, keeps
 * the rows and hides the VIP badges when required. setUiBeforShow makes each row call its
 * OnClickCustomDialogListener method and then dismiss. Unlike DaochuDiaLog it has no image-only
 * mode and makes no ABTest call, and only the image-PDF and text-PDF rows send tracking events.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.vip.VipUtils;

/**
 * 历史记录中导出专用dialog
 */

public class DaochuHistoryDiaLog extends BaseDialog<DaochuHistoryDiaLog> {

    /**
     * Null until onCreateView assigns them.
     */
    private TextView cancleBtn;
    private LinearLayout image_pdf;
    private TextView wenzi_pdf;
    private LinearLayout text_pdf;
    private TextView txt_wenben;
    private TextView tv_title;
    /**
     * Pending title. When it is null, tv_title keeps the text from the layout.
     */
    private String title;
    private Context context;
    private ImageView textPdfVip;
    private ImageView imagePdfVip;

    /**
     * Defaults to true. onCreateView reads it, so a value set before the dialog is shown decides
     * the badges' first visibility.
     */
    private boolean isShowVip = true;

    public void setShowVip(boolean showVip) {
        // When VIP can be used the call changes nothing, neither the flag nor the badges.
        if (VipUtils.isCanUseVip()){
            //vip 模式不设置显示
            return;
        }
        isShowVip = showVip;
        // Before onCreateView the badges are null, so only the flag is stored and onCreateView
        // applies it.
        if (textPdfVip != null && imagePdfVip != null) {
            textPdfVip.setVisibility(showVip ? View.VISIBLE : View.GONE);
            imagePdfVip.setVisibility(isShowVip ? View.VISIBLE : View.GONE);
        }

    }

    public DaochuHistoryDiaLog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Optional; each click handler checks it before calling and dismisses either way.
     */
    public DaochuHistoryDiaLog.OnClickCustomDialogListener onClickCustomDialogListener;

    public interface OnClickCustomDialogListener {

        void onWenziPDFClick();

        void onTxtWenBenClick();

        void onImagePdfClick();

        void onCancelClick();

        void onTextPdfClick();
    }

    /**
     * No views exist yet at this point, so setTitle only stores the title and onCreateView applies
     * it.
     */
    public DaochuHistoryDiaLog(Context context, DaochuHistoryDiaLog.OnClickCustomDialogListener onClickCustomDialogListener, String title) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
        setTitle(title);
    }

    public DaochuHistoryDiaLog(Context context, DaochuHistoryDiaLog.OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }

    /**
     * Stores the title; sets the text now if tv_title exists, otherwise onCreateView applies it.
     */
    private void setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public View onCreateView() {
        heightScale(1.0f);
        widthScale(1.0f);
        View view = View.inflate(context, R.layout.daochu_history_dialog_layout, null);
        tv_title = view.findViewById(R.id.tv_title);
        if (title != null) {
            tv_title.setText(title);
        }
        cancleBtn = view.findViewById(R.id.cancel_btn);
        image_pdf = view.findViewById(R.id.image_pdf);
        text_pdf = view.findViewById(R.id.text_pdf);
        wenzi_pdf = view.findViewById(R.id.wenzi_pdf);
        txt_wenben = view.findViewById(R.id.txt_wenben);
        textPdfVip = view.findViewById(R.id.text_pdf_vip);
        imagePdfVip = view.findViewById(R.id.image_pdf_vip);
        // Badges are hidden when VIP can be used or when isShowVip was set false before the view
        // was built.
        if (VipUtils.isCanUseVip() || !isShowVip){
            //vip 模式不显示vip标签
            textPdfVip.setVisibility(View.GONE);
            imagePdfVip.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setUiBeforShow() {

        // Uses fields assigned in onCreateView, so it must run after that method.
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onCancelClick();
                }

                dismiss();
            }
        });
        image_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onImagePdfClick();
                }

                // The listener runs before dismiss, and the tracking event is sent afterwards.
                dismiss();
                MtaUtils.toTrackData(context, "share_by_pdf_click", "点击以图片pdf格式分享", null);
            }
        });
        // text_pdf calls onTextPdfClick, wenzi_pdf calls onWenziPDFClick and txt_wenben calls
        // onTxtWenBenClick.
        text_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onTextPdfClick();
                }

                dismiss();
                MtaUtils.toTrackData(context, "share_by_word_click", "点击以word格式分享", null);
            }
        });
        wenzi_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onWenziPDFClick();
                }
                dismiss();
            }
        });
        txt_wenben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onTxtWenBenClick();
                }

                dismiss();
            }
        });

    }
}
