package com.wm.common.user;
import android.text.TextUtils;
import com.wm.common.user.bean.FunctionBean;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.util.SPUtil;
import java.util.Iterator;

@Deprecated
public final class UserInfoManager {
  
  /**
   * Returns the stored function whose id matches, or null if there is none.
   */
  public static FunctionBean getFunction(String functionId) {
      Iterator<FunctionBean> iterator = UserJsonUtil.parseFunctions().iterator();
      while (iterator.hasNext()) {
          FunctionBean result = iterator.next();
          // TextUtils.equals accepts null on either side, so a null functionId matches an entry
          // whose id is also null. With duplicate ids, the first entry in list order wins.
          if (TextUtils.equals(result.getFunctionId(), functionId)) {
              return result;
          }
      }
      return null;
  }
  
  public static String getOpenId() {
      return SPUtil.getString("openId");
  }
  
  public static String getNickName() {
      return SPUtil.getString("nickname");
  }
  
  public static String getPhone() {
      return SPUtil.getString("phone");
  }
  
  public static int getLastLoginWay() {
      return SPUtil.getInt("lastLoginWay");
  }
  
  public static String getFunctions() {
      return SPUtil.getString("functions");
  }

  /**
   * Returns the stored expiry time, cut to its first 10 characters (the date part) when longer.
   */
  public static String getTimeExpire() {
      String timeExpire = SPUtil.getString("timeExpire");
      // The emptiness check also covers null, so a missing value is returned as is instead of
      // failing on length(). Values of ten characters or fewer pass through unchanged.
      if (!TextUtils.isEmpty(timeExpire) && timeExpire.length() > 10) {
          return timeExpire.substring(0, 10);
      }
      return timeExpire;
  }
  
  public static String getTimeStart() {
      return SPUtil.getString("timeStart");
  }

  public static String getUserId() {
      return SPUtil.getString("userId");
  }

}
