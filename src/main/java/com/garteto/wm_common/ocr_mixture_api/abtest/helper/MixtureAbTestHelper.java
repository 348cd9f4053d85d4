/*
 * Fetches a remote A/B test configuration over HTTP, caches it in SharedPreferences and decides
 * which experiment group, if any, the current user belongs to. fetchConfig starts an asynchronous
 * OkHttp request; a successful response is saved under KEY_REMOTE_CONFIG and then parsed, while a
 * network failure falls back to the last saved copy. parseConfig stores the parsed result in the
 * MixtureRecConfig singleton, then checks in turn the test switch, the whitelist, a previously
 * saved assignment, the flavor list, the traffic gate and the user type before calling enterGroup
 * or handleNormal. The chosen group name is persisted under KEY_AB_CONFIG so later runs reuse it
 * instead of drawing again.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.ocr_mixture_api.abtest.MixtureRecConfig;
import com.garteto.wm_common.ocr_mixture_api.abtest.SpecialUser;
import com.garteto.wm_common.ocr_mixture_api.abtest.bean.AbTestResult;
import com.garteto.wm_common.ocr_mixture_api.abtest.bean.Group;
import com.garteto.wm_common.utils.SPUtil;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.user.info.UserInfoManager;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MixtureAbTestHelper {

    /**
     * The constant is passed through OutsideServerSetting.url before the request is built.
     */
    public static final String CONFIG_URL = "https://abtest-config.example/config/ab_test_general.json";

    private static final String PREF_NAME = "mixture_rec_config_pref";
    /**
     * Holds the raw JSON of the last successfully saved response, used when the network fails.
     */
    private static final String KEY_REMOTE_CONFIG = "key_remote_config";
    /**
     * Holds the assigned group name, or an empty string once handleNormal has run; a missing key
     * (read as null) means no decision has been stored yet.
     */
    private static final String KEY_AB_CONFIG = "key_ab_config";

    /**
     * Only starts the request, so MixtureRecConfig is not yet updated when this returns; the catch
     * covers synchronous errors while building the client or request.
     */
    public static void fetchConfig() {
        try {
            L.e("OCRMixtureApi","fetchConfig start ");
            internalFetchConfig();
        } catch (Throwable e) {
            L.e("OCRMixtureApi","fetchConfig onFailure throwable ==> " + e.getMessage());
        }
    }

    private static void internalFetchConfig() {
        // A new client is built for every fetch, with 60-second connect, read and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(OutsideServerSetting.url(CONFIG_URL)).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // Reuses the cached JSON; if nothing was cached, the current assignment is
                    // left as it is.
                    handleFailure();
                    L.e("OCRMixtureApi","internalFetchConfig onFailure e ==> " + e.getMessage());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // If handling itself throws, the user is reset to the no-experiment state.
                    handleNormal();
                    L.e("OCRMixtureApi","internalFetchConfig onFailure throwable ==> " + throwable.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    handleResponse(response);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    handleNormal();
                    L.e("OCRMixtureApi","internalFetchConfig onResponse throwable ==> " + throwable.getMessage());
                }
            }
        });


    }

    private static void handleNormal() {
        try {
            MixtureRecConfig.getInstance().setAbConfig("");
            saveAbConfigToLocal("");
            L.e("OCRMixtureApi","handleNormal 不满足进入实验条件 ");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private static void handleFailure() throws Throwable {
        String localConfig = getLocalConfig();
        if (!TextUtils.isEmpty(localConfig)) {
            parseConfig(localConfig);
        }
    }

    /**
     * A non-2xx response or an empty body changes nothing; the JSON is parsed only when commit
     * reports the cache write succeeded.
     */
    private static void handleResponse(Response response) throws Throwable {
        if (response != null && response.isSuccessful()) {
            String respStr = response.body().string();

            if (!TextUtils.isEmpty(respStr)) {
                boolean result = saveConfigToLocal(respStr);
                if (result) {
                    parseConfig(respStr);
                }
            }
        }
    }

    private static void parseConfig(String respStr) {
        AbTestResult abTestResult = GsonUtils.fromJson(respStr, AbTestResult.class);
        L.e("OCRMixtureApi","parseConfig onResponse ==> " + abTestResult);
        MixtureRecConfig.getInstance().setAbTestResult(abTestResult);
        // When the test is closed, only the parsed result is stored and no assignment or tracking
        // changes.
        if (MixtureRecConfig.getInstance().firstTestClose()) {
            L.e("OCRMixtureApi","parseConfig 实验关闭");
            return;
        }
        L.e("OCRMixtureApi","parseConfig 白名单用户");
        String userId = UserInfoManager.getInstance().getUserId();
        L.e("OCRMixtureApi","parseConfig 白名单用户 userId ==> " + userId);
        // A non-empty return marks a whitelisted user; that value is reported to tracking and
        // every later check is skipped.
        String abConfig = MixtureRecConfig.getInstance().isInWhiteList(userId);
        if (!TextUtils.isEmpty(abConfig)) {
            L.e("OCRMixtureApi","parseConfig 满足白名单用户条件 abConfig ==> " + abConfig);
            MixtureRecTracker.track(MixtureRecConfig.getInstance().firstTestName(), abConfig);
            return;
        }

        // Any stored value wins over a fresh draw, keeping the outcome stable across launches:
        // after handleNormal saved "", later runs unset tracking and keep the user out without
        // rechecking flavor or traffic.
        String localAbConfig = getLocalAbConfig();
        if (localAbConfig != null) {
            if (TextUtils.isEmpty(localAbConfig)) {
                L.e("OCRMixtureApi","parseConfig localAbConfig ==> " + localAbConfig);
                L.e("OCRMixtureApi","parseConfig 没有参与到实验当中 ==> " + localAbConfig);
                MixtureRecTracker.unsetTrackInfo();
            } else {
                L.e("OCRMixtureApi","parseConfig localAbConfig ==> " + localAbConfig);
                L.e("OCRMixtureApi","parseConfig 参与到实验当中 ==> " + localAbConfig);
                MixtureRecTracker.track(MixtureRecConfig.getInstance().firstTestName(), localAbConfig);
            }
            MixtureRecConfig.getInstance().setAbConfig(localAbConfig);
            return;
        }

        L.e("OCRMixtureApi","parseConfig 不满足白名单用户条件 abConfig ==> " + abConfig);

        // A null list puts the user outside; otherwise the app flavor must be listed and
        // FlowHelper.enterTest must accept firstFlow.
        List<String> flavorList = MixtureRecConfig.getInstance().firstFlavor();
        if (flavorList != null) {
            if (!flavorList.contains(CommonConfig.getInstance().getFlavor())) {
                L.e("OCRMixtureApi","parseConfig 不满足渠道 ==> ");
                handleNormal();
                return;
            }
            L.e("OCRMixtureApi","parseConfig 满足渠道条件 ==> ");
            boolean enterTest = FlowHelper.enterTest(MixtureRecConfig.getInstance().firstFlow());
            if (!enterTest) {
                L.e("OCRMixtureApi","parseConfig 不满足整体流量进入实验条件 enterTest ==> " + enterTest);
                handleNormal();
                return;
            }
            L.e("OCRMixtureApi","parseConfig 满足整体流量进入实验条件 enterTest ==> " + enterTest);
            dispatchSpecialUser();
        } else {
            L.e("OCRMixtureApi","parseConfig 渠道条件为空 ==> ");
            handleNormal();
        }
    }

    /**
     * Compares firstOnlySpecialUser with the SpecialUser ids; a matching id whose user check fails
     * drops to the final test. Example: the NEW_USER id with an old VIP user fails the new-user
     * check, then enters through the old-and-VIP condition.
     */
    private static void dispatchSpecialUser() {
        int firstOnlySpecialUser = MixtureRecConfig.getInstance().firstOnlySpecialUser();
        if (SpecialUser.DEFAULT.specialId == firstOnlySpecialUser) {
            enterGroup();
            L.e("OCRMixtureApi","dispatchSpecialUser 默认所有用户");
            L.e("OCRMixtureApi","dispatchSpecialUser 满足进入实验条件 默认所有用户");
            return;
        }
        if (SpecialUser.NEW_USER.specialId == firstOnlySpecialUser) {
            L.e("OCRMixtureApi","dispatchSpecialUser 新用户");
            if (SPUtil.isNewCustom()) {
                enterGroup();
                L.e("OCRMixtureApi","dispatchSpecialUser 满足进入实验条件 新用户");
                return;
            }
        }
        if (SpecialUser.OLD_USER.specialId == firstOnlySpecialUser) {
            L.e("OCRMixtureApi","dispatchSpecialUser 老用户");
            if (!SPUtil.isNewCustom()) {
                enterGroup();
                L.e("OCRMixtureApi","dispatchSpecialUser 满足进入实验条件 老用户");
                return;
            }

        }
        if (SpecialUser.VIP_USER.specialId == firstOnlySpecialUser) {
            L.e("OCRMixtureApi","dispatchSpecialUser VIP用户");
            if (UserInfoManager.getInstance().isVip()) {
                enterGroup();
                L.e("OCRMixtureApi","dispatchSpecialUser 满足进入实验条件 VIP用户");
                return;
            }
        }
        // Any case not entered above falls through to the old-and-VIP check
        boolean oldUsers = !SPUtil.isNewCustom();
        boolean userisVIP = UserInfoManager.getInstance().isVip();
        L.e("OCRMixtureApi","dispatchSpecialUser 老用户&&VIP用户");
        if (oldUsers && userisVIP) {
            L.e("OCRMixtureApi","dispatchSpecialUser 满足进入实验条件 老用户&&VIP用户");
            enterGroup();
            return;
        }
        L.e("OCRMixtureApi","dispatchSpecialUser 不满足进入实验条件 ");
        handleNormal();
    }

    /**
     * A null or empty group list counts as not entering; otherwise GroupHelper.generateGroup picks
     * one group, whose name is set in memory, persisted and sent to tracking.
     */
    private static void enterGroup() {
        List<Group> groups = MixtureRecConfig.getInstance().getFirstGroupList();
        if (groups != null && groups.size() > 0) {
            Group group = GroupHelper.generateGroup(groups);
            MixtureRecConfig.getInstance().setAbConfig(group.groupName);
            boolean result = saveAbConfigToLocal(group.groupName);
            L.e("OCRMixtureApi","enterGroup groupName ==> " + group.groupName);
            L.e("OCRMixtureApi","enterGroup saveAbConfigToLocal result ==> " + result);
            MixtureRecTracker.track(group);
            return;
        }
        handleNormal();
    }

    private static String getLocalConfig() {
        String result = pref().getString(KEY_REMOTE_CONFIG, null);
        return result;
    }

    private static boolean saveConfigToLocal(String config) {
        return pref().edit().putString(KEY_REMOTE_CONFIG, config).commit();
    }

    private static String getLocalAbConfig() {
        String result = pref().getString(KEY_AB_CONFIG, null);
        return result;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    private static boolean saveAbConfigToLocal(String abConfig) {
        return pref().edit().putString(KEY_AB_CONFIG, abConfig).commit();
    }

    /**
     * Every read and write goes through this one private preferences file.
     */
    private static SharedPreferences pref() {
        return WMCommon.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

}
