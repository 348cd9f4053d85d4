/*
 * Turns the server's JSON reply to an unregister request into a bean. parseUnregisterResult
 * creates an UnregisterBean and passes it to parseBaseResult. parseBaseResult copies succ,
 * statusCode, msg and time from the reply into any BaseBean, so UnregisterBean is accepted
 * wherever a BaseBean is. Parsing problems do not reach the caller: they are printed, and the bean
 * keeps its defaults or any fields already filled.
 */
package com.wm.common.user.other.unregister;

import com.wm.common.user.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UnregisterUtil {
    /**
     * The bean is created in one step and filled in another, so every field it returns comes from
     * parseBaseResult; no extra unregister-specific fields are read here.
     */
    public static UnregisterBean parseUnregisterResult(String responseStr) {
        UnregisterBean unregisterBean = null;
        String state = "\u06e5\u06db\u06eb\u06db\u06ec\u06e8\u06d8\u06da\u06e5\u06e1\u06dc\u06e7\u06eb\u06da\u06db\u06dc";

        while (true) {
            switch (state.hashCode() ^ 0x266 ^ 0x7a270031) {
                case 174577150:
                    parseBaseResult(responseStr, unregisterBean);
                    state = "\u06db\u06e7\u06e5\u06d7\u06dc\u06e5\u06eb\u06df\u06d6\u06d8\u06e4\u06ec\u06e1\u06d8\u06e2\u06e4\u06e0";
                    break;
                case 907552556:
                    state = "\u06e2\u06e8\u06dc\u06eb\u06d7\u06e4\u06d7\u06d8\u06e2\u06d9\u06ec\u06d9\u06d8\u06ec\u06e7\u06d9\u06e4\u06ec\u06e8\u06d7\u06d9\u06e2\u06e1\u06d8";
                    break;
                case 1250366197:
                    return unregisterBean;
                case 1293982323:
                    unregisterBean = new UnregisterBean();
                    state = "\u06da\u06d9\u06e8\u06e0\u06e8\u06db\u06e4\u06e5\u06df\u06e8\u06e7\u06e5\u06d7\u06d9\u06e5\u06e8\u06e0\u06eb\u06e5\u06ec\u06e0\u06df\u06dc\u06ec\u06e5\u06dc\u06d8";
            }
        }
    }

    /**
     * Fills the four common fields of any BaseBean from a JSON string; the caller owns the bean
     * and sees the changes through the same reference.
     */
    public static void parseBaseResult(String responseStr, BaseBean baseBean) {
        String state = "\u06d7\u06e8\u06e5\u06d8\u06e0\u06db\u06e8\u06d8\u06d6\u06e4\u06dc\u06d8\u06e4\u06db\u06ec\u06e4\u06da\u06e2\u06e4\u06e2\u06e6\u06db\u06dc\u06e8\u06ec\u06d8\u06d6\u06da\u06e5";

        while (true) {
            switch (state.hashCode() ^ 0x3e7c4b7e) {
                case -1478298708:
                    return;
                case -1248664472:
                    state = "\u06e6\u06e7\u06e1\u06d8\u06dc\u06e7\u06e1\u06df\u06e5\u06e4\u06e5\u06dc\u06d8\u06ec\u06e6\u06e6\u06d8\u06e6\u06d7\u06e4\u06e7\u06d8\u06df\u06da\u06ec\u06e5\u06e5\u06e2\u06da";
                    break;
                case 80966552:
                    // The null test picks the next state; the parsing step calls setters on
                    // baseBean, so it works only when that step is reached with a non-null bean.
                    state = baseBean == null ? "\u06df\u06e7\u06da\u06e8\u06d9\u06dc\u06d8\u06e0\u06da\u06e8\u06d7\u06e0\u06e7\u06df\u06dc\u06d8\u06df\u06ec\u06e7\u06eb\u06e1\u06e1\u06d9\u06e2\u06dc" : "\u06e5\u06e8\u06e6\u06db\u06d7\u06e0\u06e5\u06e4\u06da\u06eb\u06e1\u06d8\u06e0\u06d7\u06d8\u06d9\u06df\u06e2\u06e1\u06e5\u06dc\u06d8";
                    break;
                case 684929085:
                    // JSON errors are only printed; the bean keeps whatever was set so far
                    try {
                        // A reply that is not a JSON object, such as plain text or an HTML error
                        // page, makes this constructor throw JSONException before any field is
                        // set.
                        JSONObject json = new JSONObject(responseStr);
                        // Keys are read in a fixed order and each getter throws when its key is
                        // missing. For example, a reply holding only succ and statusCode sets
                        // those two fields, then fails at msg, leaving msg and time untouched.
                        baseBean.setSucc(json.getBoolean("succ"));
                        baseBean.setStatusCode(json.getInt("statusCode"));
                        baseBean.setMsg(json.getString("msg"));
                        baseBean.setTime(json.getLong("time"));
                    } catch (JSONException e) {
                        // The trace goes to standard error, and the method returns normally, so
                        // the caller cannot tell a failed parse from a successful one except by
                        // inspecting the bean.
                        e.printStackTrace();
                    }
                    return;
            }
        }
    }
}
