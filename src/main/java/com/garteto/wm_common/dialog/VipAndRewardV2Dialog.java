/*
 * Shows the same VIP or reward-video layout and size as VipAndRewardDialog, but without
 * preloading, flags or a caller callback. Every button just acts and dismisses. The reward button
 * asks AdManager to show a reward video on the activity given to the three-argument show, or on
 * the fragment's host when none was given. source arrives through the arguments from newInstance
 * and tags the show and reward-click analytics events.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.analysis.BriefAnalysisManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VipAndRewardV2Dialog extends DialogFragment {
    private String source;
    /**
     * Set only by show(fragmentManager, tag, activity). When null, the reward video uses
     * getActivity() instead.
     */
    private Activity activity;
    public static VipAndRewardV2Dialog newInstance(String source) {
        Bundle args = new Bundle();
        VipAndRewardV2Dialog fragment = new VipAndRewardV2Dialog();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_vip_and_reward, null, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(STYLE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back and outside taps cannot close it, so only the three buttons dismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        root.findViewById(R.id.vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toVipPage();
            }
        });
        // The reward entry appears only when VipUtils.isShowAd() allows ads.
        root.findViewById(R.id.reward).setVisibility(VipUtils.isShowAd() ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPlayRewardVideo();
            }
        });
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        // Logs "vard_show" with source on every resume.
        super.onResume();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put("source", source);
            BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("vard_show", eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        Window window = getDialog().getWindow();
        if (null != window) {
            // Same sizing as the other variants. At 720 px and density 2: 720-64 = 656, then
            // 656*1170/960 = 799, plus 96 gives 895.
            int w = Math.min(dm.widthPixels, dm.heightPixels);
            int dialogWidth = (int) (w - 16f * 2 * dm.density);
            int dialogHeight = (int) (dialogWidth * 1170 / 960 + 24f * 2 * dm.density);
            window.setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getString("source");
        }
    }


    /**
     * The activity is stored before showing, so it is already set when the reward button is
     * clicked.
     */
    public void show(FragmentManager fragmentManager, String dialogVip, Activity activity) {
        this.activity = activity;
        show(fragmentManager, dialogVip);
    }

    public interface Callback {
        void onReward();
        void onDismiss();
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
        dismiss();
    }

    private void toPlayRewardVideo() {
        // Shows without checking any preload state, then dismisses whatever AdManager does.
        AdManager.getInstance().showRewardVideo(activity == null ? getActivity() : activity);
        dismiss();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put("source", source);
            BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("vard_click_reward", eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
