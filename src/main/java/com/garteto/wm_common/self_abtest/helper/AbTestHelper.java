/*
 * Fetches an A/B test configuration from a URL with a blocking OkHttp GET and caches the raw JSON
 * in the "ab_test_config_pref" preferences under "remote_config" plus the path. parseConfig then
 * loads it into the AbConfig singleton and settles the user's group. The checks run in order:
 * whitelist, a group stored earlier under "ab_config" plus the path, flavor list, traffic draw,
 * audience type, then a weighted group draw. A failed request replays the cached JSON instead. A
 * decision to leave the user out is stored as an empty string, so later runs repeat it.
 */
package com.garteto.wm_common.self_abtest.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.self_abtest.bean.AbResult;
import com.garteto.wm_common.self_abtest.bean.Group;
import com.garteto.wm_common.self_abtest.bean.SpecialUser;
import com.garteto.wm_common.self_abtest.config.AbConfig;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.user.info.UserInfoManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AbTestHelper {
    public static void fetchRemoteConfigs() {
        // Remote fetching is currently disabled; the posted task does nothing.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Catches anything thrown while fetching, including an invalid URL rejected when the request
     * is built, so nothing escapes to the caller. The work below uses execute(), which blocks the
     * current thread until a response or a timeout.
     */
    private static void fetchConfig(String path) {
        try {
            L.e("AbRemoteConfig", "fetchConfig start ");
            syncInternalFetchConfig(path);
        } catch (Throwable throwable) {
            L.e("AbRemoteConfig", "fetchConfig onFailure throwable ==> " + throwable.getMessage());
        }
    }

    private static void syncInternalFetchConfig(String path) {
        // A new client is built for each fetch, with 60-second connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(path).build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            processResponse(response, path);
        } catch (Throwable t) {
            // Network errors and timeouts land here and fall back to the cached config.
            L.e("AbRemoteConfig", "internalFetchConfig onFailure t ==> " + t.getMessage());

            processFailure(path);
        }
    }

    /**
     * Falls back to the last saved raw config; if replaying it throws, the user is recorded as
     * outside the test.
     */
    private static void processFailure(String path) {
        try {
            handleFailure(path);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            handleNormal(path);
            L.e("AbRemoteConfig", "internalFetchConfig onFailure throwable ==> " + throwable.getMessage());
        }
    }

    private static void handleFailure(String path) throws Throwable {
        // Null means nothing was ever cached; then neither AbConfig nor the stored assignment
        // changes.
        String strConfig = getLocalConfig(path);

        if (!TextUtils.isEmpty(strConfig)) {
            parseConfig(strConfig, path);
        }
    }

    /**
     * Any exception while reading, saving or parsing the response records the user as outside the
     * test through handleNormal.
     */
    private static void processResponse(Response response, String path) {
        try {
            handleResponse(response, path);
        } catch (Throwable e) {
            e.printStackTrace();
            handleNormal(path);
            L.e("AbRemoteConfig", "internalFetchConfig onResponse throwable ==> " + e.getMessage());
        }
    }

    /**
     * Clears the assignment in memory and stores an empty string for the path. Because
     * getLocalAbConfig then returns "" rather than null, the next parseConfig takes the
     * stored-assignment branch, untracks the user and skips every later draw. The exclusion
     * therefore persists until the preference is removed.
     */
    private static void handleNormal(String path) {
        try {
            AbConfig.getInstance().setAbConfig(path, "");
            saveAbConfigToLocal(path, "");
            L.e("AbRemoteConfig", "handleNormal 不满足进入实验条件 ");
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private static void handleResponse(Response response, String path) throws Throwable {
        if (response == null) {
            return;
        }
        // Non-2xx status codes are handled like a network failure and replay the cached config.
        if (!response.isSuccessful()) {
            processFailure(path);
            return;
        }
        String strConfig = response.body().string();
        // An empty body returns before the cache is overwritten, so the previously cached config
        // stays.
        if (TextUtils.isEmpty(strConfig)) {
            return;
        }

        // The body is applied only after commit() reports it was written, so a config applied from
        // the network is also the one replayed on the next failure.
        if (!saveConfigToLocal(path, strConfig)) {
            return;
        }

        parseConfig(strConfig, path);
    }

    private static void parseConfig(String strConfig, String path) {
        AbResult abResult = GsonUtils.fromJson(strConfig, AbResult.class);
        L.e("AbRemoteConfig", "parseConfig onResponse ==> " + abResult);
        AbConfig.getInstance().setAbTestResult(abResult);
        // When the test is closed nothing else runs: this branch leaves the stored assignment and
        // the tracking state as they were.
        if (AbConfig.getInstance().firstTestClose()) {
            L.e("AbRemoteConfig", "parseConfig 实验关闭");
        } else {
            L.e("AbRemoteConfig", "parseConfig 白名单用户");
            String userId = UserInfoManager.getInstance().getUserId();
            L.e("AbRemoteConfig", "parseConfig 白名单用户 userId ==> " + userId);
            // A non-empty result is the whitelisted group. It is tracked under the first test name
            // but not written to preferences here, so it is looked up again on each parse.
            String abConfig = AbConfig.getInstance().isInWhiteList(path, userId);
            if (!TextUtils.isEmpty(abConfig)) {
                L.e("AbRemoteConfig", "parseConfig 满足白名单用户条件 abConfig ==> " + abConfig);
                AbTracker.track(AbConfig.getInstance().firstTestName(), abConfig);
            } else {
                // A previously stored assignment takes precedence over a new draw
                String localAbConfig = getLocalAbConfig(path);
                // null means no decision was ever stored, "" means the user was left out earlier
                // and is untracked, and any other value is replayed as the group. The early return
                // keeps a user's group fixed across launches even if flavor, traffic or group
                // weights change.
                if (localAbConfig != null) {
                    if (TextUtils.isEmpty(localAbConfig)) {
                        L.e("AbRemoteConfig", "parseConfig localAbConfig ==> " + localAbConfig);
                        L.e("AbRemoteConfig", "parseConfig 没有参与到实验当中 ==> " + localAbConfig);
                        AbTracker.unsetTrackInfo();
                    } else {
                        L.e("AbRemoteConfig", "parseConfig localAbConfig ==> " + localAbConfig);
                        L.e("AbRemoteConfig", "parseConfig 参与到实验当中 ==> " + localAbConfig);

                        AbTracker.track(AbConfig.getInstance().firstTestName(), localAbConfig);
                    }
                    AbConfig.getInstance().setAbConfig(path, localAbConfig);
                    return;
                }

                L.e("AbRemoteConfig", "parseConfig 不满足白名单用户条件 abConfig ==> " + abConfig);
                // A null list, or one without the current flavor, excludes the user and stores
                // that exclusion.
                List<String> firstFlavor = AbConfig.getInstance().firstFlavor();
                if (firstFlavor != null) {
                    if (firstFlavor.contains(CommonConfig.getInstance().getFlavor())) {
                        L.e("AbRemoteConfig", "parseConfig 满足渠道条件 ==> ");
                        // Every outcome from here ends in a stored group name or a stored empty
                        // string, so a user goes through this draw once unless the preference
                        // write fails.
                        boolean enterTest = FlowHelper.enterTest(AbConfig.getInstance().firstFlow());
                        if (enterTest) {
                            L.e("AbRemoteConfig", "parseConfig 满足整体流量进入实验条件 enterTest ==> " + enterTest);
                            dispatchSpecialUser(path);
                        } else {
                            L.e("AbRemoteConfig", "parseConfig 不满足整体流量进入实验条件 enterTest ==> " + enterTest);
                            handleNormal(path);
                        }
                    } else {
                        L.e("AbRemoteConfig", "parseConfig 不满足渠道 ==> ");
                        handleNormal(path);
                    }
                } else {
                    L.e("AbRemoteConfig", "parseConfig 渠道条件为空 ==> ");
                    handleNormal(path);
                }
            }
        }
    }

    private static boolean saveAbConfigToLocal(String path, String abConfig) {
        // commit() writes synchronously and returns whether the write succeeded; handleNormal
        // ignores that result.
        return pref().edit().putString("ab_config" + path, abConfig).commit();
    }

    private static String getLocalAbConfig(String path) {
        // Returns null when nothing is stored, which parseConfig treats differently from an empty
        // string.
        return pref().getString("ab_config" + path, null);
    }

    /**
     * Applies the audience rule from firstOnlySpecialUser. A matching id enters the group draw
     * when its condition holds. When the condition fails, control falls through to the following
     * checks rather than returning.
     */
    private static void dispatchSpecialUser(String path) {
        int special = AbConfig.getInstance().firstOnlySpecialUser();
        if (SpecialUser.DEFAULT.specialId == special) {
            enterGroup(path);
            L.e("AbRemoteConfig", "dispatchSpecialUser 默认所有用户");
            L.e("AbRemoteConfig", "dispatchSpecialUser 满足进入实验条件 默认所有用户");
            return;
        }

        if (SpecialUser.NEW_USER.specialId == special) {
            L.e("AbRemoteConfig", "dispatchSpecialUser 新用户");
            boolean newCustom = SPUtil.isNewCustom();
            if (newCustom) {
                enterGroup(path);
                L.e("AbRemoteConfig", "dispatchSpecialUser 满足进入实验条件 新用户");
                return;
            }
        }

        if (SpecialUser.OLD_USER.specialId == special) {
            L.e("AbRemoteConfig", "dispatchSpecialUser 老用户");
            boolean newCustom = SPUtil.isNewCustom();
            if (!newCustom) {
                enterGroup(path);
                L.e("AbRemoteConfig", "dispatchSpecialUser 满足进入实验条件 老用户");
                return;
            }
        }

        if (SpecialUser.VIP_USER.specialId == special) {
            L.e("AbRemoteConfig", "dispatchSpecialUser VIP用户");
            boolean vip = UserInfoManager.getInstance().isVip();
            if (vip) {
                enterGroup(path);
                L.e("AbRemoteConfig", "dispatchSpecialUser 满足进入实验条件 VIP用户");
                return;
            }
        }

        // Any case that has not returned above, whatever its special id, reaches this combined
        // test. For example, a NEW_USER test still admits an old VIP user here.
        boolean oldUser = !SPUtil.isNewCustom();
        boolean vipUser = UserInfoManager.getInstance().isVip();
        L.e("AbRemoteConfig", "dispatchSpecialUser 老用户&&VIP用户");
        if (oldUser && vipUser) {
            L.e("AbRemoteConfig", "dispatchSpecialUser 满足进入实验条件 老用户&&VIP用户");
            enterGroup(path);
            return;
        }

        // Users matching no rule are stored as outside the test.
        L.e("AbRemoteConfig", "dispatchSpecialUser 不满足进入实验条件 ");

        handleNormal(path);
    }

    private static SharedPreferences pref() {
        return WMCommon.getApp().getSharedPreferences("ab_test_config_pref", Context.MODE_PRIVATE);
    }

    private static boolean saveConfigToLocal(String path, String strConfig) {
        return pref().edit().putString("remote_config" + path, strConfig).commit();
    }

    private static String getLocalConfig(String path) {
        return pref().getString("remote_config" + path, null);
    }

    /**
     * Draws a group by weight, keeps its name in AbConfig and in preferences, then tracks it under
     * the group's own test name. A null or empty group list excludes the user instead.
     */
    private static void enterGroup(String path) {
        List<Group> firstGroupList = AbConfig.getInstance().getFirstGroupList();
        if (firstGroupList != null && firstGroupList.size() > 0) {
            Group group = GroupHelper.generateGroup(firstGroupList);
            AbConfig.getInstance().setAbConfig(path, group.groupName);
            boolean result = saveAbConfigToLocal(path, group.groupName);
            L.e("AbRemoteConfig", "enterGroup groupName ==> " + group.groupName);
            L.e("AbRemoteConfig", "enterGroup saveAbConfigToLocal result ==> " + result);

            AbTracker.track(group);
        } else {
            handleNormal(path);
        }
    }
}
