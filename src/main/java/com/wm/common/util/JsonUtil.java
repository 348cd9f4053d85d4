/*
 * Turns the app's JSON configuration into runtime settings: values go into the CommonConfig
 * singleton and into SPUtil preferences. parseConfig is the entry point. It first loads default
 * VIP prices from the string stored through setLocalConfigJsonString. It then takes the remote
 * string's "data" object and passes it to each section parser in a fixed order. It finishes with
 * setDefaultVipPrice, which works from the prices and defaults written before it. Each section
 * parser catches its own failures, so a broken section does not stop the others. Most parsers that
 * fail write fallback values or leave existing ones in place. remoteConfigResponseOk is a separate
 * check on a raw answer that tells whether it holds a usable "data" object.
 */
package com.wm.common.util;

import android.text.TextUtils;
import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;
import com.wm.common.bean.VersionBean;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具
 *
 */
public final class JsonUtil {
    /**
     * 本地配置的字符串
     */
    public static String localConfigJsonString;
    /**
     * Tag passed to LogUtil.e by every failure message in this class.
     */
    public static final String TAG = "JsonUtil";

    /**
     * 获取本地配置字符串
     *
     * @return 本地配置字符串
     */
    public static String getLocalConfigJsonString() {
        // Returns whatever setLocalConfigJsonString last stored. It is null until that setter
        // runs, and parseVipPriceConfigFromLocalJsonConfig skips its work while the value is
        // empty.
        return localConfigJsonString;
    }

    /**
     * 返回云控的目标渠道号
     *
     * @param jsonObject 云控参数
     * @return 当前渠道号在配置中时返回当前渠道号,否则返回"other";解析失败返回null
     */
    public static String getTargetFlavor(JSONObject jsonObject) {
        // Collects the distinct platMarketFlag values of all allAdConfig entries and matches the
        // app flavor against them. Example: flags "a", "b", "a" give the set {a, b}. Flavor "a"
        // returns "a" and flavor "c" returns "other". parseConfig passes the result straight to
        // parseAdConfig, which then picks the entries whose flag equals it.
        try {
            HashSet<String> flavorSet = new HashSet<>();
            // A missing or non-array "allAdConfig" throws here and reaches the outer catch, which
            // makes the method return null. With a null flavor, parseAdConfig matches no entry.
            JSONArray jsonArray = jsonObject.getJSONArray("allAdConfig");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // The inner try covers one element at a time, so an entry without
                    // platMarketFlag is logged and skipped while the remaining entries are still
                    // read.
                    Object item = jsonArray.get(i);
                    if (item instanceof JSONObject) {
                        // Elements that are not JSON objects, such as a bare string in the array,
                        // are ignored without a log.
                        flavorSet.add(((JSONObject) item).getString("platMarketFlag"));
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, "json字符串异常");
                    e.printStackTrace();
                }
            }
            // The flavor is read from CommonConfig on each call, so the answer follows whatever
            // flavor the singleton holds at parse time.
            if (flavorSet.contains(CommonConfig.getInstance().getFlavor())) {
                return CommonConfig.getInstance().getFlavor();
            }
            // "other" is returned even when the array is empty, so the remote config can carry a
            // catch-all entry flagged "other" for unlisted flavors.
            return "other";
        } catch (JSONException e) {
            LogUtil.e(TAG, "json字符串异常");
            e.printStackTrace();
            // Null signals that the array itself was unreadable, as opposed to "other", which
            // means the array was read but the flavor was absent.
            return null;
        }
    }


    /**
     * 解析app初始化配置
     * @param rootData 根数据
     */
    public static void parseAppInitSet(JSONObject rootData) {
        // Any exception, not only JSONException, is swallowed here. When "appInitSet" or
        // "refreshTime" is missing, the refresh frequency keeps its previous value, because no
        // fallback is written.
        try {
            JSONObject jsonData = rootData.getJSONObject("appInitSet");
            // getInt also accepts a numeric string such as "30" and converts it. A non-numeric
            // value throws before the setter runs.
            CommonConfig.getInstance().setRefreshFrequency(jsonData.getInt("refreshTime"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论控制配置解析
     * @param rootData 根数据
     */
    public static void parseCommentConfig(JSONObject rootData) {
        // Reads the comment entrance value and, in the branch that handles it, saves the value and
        // re-rolls the saved "isShowComment" flag. Any JSON failure resets both stored values.
        try {
            // entranceNum is used below as a percentage threshold. It is read before any
            // preference is written, so a missing section goes straight to the reset in the catch
            // block.
            int entranceNum = rootData.getJSONObject("commentConfig").getInt("entranceNum");
            // The hash of this string, XORed with the constant, selects the first case. Each case
            // either returns, or replaces the string and continues, so the cases run as a chain of
            // steps.
            String state = "\u06e4\u06da\u06e5\u06d8\u06e5\u06d8\u06e8\u06d8\u06d6\u06df\u06e8\u06d8\u06e7\u06e7\u06d6\u06e6\u06d6\u06d8\u06ec\u06ec\u06e8\u06d8\u06e1\u06e6\u06d9";
            while (true) {
                switch (state.hashCode() ^ 0xa9e5202e) {
                    case -1982427826:
                        state = "\u06e0\u06e2\u06e5\u06e4\u06e5\u06da\u06d7\u06e6\u06e6\u06d8\u06e5\u06db\u06ec\u06da\u06e7\u06da";
                        continue;
                    case -1370517455:
                        return;
                    case -65677021:
                        // Compares the new entranceNum with the stored one, with 0 as the default
                        // when nothing is stored yet. The outcome picks which state string comes
                        // next, and so which of the following cases runs.
                        state = entranceNum != SPUtil.getInt("entranceNum", 0)
                                ? "\u06e6\u06e0\u06eb\u06d6\u06df\u06dc\u06e2\u06e6\u06e6\u06e4\u06db\u06e7\u06d8\u06e6\u06d6\u06d8\u06d9\u06dc\u06e6\u06eb\u06e2\u06e5\u06e5\u06eb\u06dc\u06db\u06e8\u06d8"
                                : "\u06e8\u06eb\u06e5\u06ec\u06e4\u06e8\u06d8\u06ec\u06e7\u06e1\u06d6\u06ec\u06da\u06eb\u06d9\u06e6\u06d8\u06e6\u06e5\u06e6";
                        continue;
                    case 104718400:
                        {
                            SPUtil.putInt("entranceNum", entranceNum);
                            String showState = "\u06d9\u06d9\u06ec\u06e0\u06e5\u06eb\u06e1\u06e5\u06dc\u06e8\u06d8\u06d6\u06e1\u06e0\u06e7\u06e1\u06d8\u06d8\u06d7\u06eb\u06e8\u06d8\u06e6\u06ec\u06d6\u06d8";
                            while (true) {
                                boolean isShowComment;
                                switch (showState.hashCode() ^ 0xfb741efa) {
                                    case -1544442858:
                                        isShowComment = true;
                                        break;
                                    case -1345027352:
                                        showState = "\u06d8\u06da\u06e0\u06d6\u06e4\u06df\u06e1\u06e5\u06d7\u06d6\u06e5\u06eb\u06e8\u06e1\u06e1";
                                        continue;
                                    case 1448195767:
                                        // Math.random() * 100.0 lies in [0, 100), so the
                                        // comparison holds with a probability of entranceNum
                                        // percent. For 30 it holds about 30 times in 100, for 0 or
                                        // below never, and for 100 or above always. The result
                                        // picks which of the two flag cases runs.
                                        showState = Math.random() * 100.0 < entranceNum
                                                ? "\u06e6\u06da\u06d6\u06d7\u06ec\u06e1\u06d6\u06e6\u06d8\u06e5\u06e5\u06dc\u06d8\u06da\u06e6\u06df\u06e7\u06e8\u06ec\u06e0\u06db\u06df"
                                                : "\u06e5\u06e4\u06df\u06d7\u06dc\u06e7\u06e6\u06d8\u06e8\u06e8\u06ec\u06dc\u06d8\u06d9\u06d9\u06e8\u06d8";
                                        continue;
                                    case 2112805054:
                                        isShowComment = false;
                                        break;
                                    default:
                                        continue;
                                }
                                // Only the two flag cases break out of the inner switch, so the
                                // flag is stored exactly once, right after one of them sets it.
                                SPUtil.putBoolean("isShowComment", isShowComment);
                                return;
                            }
                        }
                    default:
                        continue;
                }
            }
        } catch (JSONException e) {
            SPUtil.putInt("entranceNum", 0);
            SPUtil.putBoolean("isShowComment", false);
            e.printStackTrace();
        }
    }

    /**
     * 配置解析
     * @param config json配置
     */
    public static void parseConfig(String config) {
        parseVipPriceConfigFromLocalJsonConfig();
        // The case chain first tests whether config is empty. One path parses the sections, the
        // other logs that no JSON string was given. Both paths then fall through to
        // setDefaultVipPrice.
        String state = "\u06e5\u06e4\u06e1\u06d8\u06e8\u06e5\u06db\u06e8\u06d8\u06e8\u06d8\u06d9\u06dc\u06da\u06d8\u06e7\u06d6\u06d8\u06eb\u06d9\u06d7";
        while (true) {
            switch (state.hashCode() ^ 0x322e4971) {
                case -2067307152:
                    try {
                        // Only this line can throw into the catch below: a config that is not
                        // valid JSON, or one with no "data" object. Each section parser catches
                        // its own errors.
                        JSONObject rootData = new JSONObject(config).getJSONObject("data");
                        // The order matters in two places. getTargetFlavor runs as the argument of
                        // parseAdConfig. parseVipPriceConfig runs before setDefaultVipPrice, so
                        // prices absent from the remote config become 0 first and then receive
                        // their defaults.
                        parsePrivacyConfig(rootData);
                        parseUpdateConfig(rootData);
                        parseInvoiceConfig(rootData);
                        parseCommentConfig(rootData);
                        parseAdConfig(rootData, getTargetFlavor(rootData));
                        parseAppInitSet(rootData);
                        parseVipPriceConfig(rootData);
                        parseSharedAppLinksConfig(rootData);
                        break;
                    } catch (JSONException e) {
                        LogUtil.e(TAG, "json\u5b57\u7b26\u4e32\u5f02\u5e38");
                        // A config that failed to parse is cleared from the "remoteConfig"
                        // preference, so the same bad text is not kept under that key.
                        SPUtil.putString("remoteConfig", null);
                        e.printStackTrace();
                        break;
                    }
                case -558621224:
                    state = "\u06dc\u06da\u06e5\u06d8\u06e8\u06df\u06d6\u06d8\u06e7\u06e6\u06e1\u06d8\u06d7\u06e8\u06e8\u06eb\u06e6\u06e6\u06d8\u06eb\u06e5\u06d8\u06da";
                    continue;
                case -131748111:
                    // This path parses nothing. setDefaultVipPrice still runs afterwards against
                    // whatever prices CommonConfig already holds.
                    LogUtil.e(TAG, "\u65e0json\u5b57\u7b26\u4e32");
                    break;
                case 1780013368:
                    state = TextUtils.isEmpty(config)
                            ? "\u06d6\u06e1\u06e2\u06d6\u06e6\u06d9\u06db\u06d6\u06e7\u06d8\u06df\u06e6\u06dc\u06d8\u06df\u06e2\u06e8\u06e1\u06e0\u06ec"
                            : "\u06e8\u06e2\u06e8\u06d8\u06dc\u06df\u06e5\u06eb\u06ec\u06e8\u06d8\u06eb\u06eb\u06e4\u06ec\u06e6\u06d7\u06db\u06d7\u06db\u06df\u06e6\u06e7\u06db\u06e7\u06d8\u06e4\u06dc\u06d8\u06d8";
                    continue;
                default:
                    continue;
            }
            // Both breaking cases reach this call, so default prices are applied whether or not
            // the remote config was parsed.
            setDefaultVipPrice();
            return;
        }
    }

    /**
     * 发票配置解析
     * @param rootData 根数据
     */
    public static void parseInvoiceConfig(JSONObject rootData) {
        // Reads invoiceConfig.isShow into the "isShowInvoice" preference. A missing section or key
        // stores false.
        try {
            // getBoolean accepts true or false and the strings "true" or "false"; any other value
            // throws and triggers the false fallback.
            SPUtil.putBoolean("isShowInvoice", rootData.getJSONObject("invoiceConfig").getBoolean("isShow"));
        } catch (JSONException e) {
            SPUtil.putBoolean("isShowInvoice", false);
            e.printStackTrace();
        }
    }

    /**
     * 隐私政策信息
     * @param rootData 根数据
     */
    public static void parsePrivacyConfig(JSONObject rootData) {
        // Reads the remote privacy policy version and the exit-on-disagree flag into preferences.
        // Both values are read before either is written, so a section with only one of the keys is
        // treated as fully missing.
        try {
            JSONObject jsonData = rootData.getJSONObject("privacyPolicyConfigNew");
            int policyCode = jsonData.getInt("policyCode");
            boolean isExitWhenDisagree = jsonData.getBoolean("isExitWhenDisagreePrivacyPolicy");
            SPUtil.putInt("remotePrivacyPolicyVersion", policyCode);
            // The exit-on-disagree flag is stored under the "isShowUpdatePrivacyPolicy" key, and
            // code that reads that key gets this flag.
            SPUtil.putBoolean("isShowUpdatePrivacyPolicy", isExitWhenDisagree);
        } catch (JSONException e) {
            // The fallback stores policy version 1 and false for the flag.
            SPUtil.putInt("remotePrivacyPolicyVersion", 1);
            SPUtil.putBoolean("isShowUpdatePrivacyPolicy", false);
            e.printStackTrace();
        }
    }

    /**
     * 解析共享应用链接配置
     * @param rootData 根数据
     */
    public static void parseSharedAppLinksConfig(JSONObject rootData) {
        // Appends one shared link per element of "sharedAppLinks" to CommonConfig. A missing array
        // adds nothing and leaves existing links in place.
        try {
            JSONArray jsonArray = rootData.getJSONArray("sharedAppLinks");
            // index lives outside the labeled loop, so each restart of the case chain continues
            // from the next element instead of from 0.
            int index = 0;
            loop: while (true) {
                String state = "\u06db\u06e7\u06dc\u06df\u06d7\u06e8\u06e6\u06e2\u06ec\u06e4\u06da\u06d8\u06d8\u06da\u06d6\u06dc\u06d8\u06e0\u06e8\u06d6\u06d8\u06d6\u06e2\u06d8";
                while (true) {
                    switch (state.hashCode() ^ 0x2636f960) {
                        case -1090388351:
                            state = "\u06e4\u06e8\u06da\u06d8\u06e2\u06eb\u06eb\u06e8\u06dc\u06d8\u06e5\u06e6\u06db\u06eb\u06d9\u06dc\u06d8\u06e6\u06e8\u06e1\u06df\u06d6\u06ec\u06e4\u06e5";
                            continue;
                        case -941927196:
                            // Tests whether elements remain. One resulting state reads the element
                            // at index, the other leads to the return case.
                            state = index < jsonArray.length()
                                    ? "\u06d7\u06e2\u06e5\u06d8\u06d6\u06eb\u06e8\u06eb\u06e8\u06d8\u06d6\u06d6\u06dc\u06d8\u06e0\u06e0\u06e8\u06d8\u06e7\u06e0\u06da\u06d9\u06da\u06e6\u06d8\u06e5\u06da\u06db\u06e2\u06df"
                                    : "\u06dc\u06e8\u06d7\u06e0\u06d9\u06e6\u06e7\u06e5\u06e6\u06e2\u06d7\u06dc\u06e7\u06db\u06dc\u06d8\u06e5\u06da\u06d6\u06e8\u06d8\u06e8\u06d8\u06ec\u06d7\u06e8";
                            continue;
                        case -486400809:
                            {
                                // An element that is not an object, or that lacks "flavor" or
                                // "link", throws here. Elements before it stay added and the rest
                                // are skipped.
                                JSONObject linkData = jsonArray.getJSONObject(index);
                                String flavor = linkData.getString("flavor");
                                String link = linkData.getString("link");
                                CommonConfig.getInstance().addSharedAppLink(flavor, link);
                                index++;
                                // Jumping to the labeled loop resets the state string, so the next
                                // element starts again with the length check.
                                continue loop;
                            }
                        case 207312269:
                            return;
                        default:
                            continue;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析更新配置
     * @param rootData 根数据
     */
    public static void parseUpdateConfig(JSONObject rootData) {
        // forceUpdate starts as true, and only one case sets it to false. So the value passed to
        // the bean depends on which of the updatePolicy states the chain reaches.
        boolean forceUpdate = true;
        // The bean is created before parsing, so even a failed parse hands CommonConfig a
        // VersionBean object rather than null.
        VersionBean versionBean = new VersionBean();
        try {
            // All four fields are read and every log line is copied before any bean setter runs. A
            // failure anywhere therefore leaves the bean exactly as constructed.
            JSONObject jsonData = rootData.getJSONObject("appUpdateNew");
            int versionCode = jsonData.getInt("versionCode");
            int updatePolicy = jsonData.getInt("updatePolicy");
            int promptUpdate = jsonData.getInt("promptUpdate");
            JSONArray jsonArray = jsonData.getJSONArray("updateLogs");
            // The list is sized to the array up front. The same list object is later passed to
            // setUpdateLogs.
            ArrayList<String> updateLogs = new ArrayList<>(jsonArray.length());
            int index = 0;
            loop: while (true) {
                String state = "\u06e2\u06e1\u06d8\u06d8\u06da\u06e4\u06dc\u06da\u06e4\u06d9\u06df\u06e0\u06e8\u06d8\u06eb\u06dc\u06db\u06db\u06e2\u06df\u06e4\u06e2\u06ec\u06d9\u06e2\u06d7\u06e5\u06d6\u06e7\u06d8";
                while (true) {
                    switch (state.hashCode() ^ 0x5b54c3ee) {
                        case -1383109651:
                            state = "\u06e8\u06ec\u06e7\u06d8\u06d8\u06dc\u06e1\u06e2\u06e6\u06d8\u06e4\u06e0\u06e5\u06da\u06e6\u06eb\u06e7\u06d6\u06dc";
                            continue;
                        case -1123292877:
                            {
                                // From here the bean is filled: the version code first, then the
                                // notice flag, then the force flag. The bean is handed to
                                // CommonConfig only after the last setter.
                                versionBean.setVersionCode(versionCode);
                                String noticeState = "\u06da\u06d9\u06e1\u06e7\u06e5\u06e7\u06d8\u06e8\u06db\u06e5\u06e2\u06e4\u06d6\u06d8\u06db\u06da\u06e7\u06e5\u06e1\u06d8\u06e6\u06e8";
                                while (true) {
                                    boolean noticeUpdate;
                                    switch (noticeState.hashCode() ^ 0x51be19c3) {
                                        case -753488403:
                                            noticeUpdate = false;
                                            break;
                                        case -257339515:
                                            noticeUpdate = true;
                                            break;
                                        case 970359256:
                                            // promptUpdate equal to 1 or not picks one of two
                                            // states, and they set noticeUpdate to true and false
                                            // respectively in the cases above. Any value other
                                            // than 1, such as 0 or 2, takes the same path.
                                            noticeState = promptUpdate == 1
                                                    ? "\u06eb\u06da\u06e6\u06e0\u06e5\u06ec\u06d9\u06ec\u06e2\u06dc\u06db\u06e1\u06ec\u06dc\u06e8\u06d8\u06dc\u06ec\u06db\u06d6\u06e0\u06d8\u06d7\u06e8\u06e0\u06db\u06e8"
                                                    : "\u06e6\u06e4\u06e5\u06dc\u06d6\u06e1\u06d8\u06d6\u06eb\u06e0\u06e0\u06d6\u06e1\u06da\u06d9\u06e1\u06d8";
                                            continue;
                                        case 2031442677:
                                            noticeState = "\u06e4\u06eb\u06e5\u06d8\u06e5\u06d8\u06e8\u06e1\u06e8\u06e5\u06d8\u06e5\u06d6\u06dc\u06d8\u06db\u06da\u06e7";
                                            continue;
                                        default:
                                            continue;
                                    }
                                    versionBean.setNoticeUpdate(noticeUpdate);
                                    String forceState = "\u06e5\u06e1\u06db\u06e1\u06e4\u06e5\u06eb\u06e6\u06dc\u06ec\u06e7\u06d6\u06d8\u06e8\u06dc\u06e2\u06db\u06e5\u06e5\u06d8\u06e0\u06d6\u06d6\u06d8\u06d6\u06da\u06e6\u06d8";
                                    while (true) {
                                        switch (forceState.hashCode() ^ 0x829fd8e9) {
                                            case -1728833961:
                                                // updatePolicy equal to 1 or not picks the next
                                                // state. One case leaves forceUpdate at its initial
                                                // true, and the other sets it to false.
                                                forceState = updatePolicy == 1
                                                        ? "\u06db\u06df\u06d7\u06ec\u06d6\u06e8\u06e6\u06e1\u06da\u06ec\u06e7\u06e4\u06e8\u06ec\u06d7\u06eb\u06eb\u06e5\u06d8\u06eb\u06e5\u06d8"
                                                        : "\u06ec\u06e8\u06e5\u06d8\u06db\u06ec\u06d6\u06e7\u06df\u06d8\u06d8\u06eb\u06db\u06e6\u06db\u06dc\u06e1\u06db\u06db\u06e0\u06dc\u06e0\u06ec";
                                                continue;
                                            case -1533520610:
                                                break;
                                            case -1072700471:
                                                forceUpdate = false;
                                                break;
                                            case -730113436:
                                                forceState = "\u06e8\u06e0\u06df\u06d8\u06e5\u06e1\u06e1\u06e1\u06e5\u06d7\u06dc\u06da\u06db\u06e1\u06da";
                                                continue;
                                            default:
                                                continue;
                                        }
                                        versionBean.setForceUpdate(forceUpdate);
                                        versionBean.setUpdateLogs(updateLogs);
                                        // Installing the bean is the last step, so no reader of
                                        // CommonConfig sees a bean with its version set but flags
                                        // missing.
                                        CommonConfig.getInstance().setVersionBean(versionBean);
                                        return;
                                    }
                                }
                            }
                        case -893317997:
                            // Loop test for the log copy. Reading continues while index is below
                            // the array length, and the other state moves on to filling the bean.
                            state = index < jsonArray.length()
                                    ? "\u06e0\u06e8\u06d8\u06dc\u06ec\u06e6\u06da\u06e1\u06e8\u06d8\u06e6\u06d6\u06e5\u06e5\u06ec\u06e6\u06d8\u06e5\u06d7"
                                    : "\u06eb\u06e4\u06e0\u06dc\u06d6\u06e6\u06d8\u06df\u06da\u06d6\u06d8\u06d7\u06d7\u06df\u06e8\u06d9\u06e1\u06e0\u06e8\u06db\u06d8\u06ec\u06e4\u06d7\u06e2\u06e6";
                            continue;
                        case 1403604869:
                            {
                                // getString converts numbers and booleans to text, so only a null
                                // or missing element throws and ends the copy.
                                updateLogs.add(jsonArray.getString(index));
                                index++;
                                continue loop;
                            }
                        default:
                            continue;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Even on failure the bean replaces any earlier VersionBean in CommonConfig, so an
            // older update notice does not stay in effect.
            CommonConfig.getInstance().setVersionBean(versionBean);
        }
    }

    /**
     * Resets the VIP prices in CommonConfig to their default values where needed.
     */
    public static void setDefaultVipPrice() {
        // Steps through the nine price tiers: one day, three days, seven days, one month, three
        // months, six months, one year, two years and permanent. Each tier has a block that tests
        // whether its current price is zero or negative, and a case that copies the matching
        // default into the current price. The chain ends at the return case.
        String state = "\u06e0\u06dc\u06e7\u06db\u06df\u06df\u06e8\u06e8\u06e5\u06da\u06e2\u06d8\u06d8\u06d8\u06e1\u06d8\u06eb\u06db\u06e0\u06e4\u06d6\u06d8\u06d8\u06d7\u06eb\u06df";
        outer:
        while (true) {
            // Each outer case either copies a default, or runs an inner chain that compares one
            // price with 0.0 and then sets the outer state for the next step.
            switch (state.hashCode() ^ 0x36b ^ 0x68b6f18a) {
                case -1906048233: {
                    String inner = "\u06d7\u06db\u06e8\u06d8\u06db\u06dc\u06df\u06df\u06e4\u06d6\u06df\u06e1\u06e0\u06e5\u06e7\u06e6\u06ec\u06dc\u06df\u06d9\u06e5\u06e6\u06d8\u06e0\u06e1\u06e1\u06d9\u06e4\u06dc\u06d8";
                    while (true) {
                        switch (inner.hashCode() ^ 0x9d152334) {
                            case -667348352:
                                state = "\u06eb\u06d7\u06e1\u06db\u06df\u06e5\u06e2\u06db\u06da\u06e2\u06eb\u06ec\u06d8\u06e0\u06d6\u06d9\u06e8\u06d8\u06e6\u06e6\u06e2\u06ec\u06df\u06e5\u06d8\u06d9\u06eb\u06d6\u06d8";
                                continue outer;
                            case -326252493:
                                // <= 0.0 catches both the 0 that parseVipPriceConfig writes for a
                                // missing key and any negative price in the config.
                                inner = CommonConfig.getInstance().getSixMonthsPrice() <= 0.0
                                        ? "\u06e6\u06e7\u06e6\u06d8\u06ec\u06d6\u06d6\u06d8\u06d7\u06db\u06eb\u06d6\u06da\u06d8\u06e6\u06e4\u06e4"
                                        : "\u06db\u06eb\u06d9\u06d9\u06d6\u06e7\u06e4\u06d9\u06d6\u06e1\u06d7\u06ec\u06ec\u06db\u06e4\u06ec\u06e5\u06e1\u06e6\u06e4\u06d8\u06d8\u06eb\u06d7\u06da\u06e6\u06ec\u06e1";
                                continue;
                            case 385484462:
                                inner = "\u06d9\u06e4\u06e0\u06d7\u06e0\u06dc\u06d8\u06da\u06eb\u06e7\u06d8\u06e8\u06e7\u06d8\u06d8\u06d6\u06d6";
                                continue;
                            case 388123887:
                                state = "\u06e7\u06e7\u06dc\u06e7\u06e6\u06da\u06e6\u06df\u06e4\u06e1\u06d9\u06eb\u06e2\u06da\u06d9";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1428485847: {
                    String inner = "\u06e7\u06d7\u06d6\u06d8\u06e0\u06e8\u06eb\u06e5\u06d8\u06e8\u06d8\u06e1\u06e5\u06d8\u06d6\u06dc\u06e7\u06d8\u06eb\u06e0\u06df";
                    while (true) {
                        switch (inner.hashCode() ^ 0x6a6f3cf8) {
                            case -715728609:
                                inner = "\u06e0\u06ec\u06dc\u06d8\u06e0\u06eb\u06d8\u06e4\u06df\u06d6\u06d8\u06ec\u06db\u06d6\u06d8\u06eb\u06e4\u06d7";
                                continue;
                            case -648673453:
                                state = "\u06d6\u06d6\u06d6\u06dc\u06e4\u06e8\u06e5\u06d7\u06d9\u06e7\u06d7\u06e1\u06e5";
                                continue outer;
                            case 383650731:
                                inner = CommonConfig.getInstance().getPermanentPrice() <= 0.0
                                        ? "\u06e6\u06d9\u06da\u06e5\u06d9\u06d8\u06d6\u06d6\u06e8\u06e2\u06e5\u06dc\u06e8\u06d7\u06d8\u06d9\u06e2\u06d7\u06d6\u06e6\u06e5\u06d8\u06e6\u06e2\u06da\u06da\u06d7\u06d6\u06d8"
                                        : "\u06e4\u06e0\u06dc\u06d8\u06e6\u06e4\u06e4\u06e6\u06e4\u06d8\u06d8\u06dc\u06dc\u06e0\u06df\u06e5\u06e0\u06dc\u06d8\u06e7\u06d8\u06e2\u06d6";
                                continue;
                            case 416261311:
                                state = "\u06eb\u06e6\u06dc\u06dc\u06d7\u06e7\u06d8\u06db\u06ec\u06ec\u06e7\u06e4\u06d9\u06e8\u06eb";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1302999498: {
                    String inner = "\u06d7\u06db\u06e6\u06d8\u06d8\u06dc\u06e8\u06dc\u06d6\u06d8\u06d8\u06e6\u06ec\u06d8\u06e8\u06e5\u06ec\u06e8\u06ec\u06db\u06e5\u06e7\u06d9\u06eb\u06eb\u06d9\u06e5\u06ec\u06e2";
                    while (true) {
                        switch (inner.hashCode() ^ 0x48ed95c3) {
                            case -1694187772:
                                inner = CommonConfig.getInstance().getSevenDaysPrice() <= 0.0
                                        ? "\u06db\u06dc\u06da\u06e7\u06d9\u06d7\u06da\u06e4\u06db\u06e0\u06e1\u06df\u06df\u06d7\u06e1"
                                        : "\u06e2\u06e0\u06e0\u06e7\u06e4\u06d8\u06e1\u06e2\u06db\u06e8\u06df\u06d6\u06d6\u06d7\u06df\u06e1\u06db\u06d7\u06da\u06e4\u06e1\u06db\u06d8\u06d8\u06e2\u06e1\u06d7";
                                continue;
                            case 798388017:
                                state = "\u06dc\u06e0\u06db\u06e1\u06e6\u06e5\u06df\u06e6\u06e8\u06d6\u06d9\u06e6\u06db\u06e8";
                                continue outer;
                            case 888458259:
                                inner = "\u06e1\u06e4\u06e5\u06d8\u06e1\u06e8\u06d7\u06e0\u06e5\u06e0\u06e7\u06e8\u06d9\u06d6\u06e0\u06d6\u06d8\u06ec\u06dc\u06e6\u06d8\u06e2\u06e1\u06e5\u06db\u06e0\u06d7\u06e1\u06da\u06dc";
                                continue;
                            case 1815705492:
                                state = "\u06d9\u06d8\u06ec\u06eb\u06dc\u06d7\u06e7\u06eb\u06dc\u06d8\u06da\u06ec\u06d6\u06e5\u06db\u06d6\u06ec\u06d7\u06e8\u06da\u06d9\u06da";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1076419055:
                    // Copies the default one-day price. The default is itself 0 when the local
                    // config lacks "oneDay", so the price can stay 0 after this step.
                    CommonConfig.getInstance().setOneDayPrice(CommonConfig.getInstance().getDefaultOneDayPrice());
                    state = "\u06ec\u06d8\u06e6\u06da\u06df\u06e8\u06d8\u06e6\u06eb\u06e5\u06d8\u06d8\u06e4\u06d8\u06d8\u06e0\u06db\u06da";
                    continue;
                case -986470739: {
                    String inner = "\u06db\u06eb\u06d8\u06e7\u06d8\u06d8\u06db\u06da\u06e0\u06e1\u06da\u06e4\u06d8\u06e5\u06e7\u06e5\u06e8\u06d8\u06dc\u06e6\u06e0\u06db\u06eb\u06d6\u06e4\u06d8\u06e5";
                    while (true) {
                        switch (inner.hashCode() ^ 0x6d095368) {
                            case -1097912395:
                                inner = CommonConfig.getInstance().getThreeDaysPrice() <= 0.0
                                        ? "\u06d9\u06d8\u06e2\u06e2\u06e7\u06dc\u06e8\u06ec\u06e2\u06e5\u06eb\u06dc\u06d8\u06e1\u06e2\u06d9\u06e0\u06e7\u06e8\u06d8"
                                        : "\u06ec\u06e8\u06d6\u06e7\u06d8\u06d6\u06d8\u06e0\u06e1\u06eb\u06eb\u06e6\u06e7\u06d8\u06e5\u06d7\u06d6\u06d8\u06d6\u06da\u06e8\u06d8\u06d7\u06d8\u06d6\u06e1\u06d8\u06e8\u06d8\u06e4\u06e7\u06d7";
                                continue;
                            case -739037151:
                                state = "\u06d6\u06eb\u06d9\u06d6\u06db\u06d8\u06d8\u06e6\u06dc\u06dc\u06d8\u06db\u06da\u06e1\u06d6\u06d8\u06e0";
                                continue outer;
                            case 120932011:
                                inner = "\u06da\u06e1\u06d6\u06e8\u06d7\u06e4\u06d6\u06eb\u06d8\u06d8\u06d9\u06df\u06e8\u06eb\u06e8\u06e4";
                                continue;
                            case 1935217832:
                                state = "\u06e0\u06df\u06da\u06ec\u06e8\u06e5\u06d8\u06e6\u06e1\u06da\u06e7\u06e5\u06d6\u06eb\u06dc\u06e2\u06df\u06e8\u06df\u06d8\u06e4\u06df";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -829109134: {
                    String inner = "\u06df\u06d8\u06e4\u06e5\u06eb\u06da\u06d9\u06e5\u06db\u06ec\u06e2\u06e7\u06e1\u06d7\u06d7\u06e6\u06e0\u06e5\u06ec\u06dc\u06d9";
                    while (true) {
                        switch (inner.hashCode() ^ 0x6905da13) {
                            case -1996055361:
                                state = "\u06e6\u06e6\u06e7\u06d8\u06e5\u06da\u06e6\u06d8\u06e4\u06ec\u06d9\u06e5\u06e0\u06e6\u06d8\u06dc\u06dc\u06d8\u06d8";
                                continue outer;
                            case -1573354003:
                                state = "\u06e6\u06d6\u06e8\u06d8\u06e0\u06eb\u06e5\u06d8\u06d9\u06eb\u06e8\u06d9\u06e0\u06d9\u06e4\u06d8\u06dc\u06d8\u06e8\u06d8\u06e8\u06d8";
                                continue outer;
                            case -909767742:
                                inner = "\u06e0\u06da\u06da\u06d6\u06db\u06e2\u06e4\u06d7\u06e7\u06d9\u06e1\u06e5\u06d8\u06d9\u06ec\u06e5\u06eb\u06e0\u06e1";
                                continue;
                            case 1657625191:
                                inner = CommonConfig.getInstance().getOneYearPrice() <= 0.0
                                        ? "\u06e7\u06ec\u06df\u06df\u06e6\u06d9\u06e0\u06d7\u06d7\u06d8\u06ec\u06dc\u06d7\u06e8\u06e1\u06e2\u06d7\u06d9\u06d6\u06df\u06eb\u06d7\u06e5\u06db\u06e6\u06d8"
                                        : "\u06da\u06e5\u06e1\u06d8\u06e6\u06e2\u06e2\u06e8\u06d7\u06d8\u06df\u06e6\u06e8\u06eb\u06dc\u06d8\u06e4\u06e5\u06e5\u06e2\u06db\u06e7\u06da\u06e2\u06db";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -244665817:
                    // The one-year default is copied, and the state then moves to the next step of
                    // the chain.
                    CommonConfig.getInstance().setOneYearPrice(CommonConfig.getInstance().getDefaultOneYearPrice());
                    state = "\u06e6\u06d6\u06e8\u06d8\u06e0\u06eb\u06e5\u06d8\u06d9\u06eb\u06e8\u06d9\u06e0\u06d9\u06e4\u06d8\u06dc\u06d8\u06e8\u06d8\u06e8\u06d8";
                    continue;
                case -158799535:
                    // The one-month default is copied. Like every default, it was set by
                    // parseVipPriceConfigFromLocalJsonConfig at the start of parseConfig.
                    CommonConfig.getInstance().setOneMonthPrice(CommonConfig.getInstance().getDefaultOneMonthPrice());
                    state = "\u06d7\u06e6\u06d8\u06d8\u06dc\u06d9\u06d9\u06e1\u06d7\u06df\u06e6\u06d8\u06e7\u06ec\u06e5\u06d8\u06d8\u06e7\u06e6\u06e4\u06dc\u06e4\u06df";
                    continue;
                case -154191455:
                    // The two-year default is copied into the current price.
                    CommonConfig.getInstance().setTwoYearsPrice(CommonConfig.getInstance().getDefaultTwoYearsPrice());
                    state = "\u06e7\u06db\u06d7\u06db\u06dc\u06e5\u06d8\u06e5\u06e6\u06e5\u06d7\u06ec\u06e7\u06da\u06e6\u06d9";
                    continue;
                case 139627728:
                    // The permanent-tier default is copied into the current price.
                    CommonConfig.getInstance().setPermanentPrice(CommonConfig.getInstance().getDefaultPermanentPrice());
                    state = "\u06eb\u06e6\u06dc\u06dc\u06d7\u06e7\u06d8\u06db\u06ec\u06ec\u06e7\u06e4\u06d9\u06e8\u06eb";
                    continue;
                case 288131739:
                    // The six-month default is copied into the current price.
                    CommonConfig.getInstance().setSixMonthsPrice(CommonConfig.getInstance().getDefaultSixMonthsPrice());
                    state = "\u06eb\u06d7\u06e1\u06db\u06df\u06e5\u06e2\u06db\u06da\u06e2\u06eb\u06ec\u06d8\u06e0\u06d6\u06d9\u06e8\u06d8\u06e6\u06e6\u06e2\u06ec\u06df\u06e5\u06d8\u06d9\u06eb\u06d6\u06d8";
                    continue;
                case 577331557: {
                    String inner = "\u06e2\u06df\u06e6\u06d7\u06e0\u06e8\u06da\u06e1\u06dc\u06e7\u06e0\u06dc\u06d8\u06d8\u06d7\u06e7\u06d9\u06e8\u06d8";
                    while (true) {
                        switch (inner.hashCode() ^ 0x361ee485) {
                            case -1976304048:
                                inner = CommonConfig.getInstance().getThreeMonthsPrice() <= 0.0
                                        ? "\u06da\u06d9\u06e1\u06d9\u06e0\u06db\u06e2\u06e1\u06e8\u06d8\u06eb\u06d7\u06e1\u06dc\u06e0\u06d8"
                                        : "\u06e6\u06da\u06d9\u06e2\u06ec\u06dc\u06d8\u06e7\u06e6\u06d8\u06d8\u06e1\u06e5\u06e8\u06d8\u06dc\u06d9\u06d7\u06df\u06df\u06dc\u06d8";
                                continue;
                            case 849277220:
                                state = "\u06e7\u06e1\u06d9\u06dc\u06e6\u06e4\u06e8\u06da\u06e5\u06e1\u06df\u06eb\u06db\u06e6\u06d7\u06da\u06e4\u06d6\u06d8\u06d6\u06e1\u06dc\u06d8\u06d9\u06e1\u06eb\u06e1\u06dc\u06e2";
                                continue outer;
                            case 1853900453:
                                inner = "\u06d6\u06e2\u06ec\u06eb\u06df\u06e5\u06d8\u06df\u06dc\u06d6\u06d8\u06e4\u06d6\u06e6\u06ec\u06e0\u06dc\u06df\u06df\u06e0\u06ec\u06da\u06eb\u06d8\u06e0\u06d6\u06d8";
                                continue;
                            case 2098243325:
                                state = "\u06e2\u06d7\u06e5\u06d8\u06d9\u06dc\u06db\u06d8\u06df\u06db\u06e2\u06eb\u06d6\u06d8\u06dc\u06e0\u06d6\u06d9\u06ec";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 620619210:
                    // The three-day default is copied into the current price.
                    CommonConfig.getInstance().setThreeDaysPrice(CommonConfig.getInstance().getDefaultThreeDaysPrice());
                    state = "\u06d6\u06eb\u06d9\u06d6\u06db\u06d8\u06d8\u06e6\u06dc\u06dc\u06d8\u06db\u06da\u06e1\u06d6\u06d8\u06e0";
                    continue;
                case 820260144: {
                    String inner = "\u06ec\u06ec\u06e6\u06e2\u06e6\u06e2\u06d9\u06ec\u06d6\u06d8\u06df\u06d8\u06e5\u06df\u06d7\u06e8\u06d8\u06e4\u06e2\u06dc\u06dc\u06df\u06d8\u06d8\u06d8\u06e5\u06d9";
                    while (true) {
                        switch (inner.hashCode() ^ 0x9675898f) {
                            case 559706333:
                                inner = CommonConfig.getInstance().getOneDayPrice() <= 0.0
                                        ? "\u06e5\u06e8\u06eb\u06e0\u06e0\u06e6\u06d8\u06e5\u06d6\u06d6\u06d8\u06e6\u06e0\u06e8\u06d6\u06e2\u06dc\u06d9\u06e7\u06e7\u06e1\u06e0\u06d6\u06d8\u06d8\u06e2\u06df\u06e6\u06da\u06e5"
                                        : "\u06e5\u06df\u06e2\u06e7\u06e0\u06e6\u06d6\u06d8\u06db\u06e4\u06da\u06e2\u06d6\u06e1\u06e1\u06d8\u06e1\u06e7\u06e6\u06da\u06e0\u06e8\u06d8\u06e1\u06d9";
                                continue;
                            case 1137394613:
                                state = "\u06e2\u06e8\u06e2\u06e2\u06e1\u06e4\u06ec\u06e0\u06dc\u06db\u06e5\u06d6\u06d8\u06e5\u06d7\u06e5\u06d6\u06ec\u06e6\u06d8";
                                continue outer;
                            case 1457182043:
                                state = "\u06ec\u06d8\u06e6\u06da\u06df\u06e8\u06d8\u06e6\u06eb\u06e5\u06d8\u06d8\u06e4\u06d8\u06d8\u06e0\u06db\u06da";
                                continue outer;
                            case 1577076456:
                                inner = "\u06d9\u06d8\u06d8\u06df\u06e0\u06e7\u06d6\u06e1\u06dc\u06d7\u06df\u06ec\u06da\u06e2\u06eb\u06e8\u06db\u06ec\u06e0\u06d8\u06d8\u06e6\u06d8\u06ec\u06eb\u06e1\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 906951535:
                    // The three-month default is copied into the current price.
                    CommonConfig.getInstance().setThreeMonthsPrice(CommonConfig.getInstance().getDefaultThreeMonthsPrice());
                    state = "\u06e2\u06d7\u06e5\u06d8\u06d9\u06dc\u06db\u06d8\u06df\u06db\u06e2\u06eb\u06d6\u06d8\u06dc\u06e0\u06d6\u06d9\u06ec";
                    continue;
                case 1025830393:
                    // The seven-day default is copied into the current price.
                    CommonConfig.getInstance().setSevenDaysPrice(CommonConfig.getInstance().getDefaultSevenDaysPrice());
                    state = "\u06d9\u06d8\u06ec\u06eb\u06dc\u06d7\u06e7\u06eb\u06dc\u06d8\u06da\u06ec\u06d6\u06e5\u06db\u06d6\u06ec\u06d7\u06e8\u06da\u06d9\u06da";
                    continue;
                case 1393180562:
                    // The only exit: the method returns once the chain reaches this state, with no
                    // value returned.
                    return;
                case 1760641099: {
                    String inner = "\u06dc\u06e6\u06e1\u06d8\u06e5\u06d9\u06e1\u06d8\u06dc\u06db\u06eb\u06d6\u06e5\u06e5\u06eb\u06db\u06ec\u06eb\u06dc\u06dc\u06d8";
                    while (true) {
                        switch (inner.hashCode() ^ 0x8c6c354c) {
                            case -1211329601:
                                inner = CommonConfig.getInstance().getTwoYearsPrice() <= 0.0
                                        ? "\u06d9\u06e8\u06d7\u06db\u06e1\u06dc\u06d8\u06d8\u06d8\u06dc\u06d8\u06e0\u06d7\u06e7\u06e5\u06e1\u06e1\u06e1\u06e1\u06d7\u06db\u06d7\u06d8\u06d7\u06da\u06e7\u06ec\u06df\u06ec"
                                        : "\u06df\u06eb\u06e2\u06ec\u06ec\u06d7\u06eb\u06e1\u06e4\u06e4\u06e4\u06dc\u06d6\u06ec\u06e6\u06e6\u06d8\u06df\u06df\u06e8\u06e7\u06d8\u06e0\u06d7\u06e8\u06d8";
                                continue;
                            case 1214974433:
                                state = "\u06e7\u06db\u06d7\u06db\u06dc\u06e5\u06d8\u06e5\u06e6\u06e5\u06d7\u06ec\u06e7\u06da\u06e6\u06d9";
                                continue outer;
                            case 1264323129:
                                inner = "\u06d7\u06dc\u06e8\u06df\u06df\u06e8\u06d8\u06e1\u06e8\u06d9\u06e4\u06ec\u06e7\u06dc\u06d6\u06d6\u06d8";
                                continue;
                            case 1612665520:
                                state = "\u06e4\u06e1\u06e6\u06e2\u06e4\u06dc\u06e5\u06ec\u06e1\u06d8\u06e1\u06e8\u06e6\u06d8\u06df\u06db\u06e4";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 2025405210: {
                    String inner = "\u06e4\u06db\u06ec\u06d9\u06d9\u06e6\u06db\u06e1\u06dc\u06d8\u06e0\u06d8\u06da\u06eb\u06d9\u06e1\u06e1\u06eb\u06e1\u06d8\u06e2\u06e4\u06eb";
                    while (true) {
                        switch (inner.hashCode() ^ 0xd43484ec) {
                            case -1671905394:
                                inner = "\u06e0\u06d8\u06dc\u06dc\u06e2\u06e6\u06df\u06da\u06db\u06e2\u06e6\u06e7\u06d9\u06e4\u06dc\u06d8\u06e1\u06da\u06e6\u06d8\u06e4\u06da\u06dc\u06e4\u06e6\u06eb";
                                continue;
                            case -1578784104:
                                state = "\u06e4\u06d9\u06e6\u06d8\u06e2\u06e4\u06e8\u06e8\u06e5\u06e0\u06d9\u06da\u06da\u06e5";
                                continue outer;
                            case -1383772355:
                                state = "\u06d7\u06e6\u06d8\u06d8\u06dc\u06d9\u06d9\u06e1\u06d7\u06df\u06e6\u06d8\u06e7\u06ec\u06e5\u06d8\u06d8\u06e7\u06e6\u06e4\u06dc\u06e4\u06df";
                                continue outer;
                            case -1162292984:
                                inner = CommonConfig.getInstance().getOneMonthPrice() <= 0.0
                                        ? "\u06da\u06d7\u06e6\u06ec\u06e1\u06ec\u06dc\u06d8\u06d7\u06d7\u06e0\u06e1\u06e5\u06e4\u06ec\u06e0\u06e0\u06d8\u06e8\u06db\u06e4\u06eb\u06e1\u06e7\u06d8\u06d7\u06e6\u06e7\u06d8"
                                        : "\u06d9\u06e8\u06e1\u06e7\u06e6\u06d8\u06d9\u06e6\u06e6\u06dc\u06e8\u06df\u06da\u06d9\u06d9\u06eb\u06dc\u06db";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }


	/**
	 * Stores the raw local config text in the static field. It has to be called before
	 * parseConfig, because parseVipPriceConfigFromLocalJsonConfig returns without setting defaults
	 * while the field is empty.
	 */
	public static void setLocalConfigJsonString(String localConfigJsonString) {
		// 由字符串哈希值驱动的流程控制
		String stringsj = "\u06d9\u06db\u06dc\u06d8\u06d6\u06e0\u06df\u06dc\u06e6\u06e2\u06db\u06d6\u06d7\u06e1\u06e0\u06dc\u06d8\u06e4\u06dc\u06db\u06d7\u06e1\u06e7\u06d8\u06e7\u06d8";
		while (true) {
			// The XOR of the hash with both constants picks the case. One case assigns the field,
			// and the chain then moves on to the returning case.
			switch ((stringsj.hashCode() ^ 0x35f) ^ 0x500e4b41) {
				case -1728814060:
					return;
				case 619412805:
					// The class name qualifies the static field because the parameter has the same
					// name and would otherwise hide it.
					JsonUtil.localConfigJsonString = localConfigJsonString;
					stringsj = "\u06d7\u06e0\u06e5\u06d8\u06df\u06e1\u06e6\u06e4\u06df\u06e5\u06d8\u06e2\u06e0\u06d6\u06e1\u06e5\u06e7\u06eb\u06e2\u06e6\u06d8";
					break;
				case 2026898503:
					stringsj = "\u06d7\u06e2\u06d6\u06d8\u06e4\u06d8\u06dc\u06db\u06ec\u06d6\u06db\u06e7\u06e5\u06d8\u06e0\u06eb\u06e8\u06d8\u06e4\u06e4\u06df";
					break;
			}
		}
	}

    /**
     * True when the remote configuration answer holds a configuration ("data").
     */
    public static boolean remoteConfigResponseOk(String response) {
        // Accepts an answer when "succ" is missing or true and "data" is a JSON object. Examples:
        // {"data":{}} gives true, {"succ":false,"data":{}} gives false, and {"data":"x"} gives
        // false because optJSONObject returns null for a non-object.
        try {
            JSONObject json = new JSONObject(response);
            return json.optBoolean("succ", true) && json.optJSONObject("data") != null;
        } catch (JSONException | NullPointerException e) {
            // Text that is not JSON and a null response both give false instead of an exception,
            // so callers can test any raw answer.
            return false;
        }
    }

    /**
     * Replaces the configured ads with those of the market flavor (allAdConfig[].platMarketFlag).
     */
    public static void parseAdConfig(JSONObject rootData, String flavor) {
        // The list is taken from CommonConfig and cleared in place, so anything that holds the
        // same list sees the new ads. If parsing fails, the list stays empty or only partly
        // filled.
        List<AdBean> adBeans = CommonConfig.getInstance().getAdBeans();
        adBeans.clear();
        try {
            JSONArray allAdConfig = rootData.getJSONArray("allAdConfig");
            for (int i = 0; i < allAdConfig.length(); i++) {
                JSONObject flavorConfig = allAdConfig.getJSONObject(i);
                // optString yields "" for a missing flag, so no entry matches a null flavor.
                // Several entries with the same flag all add their ads, in array order.
                if (!TextUtils.equals(flavor, flavorConfig.optString("platMarketFlag"))) {
                    continue;
                }
                // An entry that matches the flavor but has no "adConfig" array throws here. The
                // catch then ends the whole parse, keeping the ads already added.
                JSONArray ads = flavorConfig.getJSONArray("adConfig");
                for (int j = 0; j < ads.length(); j++) {
                    JSONObject ad = ads.getJSONObject(j);
                    AdBean bean = new AdBean();
                    bean.setType(ad.optString("type"));
                    bean.setPlatform(ad.optString("platform"));
                    bean.setAdId(ad.optString("adId"));
                    bean.setAppId(ad.optString("appId"));
                    bean.setFirst(ad.optInt("first"));
                    bean.setSecond(ad.optInt("second"));
                    bean.setRequestNum(ad.optInt("requestNum"));
                    // The frequency fallbacks differ. A missing requestFrequency or showFrequency
                    // counts as 1 and a missing clickFrequency as 0, while a missing count such as
                    // requestNum or first becomes 0 through optInt.
                    bean.setRequestFrequency(ad.optDouble("requestFrequency", 1));
                    bean.setShowNum(ad.optInt("showNum"));
                    bean.setShowFrequency(ad.optDouble("showFrequency", 1));
                    bean.setClickNum(ad.optInt("clickNum"));
                    bean.setClickFrequency(ad.optDouble("clickFrequency", 0));
                    adBeans.add(bean);
                }
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "allAdConfig: " + e);
        }
    }

    /**
     * Sets the VIP prices of the configuration (vipPriceConfig); a missing price stays 0 and gets
     * its default in setDefaultVipPrice.
     */
    public static void parseVipPriceConfig(JSONObject rootData) {
        // A missing or non-object "vipPriceConfig" becomes an empty object. Then all nine prices
        // are set to 0, and setDefaultVipPrice later treats them as needing defaults.
        JSONObject prices = rootData.optJSONObject("vipPriceConfig");
        if (prices == null) {
            prices = new JSONObject();
        }
        CommonConfig config = CommonConfig.getInstance();
        // optDouble converts numeric strings such as "9.9" and returns the 0 fallback for absent
        // or non-numeric values. Every tier is therefore overwritten, and no price from an earlier
        // config survives.
        config.setOneDayPrice(prices.optDouble("oneDay", 0));
        config.setThreeDaysPrice(prices.optDouble("threeDays", 0));
        config.setSevenDaysPrice(prices.optDouble("sevenDays", 0));
        config.setOneMonthPrice(prices.optDouble("oneMonth", 0));
        config.setThreeMonthsPrice(prices.optDouble("threeMonths", 0));
        config.setSixMonthsPrice(prices.optDouble("sixMonths", 0));
        config.setOneYearPrice(prices.optDouble("oneYear", 0));
        config.setTwoYearsPrice(prices.optDouble("twoYears", 0));
        config.setPermanentPrice(prices.optDouble("permanent", 0));
    }

    /**
     * The default VIP prices: those of the configuration shipped with the app (defaultConfig.json).
     */
    public static void parseVipPriceConfigFromLocalJsonConfig() {
        // With no local config stored, the defaults keep their previous values. On a first run
        // these are whatever CommonConfig starts with.
        if (TextUtils.isEmpty(localConfigJsonString)) {
            return;
        }
        try {
            // The path data.vipPriceConfig must exist, or the catch logs the error and leaves all
            // nine defaults unchanged.
            JSONObject prices = new JSONObject(localConfigJsonString).getJSONObject("data").getJSONObject("vipPriceConfig");
            CommonConfig config = CommonConfig.getInstance();
            // The defaults are written straight to CommonConfig's fields. A missing tier becomes
            // 0, and then setDefaultVipPrice copies 0 into that tier.
            config.defaultOneDayPrice = prices.optDouble("oneDay", 0);
            config.defaultThreeDaysPrice = prices.optDouble("threeDays", 0);
            config.defaultSevenDaysPrice = prices.optDouble("sevenDays", 0);
            config.defaultOneMonthPrice = prices.optDouble("oneMonth", 0);
            config.defaultThreeMonthsPrice = prices.optDouble("threeMonths", 0);
            config.defaultSixMonthsPrice = prices.optDouble("sixMonths", 0);
            config.defaultOneYearPrice = prices.optDouble("oneYear", 0);
            config.defaultTwoYearsPrice = prices.optDouble("twoYears", 0);
            config.defaultPermanentPrice = prices.optDouble("permanent", 0);
        } catch (JSONException e) {
            LogUtil.e(TAG, "local vipPriceConfig: " + e);
        }
    }
}
