/*
 * Shows the user's reward balance: points and local reward VIP days, both read once when the view
 * is created. The use button appears only while unused VIP days are above zero. Tapping it
 * notifies the listener first and then dismisses, so the caller performs the actual grant. The
 * close icon only dismisses. show puts the listener on the instance before the dialog is shown.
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
import com.garteto.wm_common.utils.PointsUtil;
import com.garteto.wm_common.utils.RewardPrefHelper;

import java.util.Locale;

public class MyRewardDialogFragment extends DialogFragment {
    private OnItemClickListener onItemClickListener;

    public static MyRewardDialogFragment show(AppCompatActivity activity, OnItemClickListener itemClickListener) {
        MyRewardDialogFragment fragment = new MyRewardDialogFragment();
        fragment.setOnItemClickListener(itemClickListener);

        fragment.show(activity.getSupportFragmentManager(), "MyGiftDialogFragment");

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.uc_dialog_my_gift, container, false);

        // Title removed before the content view is set and background made transparent, the same
        // setup as the other reward dialogs.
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
            // 250 dp wide, e.g. 500 px at density 2.0; height follows the content.
            window.setLayout((int) (250 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        TextView tvPointCoupon = view.findViewById(R.id.tv_point_coupon);
        TextView tvVipDays = view.findViewById(R.id.tv_vip_days);
        TextView tvUseVipDays = view.findViewById(R.id.tv_use_vip_days);

        // These are snapshots; the dialog does not refresh them after use is tapped.
        long points = PointsUtil.getPoints();
        long localVipDays = RewardPrefHelper.localRewardVipDays();
        tvPointCoupon.setText(String.format(Locale.getDefault(), "点券：%d", points));
        tvVipDays.setText(String.format(Locale.getDefault(), "VIP会员：%d天", localVipDays));
        int unusedVipDays = RewardPrefHelper.localUnusedVipDays();

        tvUseVipDays.setVisibility(unusedVipDays > 0 ? View.VISIBLE : View.GONE);

        // The listener runs before dismissal, the reverse of the order in the other reward
        // dialogs.
        tvUseVipDays.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onUseItemClick();
            dismissAllowingStateLoss();
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Package-private, so only classes in this package can supply the use callback.
     */
    interface OnItemClickListener {
        void onUseItemClick();
    }
}
