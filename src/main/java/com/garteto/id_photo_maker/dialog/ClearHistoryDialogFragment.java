package com.garteto.id_photo_maker.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.garteto.id_photo_maker.R;

/**
 * Asks before the search history is cleared; the positive button runs the given listener.
 */
public class ClearHistoryDialogFragment extends DialogFragment {

    private View.OnClickListener onPositiveClickListener;

    public static void show(FragmentActivity activity, View.OnClickListener onPositiveClickListener) {
        ClearHistoryDialogFragment fragment = new ClearHistoryDialogFragment();
        fragment.onPositiveClickListener = onPositiveClickListener;
        fragment.show(activity.getSupportFragmentManager(), "clear_history");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.id_photo_clear_history_tips)
                .setNegativeButton(R.string.id_photo_cancel, null)
                .setPositiveButton(R.string.id_photo_confirm, (dialog, which) -> {
                    if (onPositiveClickListener != null) {
                        onPositiveClickListener.onClick(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .create();
    }
}
