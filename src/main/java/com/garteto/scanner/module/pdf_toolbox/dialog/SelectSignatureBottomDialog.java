/*
 * Bottom sheet that offers two signature choices and reports the tapped one to a listener as index
 * 0 or 1. The sheet closes itself before the listener runs. The listener lives only in a field set
 * by the static show helper. While it is null, a tap just closes the sheet.
 */
package com.garteto.scanner.module.pdf_toolbox.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.wm_common.R;

public class SelectSignatureBottomDialog extends BottomSheetDialogFragment {

    private OnSelectItemClickListener selectItemClickListener;

    /**
     * Creates the sheet, attaches the listener and shows it through the activity's support
     * fragment manager under a fixed tag.
     */
    public static void show(AppCompatActivity activity, OnSelectItemClickListener selectItemClickListener) {
        SelectSignatureBottomDialog bottomDialog = new SelectSignatureBottomDialog();
        bottomDialog.setSelectItemClickListener(selectItemClickListener);
        bottomDialog.show(activity.getSupportFragmentManager(), "SelectSignatureBottomDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the fragment builds its dialog, so that the
        // sheet uses the common module's theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomShareSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the toolbox module's resources, while the theme comes from the
        // imported common module's resources.
        return inflater.inflate(com.garteto.scanner.module.pdf_toolbox.R.layout.dialog_bottom_select_signature, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(com.garteto.scanner.module.pdf_toolbox.R.id.tv_select_signature_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses with state loss allowed, so closing works even after the host's state
                // has been saved, and only then reports index 0.
                dismissAllowingStateLoss();
                if (selectItemClickListener != null) {
                    selectItemClickListener.onSelectItemClick(0);
                }
            }
        });

        view.findViewById(com.garteto.scanner.module.pdf_toolbox.R.id.tv_select_signature_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first item, but reports index 1.
                dismissAllowingStateLoss();
                if (selectItemClickListener != null) {
                    selectItemClickListener.onSelectItemClick(1);
                }
            }
        });
    }

    public void setSelectItemClickListener(OnSelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    /**
     * The index is 0 for the first option and 1 for the second.
     */
    public interface OnSelectItemClickListener {
        void onSelectItemClick(int index);
    }
}
