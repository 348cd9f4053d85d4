package com.wm.common.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wm.common.CommonConfig;
import com.wm.common.R;

/**
 * Asks the user to rate the app in the store.
 */
public class ScoreDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wm_dialog_score, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(
                getString(R.string.wm_score_dialog_content, CommonConfig.getInstance().getAppName()));
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            dismiss();
            ScoreManager.getInstance().toScore(getActivity());
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
