/*
 * Looks up a configuration value across three maps in priority order: configMap, then
 * targetConfigMap, then commonConfigMap.
 */
package com.garteto.wm_common.old.pref;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置管理器，将配置统一为一个对象来管理
 */
class ConfigManager {
    private Map commonConfigMap = new HashMap();
    private Map targetConfigMap = new HashMap();
    private Map configMap = new HashMap();


    public ConfigManager() {
    }

    /**
     * The first non-null value wins. A key mapped to null counts as missing and falls through. If
     * no map has the key, null is returned.
     */
    public Object configValueForKey(String pKey) {
        Object valueToReturn = configMap.get(pKey);
        if (valueToReturn == null) {
            valueToReturn = targetConfigMap.get(pKey);
        }
        if (valueToReturn == null) {
            valueToReturn = commonConfigMap.get(pKey);
        }
        return valueToReturn;
    }

}
