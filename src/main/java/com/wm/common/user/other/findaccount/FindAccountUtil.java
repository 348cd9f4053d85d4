/*
 * Parses the account lookup response. parseFindAccountResult first copies the common succ,
 * statusCode, msg and time values into a new FindAccountBean through parseBaseResult, then fills
 * the bean's own fields from the data object. Both steps swallow parsing errors, so a bean is
 * returned even when parsing stops partway.
 */
package com.wm.common.user.other.findaccount;

import com.wm.common.user.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 功能描述：查找账户
 */
public class FindAccountUtil {
    /**
     * 解析公共返回数据
     */
    public static void parseBaseResult(String resultStr, BaseBean firmInfoBean) {
        String s = "\u06eb\u06e6\u06d6\u06d8\u06e6\u06e5\u06e2\u06e2\u06d7\u06d8\u06df\u06d6\u06e1\u06d8\u06da\u06e2\u06e5";
        while (true) {
            switch (s.hashCode() ^ 0xEDCC4350) {
                case -1720484612:
                    try {
                        // Fields are set in the order succ, statusCode, msg, time. A missing or
                        // mistyped key throws and leaves the later fields unset.
                        final JSONObject jsonObject = new JSONObject(resultStr);
                        firmInfoBean.setSucc(jsonObject.getBoolean("succ"));
                        firmInfoBean.setStatusCode(jsonObject.getInt("statusCode"));
                        firmInfoBean.setMsg(jsonObject.getString("msg"));
                        firmInfoBean.setTime(jsonObject.getLong("time"));
                        // The break leaves the switch and reaches the return after it, whether or
                        // not parsing succeeded.
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                case -1575667134:
                    // The next state depends on whether firmInfoBean is null.
                    s = firmInfoBean == null
                            ? "\u06e7\u06e8\u06e0\u06e8\u06ec\u06e5\u06d8\u06eb\u06d8\u06e8\u06d8\u06eb\u06df\u06e2\u06d6\u06e2\u06e7\u06e4\u06e1\u06e5\u06d8\u06e8\u06df\u06e0"
                            : "\u06e2\u06df\u06e8\u06d8\u06e1\u06e4\u06e6\u06d8\u06d9\u06e8\u06e1\u06e1\u06e1\u06e5\u06d8\u06eb\u06e5\u06e2\u06e5\u06dc\u06e8\u06d8";
                    continue;
                case -806232471:
                    s = "\u06e0\u06df\u06e5\u06d8\u06eb\u06dc\u06e2\u06e1\u06d9\u06d8\u06ec\u06da\u06e8\u06d8\u06db\u06d7\u06d6\u06d8\u06d7\u06e8\u06d6";
                    continue;
                case 673340536:
                    break;
                default:
                    continue;
            }
            return;
        }
    }

    /**
     * @param resultStr 找回账户接口返回数据
     */
    public static FindAccountBean parseFindAccountResult(String resultStr) {
        final FindAccountBean result = new FindAccountBean();
        // Runs before the data parse, so the common fields are filled even when data is missing.
        parseBaseResult(resultStr, result);
        try {
            final JSONObject jsonObject = new JSONObject(resultStr).getJSONObject("data");
            result.setExpirationTime(jsonObject.getInt("expirationTime"));
            result.setPayAccount(jsonObject.getString("payAccount"));
            result.setLoginPlatform(jsonObject.getString("loginPlatform"));
            result.setUserId(jsonObject.getString("userId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
