package com.garteto.scanner.module.usercenter.ui.rotarytable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garteto.scanner.module.usercenter.R;

/**
 * Tells the user that the reward is only given for a video watched to its end.
 */
public class RewardTipsDialogFragment extends DialogFragment {

    public static RewardTipsDialogFragment show(AppCompatActivity activity) {
        RewardTipsDialogFragment fragment = new RewardTipsDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "RewardTipsDialogFragment");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_reward_tips, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            float density = getResources().getDisplayMetrics().density;
            window.setLayout((int) (250 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_reward_tips_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
