/*
 * Shows a one-button notice as a dialog fragment that closes when its button is tapped.
 * show(activity) creates the dialog and shows it through the activity's support fragment manager.
 * onStart then sets the window width to the screen width minus a 25dp margin on each side,
 * centered. The overridden show falls back to a commit that allows state loss when a normal show
 * throws IllegalStateException, as it does once the host has saved its state.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

/**
 * 功能变化提示弹窗
 */
public class FuncChangedTipsDialog extends DialogFragment {

    TextView tvIKnown;

    private void fixWidth(float margin) {
        try {
            DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp == null) {
                return;
            }
            float marginPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, dm);
            // Example: on a 1080 px wide screen with density 3, 25dp is 75 px, so the width is
            // 1080 - 150 = 930 px.
            int xy = dm.widthPixels - (int) (marginPixel * 2);
            lp.width = xy;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(AppCompatActivity  at) {
        FuncChangedTipsDialog funcChangedTipsDialog = new FuncChangedTipsDialog();
        funcChangedTipsDialog.show(at.getSupportFragmentManager(), "FuncChangedTipsDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_func_changed_tips_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because the dialog and its window exist by onStart; if anything throws, the
        // dialog keeps its default size.
        fixWidth(25f);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvIKnown = view.findViewById(R.id.tv_i_known);
        tvIKnown.setOnClickListener(v -> {
            // Dismissing with state loss avoids an exception when the tap comes after the host has
            // saved its state.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // The fallback adds the fragment directly and commits with state loss, so the dialog
            // may not come back if the activity is recreated.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }
}
