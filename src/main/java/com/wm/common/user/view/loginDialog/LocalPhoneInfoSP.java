package com.wm.common.user.view.loginDialog;

import com.wm.common.user.auth.bean.LocalPhoneBean;
import com.wm.common.util.SPUtil;

/**
 * The SIM's phone number and carrier that the one-key service told last.
 */
public final class LocalPhoneInfoSP {

    public static final String LOCAL_SIM_TYPE = "wm_local_sim_type";
    public static final String LOCAL_PHONE = "wm_local_phone_number";

    public static void saveLSimType(String simType) {
        SPUtil.putString(LOCAL_SIM_TYPE, simType);
    }

    public static void saveLocalPhone(String phone) {
        SPUtil.putString(LOCAL_PHONE, phone);
    }

    public static LocalPhoneBean getPhoneInfo() {
        return new LocalPhoneBean(SPUtil.getString(LOCAL_SIM_TYPE), "", SPUtil.getString(LOCAL_PHONE));
    }

    public static void clearLocalPhoneInfo() {
        SPUtil.putString(LOCAL_SIM_TYPE, null);
        SPUtil.putString(LOCAL_PHONE, null);
    }
}
