/*
 * Turns JSON response strings into bean objects. Every parser fills the shared BaseBean fields
 * (succ, statusCode, msg, time) through parseBaseResult. The login and register parsers then read
 * a nested "data" object for their own fields. Several methods run a loop whose switch key is the
 * hashCode of a local state string XORed with constants; each case does one step and assigns the
 * next state string, and the loop ends only when a case returns. JSON errors are caught and
 * printed, so callers get a partly filled bean rather than an exception.
 */
package com.wm.common.user.auth.util;

import com.wm.common.user.auth.bean.CodeBean;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.bean.RegisterBean;
import com.wm.common.user.auth.bean.ResetPwdBean;
import com.wm.common.user.auth.bean.VerifyPhoneBean;
import com.wm.common.user.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthUtil {
    /**
     * Copies the four common top-level fields from result into obj. The loop checks obj for null
     * and picks the next state from that check; the parsing itself happens in a separate case.
     */
    public static void parseBaseResult(String result, BaseBean obj){
		String mMessageMakerString = "\u06e0\u06eb\u06d6\u06e6\u06e7\u06e8\u06df\u06e1\u06e4\u06db\u06dc\u06dc\u06d8\u06e2\u06e5\u06e6\u06d8\u06ec\u06dc\u06e8\u06d8\u06ec\u06e1\u06e5\u06e2\u06e0\u06e5\u06d8\u06d8\u06d6\u06d6";
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 0x1f231e44) {
				case -1032887360:
					mMessageMakerString = "\u06e4\u06e8\u06e1\u06d8\u06da\u06e4\u06df\u06e5\u06d7\u06e2\u06e7\u06e0\u06e1\u06d8\u06e7\u06e6\u06e1\u06da\u06eb\u06df\u06db\u06eb\u06e6\u06d8\u06e1\u06dc\u06e1\u06d8";
					break;
				case -986964472:
					try {
						// getBoolean, getInt, getString and getLong throw JSONException when a key
						// is missing or can't be coerced, and setters that already ran keep their
						// values. For example, a body without "time" still leaves succ, statusCode
						// and msg set.
						JSONObject jObject = new JSONObject(result);
						obj.setSucc(jObject.getBoolean("succ"));
						obj.setStatusCode(jObject.getInt("statusCode"));
						obj.setMsg(jObject.getString("msg"));
						obj.setTime(jObject.getLong("time"));
						return;
					} catch (JSONException e) {
						// The failure is only logged and the method returns normally, so the
						// caller can't tell that parsing stopped early.
						e.printStackTrace();
						return;
					}
				case -343506174:
					return;
				case 1641273995:
					if (obj == null) {
						mMessageMakerString = "\u06dc\u06df\u06dc\u06d8\u06db\u06d9\u06eb\u06e8\u06da\u06d6\u06e1\u06df\u06db\u06eb\u06e1\u06e2\u06d6\u06d9\u06ec";
						break;
					}
					mMessageMakerString = "\u06e4\u06e5\u06d7\u06e8\u06df\u06db\u06d6\u06e0\u06e5\u06d8\u06db\u06db\u06d8\u06d8\u06e5\u06ec\u06e6\u06d8\u06e8\u06d8\u06dc\u06d7\u06df\u06ec\u06d9\u06d7\u06e6\u06d8";
					break;
			}
		}
    }
    /**
     * Produces a CodeBean holding only the common fields. Separate cases create the bean, run
     * parseBaseResult on it and return it, so the result is whatever obj holds when the return
     * case is reached.
     */
    public static CodeBean parseCodeResult(String result){
		String mMessageMakerString = "\u06da\u06e6\u06e1\u06e5\u06e8\u06da\u06ec\u06da\u06e5\u06df\u06dc\u06e5\u06d8\u06e7\u06e2\u06d9\u06d8\u06d9\u06d7\u06d9\u06d7\u06e5\u06d8\u06db\u06e6\u06e4\u06d8\u06e2\u06df";
		CodeBean obj = null;
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 531 ^ 0x56483b27) {
				case -91475016:
					return obj;
				case -74294541:
					parseBaseResult(result, obj);
					mMessageMakerString = "\u06db\u06dc\u06d7\u06db\u06e8\u06e6\u06e5\u06e6\u06d8\u06e0\u06ec\u06d8\u06d8\u06d9\u06e6\u06e2\u06db\u06eb\u06d9\u06e1\u06e1\u06e0";
					break;
				case 50564382:
					mMessageMakerString = "\u06eb\u06df\u06e7\u06df\u06e8\u06da\u06e6\u06d7\u06db\u06d7\u06e7\u06d6\u06d8\u06e8\u06da\u06dc";
					break;
				case 735478392:
					obj = new CodeBean();
					mMessageMakerString = "\u06db\u06db\u06d8\u06d8\u06e4\u06dc\u06e0\u06db\u06ec\u06e2\u06d7\u06ec\u06e4\u06e7\u06e6\u06d8\u06e8\u06df\u06e5\u06d8\u06d9\u06e6\u06e7\u06d8\u06e6\u06e4\u06e0";
					break;
			}
		}
    }
    /**
     * Builds a LoginBean from the common fields plus "data". The text is parsed twice, because
     * parseBaseResult does not return its JSONObject.
     */
    public static LoginBean parseLoginResult(String result){
		String mMessageMakerString = "\u06e5\u06e6\u06db\u06e4\u06e6\u06ec\u06e8\u06da\u06eb\u06e1\u06e5\u06dc\u06d8\u06d8\u06e5\u06e4\u06d6\u06e1\u06df\u06d8\u06e4\u06e4\u06dc\u06e4\u06d6\u06d8\u06e4\u06e4\u06e0";
		LoginBean obj = new LoginBean();
		parseBaseResult(result, obj);
		try {
			JSONObject jObject = new JSONObject(result);
			// Each key read with getString or getBoolean here is required. A missing one throws
			// and skips every later field, including the optional vipType and mobile below.
			JSONObject data = jObject.getJSONObject("data");
			obj.setTimeExpire(data.getString("timeExpire"));
			obj.setR(data.getBoolean("isR"));
			obj.setAccessToken(data.getString("accessToken"));
			obj.setUserId(data.getString("userId"));
			obj.setTimeStart(data.getString("timeStart"));
			obj.setSync(data.getBoolean("isSync"));
			obj.setIsNewUser(data.getString("isNewUser"));
			obj.setCreateDate(data.getString("createDate"));
			// The next state depends on whether data has "vipType". Cases that break out of the
			// switch reach the break after it, which leaves this loop.
			while (true) {
				switch (mMessageMakerString.hashCode() ^ 0xbe8b1a9f) {
					case -631226607:
						mMessageMakerString = "\u06e2\u06d6\u06e8\u06d8\u06e2\u06db\u06e5\u06d8\u06e6\u06e5\u06e5\u06d8\u06e7\u06db\u06d7\u06e1\u06d8\u06e4\u06eb\u06e7\u06e6\u06d8";
						continue;
					case -340383557:
						mMessageMakerString = data.has("vipType") ? "\u06e8\u06e0\u06d7\u06e4\u06e5\u06eb\u06e0\u06e8\u06d9\u06d9\u06e1\u06db\u06db\u06e7\u06e7"
								: "\u06e4\u06df\u06da\u06e7\u06e4\u06dc\u06d8\u06e5\u06dc\u06eb\u06d7\u06e7\u06d7\u06dc\u06e4\u06da\u06e1\u06d9\u06d6\u06d8";
						continue;
					case -243607842:
						break;
					case 1098001029:
						obj.setVipType(data.getString("vipType"));
						break;
					default:
						continue;
				}
				break;
			}
			// Resetting the state string starts a second loop for the optional "mobile" key. Two
			// of its cases return obj from inside the try.
			mMessageMakerString = "\u06e1\u06e8\u06e6\u06e1\u06df\u06e7\u06d7\u06d8\u06dc\u06da\u06e2\u06e8\u06e7\u06d6\u06e1\u06d8";
			while (true) {
				switch (mMessageMakerString.hashCode() ^ 1812248694) {
					case 858473251:
						mMessageMakerString = "\u06ec\u06e1\u06e6\u06d8\u06e6\u06e4\u06d7\u06db\u06ec\u06e2\u06e7\u06ec\u06ec\u06e7\u06d8\u06e5\u06e6\u06ec\u06d7\u06e5\u06d9\u06d7\u06ec";
						break;
					case -1482047308:
						obj.setMobile(data.getString("mobile"));
						return obj;
					case 807551448:
						mMessageMakerString = data.has("mobile") ? "\u06dc\u06e4\u06e2\u06d9\u06e5\u06e8\u06e5\u06e7\u06da\u06da\u06ec\u06e5\u06e7\u06e5\u06ec\u06d7\u06e4\u06e0"
								: "\u06ec\u06da\u06e5\u06d9\u06e7\u06e0\u06d8\u06eb\u06e6\u06d7\u06e8\u06eb\u06dc\u06d8\u06da";
						break;
					case 1216713098:
						return obj;
				}
			}
		} catch (JSONException e) {
			// Reached when a required key is missing or the text is not JSON. obj keeps whatever
			// was set before the exception.
			e.printStackTrace();
		}
		return obj;
    }
    /**
     * Same shape as the login parser, but with four required "data" keys. A failure on one leaves
     * the later keys unset and is only logged.
     */
    public static RegisterBean parseRegisterResult(String result){
		RegisterBean obj = new RegisterBean();
		parseBaseResult(result, obj);
		try {
			JSONObject jObject = new JSONObject(result);
			JSONObject data = jObject.getJSONObject("data");
			obj.setTimeExpire(data.getString("timeExpire"));
			obj.setR(data.getBoolean("isR"));
			obj.setAccessToken(data.getString("accessToken"));
			obj.setUserId(data.getString("userId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
    }
    /**
     * Like parseCodeResult: the cases create a ResetPwdBean, pass it to parseBaseResult and return
     * it.
     */
    public static ResetPwdBean parseResetPwdResult(String result){
		String mMessageMakerString = "\u06dc\u06e8\u06d7\u06e4\u06e5\u06e8\u06d8\u06eb\u06ec\u06d9\u06d9\u06df\u06d8\u06d8\u06db\u06e5\u06e8\u06d8\u06e2\u06e8\u06d7\u06d6\u06e2\u06e0\u06ec\u06da\u06eb\u06e0";
		ResetPwdBean obj = null;
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 484 ^ 0x71fec829) {
				case 578631088:
					obj = new ResetPwdBean();
					mMessageMakerString = "\u06d6\u06df\u06dc\u06d8\u06e4\u06eb\u06d8\u06da\u06e4\u06e1\u06e7\u06ec\u06eb\u06dc\u06da\u06d7\u06e5\u06e5\u06da\u06e0\u06df\u06df\u06e5\u06db\u06dc\u06d8\u06e1\u06eb\u06e5";
					break;
				case 1299088616:
					parseBaseResult(result, obj);
					mMessageMakerString = "\u06d7\u06db\u06d6\u06d8\u06e5\u06e4\u06d6\u06d8\u06da\u06df\u06eb\u06ec\u06e0\u06e6\u06e8\u06df\u06da";
					break;
				case 1754966863:
					mMessageMakerString = "\u06d6\u06e6\u06df\u06dc\u06df\u06e6\u06d6\u06e2\u06da\u06d9\u06da\u06e4\u06d6\u06e8\u06d6\u06d8";
					break;
				case 2017020989:
					return obj;
			}
		}
    }
    public static VerifyPhoneBean parseVerifyPhoneResult(String result){
		String mMessageMakerString = "\u06df\u06e2\u06df\u06e7\u06e2\u06d7\u06db\u06e5\u06ec\u06d8\u06df\u06e5\u06e6\u06db\u06e8\u06d8\u06db\u06d7\u06d9\u06e2\u06e7\u06d9\u06e4\u06eb\u06d8\u06e2\u06dc\u06df";
		VerifyPhoneBean obj = null;
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 0x1b5 ^ 0xacb5c694) {
				case -1983380343:
					parseBaseResult(result, obj);
					mMessageMakerString = "\u06e1\u06e1\u06e8\u06d8\u06e6\u06eb\u06eb\u06d7\u06e5\u06dc\u06e5\u06e7\u06db\u06eb\u06e0\u06e6\u06ec\u06e8\u06d8\u06d6\u06da\u06e0\u06ec\u06e5\u06e4\u06ec";
					break;
				case -1305355731:
					mMessageMakerString = "\u06e0\u06e4\u06dc\u06d8\u06df\u06d7\u06d9\u06db\u06dc\u06e1\u06e0\u06e1\u06da\u06e1\u06da\u06eb\u06db\u06d7\u06e2\u06d9\u06d7";
					break;
				case -611147152:
					return obj;
				case 111830317:
					obj = new VerifyPhoneBean();
					mMessageMakerString = "\u06e5\u06d6\u06e4\u06ec\u06e6\u06e5\u06d8\u06e7\u06d7\u06e7\u06e4\u06e5\u06dc\u06ec\u06e6\u06e6\u06e0\u06e0\u06d8\u06d8";
					break;
			}
		}
    }
}
