package com.wm.common.util;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.bean.VersionBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that read the remote configuration JSON. They store the results in SPUtil and
 * CommonConfig. Most parsers write fallback values when their section cannot be read.
 */
public final class JsonUtil {
    public static final String TAG;

    /**
     * 解析app初始化配置
     * @param rootData 根数据
     */
    public static void parseAppInitSet(JSONObject rootData) {
        // Any exception is caught, including a null rootData. On failure the refresh frequency
        // keeps its previous value.
        try {
            JSONObject jsonData = rootData.getJSONObject("appInitSet");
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
        try {
            int entranceNum = rootData.getJSONObject("commentConfig").getInt("entranceNum");
            // Each state string's hashCode XOR the constant selects a case. A value that matches
            // no case falls to default and loops again, so only the listed cases do any work.
            String state = "\u06e4\u06da\u06e5\u06d8\u06e5\u06d8\u06e8\u06d8\u06d6\u06df\u06e8\u06d8\u06e7\u06e7\u06d6\u06e6\u06d6\u06d8\u06ec\u06ec\u06e8\u06d8\u06e1\u06e6\u06d9";
            while (true) {
                switch (state.hashCode() ^ 0xa9e5202e) {
                    case -1982427826:
                        state = "\u06e0\u06e2\u06e5\u06e4\u06e5\u06da\u06d7\u06e6\u06e6\u06d8\u06e5\u06db\u06ec\u06da\u06e7\u06da";
                        continue;
                    case -1370517455:
                        return;
                    case -65677021:
                        // The new entranceNum is compared with the value saved by the previous
                        // run. Case 104718400 saves the new value and draws isShowComment again
                        // from it.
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
                                        // Math.random() * 100.0 lies in [0, 100), so this treats
                                        // entranceNum as a percentage. For example, 30 passes
                                        // about 30 times in 100, 0 never passes, and 100 or more
                                        // always passes.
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
                                SPUtil.putBoolean("isShowComment", isShowComment);
                                return;
                            }
                        }
                    default:
                        continue;
                }
            }
        } catch (JSONException e) {
            // A missing commentConfig or entranceNum resets both keys. Because 0 is saved, any
            // later positive entranceNum compares as different from the stored one.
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
        // Prices from the local JSON config are loaded before the remote text is looked at. They
        // are in place even when config is empty or malformed.
        parseVipPriceConfigFromLocalJsonConfig();
        String state = "\u06e5\u06e4\u06e1\u06d8\u06e8\u06e5\u06db\u06e8\u06d8\u06e8\u06d8\u06d9\u06dc\u06da\u06d8\u06e7\u06d6\u06d8\u06eb\u06d9\u06d7";
        while (true) {
            switch (state.hashCode() ^ 0x322e4971) {
                case -2067307152:
                    try {
                        // Each sub-parser reads its own section of "data". The ones shown catch
                        // their own JSONException, so one bad section does not stop the later
                        // ones.
                        JSONObject rootData = new JSONObject(config).getJSONObject("data");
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
                        // Malformed text, or a missing "data" object, clears the stored
                        // remoteConfig so the same bad string is not kept.
                        SPUtil.putString("remoteConfig", null);
                        e.printStackTrace();
                        break;
                    }
                case -558621224:
                    state = "\u06dc\u06da\u06e5\u06d8\u06e8\u06df\u06d6\u06d8\u06e7\u06e6\u06e1\u06d8\u06d7\u06e8\u06e8\u06eb\u06e6\u06e6\u06d8\u06eb\u06e5\u06d8\u06da";
                    continue;
                case -131748111:
                    LogUtil.e(TAG, "\u65e0json\u5b57\u7b26\u4e32");
                    break;
                case 1780013368:
                    // TextUtils.isEmpty is true for both null and "", so neither reaches the
                    // JSONObject constructor.
                    state = TextUtils.isEmpty(config)
                            ? "\u06d6\u06e1\u06e2\u06d6\u06e6\u06d9\u06db\u06d6\u06e7\u06d8\u06df\u06e6\u06dc\u06d8\u06df\u06e2\u06e8\u06e1\u06e0\u06ec"
                            : "\u06e8\u06e2\u06e8\u06d8\u06dc\u06df\u06e5\u06eb\u06ec\u06e8\u06d8\u06eb\u06eb\u06e4\u06ec\u06e6\u06d7\u06db\u06d7\u06db\u06df\u06e6\u06e7\u06db\u06e7\u06d8\u06e4\u06dc\u06d8\u06d8";
                    continue;
                default:
                    continue;
            }
            // Both the empty-input branch and the parse branch break out of the switch to here.
            // Default VIP prices are therefore applied after every call, even when the remote data
            // was parsed.
            setDefaultVipPrice();
            return;
        }
    }

    /**
     * 发票配置解析
     * @param rootData 根数据
     */
    public static void parseInvoiceConfig(JSONObject rootData) {
        try {
            // A missing invoiceConfig, a missing isShow, or a non-boolean isShow stores false.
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
        try {
            // Both fields are read before anything is stored. A partly valid object therefore
            // writes the defaults below, never a mix of old and new values.
            JSONObject jsonData = rootData.getJSONObject("privacyPolicyConfigNew");
            int policyCode = jsonData.getInt("policyCode");
            boolean isExitWhenDisagree = jsonData.getBoolean("isExitWhenDisagreePrivacyPolicy");
            SPUtil.putInt("remotePrivacyPolicyVersion", policyCode);
            // The key isShowUpdatePrivacyPolicy receives the isExitWhenDisagreePrivacyPolicy flag.
            SPUtil.putBoolean("isShowUpdatePrivacyPolicy", isExitWhenDisagree);
        } catch (JSONException e) {
            // Without a readable policy object, the remote policy version falls back to 1 with the
            // flag off.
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
        try {
            // A missing or non-array sharedAppLinks adds nothing and leaves existing links
            // untouched.
            JSONArray jsonArray = rootData.getJSONArray("sharedAppLinks");
            int index = 0;
            loop: while (true) {
                String state = "\u06db\u06e7\u06dc\u06df\u06d7\u06e8\u06e6\u06e2\u06ec\u06e4\u06da\u06d8\u06d8\u06da\u06d6\u06dc\u06d8\u06e0\u06e8\u06d6\u06d8\u06d6\u06e2\u06d8";
                while (true) {
                    switch (state.hashCode() ^ 0x2636f960) {
                        case -1090388351:
                            state = "\u06e4\u06e8\u06da\u06d8\u06e2\u06eb\u06eb\u06e8\u06dc\u06d8\u06e5\u06e6\u06db\u06eb\u06d9\u06dc\u06d8\u06e6\u06e8\u06e1\u06df\u06d6\u06ec\u06e4\u06e5";
                            continue;
                        case -941927196:
                            state = index < jsonArray.length()
                                    ? "\u06d7\u06e2\u06e5\u06d8\u06d6\u06eb\u06e8\u06eb\u06e8\u06d8\u06d6\u06d6\u06dc\u06d8\u06e0\u06e0\u06e8\u06d8\u06e7\u06e0\u06da\u06d9\u06da\u06e6\u06d8\u06e5\u06da\u06db\u06e2\u06df"
                                    : "\u06dc\u06e8\u06d7\u06e0\u06d9\u06e6\u06e7\u06e5\u06e6\u06e2\u06d7\u06dc\u06e7\u06db\u06dc\u06d8\u06e5\u06da\u06d6\u06e8\u06d8\u06e8\u06d8\u06ec\u06d7\u06e8";
                            continue;
                        case -486400809:
                            {
                                // Links are added one at a time. If entry N lacks flavor or link,
                                // entries before N stay added and the rest are skipped.
                                JSONObject linkData = jsonArray.getJSONObject(index);
                                String flavor = linkData.getString("flavor");
                                String link = linkData.getString("link");
                                CommonConfig.getInstance().addSharedAppLink(flavor, link);
                                index++;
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
        // forceUpdate starts true. Only case -1072700471 clears it, and case -1533520610 leaves it
        // as it is.
        boolean forceUpdate = true;
        VersionBean versionBean = new VersionBean();
        try {
            JSONObject jsonData = rootData.getJSONObject("appUpdateNew");
            int versionCode = jsonData.getInt("versionCode");
            int updatePolicy = jsonData.getInt("updatePolicy");
            int promptUpdate = jsonData.getInt("promptUpdate");
            JSONArray jsonArray = jsonData.getJSONArray("updateLogs");
            // The list is sized to the array length. It is filled in array order, one string per
            // entry.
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
                                            // Only a promptUpdate of exactly 1 is tested. Any
                                            // other value takes the other branch.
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
                                                // Only an updatePolicy of exactly 1 is tested here.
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
                                        CommonConfig.getInstance().setVersionBean(versionBean);
                                        return;
                                    }
                                }
                            }
                        case -893317997:
                            state = index < jsonArray.length()
                                    ? "\u06e0\u06e8\u06d8\u06dc\u06ec\u06e6\u06da\u06e1\u06e8\u06d8\u06e6\u06d6\u06e5\u06e5\u06ec\u06e6\u06d8\u06e5\u06d7"
                                    : "\u06eb\u06e4\u06e0\u06dc\u06d6\u06e6\u06d8\u06df\u06da\u06d6\u06d8\u06d7\u06d7\u06df\u06e8\u06d9\u06e1\u06e0\u06e8\u06db\u06d8\u06ec\u06e4\u06d7\u06e2\u06e6";
                            continue;
                        case 1403604869:
                            {
                                // A non-string entry that cannot be coerced throws here and drops
                                // every log already collected.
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
            // If "appUpdateNew", one of its numeric fields, or an updateLogs entry cannot be read,
            // no setter has run yet. A bean without versionCode, flags or logs is published, so
            // CommonConfig always receives a VersionBean.
            e.printStackTrace();
            CommonConfig.getInstance().setVersionBean(versionBean);
        }
    }
}
