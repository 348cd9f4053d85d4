/*
 * Presents one RewardType's description with get and cancel buttons. show sets the type and
 * listener on a new instance before showing it. Cancel dismisses and then reports onRejectClick;
 * get clicks cancel first and then reports onAction, so accepting fires both callbacks in that
 * order. Window setup matches the other dialogs: title and background are removed in onCreateView,
 * and the width is fixed at 250 dp in onStart.
 */
package com.garteto.scanner.module.usercenter.ui.rotarytable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

public class RewardDialogFragment extends DialogFragment {
    private RewardType giftType;
    private OnRewardItemClickListener onItemClickListener;

    /**
     * The type and listener are plain fields, so they must be set before onViewCreated reads them.
     */
    public static RewardDialogFragment show(AppCompatActivity activity, RewardType giftType, OnRewardItemClickListener itemClickListener) {
        RewardDialogFragment fragment = new RewardDialogFragment();
        fragment.setGiftType(giftType);
        fragment.setOnItemClickListener(itemClickListener);

        fragment.show(activity.getSupportFragmentManager(), "RewardDialogFragment");

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rotary_table_reward, container, false);

        // requestFeature runs here, before DialogFragment sets the content view.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            final float density = metrics.density;
            window.setLayout((int) (250 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onItemClickListener != null) onItemClickListener.onRejectClick();
        });
        view.findViewById(R.id.tv_action_get)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelView.performClick();
                        if (onItemClickListener != null) onItemClickListener.onAction();
                    }
                });

        // The buttons are wired before this check, so a null type still gives working buttons,
        // with the layout's default text.
        if (giftType == null) return;

        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText(giftType.desc);
    }

    public void setGiftType(RewardType giftType) {
        this.giftType = giftType;
    }

    public void setOnItemClickListener(OnRewardItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
