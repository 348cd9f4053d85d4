package com.garteto.wm_common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络检查：不可用时按提示方式提示用户
 */
public class NetworkCheckUtil {

    public enum TipType {
        Dialog,
        Toast,
        None
    }

    private NetworkCheckUtil() {
    }

    public static boolean isNetworkAvailable(Context context, TipType tipType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available) {
            String tip = "网络不可用，请检查网络设置后重试";
            if (tipType == TipType.Dialog) {
                new AlertDialog.Builder(context).setMessage(tip).setPositiveButton("确定", null).show();
            } else if (tipType == TipType.Toast) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
        }
        return available;
    }
}
