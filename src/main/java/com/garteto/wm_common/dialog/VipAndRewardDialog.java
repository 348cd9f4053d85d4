/*
 * Presents a dialog fragment offering two exits: open the VIP page, or watch a reward video.
 * newInstance stores source in the arguments, and onViewCreated reads it back and starts
 * preloading the reward video. The preload listener sets two flags that later clicks and the
 * video's close event read. The caller learns the outcome through Callback. onDismiss fires on
 * close, on the VIP choice and on a failed preload. onReward fires only when the video closes
 * after granting a reward. Show and reward-click analytics events carry source.
 */
package com.garteto.wm_common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.analysis.BriefAnalysisManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VipAndRewardDialog extends DialogFragment {
  private String source;
  /**
   * onReward sets this and onClose clears it, so the callback fires once per granted reward.
   */
  private boolean isReward;

  private Callback callback;
  /**
   * Set when the preload reports an error. The reward button then shows a toast instead of trying
   * to play.
   */
  private boolean rewardVideoIsError;

  /**
   * source goes through the arguments bundle so the fragment can read it back after the system
   * recreates it.
   */
  public static VipAndRewardDialog newInstance(String source) {
    Bundle args = new Bundle();
    VipAndRewardDialog fragment = new VipAndRewardDialog();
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
      // requestFeature must come before the dialog's content is set, which DialogFragment does
      // after onCreateView returns.
      window.requestFeature(STYLE_NO_TITLE);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // Back and outside taps cannot close it, so closing goes through the buttons and their
    // callback handling.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    root.findViewById(R.id.vip).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        toVipPage();
      }
    });
    // The reward button is hidden when VipUtils.isShowAd() is false. The VIP button is always
    // shown.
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
        if (callback != null) {
          callback.onDismiss();
        }
      }
    });
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Fires "vard_show" on every resume, so returning from another screen logs it again. source
    // was already read in onViewCreated.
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
      // Width is based on the shorter screen side minus 16dp each side. Height keeps a 960:1170
      // ratio plus 24dp top and bottom. At 1080 px and density 3: 1080-96 = 984, then 984*1170/960
      // = 1199 by integer division, plus 144 gives 1343.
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
    // The listener keeps a reference to this fragment, so its flags and callback still work after
    // the dialog is dismissed to show the video.
    AdManager.getInstance().preloadRewardVideo(getActivity(), "reward", new RewardVideoAdapter.RewardVideoListener() {
      @Override
      public void onLoaded() {

      }

      @Override
      public void onShow() {

      }

      @Override
      public void onError(String errorCode, String errorMessage) {
        rewardVideoIsError = true;
      }

      @Override
      public void onClick() {

      }

      @Override
      public void onReward() {
        isReward = true;
      }

      @Override
      public void onClose() {
        // onReward can arrive while the video is still open. Waiting for onClose means the caller
        // resumes only after the ad screen is gone.
        if (isReward) {
          isReward = false;
          if (callback != null) {
            callback.onReward();
          }
        }
      }
    }, source);
  }

  /**
   * Must be set before a button is clicked. A null callback means the buttons only dismiss.
   */
  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Navigation starts before the dismiss, and onDismiss is then reported to the caller.
   */
  private void toVipPage() {
    ARouter.getInstance().build("/vip/main/").navigation();
    dismiss();
    if (callback != null) {
      callback.onDismiss();
    }
  }

  private void toPlayRewardVideo() {
    // A preload error takes the toast-and-dismiss path with onDismiss. The play path dismisses
    // without onDismiss, and the caller hears back later only through onReward.
    if (rewardVideoIsError) {
      Toast.makeText(getActivity(), "网络不佳，请稍后重试", Toast.LENGTH_SHORT).show();
      dismiss();
      if (callback != null) {
        callback.onDismiss();
      }
    } else {
      AdManager.getInstance().showRewardVideo(getActivity());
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

  public interface Callback {
    void onReward();

    void onDismiss();
  }
}
