/*
 * Builds a bottom sheet dialog that shows one result string. The constructors are private, so
 * callers go through the static factory, which inflates the result layout, puts the text into its
 * text view and makes that view the sheet's content.
 */
package com.garteto.scanner.module.translation.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garteto.scanner.module.translation.R;

public class ResultBottomSheetDialog extends BottomSheetDialog {

    private ResultBottomSheetDialog(Context context) {
        super(context);
    }

    private ResultBottomSheetDialog(Context context,
                              int theme) {
        super(context, theme);
    }

    private ResultBottomSheetDialog(Context context,
                              boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static ResultBottomSheetDialog newInstance(Context context, String resultInfo) {
        ResultBottomSheetDialog sdkDialog = new ResultBottomSheetDialog(context);
        // The view is inflated with no parent, so nothing is attached here. The sheet takes the
        // view only when setContentView is called below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_result_bottom_sheet,null, false);
        ((TextView)view.findViewById(R.id.tv_result)).setText(resultInfo);
        sdkDialog.setContentView(view);

        return sdkDialog;
    }
}
