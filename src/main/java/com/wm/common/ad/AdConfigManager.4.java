package com.wm.common.ad;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdConfigManager {

    /**
     * 是否有配置：存在该类型且当前可请求的广告配置时返回 true
     *
     * @param type 广告类型
     */
    public static boolean hasConfig(String type) {
        boolean result = false;
        ArrayList<AdBean> adBeanArrayList = new ArrayList<>();
        List<AdBean> adBeans = CommonConfig.getInstance().getAdBeans();
        Iterator<AdBean> iterator = adBeans.iterator();
        while (iterator.hasNext()) {
            AdBean bean = iterator.next();
            //判断类型是否匹配
            if (!TextUtils.equals(type, bean.getType())) {
                continue;
            }
            //限制键：平台-类型
            StringBuilder builder = new StringBuilder();
            builder.append(bean.getPlatform());
            builder.append("-");
            builder.append(bean.getType());
            String key = builder.toString();
            // Key is platform-type, so beans with equal platform and type share one limit.
            if (AdLimitManager.getInstance().isCanRequest(key, bean)) {
                adBeanArrayList.add(bean);
            }
        }
        // False if no bean matches or every match is limited, as with an empty list.
        if (adBeanArrayList.size() > 0) {
            result = true;
        }
        return result;
    }
}
