/*
 * Shows a hint dialog fragment with one cancel button that dismisses it. showDialog creates it and
 * adds it under its class simple name. Each time the dialog starts, fixWidth resizes its window to
 * the screen width minus a 40dp margin on each side and centers it.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garteto.scanner.module.file_scan.R;

public class CardScanPrintHintDialog extends DialogFragment {
    /**
     * Converts 40dp to pixels with the screen's metrics. For example, at density 3 that is 120px,
     * so a 1080px-wide screen gives a width of 1080 - 240 = 840px. Any exception is swallowed and
     * the window keeps its default size.
     */
    private void fixWidth() {
        try {
            Resources resources = requireActivity().getResources();
            final DisplayMetrics dm = resources.getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) return;
            float marginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
            params.width = dm.widthPixels - (int) (marginPx * 2);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        } catch (Exception e) {

        }
    }

    public static void showDialog(AppCompatActivity activity) {
        CardScanPrintHintDialog dialog = new CardScanPrintHintDialog();
        dialog.show(activity.getSupportFragmentManager(), CardScanPrintHintDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_card_scan_print_hint, container, false);
        view.findViewById(R.id.tv_cancel_dialog).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart(), because the dialog window and its attributes are available
        // by then.
        fixWidth();
    }
}
