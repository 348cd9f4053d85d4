/*
 * Export-format dialog built on the FlycoDialog BaseDialog. onCreateView inflates
 * daochu_dialog_layout, keeps its rows, and hides the VIP badges or the text-export rows according
 * to flags set earlier. setUiBeforShow makes each row call its OnClickCustomDialogListener method
 * and then dismiss. setShowVip and setGoneTextLL also change views directly once they exist. Every
 * format choice, but not cancel, calls ABTest.shouldShowCommentDialog after dismissing, and the
 * image-PDF and word rows also send a tracking event.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.vip.VipUtils;

/**
 * 导出专用dialog
 */

public class DaochuDiaLog extends BaseDialog<DaochuDiaLog> {
    
    /**
     * Null until onCreateView assigns them; code that uses these earlier must check for null.
     */
    private TextView cancleBtn;
    private LinearLayout image_pdf;
    private LinearLayout wordTextLayout;
    private LinearLayout linearLayoutText;
    private LinearLayout textLayout;
    private TextView image_jpg;
    private LinearLayout textPDFLayout;
    private Context context;
    private ImageView textPdfVip;
   private ImageView imagePdfVip;


    /**
     * Defaults to true. It is read in onCreateView, so a value set before the dialog is shown
     * decides the badges' first visibility.
     */
    private boolean isShowVip = true;

    public void setShowVip(boolean showVip) {
        // When VIP can be used the call is ignored: neither isShowVip nor the badges change.
        if (VipUtils.isCanUseVip()){
            //vip 模式不设置显示
            return ;
        }
        isShowVip = showVip;
        // Before onCreateView both badges are null, so only the flag is stored and onCreateView
        // applies it later.
        if (textPdfVip != null && imagePdfVip != null) {
            textPdfVip.setVisibility(showVip ? View.VISIBLE : View.GONE);
            imagePdfVip.setVisibility(isShowVip ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isShowVip() {
        return isShowVip;
    }

    /**
     * Set only by the three-argument constructor. When true it hides the three text-export rows.
     */
    private boolean isImage = false;

    public void setGoneTextLL() {
        // Works only after onCreateView; an earlier call does nothing, because no flag is stored
        // for it.
        if (linearLayoutText != null) {
            linearLayoutText.setVisibility(View.GONE);
        }
    }

    public DaochuDiaLog(Context context, boolean isImage, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.isImage = isImage;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }
    
    public DaochuDiaLog(Context context) {
        super(context);
        this.context = context;
    }
    
    
    /**
     * May be null; every click handler checks it and still dismisses either way.
     */
    public OnClickCustomDialogListener onClickCustomDialogListener;
    
    public interface OnClickCustomDialogListener {
        
        void onWenziPDFClick();
        
        void onTxtWenBenClick();
        
        void onImagePdfClick();
        
        void onCancelClick();
        
        void onImageJpgClick();
        
        void onTextPdfClick();
    }
    
    @Override
    public View onCreateView() {
        heightScale(1.0f);
        widthScale(1.0f);
        View view = View.inflate(context, R.layout.daochu_dialog_layout, null);
        cancleBtn = view.findViewById(R.id.cancel_btn);
        image_pdf = view.findViewById(R.id.image_pdf);
        wordTextLayout = view.findViewById(R.id.wordTextLayout);
        image_jpg = view.findViewById(R.id.image_jpg);
        textLayout = view.findViewById(R.id.textLayout);
        textPDFLayout = view.findViewById(R.id.textPDFLayout);
        linearLayoutText = view.findViewById(R.id.ll_text);
        textPdfVip = view.findViewById(R.id.wordTextLayout_vip);
        imagePdfVip = view.findViewById(R.id.image_pdf_vip);
        // Badges are hidden when VIP can be used or when isShowVip was set false, for example by
        // setShowVip(false) before the dialog is shown.
        if (VipUtils.isCanUseVip() || !isShowVip){
            //vip 模式不显示vip标签
            textPdfVip.setVisibility(View.GONE);
            imagePdfVip.setVisibility(View.GONE);
        }
        
        if (isImage) {
            textPDFLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.GONE);
            wordTextLayout.setVisibility(View.GONE);
            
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
                
                // The listener runs first, then dismiss, then tracking and the ABTest check, which
                // use the dialog's context.
                dismiss();
                MtaUtils.toTrackData(context, "share_by_pdf_click", "点击以图片pdf格式分享", null);
                ABTest.shouldShowCommentDialog(getContext());
            }
        });
        // This row calls onTextPdfClick. textPDFLayout below calls onWenziPDFClick and textLayout
        // calls onTxtWenBenClick, so implementations must follow this mapping, not the view names.
        wordTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onTextPdfClick();
                }
                
                dismiss();
                MtaUtils.toTrackData(context, "share_by_word_click", "点击以word格式分享", null);
                ABTest.shouldShowCommentDialog(getContext());
            }
        });
        image_jpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onImageJpgClick();
                }
                
                dismiss();
                ABTest.shouldShowCommentDialog(getContext());
            }
        });
        textPDFLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onWenziPDFClick();
                }
                dismiss();
                ABTest.shouldShowCommentDialog(getContext());
            }
        });
        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onTxtWenBenClick();
                }
                
                dismiss();
                ABTest.shouldShowCommentDialog(getContext());
            }
        });
        
    }
}
