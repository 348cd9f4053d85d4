/*
 * Fetches a remote satisfaction-survey configuration, caches it through FuncSatisfyBean, and later
 * shows a survey dialog for a trigger key that has an entry in that cache. Unless
 * FuncSatisfyBean.get already returns data, as written by fetchConfig, isCanShowFuncSatisfyDialog
 * returns false and showFuncSatisfyDialog shows nothing.
 */
package com.garteto.wm_common.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.bean.FuncSatisfyBean;
import com.garteto.wm_common.dialog.WenJuanFuncSatisfyDiaLog;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.wm.common.util.NetUtil;

public class FuncSatisfyHelper {

    private FuncSatisfyHelper() {

    }

    public static void fetchConfig() {
        String url = "https://feedback.example/func_satisfy_wenjuan.json";
        // The address passes through OutsideServerSetting.url first. An error or an empty body
        // leaves any earlier cache as it is.
        NetUtil.get(OutsideServerSetting.url(url), null, new NetUtil.Callback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                FuncSatisfyBean funcSatisfyBean = JSON.parseObject(response, FuncSatisfyBean.class);
                funcSatisfyBean.cache();
            }
        });
    }

    public static boolean isCanShowFuncSatisfyDialog(String triggerKey) {
        FuncSatisfyBean.DataDTO dataDTO = FuncSatisfyBean.get();
        return dataDTO != null && dataDTO.getFuncDTO(triggerKey) != null;
    }

    public static void showFuncSatisfyDialog(Context context, String triggerKey) {
        FuncSatisfyBean.DataDTO dataDTO = FuncSatisfyBean.get();
        // Returns silently when nothing is cached for the key, the same check that
        // isCanShowFuncSatisfyDialog makes.
        if (dataDTO == null || dataDTO.getFuncDTO(triggerKey) == null) {
            return;
        }
        FuncSatisfyBean.DataDTO.FuncDTO funcDTO = dataDTO.getFuncDTO(triggerKey);

        WenJuanFuncSatisfyDiaLog dialog = new WenJuanFuncSatisfyDiaLog(context, new WenJuanFuncSatisfyDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                AnalysisUtil.onButtonClickEvent("show_func_satisfy", "show");

                // Opens the in-app web route with the entry's url under the key
                // thingScan_result_url; cancel does nothing.
                ARouter.getInstance().build("/thing/main/web")
                        .withString("thingScan_result_url", funcDTO.url)
                        .navigation();
            }
        });
        dialog.show();
    }

}
