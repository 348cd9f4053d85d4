/*
 * Non-cancelable bottom-sheet dialog that shows a message supplied by the caller, with a refuse
 * button and a settings button. Callers go through the static show(), which stores the text and
 * listener in plain fields and adds the dialog to the fragment's child fragment manager. Each
 * button dismisses the dialog first and then calls onCancel or onNavigate on the listener, if one
 * was set. When the dialog starts, its window is stretched to the screen width and centred.
 */
package com.garteto.permission_lib.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garteto.permission_lib.R;
import com.garteto.permission_lib.callback.OnNavigateSystemDialogListener;

public class PermanentDeniedDialog extends BottomSheetDialogFragment {
    private OnNavigateSystemDialogListener listener;
    private String tips;

    /**
     * Runs from onStart, when the dialog window exists. Any exception, such as requireActivity
     * failing on a detached fragment, is printed and the default window size is kept.
     */
    private void fix() {
        try {
            Resources resources = requireActivity().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) return;
            params.width = metrics.widthPixels;
            // The dialog is centred here, whereas PermissionTipsDialog anchors its window to the
            // bottom.
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener(OnNavigateSystemDialogListener listener) {
        this.listener = listener;
    }

    private void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * A null fragment shows nothing; the tag permanentDeniedDialog names the dialog in the child
     * manager.
     */
    public static void show(Fragment fragment, String tips, OnNavigateSystemDialogListener listener) {
        if (null == fragment) return;
        PermanentDeniedDialog fragmentDialog = new PermanentDeniedDialog();
        fragmentDialog.setListener(listener);
        fragmentDialog.setTips(tips);
        fragmentDialog.show(fragment.getChildFragmentManager(), "permanentDeniedDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.PermissionTipsDialogFragmentTheme);
        // Back presses and outside taps do not close the dialog, so only the two buttons end it.
        setCancelable(false);
        // The tips and listener are not restored with the fragment, so a recreated copy is closed.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_permanent_denied_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        fix();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(tips);
        view.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing with state loss allowed avoids an exception when the click lands
                // after the host has saved its state; the listener runs after the dismissal
                // starts.
                dismissAllowingStateLoss();
                if (null != listener) listener.onCancel();
            }
        });
        view.findViewById(R.id.tv_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (null != listener) listener.onNavigate();
            }
        });
    }
}
