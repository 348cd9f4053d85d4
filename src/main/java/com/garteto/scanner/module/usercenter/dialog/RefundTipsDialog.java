/*
 * Shows a refund notice as a support-library DialogFragment with two text blocks taken from string
 * resources and rendered as HTML, the second filled with the app name from CommonConfig. The
 * static show method adds a new instance to an activity's fragment manager. onCreate applies the
 * theme, onCreateView inflates the layout, and onViewCreated fills the text and wires the close
 * button. onStart then widens the window so it spans the screen minus a fixed margin on each side.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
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
import com.wm.common.CommonConfig;

public class RefundTipsDialog extends DialogFragment {

    /**
     * 参数为左右最小边距，单位dp
     */
    private void fixWidth(float minMarginDp) {
        // Converts the margin to pixels and subtracts it from both sides. For example, 40dp at
        // density 2.5 is 100px, so a 1080px-wide screen gets an 880px window centred on screen.
        // requireActivity() and getDialog() can fail when the fragment is not attached, so any
        // exception is printed and the default size is kept.
        try {
            DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) return;
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                float minMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minMarginDp, dm);
                lp.width = dm.widthPixels - (int) (minMargin * 2);
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(AppCompatActivity appCompatActivity) {
        new RefundTipsDialog().show(appCompatActivity.getSupportFragmentManager(),"refundTipsDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.dialog_refund_tips_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here rather than in onCreateView because the dialog and its window are in place by
        // onStart.
        fixWidth( 40f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String appName = CommonConfig.getInstance().getAppName();

        TextView tvPrimary = view.findViewById(R.id.tv_tips_refund_primary);
        TextView tvSecondary = view.findViewById(R.id.tv_tips_refund_secondary);

        String primaryText = getResources().getString(R.string.tips_primary_content_refund);
        String secondaryText = getResources().getString(R.string.tips_secondary_content_refund, appName);

        // If HTML parsing throws, the raw resource strings are shown instead, tags included.
        try {
            tvPrimary.setText(Html.fromHtml(primaryText));
            tvSecondary.setText(Html.fromHtml(secondaryText));
        } catch (Exception e) {
            tvPrimary.setText(primaryText);
            tvSecondary.setText(secondaryText);
        }

        view.findViewById(R.id.tv_i_know)
                .setOnClickListener(v -> {
                    // The allowing-state-loss variant avoids the IllegalStateException that a
                    // plain dismiss throws after the host's state has been saved.
                    dismissAllowingStateLoss();
                });
    }
}
