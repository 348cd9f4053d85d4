/*
 * Downloads the common-problem JSON through NetUtil, parses it with fastjson into
 * CommonProblemResultBean and hands it to that bean's cache(); the two getters read back through
 * CommonProblemResultBean.get(). Start and error callbacks do nothing, so a failed request leaves
 * the cache untouched.
 */
package com.garteto.wm_common.remote_config.common_problem;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.bean.CommonProblemResultBean;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.wm.common.util.NetUtil;

public class CommonProblemHelper {
    private CommonProblemHelper() {
    }

    public static void fetchConfig() {
        NetUtil.get(OutsideServerSetting.url("http://help.example/common_problem.json"), null, new NetUtil.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        // A parse exception is printed and ignored, in which case cache() is not
                        // called.
                        JSON.parseObject(result, CommonProblemResultBean.class).cache();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }

        });
    }

    public static CommonProblemResultBean getCommonProblem() {
        return CommonProblemResultBean.get();
    }

    /**
     * True only when a cached result, its data and its hot list are all non-null; an empty hot
     * list still counts as cloud data.
     */
    public static boolean hasCloudData() {
        CommonProblemResultBean resultBean = CommonProblemResultBean.get();
        return resultBean != null && resultBean.data != null && resultBean.data.hot != null;
    }
}
