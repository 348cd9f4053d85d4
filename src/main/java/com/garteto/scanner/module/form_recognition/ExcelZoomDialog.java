/*
 * Dialog sized to 75% of the screen width and 50% of its height that plays the animated drawable
 * R.drawable.suofang in its single ImageView.
 */
package com.garteto.scanner.module.form_recognition;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.GlideApp;

public class ExcelZoomDialog extends BaseDialog<ExcelZoomDialog> {
    private Context context;
    private ImageView excel_zoom_iv;

    public ExcelZoomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ExcelZoomDialog(Context context, boolean cancel) {
        super(context, cancel);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // The scales are set before inflating so the base dialog has them when it lays out the
        // view.
        heightScale(0.5f);
        widthScale(0.75f);
        View view = View.inflate(context, R.layout.excel_zoom_dialog_layout, null);
        excel_zoom_iv = (ImageView) view.findViewById(R.id.excel_zoom_iv);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Loaded as a GIF so it animates; excel_zoom_iv is set only after onCreateView has run.
        GlideApp.with(context).asGif().load(R.drawable.suofang).into(excel_zoom_iv);
    }
}
