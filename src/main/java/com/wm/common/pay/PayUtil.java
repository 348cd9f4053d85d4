/*
 * Helpers for a payment flow: they turn purchase items into the JSON array an order carries, build
 * an order description from a memo and the app flavor, find the device's IPv4 address, filter
 * items by purchasing type, and refresh the user's VIP state after paying. The methods are static
 * and share no state, and checkPurchasingTypeIsNumAndSubscribe can narrow a list before
 * wrapPayInfo serializes it.
 */
package com.wm.common.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.TokenAuthManager;
import com.wm.common.util.LoadingUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付工具类
 */
public final class PayUtil {

    public static JSONArray wrapPayInfo(List<PayInfoBean> payInfos) {

        JSONArray payArr = new JSONArray();
        // A null list throws NullPointerException here, and an empty list yields an empty array.
        Iterator<PayInfoBean>   it=payInfos.iterator();
        while(it.hasNext()) {
            PayInfoBean   bean=it.next();
            JSONObject   payObj=new JSONObject();
            try {
                payObj.put("functionId", bean.getFuncId());
                payObj.put("purchasingType",bean.getPayType());
                // Only "subscribe" (with its duration) and "times" (with num as text) get a
                // buyCount, so any other type, such as "subscribe_times", is sent without one.
                boolean b = "subscribe".equals(bean.getPayType());
                if (b){
                    payObj.put("buyCount", bean.getDuration());
                } else if("times".equals(bean.getPayType())){
                    payObj.put("buyCount", String.valueOf(bean.getNum()));
                }
                payObj.put("price",bean.getPrice());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            payArr.put(payObj);
        }
        return payArr;
    }

    public static String getPayDesc(String memo) {
    	 
    	StringBuilder       desc=new  StringBuilder();
        desc.append(memo);
        desc.append(" - ");
    	String      flavor= CommonConfig.getInstance().getFlavor();
    	String      name=flavor;
        // Flavors of three or more characters are cut to their first letter in upper case, so memo
        // "VIP" with flavor "google" gives "VIP - G". Shorter flavors are appended unchanged, and
        // a null flavor appends "null".
        if (flavor != null && flavor.length() > 2) {
            name=flavor.substring(0, 1).toUpperCase();//首字母大写
        }
        desc.append(name);
    	return desc.toString();
    }

    /**
     * 解析设备本地ip地址
     */
    public static String getLocalHostIP() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order and skips IPv6 and
            // loopback addresses. It returns "" when none is found or the interfaces can't be
            // read.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }

            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The beans that are bought by time, by count or both; others are left out of the order.
     */
    public static List<PayInfoBean> checkPurchasingTypeIsNumAndSubscribe(List<PayInfoBean> payInfos) {
        List<PayInfoBean> result = new ArrayList<>();
        if (payInfos != null) {
            for (PayInfoBean bean : payInfos) {
                String type = bean.getPayType();
                // Matching is exact and case-sensitive, and input order is kept. A null list gives
                // an empty list, never null.
                if ("times".equals(type) || "subscribe".equals(type) || "subscribe_times".equals(type)) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * After a payment: waits delayMillis for the server to book it, then reloads the user's VIP
     * state and functions from the server and reports the outcome.
     */
    public static void requestVipInfoAndDelay(final Activity activity, final UserManager.Callback callback, long delayMillis) {
        final AlertDialog loading = LoadingUtil.createLoading(activity, activity.getString(R.string.wm_progress_dialog_pay_loading_confirm));
        // The dialog is shown before the delay starts, so it stays up through both the wait and
        // the server call.
        loading.show();
        // The refresh is started from the main looper once delayMillis has passed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TokenAuthManager.getInstance().updateUserInfo(new AuthAdapter.Callback() {
                    @Override
                    public void onSuccess() {
                        dismiss();
                        // A null callback is allowed, in which case only the dialog is closed.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onCancel() {
                        dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // The error text is dropped, so the caller's callback only learns that the
                        // refresh failed.
                        dismiss();
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    private void dismiss() {
                        // Closing the dialog is skipped once the activity is destroyed, but the
                        // caller's callback still runs.
                        if (!activity.isDestroyed()) {
                            loading.dismiss();
                        }
                    }
                }, true);
            }
        }, delayMillis);
    }
}
