/*
 * Converts between org.json text and the user-account beans. createFunctions serializes a
 * FunctionBean list to a JSON array string, getFunctions pulls the "functions" array out of a
 * server response, and parseFunctions turns the list stored by UserInfoManager back into beans.
 * Each parse*Result method first fills the common response fields through parseBaseResult, and
 * some then read extra keys from the "data" object. JSON errors are caught and printed, so callers
 * get partly filled or default beans instead of exceptions.
 */
package com.wm.common.user.util;

import com.wm.common.user.UserInfoManager;
import com.wm.common.user.bean.BaseBean;
import com.wm.common.user.bean.CodeBean;
import com.wm.common.user.bean.FindAccountBean;
import com.wm.common.user.bean.FunctionBean;
import com.wm.common.user.bean.LoginBean;
import com.wm.common.user.bean.ReduceNumBean;
import com.wm.common.user.bean.RegisterBean;
import com.wm.common.user.bean.ResetPwdBean;
import com.wm.common.user.bean.UnregisterBean;
import com.wm.common.user.bean.VerifyPhoneBean;
import com.wm.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json工具类
 *
 */
public final class UserJsonUtil {
    /**
     * Log tag used when parseFunctions reports a parse error through LogUtil.
     */
    public static final String TAG = "UserJsonUtil";

    /**
     * 将list转换为Json字符串
     *
     * @param functions 外部调用需要传到sdk中处理的方法列表
     * @return 转换成json字符串表示的方法列表
     */
    public static String createFunctions(List<FunctionBean> functions) {
        // One object is built per bean, in list order. A null list throws NullPointerException
        // from the for-each, because that call is outside the try.
        JSONArray array = new JSONArray();
        for (FunctionBean functionBean : functions) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("functionId", functionBean.getFunctionId());
                jsonObject.put("purchasingType", functionBean.getPurchasingType());
                jsonObject.put("timeStart", functionBean.getTimeStart());
                jsonObject.put("timeExpire", functionBean.getTimeExpire());
                jsonObject.put("useNumber", functionBean.getUseNumber());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
        }
        return array.toString();
    }
    /**
     * 将获取到的方法列表转换成javabean
     *
     * @return 方法列表
     */
    public static List<FunctionBean> parseFunctions() {
        // The stored string is parsed as a JSON array with the same five keys that createFunctions
        // writes.
        String functionsJson = UserInfoManager.getFunctions();
        List<FunctionBean> functionBeans = new ArrayList<>();
        // A missing key or a non-array input throws and ends the loop, but beans added before the
        // failure are kept. For example, a three-element array whose second element lacks
        // "useNumber" yields a one-element list.
        try {
            JSONArray jsonArray = new JSONArray(functionsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FunctionBean functionBean = new FunctionBean();
                functionBean.setFunctionId(jsonObject.getString("functionId"));
                functionBean.setPurchasingType(jsonObject.getString("purchasingType"));
                functionBean.setTimeStart(jsonObject.getString("timeStart"));
                functionBean.setTimeExpire(jsonObject.getString("timeExpire"));
                functionBean.setUseNumber(jsonObject.getInt("useNumber"));
                functionBeans.add(functionBean);
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "json parse error-" + e.getMessage());
            e.printStackTrace();
        }

        return functionBeans;
    }
    /**
     * 解析方法列表
     *
     * @param jsonData jsonstring
     * @return String
     */
    public static String getFunctions(String jsonData) {
        // Stays "" when the text is not valid JSON or lacks data.functions. Otherwise it becomes
        // the array's compact text, so {"data":{"functions":[]}} gives "[]".
        String functionList = "";
        try {
            JSONObject result = new JSONObject(jsonData);
            JSONObject object = result.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray("functions");
            functionList = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return functionList;
    }
    /**
     * 解析返回数据
     *
     * @param jsonData String
     * @param base     BaseBean
     */
    public static void parseBaseResult(String jsonData, BaseBean base) {
        // A null bean is ignored without parsing.
        if (base == null) {
            return;
        }
        // Fields are set in the order succ, statusCode, msg, time, and the first missing or
        // mistyped key stops the rest. A response without "msg" keeps succ and statusCode but
        // leaves msg and time at the bean's defaults.
        try {
            JSONObject object = new JSONObject(jsonData);

            base.setSucc(object.getBoolean("succ"));
            base.setStatusCode(object.getInt("statusCode"));
            base.setMsg(object.getString("msg"));
            base.setTime(object.getLong("time"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 解析获取验证码数据
     *
     * @param jsonData String
     * @return CodeBean
     */
    public static CodeBean parseCodeResult(String jsonData) {
        // Only the common fields are filled; no "data" section is read.
        CodeBean beans = new CodeBean();
        parseBaseResult(jsonData, beans);
        return beans;
    }

    /**
     * 解析验证手机号返回结果
     *
     * @param jsonData jsonString
     * @return 验证手机号返回结果javabean
     */
    public static VerifyPhoneBean parseVerifyPhoneResult(String jsonData) {
        // Like parseCodeResult, this carries only the common fields.
        VerifyPhoneBean bean = new VerifyPhoneBean();
        parseBaseResult(jsonData, bean);
        return bean;
    }

    /**
     * 解析重置密码返回结果
     *
     * @param jsonData jsonString
     * @return 重置密码返回结果javabean
     */
    public static ResetPwdBean parseResetPwdResult(String jsonData) {
        // Only the common fields are filled here.
        ResetPwdBean bean = new ResetPwdBean();
        parseBaseResult(jsonData, bean);
        return bean;
    }

    /**
     * 解析注册返回结果
     *
     * @param jsonData jsonString
     * @return 注册返回结果javabean
     */
    public static RegisterBean parseRegisterResult(String jsonData) {
        RegisterBean bean = new RegisterBean();
        parseBaseResult(jsonData, bean);
        // The text is parsed again to reach "data". A missing "data" object or key stops the later
        // setters, while the common fields already set stay in place.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject data = jsonObject.getJSONObject("data");
            bean.setTimeExpire(data.getString("timeExpire"));
            bean.setR(data.getBoolean("isR"));
            bean.setAccessToken(data.getString("accessToken"));
            bean.setUserId(data.getString("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 解析登录返回结果
     *
     * @param jsonData jsonString
     * @return 登录返回结果javabean
     */
    public static LoginBean parseLoginResult(String jsonData) {
        LoginBean bean = new LoginBean();
        parseBaseResult(jsonData, bean);
        // Only isNewUser, mobile and vipType are guarded by has(); every other key is required. A
        // missing "createDate" therefore stops parsing before mobile and vipType are read, even
        // when they are present.
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject data = jsonObject.getJSONObject("data");
            bean.setTimeExpire(data.getString("timeExpire"));
            bean.setR(data.getBoolean("isR"));
            bean.setAccessToken(data.getString("accessToken"));
            bean.setUserId(data.getString("userId"));
            bean.setTimeStart(data.getString("timeStart"));
            bean.setSync(data.getBoolean("isSync"));
            if (data.has("isNewUser")) {
                bean.setIsNewUser(data.getString("isNewUser"));
            }
            bean.setCreateDate(data.getString("createDate"));

            if (data.has("mobile")) {
                bean.setMobile(data.getString("mobile"));
            }

            if (data.has("vipType")) {
                bean.setVipType(data.getString("vipType"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 解析注销返回结果
     *
     * @param jsonData jsonString
     * @return 注销返回结果javabean
     */
    public static UnregisterBean parseUnregisterResult(String jsonData) {
        // Only the common fields are filled.
        UnregisterBean bean = new UnregisterBean();
        parseBaseResult(jsonData, bean);
        return bean;
    }

    /**
     * 解析找回账户返回结果
     *
     * @param jsonData jsonString
     * @return 找回账户返回结果javabean
     */
    public static FindAccountBean parseFindAccountResult(String jsonData) {
        FindAccountBean bean = new FindAccountBean();
        parseBaseResult(jsonData, bean);
        try {
            // Unlike the other parsers, this catches any Exception, so runtime errors during
            // parsing are also only printed and the bean is still returned.
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject data = jsonObject.getJSONObject("data");
            // Read as an int, unlike the string "timeExpire" fields in the register and login
            // results.
            bean.setExpirationTime(data.getInt("expirationTime"));
            bean.setPayAccount(data.getString("payAccount"));
            bean.setLoginPlatform(data.getString("loginPlatform"));
            bean.setUserId(data.getString("userId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 解析减少使用次数返回结果
     *
     * @param jsonData jsonString
     * @return 减少使用次数返回结果javabean
     */
    public static ReduceNumBean parseReduceNumResult(String jsonData) {
        // Only the common fields are filled; no use count is read from "data".
        ReduceNumBean bean = new ReduceNumBean();
        parseBaseResult(jsonData, bean);
        return bean;
    }


}
