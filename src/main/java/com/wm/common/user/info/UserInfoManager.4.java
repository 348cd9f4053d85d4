package com.wm.common.user.info;
import com.wm.common.util.SPUtil;

public final class UserInfoManager {

    public boolean isPermanentVip() {//永久会员
        if(SPUtil.getBoolean("isR")){
            return false;
        }
        return "2099-01-01".equals(getTimeExpire());
    }

    public boolean isVip() {//是会员
        if(SPUtil.getBoolean("isR")){
            return false;
        }
        return !isOverdue();
    }

    public void saveFunctions(String functions) {
        SPUtil.putString("functions", functions);
    }

}
