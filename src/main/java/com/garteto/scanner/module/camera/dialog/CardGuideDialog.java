/*
 * Shows a full-width, non-cancelable bottom sheet with an example card image. The static show
 * opens it only while the preference flag key_card_guide_dialog is unset. It checks the Activity
 * and the flag, attaches the listener, shows the sheet and then records the flag. Both action
 * buttons call OnCardGuideDialogListener before dismissing. A bottom text opens the privacy policy
 * page on the top activity.
 */
package com.garteto.scanner.module.camera.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.old.pref.Utils;
import com.wm.common.privacy.PrivacyManager;

import java.util.ConcurrentModificationException;

public class CardGuideDialog extends BottomSheetDialogFragment {

    ImageView ivPreview;
    /**
     * May be null. Each button checks it before calling.
     */
    private OnCardGuideDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CardGuideDialogFragmentTheme);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_guide_dialog_layout,
                container,
                false);
    }

    @Override
    public void onStart() {
        // Width and gravity are set after start, once the dialog window exists.
        super.onStart();

        // 固定 Dialog 宽度
        fix();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivPreview = view.findViewById(R.id.iv_guide_dialog);
        // Loads the example image resource through Glide, tied to this fragment's lifecycle.
        GlideApp.with(this)
                .load(R.drawable.card_guide_img_example_idcard)
                .into(ivPreview);

        view.findViewById(R.id.tv_t3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before the dialog is dismissed.
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.tv_t4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNext();
                }
                dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.layout_guide_main_bottom_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception, such as having no top activity, is printed and the tap does
                    // nothing more.
                    PrivacyManager.getInstance().toPrivacyPolicyWeb(Utils.getActivityLifecycle().getTopActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void fix() {
        try {

            // Makes the sheet span the full screen width, anchored to the bottom. An exception,
            // such as a missing dialog, is printed and the default layout stays.
            DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }

            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = displayMetrics.widthPixels;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public static void show(AppCompatActivity activity, OnCardGuideDialogListener listener) {
        if (activity == null) {
            return;
        }

        // 在 Activity finished 或 destroyed 时，不再调出 DialogFragment
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Once shown, later calls return without any action, and the activity keeps running.
        boolean shownBefore = SPUtils.getInstance().getBoolean("key_card_guide_dialog", false);
        if (shownBefore) {
            return;
        }

        CardGuideDialog dialog = new CardGuideDialog();
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "cardGuideDialog");
        // The flag is written after showing. A ConcurrentModificationException from the write is
        // recorded against the activity rather than thrown.
        try {
            SPUtils.getInstance().put("key_card_guide_dialog", true);
        } catch (ConcurrentModificationException e) {
            ThrowableUtils.recordThrowable(activity, e);
        }
    }

    public void setListener(OnCardGuideDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Abstract class with empty defaults, so callers override only the callbacks they need.
     */
    public static abstract class OnCardGuideDialogListener {
        public void onCancel() {

        }

        public void onNext() {

        }
    }
}
