/*
 * Fetches the invoice remote config asynchronously through RemoteConfig and stores two values in a
 * singleton: a global enable flag and a list of flavor names. The response handler appends the
 * JSON's flavors to the list and sets the flag when invoice_status is exactly "true". Before a
 * response is handled, or after a failed request, the flag is false and the list is empty. Callers
 * read the state through invoiceEnable, isEnable or getEnableFlavors at any time after calling
 * fetchConfig.
 */
package com.garteto.wm_common.remote_config.invoice_control;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.remote_config.RemoteConfig;
import com.obmeren.lib_base.log.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class InvoiceControl {

    private static final String URL = "https://config.example/config/config_invoice_control.json";
    private static final String TAG = "InvoiceControl";

    //全部平台打开
    private boolean enable = false;

    //参与打开的平台
    private List<String> enableFlavors = new ArrayList<>();

    public static InvoiceControl getInstance() {
        return SingleHolder._INSTANCE;
    }

    /**
     * Returns the live list itself, so callers see flavors appended by later responses.
     */
    public List<String> getEnableFlavors() {
        return enableFlavors;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Reports only the global flag; the flavor list is not consulted here.
     */
    public static boolean invoiceEnable() {
        return getInstance().isEnable();
    }

    private static class SingleHolder {
        private static final InvoiceControl _INSTANCE = new InvoiceControl();
    }

    /**
     * Exceptions thrown while starting the request are printed and not propagated.
     */
    public static void fetchConfig() {
        try {
            getInstance().fetchConfigZ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are only logged; flag and list keep their previous values.
     */
    private void fetchConfigZ() {
        RemoteConfig.getInstance().get(OutsideServerSetting.url(URL), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "fetchConfig onFailure ==> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    handleResponse(response);
                } catch (Throwable throwable) {
                    L.e(TAG, "fetchConfig onResponse throwable ==> " + throwable.getMessage());
                }
            }
        });
    }

    /**
     * A null parse result or a missing body throws, which onResponse catches and logs without
     * changing state.
     */
    private void handleResponse(Response response) throws Throwable {
        if (response != null) {
            String json = response.body().string();
            if (!TextUtils.isEmpty(json)) {
                InvoiceStatusBean bean = GsonUtils.fromJson(json, InvoiceStatusBean.class);
                L.e(TAG, "handleResponse ==> " + bean);

                //包含渠道
                final List<String> flavors = bean.getFlavors();
                if (flavors != null) {
                    // Appends rather than replaces, so flavors from each successful response
                    // accumulate in the list.
                    enableFlavors.addAll(flavors);
                }
                // Only the exact string "true" enables; "TRUE" or a missing status sets the flag
                // to false.
                setEnable(TextUtils.equals("true", bean.getInvoiceStatus()));
            }
        }
    }
}
