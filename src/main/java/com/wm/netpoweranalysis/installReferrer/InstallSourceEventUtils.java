package com.wm.netpoweranalysis.installReferrer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.pay.PayUtil;
import com.wm.common.util.IdUtil;
import com.wm.common.util.SPUtil;
import com.wm.netpoweranalysis.GartetoAnalysisCore;
import com.wm.netpoweranalysis.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activation event of an install, with where it came from.
 */
public final class InstallSourceEventUtils {

    public static final String IS_ACTIVE = "wm_net_power_analysis_is_active";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private InstallSourceEventUtils() {
    }

    private static final class InstallSourceEventUtilsHolder {
        private static final InstallSourceEventUtils INSTANCE = new InstallSourceEventUtils();
    }

    public static InstallSourceEventUtils getInstance() {
        return InstallSourceEventUtilsHolder.INSTANCE;
    }

    /**
     * Notes the address the device has on its network at start.
     */
    public void initNetIp() {
        if (TextUtils.isEmpty(Utils.trackParamsBean.ip)) {
            Utils.trackParamsBean.ip = PayUtil.getLocalHostIP();
        }
    }

    public void activeEvent() {
        JSONObject params = new JSONObject();
        try {
            params.put("oaid", IdUtil.getOAID());
            params.put("installSource", Utils.trackParamsBean.getInstallSource());
            params.put("updateSource", Utils.trackParamsBean.getUpdateSource());
            params.put("channelName", CommonConfig.getInstance().getFlavor());
            params.put("isUpdate", Utils.trackParamsBean.isUpdate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GartetoAnalysisCore.getInstance().uploadData("wm_active_event", params);
        SPUtil.putBoolean(IS_ACTIVE, true);
    }

    /**
     * Sends the activation once the OAID is known, asking again every delayMillis, at most
     * times times; after that it is sent without the OAID.
     */
    public void sendRetryEvent(final int times, final long delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(IdUtil.getOAID()) || times <= 1) {
                    activeEvent();
                } else {
                    sendRetryEvent(times - 1, delayMillis);
                }
            }
        }, delayMillis);
    }
}
