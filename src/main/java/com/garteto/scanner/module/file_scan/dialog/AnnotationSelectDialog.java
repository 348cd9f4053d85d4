/*
 * Shows a bottom sheet offering two annotation actions, add text and erase, plus a close button.
 * Callers open it through show(), which is the only place the listener is attached. Each action
 * tap dismisses the sheet first and then reports the item position to the listener.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.scanner.module.file_scan.R;

public class AnnotationSelectDialog extends BottomSheetDialogFragment {

    /**
     * Only show() sets this field. An instance created any other way has no listener, and the null
     * checks below then make the action taps just dismiss the sheet.
     */
    OnItemSelectedListener onItemSelectedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the sheet theme here, in onCreate, because the theme must be set before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomShareSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_annotation_select_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Close only dismisses and reports nothing.
        view.findViewById(R.id.fs_annotation_iv_close)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });

        view.findViewById(R.id.fs_annotation_tv_add_text)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling back, so the listener runs after the sheet has been
                    // asked to close. Position 0 means add text.
                    dismissAllowingStateLoss();
                    if (onItemSelectedListener != null)
                        onItemSelectedListener.onItemSelected(0);

                }
            });

        view.findViewById(R.id.fs_annotation_tv_erase)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 1 means erase.
                    dismissAllowingStateLoss();
                    if (onItemSelectedListener != null)
                        onItemSelectedListener.onItemSelected(1);
                }
            });
    }


    private void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Returns null without showing anything if the activity is finishing, so callers must handle a
     * null result. The fixed tag identifies the fragment in the activity's support
     * FragmentManager.
     */
    public static AnnotationSelectDialog show(AppCompatActivity activity,OnItemSelectedListener itemSelectedListener) {
        if (activity.isFinishing()) return null;
        AnnotationSelectDialog dialog = new AnnotationSelectDialog();
        dialog.setOnItemSelectedListener(itemSelectedListener);
        dialog.show(activity.getSupportFragmentManager(), "AnnotationSelectDialog");
        return dialog;
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int itemPosition);
    }
}
