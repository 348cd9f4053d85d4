package com.wm.common.util;

import com.wm.common.CommonConfig;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具
 *
 */
public final class JsonUtil {
    /**
     * 本地配置的字符串
     */
    public static String localConfigJsonString;
    public static final String TAG = "JsonUtil";

    /**
     * 获取本地配置字符串
     *
     * @return 本地配置字符串
     */
    public static String getLocalConfigJsonString() {
        return localConfigJsonString;
    }

    /**
     * 返回云控的目标渠道号
     *
     * @param jsonObject 云控参数
     * @return 当前渠道号在配置中时返回当前渠道号,否则返回"other";解析失败返回null
     */
    public static String getTargetFlavor(JSONObject jsonObject) {
        try {
            HashSet<String> flavorSet = new HashSet<>();
            JSONArray jsonArray = jsonObject.getJSONArray("allAdConfig");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A bad entry, such as one without "platMarketFlag", is logged and skipped, so it
                // cannot void the flags gathered from the other entries.
                try {
                    Object item = jsonArray.get(i);
                    // Entries that are not objects are ignored.
                    if (item instanceof JSONObject) {
                        flavorSet.add(((JSONObject) item).getString("platMarketFlag"));
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, "json字符串异常");
                    e.printStackTrace();
                }
            }
            if (flavorSet.contains(CommonConfig.getInstance().getFlavor())) {
                return CommonConfig.getInstance().getFlavor();
            }
            return "other";
        } catch (JSONException e) {
            LogUtil.e(TAG, "json字符串异常");
            e.printStackTrace();
            return null;
        }
    }
}
