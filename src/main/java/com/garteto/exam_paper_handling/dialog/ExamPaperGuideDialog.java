/*
 * Shows a bottom-sheet guide for exam paper handling, kept from reappearing by the boolean
 * key_exam_paper_guide_dialog in SPUtils. The static show helper checks that key, displays the
 * fragment and then writes the key as true. While the guide is showing, onStart stretches the
 * window to screen width at the bottom, and the guide image is loaded through GlideApp. Each of
 * the two buttons notifies the listener and then dismisses the sheet, and back presses and outside
 * taps do not close it.
 */
package com.garteto.exam_paper_handling.dialog;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garteto.exam_paper_handling.R;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.old.pref.SPUtils;

import java.util.ConcurrentModificationException;

/**
 * Description: 试卷处理的引导提示框，只显示一次
 */

public class ExamPaperGuideDialog extends BottomSheetDialogFragment {

    private OnGuideDialogListener listener;

    ImageView ivPreview;

    /**
     * Runs from onStart. Any exception here, including one from a null dialog, is caught and only
     * printed, which leaves the default window layout.
     */
    private void fix() {
        try {

            DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
            Window window = getDialog().getWindow();

            // A dialog without a window keeps its default attributes.
            if (window == null) {
                return;
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = displayMetrics.widthPixels;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(AppCompatActivity activity, OnGuideDialogListener listener) {
        if (activity == null) {
            return;
        }

        // Returns without showing the guide or writing the flag when the activity is finishing or
        // destroyed, so the guide is still due on a later call.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        SPUtils instance = SPUtils.getInstance();
        // A missing key reads as false, so the first call shows the guide.
        boolean isShown = instance.getBoolean("key_exam_paper_guide_dialog", false);
        if (isShown) {
            return;
        }

        ExamPaperGuideDialog dialog = new ExamPaperGuideDialog();
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "ExamPaperGuideDialog");
        try {
            // The flag is written as soon as showing is requested, not after a button tap, so the
            // guide counts as shown even if the user never chooses. A
            // ConcurrentModificationException from this write is recorded through ThrowableUtils
            // instead of propagating.
            SPUtils.getInstance().put("key_exam_paper_guide_dialog", true);
        } catch (ConcurrentModificationException e) {
            ThrowableUtils.recordThrowable(activity, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CardGuideDialogFragmentTheme);
        // With cancelling disabled, back presses and outside taps do not dismiss the sheet.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exam_paper_guide_dialog_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so the full width and bottom gravity are reapplied each time the
        // fragment starts.
        fix();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivPreview = view.findViewById(R.id.iv_guide_dialog);
        GlideApp.with(this).load(R.drawable.ep_guide).into(ivPreview);
        view.findViewById(R.id.tv_t3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs first, then dismissAllowingStateLoss closes the sheet even
                    // if the activity has already saved its state.
                    listener.onDemoClick();
                }
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.tv_t4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTakePhotoClick();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public void setListener(OnGuideDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If super.show throws IllegalStateException, the fragment is added through its own
        // transaction committed with commitAllowingStateLoss, so it is still added.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    public static abstract class OnGuideDialogListener {
        public void onDemoClick() {}

        public void onTakePhotoClick() {}
    }
}
