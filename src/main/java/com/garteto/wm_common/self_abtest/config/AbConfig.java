/*
 * Holds the parsed A/B result and a map from page tag or test name to the chosen version, in one
 * instance created on first use. setAbTestResult must be called before the first* readers and
 * getFirstGroupList return anything but defaults, and each of them reads only data[0].
 * isInWhiteList scans that entry's white lists and writes its answer into the map, where
 * getAbConfig later finds it. The map is a plain HashMap with no locking.
 */
package com.garteto.wm_common.self_abtest.config;

import android.text.TextUtils;

import com.garteto.wm_common.self_abtest.bean.AbResult;
import com.garteto.wm_common.self_abtest.bean.Group;
import com.garteto.wm_common.self_abtest.bean.SimpleGroup;
import com.garteto.wm_common.self_abtest.bean.SpecialUser;
import com.garteto.wm_common.self_abtest.bean.WhiteUserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbConfig {

    /**
     * Keys are page tags or test names; a key stored with a null value reads back as null, so the
     * two-argument getAbConfig then falls back to its default.
     */
    private final HashMap<String,String> abConfigs = new HashMap<>();

    private AbConfig() {
        // do nothing
    }

    public static AbConfig getInstance() {
        return SingleHolder._INSTANCE;
    }

    private static class SingleHolder {
        private static final AbConfig _INSTANCE = new AbConfig();
    }

    private AbResult abTestResult;

    public void setAbTestResult(AbResult abTestResult) {
        this.abTestResult = abTestResult;
    }

    /**
     * Returns null instead of throwing when no result is set, when data is missing, or when the
     * index lies outside 0 to size-1; for an empty list, index 0 gives null.
     */
    private AbResult.DataBean indexOfDataBean(int index) {
        if (abTestResult != null) {
            List<AbResult.DataBean> datas = abTestResult.getData();
            if (datas != null && datas.size() > index && index >= 0) {
                return datas.get(index);
            }
        }
        return null;
    }

    public String firstTestName() {
        AbResult.DataBean dataBean = indexOfDataBean(0);
        return dataBean != null ? dataBean.getTestName() : null;
    }

    public boolean firstTestClose() {
        AbResult.DataBean dataBean = indexOfDataBean(0);
        // A missing first test counts as open; only the exact text "true" counts as closed.
        return dataBean != null ? TextUtils.equals("true" , dataBean.getIsClose()) : false;
    }

    public int firstOnlySpecialUser() {
        AbResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            Integer flow = dataBean.getOnlyForSpecialUser();
            // The null check guards unboxing: a missing value gives 4 (OLD_VIP_USER), and so does
            // a missing first test.
            return flow != null ? flow : SpecialUser.OLD_VIP_USER.specialId;
        }
        return SpecialUser.OLD_VIP_USER.specialId;
    }



    public int firstFlow() {
        AbResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            Integer flow = dataBean.getFlow();
            // A missing flow and a missing first test both give 0.
            return flow != null ? flow : 0;
        }
        return 0;
    }

    public List<String> firstFlavor() {
        AbResult.DataBean dataBean = indexOfDataBean(0);
        return dataBean != null ? dataBean.getFlavor() : null;
    }

    private List<AbResult.DataBean.AbVersionBean> firstVersionBeans() {
         AbResult.DataBean dataBean = indexOfDataBean(0);
         return dataBean != null ? dataBean.getAbVersion() : null;
    }

    /**
     * Returns a new list that is empty rather than null when nothing qualifies. A version is
     * skipped if it, its name or its flow is null, or if the test has no name. Example: versions A
     * with flow 50 and B with flow null give one group, A, with probability 50.0.
     */
    public List<Group> getFirstGroupList() {
        List<Group> groups = new ArrayList<>();
        List<AbResult.DataBean.AbVersionBean> versionBeans = firstVersionBeans();
        if ( versionBeans != null &&  versionBeans.size() > 0) {
            String abTestName = firstTestName();
            for ( AbResult.DataBean.AbVersionBean versionBean : versionBeans) {
                if (versionBean != null) {
                    String groupName = versionBean.getVerName();
                    Integer groupProbability = versionBean.getFlow();
                    if (abTestName != null && groupName != null && groupProbability != null) {
                        groups.add(new SimpleGroup(abTestName , groupName , groupProbability));
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Flattens the white list of each named version into version and user pairs; a version with
     * three ids adds three entries in list order.
     */
    private List<WhiteUserBean> firstWhiteInfoList() {
        List<WhiteUserBean> whiteUserBeans = new ArrayList<>();
        List<AbResult.DataBean.AbVersionBean> versionBeans = firstVersionBeans();
        if (versionBeans != null && versionBeans.size() > 0) {
            for (AbResult.DataBean.AbVersionBean versionBean : versionBeans) {
                List<String> whiteUserList = versionBean.getWhiteList();
                if (versionBean.getVerName() != null && whiteUserList != null && whiteUserList.size() > 0) {
                    for (String userId : whiteUserList) {
                        whiteUserBeans.add(new WhiteUserBean(versionBean.getVerName() , userId));
                    }
                }
            }
        }
        return whiteUserBeans;
    }

    /**
     * Looks up the version whose white list holds the user, stores it under the test name and returns it.
     */
    public String isInWhiteList(String abTestName , String userId) {
        String target = null;
        // The loop does not stop at a match, so a user listed under versions A and then B gets B.
        for (WhiteUserBean whiteUserBean : firstWhiteInfoList()) {
            if (whiteUserBean.getUserId().equals(userId)) {
                target = whiteUserBean.getAbConfig();
            }
        }
        // Writes even when no match was found, so a null replaces any version stored earlier under
        // abTestName.
        setAbConfig(abTestName , target);
        return target;
    }

    public String getAbConfig(String pageTag) {
        try {
            // HashMap accepts a null key, so this returns null only when the tag is absent or is
            // mapped to null.
            return abConfigs.get(pageTag);
        } catch (Exception e) {
            return null;
        }
    }

    public void setAbConfig(String pageTag , String conf) {
         abConfigs.put(pageTag , conf);
    }


    /**
     * A tag mapped to null is treated like a missing one and yields defaultAbVer.
     */
    public String getAbConfig(String pageTag, String defaultAbVer) {
        String value = getAbConfig(pageTag);
        if (value != null) {
            return value;
        }
        return defaultAbVer;
    }
}
