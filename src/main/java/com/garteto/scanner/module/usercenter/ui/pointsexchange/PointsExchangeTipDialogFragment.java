package com.garteto.scanner.module.usercenter.ui.pointsexchange;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.scanner.module.usercenter.R;

/**
 * Asks before an exchange spends points; "sure" hands the exchange to the callback.
 */
public class PointsExchangeTipDialogFragment extends DialogFragment {

    public interface Callback {
        void onSure();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_points_exchange_tip, container, false);
        root.findViewById(R.id.tv_exchange_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        root.findViewById(R.id.tv_exchange_sure).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onSure();
            }
        });
        return root;
    }
}
