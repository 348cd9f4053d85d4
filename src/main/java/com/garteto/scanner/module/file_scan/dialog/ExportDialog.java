/*
 * Offers export choices (PDF, image, text, Word and an original-style Word option) in a dialog
 * built on BaseExportDialog. onCreateView inflates the layout into the view field. setUiBeforeShow
 * then finds the VIP badges and hides them by VIP status and hideIndex, and wires every option.
 * Each option dismisses the dialog and then calls the matching listener method. hideVipIcon and
 * the isHideNew constructor flag must be set before setUiBeforeShow runs to take effect.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.dialog.BaseExportDialog;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.vip.VipUtils;

public class ExportDialog extends BaseExportDialog {

    private Context context;
    private View view;
    /**
     * When true, setUiBeforeShow hides the original-style Word row.
     */
    boolean isHideNew = false;

    private ImageView textIv;
    private ImageView wordIv;
    private ImageView pdfIv;
    public OnClickCustomDialogListener onClickCustomDialogListener;

    /**
     * Badge to hide for users without VIP: 0 is PDF, 2 is text and 3 is Word. The value -1, 1 or
     * any other value hides none.
     */
    private int hideIndex = -1;

    /**
     * Constructor
     *
     * @param context
     */
    public ExportDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor
     *
     * @param context
     */
    public ExportDialog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.context = context;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }


    /**
     * Constructor
     *
     * @param context
     */
    public ExportDialog(Context context, boolean isHideNew, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.context = context;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
        this.isHideNew = isHideNew;
    }

    /**
     * Hide vip icon's position
     *
     * @param index
     */
    public void hideVipIcon(int index) {
        hideIndex = index;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView() {
        view = View.inflate(context, R.layout.export_dialog, null);
        return view;
    }

    /**
     * Reads from view, so it only works after onCreateView has run. The same size string is shown
     * for both image and PDF, wrapped in parentheses; for example, "2.3MB" becomes "(2.3MB)".
     */
    public void setDisplayImageAndPdfSize(String size) {
        TextView imageSize = (TextView) view.findViewById(R.id.export_dialog_image_size);
        final String s = String.format("(%s)", size);
        imageSize.setText(s);

        TextView pdfSize = (TextView) view.findViewById(R.id.export_dialog_pdf_size);
        pdfSize.setText(s);
    }

    /**
     * The null checks let this run before setUiBeforeShow has looked up the badges, in which case
     * it does nothing.
     */
    public void setShowVip(boolean isShow) {
        if (textIv != null) {
            textIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (wordIv != null) {
            wordIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (pdfIv != null) {
            pdfIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setUiBeforeShow() {
        textIv = (ImageView) view.findViewById(R.id.export_dialog_txt_iv);
        wordIv = (ImageView) view.findViewById(R.id.export_dialog_word_iv);
        pdfIv = (ImageView) view.findViewById(R.id.export_dialog_pdf_iv);
        // Users who can use VIP see none of the three badges. Otherwise all badges keep their
        // layout visibility, and only the one picked by hideIndex is removed.
        if (VipUtils.isCanUseVip()) {
            setShowVip(false);
        } else {
            switch (hideIndex) {
                case 0: //hide pdf
                    pdfIv.setVisibility(View.GONE);
                    break;

                case 1: //hide image no handle
                    break;

                case 2: // hide txt
                    textIv.setVisibility(View.GONE);
                    break;

                case 3: //hide word
                    wordIv.setVisibility(View.GONE);
                    break;
            }
        }


        view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.export_dialog_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onPdfClick();
                }
            }
        });

        view.findViewById(R.id.export_dialog_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onJpgClick();
                }
            }
        });

        view.findViewById(R.id.export_dialog_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onTextClick();
                }
            }
        });

        view.findViewById(R.id.export_dialog_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onWordClick();
                }
            }
        });

        // The two tracking events fire only when a listener is set, so a dialog without a listener
        // records no entrance event for this option.
        view.findViewById(R.id.export_dialog_original_style_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    TrackHelper.track("pic_2_word_entrance", "wjsm_dc");
                    TalkingDataTrackHelper.track("pic_2_word_entrance", "wjsm_dc");
                    onClickCustomDialogListener.onOriginalStyleWordClick();
                }
            }
        });

        // The row is still wired above even when it is hidden here, so it only becomes reachable
        // if made visible again.
        LinearLayout newWord = (LinearLayout) view.findViewById(R.id.export_dialog_original_style_word);
        if (isHideNew) {
            newWord.setVisibility(View.GONE);
        }
    }


    public interface OnClickCustomDialogListener {
        void onPdfClick();

        void onJpgClick();

        void onTextClick();

        void onWordClick();

        void onOriginalStyleWordClick();
    }
}
