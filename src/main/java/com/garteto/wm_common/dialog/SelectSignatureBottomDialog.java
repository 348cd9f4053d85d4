/*
 * Presents a bottom sheet with two signature options and reports the tapped one as index 0 or 1 to
 * an OnSelectItemClickListener. Callers use the static show. It creates the fragment, attaches the
 * listener and adds the fragment to the activity's support fragment manager under a fixed tag.
 */
package com.garteto.wm_common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.wm_common.R;

public class SelectSignatureBottomDialog extends BottomSheetDialogFragment {

    private OnSelectItemClickListener selectItemClickListener;

    public static void show(AppCompatActivity context,OnSelectItemClickListener onSelectItemClickListener){
        // Any exception while creating or showing is swallowed. A failed show leaves nothing on
        // screen and reports nothing to the caller.
        try {
            SelectSignatureBottomDialog shareBottomDialog = new SelectSignatureBottomDialog();
            shareBottomDialog.setSelectItemClickListener(onSelectItemClickListener);
            shareBottomDialog.show(context.getSupportFragmentManager(), "SelectSignatureBottomDialog");
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the fragment builds its dialog, for the sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomShareSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_select_signature, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_select_signature_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses first, then passes its fixed index. Allowing state loss
                // lets the sheet close even after the activity has saved its state.
                dismissAllowingStateLoss();
                if(selectItemClickListener!=null){
                    selectItemClickListener.onSelectItemClick(0);
                }
            }
        });
        view.findViewById(R.id.tv_select_signature_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if(selectItemClickListener!=null){
                    selectItemClickListener.onSelectItemClick(1);
                }
            }
        });
    }

    public void setSelectItemClickListener(OnSelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    public interface OnSelectItemClickListener{
        void onSelectItemClick(int position);
    }
}
