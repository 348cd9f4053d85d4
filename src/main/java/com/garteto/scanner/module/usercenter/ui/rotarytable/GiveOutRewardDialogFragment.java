/*
 * Shows the dialog that follows a granted reward, ending in either the again views or the
 * tv_i_know button, depending on a flag. The static show method puts the listener and the flag on
 * a new instance before showing it, so both are in place when onViewCreated reads them. Every
 * button goes through the cancel view, which dismisses the dialog and then reports onRejectClick;
 * the get button then also reports onAction. Window setup is split in two: onCreateView removes
 * the title and background, and onStart sets the width.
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

import com.garteto.scanner.module.usercenter.R;

public class GiveOutRewardDialogFragment extends DialogFragment {
    /**
     * Null when none was given; each call site checks for null before calling it.
     */
    private OnRewardItemClickListener onRewardItemClickListener;

    // true: 显示拆开后再拆一次，false: 显示我知道了
    private boolean showRewardAgain = false;

    /**
     * Private, so the listener can only be attached through show.
     */
    private void setOnRewardItemClickListener(OnRewardItemClickListener onRewardItemClickListener) {
        this.onRewardItemClickListener = onRewardItemClickListener;
    }

    public static GiveOutRewardDialogFragment show(AppCompatActivity activity, boolean showAgain, OnRewardItemClickListener itemClickListener) {
        GiveOutRewardDialogFragment fragment = new GiveOutRewardDialogFragment();
        fragment.setOnRewardItemClickListener(itemClickListener);
        fragment.setShowRewardAgain(showAgain);
        fragment.show(activity.getSupportFragmentManager(), "GiveOutRewardDialogFragment");

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.uc_dialog_give_out_gift, container, false);

        // The title feature is requested here because requestFeature has to run before the
        // dialog's content view is set, and DialogFragment sets it after onCreateView returns.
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
            // Width is 250 dp in pixels, e.g. 750 px at density 3.0; height follows the content.
            window.setLayout((int) (250 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View llAgainContainer = view.findViewById(R.id.ll_again_container);
        View tvAgain = view.findViewById(R.id.tv_again);

        View tvCancel = view.findViewById(R.id.tv_cancel);
        // dismissAllowingStateLoss, unlike dismiss, does not throw when the activity's state has
        // already been saved; the listener is told after the dismiss call.
        tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onRewardItemClickListener != null) onRewardItemClickListener.onRejectClick();
        });

        View tvActionGet = view.findViewById(R.id.tv_action_get);
        // Goes through the cancel path, so one tap reports onRejectClick first and onAction
        // second.
        tvActionGet.setOnClickListener(v -> {
            tvCancel.performClick();
            if (onRewardItemClickListener != null) onRewardItemClickListener.onAction();
        });

        View tvIKnow = view.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(v -> tvCancel.performClick());

        // Exactly one ending is visible: the again views when the flag is true, tv_i_know
        // otherwise.
        if (showRewardAgain) {
            tvAgain.setVisibility(View.VISIBLE);
            llAgainContainer.setVisibility(View.VISIBLE);

            tvIKnow.setVisibility(View.GONE);
        } else {
            tvAgain.setVisibility(View.GONE);
            llAgainContainer.setVisibility(View.GONE);

            tvIKnow.setVisibility(View.VISIBLE);
        }
    }

    // true: 显示拆开后再拆一次，false: 显示我知道了
    public void setShowRewardAgain(boolean showRewardAgain) {
        // Has effect only before the view is created, because onViewCreated reads the flag once.
        this.showRewardAgain = showRewardAgain;
    }
}
