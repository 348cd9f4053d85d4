/*
 * Offers the VIP page or a purchase of more counts, using the v3 layout with no ads. newInstance
 * passes source through the arguments to the "vip_and_buy_count_show" event. A caller attaches
 * Callback through the chainable setCallback. onBuyCount follows the buy button, and onDismiss
 * follows close or the VIP choice. SimpleOnCallback gives no-op defaults, so a caller can override
 * just one method.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.R;
import com.wm.common.analysis.BriefAnalysisManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VipAndRewardV3Dialog extends DialogFragment {
  private String source;
  private Callback callback;

  public static VipAndRewardV3Dialog newInstance(String source) {
    Bundle args = new Bundle();
    VipAndRewardV3Dialog fragment = new VipAndRewardV3Dialog();
    args.putString("source", source);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.dialog_vip_and_reward_v3, null, false);
    Window window = getDialog().getWindow();
    if (window != null) {
      window.requestFeature(STYLE_NO_TITLE);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // Back and outside taps cannot close it, so every exit reports to the callback.
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    root.findViewById(R.id.vip).setOnClickListener(view -> toVipPage());
    // The dialog is dismissed before the callback, so any screen the caller opens appears without
    // this dialog on top.
    root.findViewById(R.id.buy_count).setOnClickListener(view -> {
      dismiss();
      if (callback != null) {
        callback.onBuyCount();
      }
    });
    root.findViewById(R.id.iv_close).setOnClickListener(view -> {
      dismiss();
      if (callback != null) {
        callback.onDismiss();
      }
    });
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    JSONObject eventJson = new JSONObject();
    try {
      eventJson.put("source", source);
      BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("vip_and_buy_count_show", eventJson);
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
      // Same shorter-side sizing as the other variants: 16dp margins each side and a 960:1170 body
      // plus 24dp top and bottom.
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
   * Returns this so newInstance(...).setCallback(...) can be chained before showing.
   */
  public VipAndRewardV3Dialog setCallback(Callback callback) {
    this.callback = callback;
    return this;
  }

  private void toVipPage() {
    ARouter.getInstance().build("/vip/main/").navigation();
    dismiss();
    if (callback != null) {
      callback.onDismiss();
    }
  }

  public interface Callback {
    void onDismiss();

    void onBuyCount();
  }

  /**
   * Empty implementations of both callbacks, for subclassing when only one event matters.
   */
  public static class SimpleOnCallback implements VipAndRewardV3Dialog.Callback {
    @Override
    public void onDismiss() {
    }

    @Override
    public void onBuyCount() {
    }
  }
}
