/*
 * Preference and header keys plus the group values, whose forward order
 * ActivityLifeCycleUtil.isNextStatus defines.
 */
package com.garteto.wm_common.tracker.user_group;

public interface UserGroupConfig {
    String POTENTIAL_USER_GROUP_KEY = "potential_user_group";
    String LOGIN_STATUS_KEY = "potential_user_login";
    String DATA_RANGER_SSID = "data_ranger_ssid";
    String OTHER = "other";
    String TRYOUT = "try";
    String POTENTIAL = "pot";
    String LOW_PAY = "low";
    String NO_PAY = "no";
}
