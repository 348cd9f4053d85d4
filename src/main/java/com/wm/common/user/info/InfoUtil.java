/*
 * Converts function records between FunctionBean lists and JSON text. createFunctions turns a list
 * into a JSON array string, and getFunctions pulls the data.functions array out of a server
 * response as a string. parseFunctions reads the string held by UserInfoManager back into
 * FunctionBean objects, and filterFunctionBean finds the entry whose functionId equals a payment's
 * funcId. Several methods step through a string state whose hashCode, XORed with a constant, picks
 * the switch branch; each branch sets the next state, does one piece of work, or returns. JSON
 * failures are caught and printed rather than thrown, so callers get partial or empty results
 * instead of exceptions.
 */
package com.wm.common.user.info;

import android.text.TextUtils;

import com.wm.common.pay.PayInfoBean;
import com.wm.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoUtil {
    /**
     * Log tag for the parse-error message written by parseFunctions.
     */
    public static final String TAG = "InfoUtil";

    /**
     * @param beans 功能列表
     * @description 将功能列表转换为json数组字符串
     */
    public static String createFunctions(List<FunctionBean> beans) {
        // Each bean becomes one JSONObject with the keys functionId, purchasingType, timeStart,
        // timeExpire and useNumber, added in the list's iteration order.
        JSONArray array = new JSONArray();
        // beans must be non-null here, because iterator() is called before any branch runs.
        Iterator<FunctionBean> iterator = beans.iterator();
        loop:
        while (true) {
            // The state is reset on each pass of the labelled outer loop, so after an element is
            // appended the dispatch starts again from this same entry state.
            String s = "\u06e0\u06e7\u06e1\u06d8\u06e8\u06d6\u06e0\u06e4\u06dc\u06d6\u06d8\u06df\u06d9\u06d7\u06e0\u06da\u06e1\u06d8";
            while (true) {
                // The branch is chosen by the state string's hashCode XORed with a fixed constant,
                // not by a counter.
                switch (s.hashCode() ^ 0x416F7E77) {
                    case -1769047146: {
                        FunctionBean bean = iterator.next();
                        JSONObject object = new JSONObject();
                        // A failed put is only printed; the partly filled object is still appended
                        // below, so the array keeps one entry per bean.
                        try {
                            object.put("functionId", bean.getFunctionId());
                            object.put("purchasingType", bean.getPurchasingType());
                            object.put("timeStart", bean.getTimeStart());
                            object.put("timeExpire", bean.getTimeExpire());
                            object.put("useNumber", bean.getUseNumber());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(object);
                        // Jumping to the outer label, rather than continuing the inner loop, is
                        // what resets the state for the next element.
                        continue loop;
                    }
                    case -1639427668:
                        return array.toString();
                    case -218569801:
                        // The next state depends on iterator.hasNext(). This is the only test in
                        // the method that separates appending another element from finishing.
                        s = iterator.hasNext()
                                ? "\u06df\u06da\u06df\u06dc\u06e4\u06e0\u06d6\u06e5\u06dc\u06e0\u06db\u06e0\u06e2\u06e1\u06e1\u06e6\u06d8\u06d7\u06d6\u06e0\u06e8\u06d8\u06dc\u06df\u06dc\u06d8"
                                : "\u06e5\u06df\u06d8\u06d8\u06d7\u06e1\u06d9\u06d9\u06e6\u06e6\u06d8\u06e4\u06e2\u06db\u06e2\u06dc\u06db\u06e1\u06d6\u06e2\u06e8\u06da\u06e2\u06db\u06d9\u06d6\u06d8\u06ec\u06e1\u06eb";
                        continue;
                    case 1819304127:
                        s = "\u06e1\u06d6\u06e6\u06d8\u06e2\u06ec\u06eb\u06dc\u06d9\u06e8\u06d8\u06da\u06d8\u06e2\u06e0\u06e1\u06d8\u06e0\u06d9\u06d8\u06d8\u06e7\u06eb\u06da\u06d8\u06d6\u06e2";
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * 查找与支付信息功能Id匹配的功能
     *
     * @param payInfoBean 支付信息
     * @return 匹配的功能，没有则返回null
     */
    public static FunctionBean filterFunctionBean(List<FunctionBean> beans, PayInfoBean payInfoBean) {
        // Walks beans in order and compares each functionId with payInfoBean.getFuncId(). The
        // result is kept in functionBean and returned after the switch is left with a break.
        String s = "\u06dc\u06df\u06e0\u06ec\u06eb\u06e4\u06db\u06e2\u06da\u06eb\u06d6\u06e4\u06e7\u06e1\u06dc\u06d9\u06da\u06d8\u06d8";
        // Holds the element being compared. On a match it is the value returned.
        FunctionBean functionBean = null;
        // Assigned only in the branch that calls beans.iterator(), so that branch must run before
        // any branch that calls hasNext or next.
        Iterator<FunctionBean> iterator = null;
        outer:
        while (true) {
            switch (s.hashCode() ^ 0x193 ^ 0x6D4054AB) {
                case -2134418788: {
                    String s2 = "\u06ec\u06e7\u06d6\u06ec\u06e0\u06d9\u06e4\u06df\u06db\u06d8\u06ec\u06da\u06e8\u06eb\u06e7\u06df\u06dc\u06d8\u06d8\u06df\u06ec\u06df\u06e8\u06eb\u06d8\u06d6\u06eb\u06e5\u06d8";
                    while (true) {
                        switch (s2.hashCode() ^ 0xE5EEC7E7) {
                            case -1448949573:
                                // TextUtils.equals is true for two nulls as well as for equal
                                // strings, so an entry without an id matches a payment without a
                                // funcId.
                                s2 = TextUtils.equals(functionBean.getFunctionId(), payInfoBean.getFuncId())
                                        ? "\u06dc\u06ec\u06e7\u06e7\u06ec\u06e2\u06e7\u06da\u06e4\u06ec\u06eb\u06e4\u06d7\u06e0\u06e6\u06e7\u06d9\u06df\u06eb\u06ec\u06e2\u06dc\u06db\u06e5\u06d8"
                                        : "\u06df\u06e8\u06e2\u06d7\u06e8\u06eb\u06eb\u06ec\u06e4\u06e2\u06e6\u06df\u06e6\u06e0\u06e0\u06eb\u06e4\u06d8\u06d8";
                                continue;
                            case -87408959:
                                s = "\u06ec\u06e2\u06d7\u06d7\u06df\u06e1\u06d6\u06e5\u06dc\u06d8\u06e0\u06d7\u06d7\u06e7\u06d9\u06eb";
                                continue outer;
                            case 1648606446:
                                s2 = "\u06db\u06e8\u06e6\u06d8\u06e5\u06e4\u06e7\u06dc\u06da\u06e8\u06d8\u06ec\u06df\u06da\u06d8\u06e7\u06d8\u06d8\u06d8\u06e2\u06df\u06da\u06dc\u06d8";
                                continue;
                            case 1791434535:
                                s = "\u06e8\u06eb\u06e5\u06d6\u06e0\u06dc\u06d8\u06d8\u06e5\u06e1\u06e8\u06e2\u06d9\u06e2\u06da\u06dc\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1992735090:
                    s = "\u06db\u06e8\u06d6\u06d8\u06e2\u06db\u06d8\u06ec\u06eb\u06d6\u06d8\u06d9\u06e7\u06e2\u06e4\u06e5\u06d8\u06dc\u06ec\u06dc\u06e2\u06e0\u06db";
                    continue;
                case -1379566753:
                    // Leaving the switch reaches the return below with functionBean as it stands.
                    break;
                case 302286435:
                    // Advances to the next element, which the comparison branch then checks.
                    functionBean = iterator.next();
                    s = "\u06d9\u06d6\u06da\u06df\u06d7\u06e6\u06d8\u06e6\u06e0\u06df\u06ec\u06ec\u06db\u06e2\u06eb\u06e6\u06d8\u06e6\u06dc\u06e6\u06d7\u06da\u06df";
                    continue;
                case 632524413:
                    // The iterator is created once; the other branches only advance or test it.
                    iterator = beans.iterator();
                    s = "\u06ec\u06e2\u06d7\u06d7\u06df\u06e1\u06d6\u06e5\u06dc\u06d8\u06e0\u06d7\u06d7\u06e7\u06d9\u06eb";
                    continue;
                case 1051933125:
                    // Cleared before returning, so a search with no match yields null instead of
                    // the last element examined.
                    functionBean = null;
                    break;
                case 1654287652: {
                    String s2 = "\u06d6\u06ec\u06e7\u06eb\u06d8\u06d8\u06ec\u06e2\u06e2\u06e0\u06e6\u06d7\u06d8\u06d6\u06df\u06e1\u06eb\u06eb";
                    while (true) {
                        switch (s2.hashCode() ^ 0x1EBB0766) {
                            case -674417211:
                                s2 = "\u06e6\u06dc\u06e6\u06d8\u06e1\u06e8\u06da\u06e8\u06d7\u06e2\u06e4\u06e8\u06ec\u06da\u06e0\u06eb\u06da\u06e5\u06dc\u06d8";
                                continue;
                            case -264825462:
                                s = "\u06e2\u06eb\u06e0\u06d9\u06da\u06df\u06da\u06d8\u06e6\u06e1\u06d9\u06e1\u06d8\u06db\u06da\u06d6\u06d8\u06d8\u06d8\u06d8\u06e4\u06df\u06e1\u06ec\u06e8\u06d8";
                                continue outer;
                            case 400906233:
                                // hasNext chooses between fetching another element and ending the
                                // search.
                                s2 = iterator.hasNext()
                                        ? "\u06e5\u06da\u06e8\u06dc\u06db\u06e5\u06e0\u06da\u06e7\u06e7\u06d8\u06dc\u06e7\u06e5\u06db\u06eb\u06d6\u06ec\u06e8\u06e7\u06e6\u06d7\u06d8\u06d6"
                                        : "\u06e0\u06eb\u06dc\u06d8\u06df\u06e7\u06db\u06e1\u06d9\u06e8\u06d8\u06db\u06d7\u06dc\u06d8\u06e8\u06e6\u06e7\u06d7\u06e4\u06d6";
                                continue;
                            case 495453738:
                                s = "\u06e1\u06d6\u06eb\u06e0\u06e8\u06e6\u06eb\u06e2\u06e5\u06d8\u06e1\u06d6\u06e5\u06db\u06eb\u06e8\u06d8\u06e2\u06d8\u06dc\u06ec\u06e2\u06e5\u06d8\u06df\u06e8\u06e7\u06d8\u06da\u06d8\u06e6\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 2053690125:
                    s = "\u06e8\u06e5\u06d6\u06d7\u06d7\u06dc\u06d8\u06eb\u06e7\u06d8\u06e2\u06d6\u06e1\u06d9\u06e0\u06e5\u06d8\u06e8\u06e7\u06d7\u06db\u06d8\u06eb";
                    continue;
                default:
                    continue;
            }
            return functionBean;
        }
    }

    /**
     * 返回数据中的功能列表
     *
     * @param result 接口返回数据
     * @return 功能列表json字符串，解析失败返回空字符串
     */
    public static String getFunctions(String result) {
        // Stays empty when result is not valid JSON or lacks data.functions, so an empty string
        // means "no list", not an empty array.
        String functions = "";
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("functions");
            // Re-serialises the array as compact JSON text, the same array form that
            // parseFunctions reads.
            functions = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return functions;
    }

    /**
     * 解析功能列表
     */
    public static List<FunctionBean> parseFunctions() {
        // An empty or malformed stored string makes the JSONArray constructor throw JSONException,
        // which ends in an empty list.
        String functions = UserInfoManager.getInstance().getFunctions();
        final List<FunctionBean> list = new ArrayList<FunctionBean>();
        try {
            final JSONArray jsonArray = new JSONArray(functions);
            // Index into jsonArray, increased only after an element has been added.
            int i = 0;
            loop:
            while (true) {
                String s = "\u06da\u06db\u06e6\u06d8\u06e1\u06e5\u06d7\u06e4\u06e0\u06e6\u06e7\u06da\u06dc\u06ec\u06e8\u06ec\u06e7\u06d6\u06e7\u06d9\u06d8\u06e1";
                while (true) {
                    switch (s.hashCode() ^ 0x70911AAF) {
                        case -1996515020:
                            // Compares i with the array length to choose between reading element i
                            // and returning the list.
                            s = i < jsonArray.length()
                                    ? "\u06df\u06e7\u06d9\u06ec\u06eb\u06e1\u06df\u06dc\u06d9\u06e2\u06dc\u06df\u06d8\u06e4\u06eb\u06e5\u06e5\u06e8\u06d9\u06e2\u06d6\u06d8\u06d8\u06d7\u06ec"
                                    : "\u06dc\u06e1\u06e1\u06d9\u06db\u06e4\u06eb\u06df\u06d6\u06d9\u06d6\u06e7\u06e0\u06e2\u06db";
                            continue;
                        case -1217694487: {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FunctionBean functionBean = new FunctionBean();
                            // All five keys are required: a missing or mistyped key throws, which
                            // stops parsing at this element.
                            functionBean.setFunctionId(jsonObject.getString("functionId"));
                            functionBean.setPurchasingType(jsonObject.getString("purchasingType"));
                            functionBean.setTimeStart(jsonObject.getString("timeStart"));
                            functionBean.setTimeExpire(jsonObject.getString("timeExpire"));
                            functionBean.setUseNumber(jsonObject.getInt("useNumber"));
                            list.add(functionBean);
                            ++i;
                            // Going back to the outer label resets the state before the next
                            // bounds check.
                            continue loop;
                        }
                        case -1166747728:
                            s = "\u06eb\u06d9\u06db\u06df\u06e5\u06da\u06da\u06da\u06e6\u06ec\u06e4\u06eb\u06e4\u06e4\u06e6\u06d8";
                            continue;
                        case -698871676:
                            return list;
                        default:
                            continue;
                    }
                }
            }
        }
        catch (JSONException e) {
            // The list built so far is returned. A bad element at index 2 of 5 gives a list of 2,
            // dropping it and every later entry.
            LogUtil.e(TAG, "json parse error-" + e.getMessage());
            e.printStackTrace();
            return list;
        }
    }
}
