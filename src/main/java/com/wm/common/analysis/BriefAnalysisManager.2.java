package com.wm.common.analysis;

import android.text.TextUtils;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统计sdk
 * 其中3分钟上报一次数据有变动的参数信息
 */
public class BriefAnalysisManager extends AnalysisManager implements Analysis {
    public long          lastTimeMillis;
    public String        userId;
    public JSONObject    vipDurationParam;
    public JSONArray     vipFunctionsParamArray;
    public boolean isHasFunction;

    /**
     * The map always holds isLogin and isVip; the vip parameters are added only when the user is
     * logged in and hasVipParam is true.
     */
    private Map<String, String> getVipInfo(boolean hasVipParam) {
        Map<String, String> map = new HashMap<String, String>();
		map.put("isLogin",
				String.valueOf(UserManager.getInstance().isLogin()));
		map.put("isVip",
				String.valueOf(UserManager.getInstance().isVip()));
		if (UserManager.getInstance().isLogin()) {
			if (hasVipParam) {
				// Created lazily so the cached branch below can read both fields without a null
				// check.
				if (null == this.vipDurationParam) {
					this.vipDurationParam = new JSONObject();
				}
				if (null == this.vipFunctionsParamArray) {
					this.vipFunctionsParamArray = new JSONArray();
				}
				if (!TextUtils.isEmpty(UserInfoManager.getInstance()
						.getUserId())) {
					// another user is logged in: remember the id and rebuild the vip params
					if (!UserInfoManager.getInstance().getUserId()
							.equals(userId)) {
						this.userId = UserInfoManager.getInstance()
								.getUserId();
						refreshVipParam(map);
						// Returns at once, so a user switch rebuilds the params however little
						// time has passed.
						return map;
					}
				}
				// rebuild the vip params after 3 minutes, otherwise report the cached ones
				if ((System.currentTimeMillis() - lastTimeMillis) > 180000) {
					refreshVipParam(map);
				} else {
					try {
						// Without startTime or endTime the duration is left out of the map.
						if (vipDurationParam.has("startTime")
								|| vipDurationParam.has("endTime")) {
							map.put("vip_duration",
									vipDurationParam.toString());
						}
						if (isHasFunction) {
							map.put("vip_functions",
									vipFunctionsParamArray.toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return map;
	}

}
