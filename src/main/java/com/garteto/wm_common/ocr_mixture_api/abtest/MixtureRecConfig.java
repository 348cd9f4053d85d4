/*
 * Holds the most recently supplied A/B test result as a process-wide singleton and answers
 * questions about its first test entry only: traffic share, flavors, name, close flag, target user
 * type, version groups and whitelist membership. Callers must call setAbTestResult first. Until
 * then, or when the data list is empty, each query of the test data falls back to 0, null, false,
 * the OLD_VIP_USER id or an empty list. isInWhiteList also records its answer in abConfig, which
 * the getAbConfig overloads read back later.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest;

import android.text.TextUtils;

import com.garteto.wm_common.ocr_mixture_api.abtest.bean.AbTestResult;
import com.garteto.wm_common.ocr_mixture_api.abtest.bean.Group;
import com.garteto.wm_common.ocr_mixture_api.abtest.bean.SimpleGroup;
import com.garteto.wm_common.ocr_mixture_api.abtest.bean.WhiteUserBean;

import java.util.ArrayList;
import java.util.List;

public class MixtureRecConfig {
    /**
     * Version name chosen for this user, written by isInWhiteList or setAbConfig and null until
     * then.
     */
    private String abConfig;
    private AbTestResult abTestResult;

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class SingleHolder {
        private static final MixtureRecConfig _INSTANCE = new MixtureRecConfig();
    }

    public static MixtureRecConfig getInstance() {
        return SingleHolder._INSTANCE;
    }

    private MixtureRecConfig() {

    }

    public void setAbTestResult(AbTestResult result) {
        this.abTestResult = result;
    }

    /**
     * Returns the entry only when the result, its list and the index bounds all allow it, so
     * callers need no null or range checks. Index -1 or an index past the end yields null.
     */
    private AbTestResult.DataBean indexOfDataBean(int index) {
        if (abTestResult != null) {
            List<AbTestResult.DataBean> dataBeans = abTestResult.getData();
            if (dataBeans != null && dataBeans.size() > index && index >= 0) {
                return dataBeans.get(index);
            }
        }
        return null;
    }

    /**
     * Flattens every version's whitelist into (version name, user id) pairs, and a version with a
     * null name or an empty whitelist adds nothing. Example: version B listing u1 and u2 gives two
     * pairs, (B, u1) and (B, u2).
     */
    private List<WhiteUserBean> firstWhiteInfoList() {
        List<WhiteUserBean> list = new ArrayList<>();
        List<AbTestResult.DataBean.AbVersionBean> abVersionBeanList = firstVersionBeans();
        if (abVersionBeanList != null && abVersionBeanList.size() > 0) {
            for (AbTestResult.DataBean.AbVersionBean bean : abVersionBeanList) {
                List<String> whiteList = bean.getWhiteList();
                if (bean.getVerName() != null && whiteList != null && whiteList.size() > 0) {
                    for (String userId : whiteList) {
                        WhiteUserBean whiteUserBean = new WhiteUserBean(bean.getVerName(), userId);
                        list.add(whiteUserBean);
                    }
                }
            }
        }
        return list;
    }

    private List<AbTestResult.DataBean.AbVersionBean> firstVersionBeans() {
        AbTestResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            List<AbTestResult.DataBean.AbVersionBean> abVersionBeans = dataBean.getAbVersion();
            return abVersionBeans;
        }
        return null;
    }

    /**
     * Returns 0 when the entry or its flow is missing. FlowHelper.enterTest with 0 admits only
     * draws of 0 or below.
     */
    public int firstFlow() {
        int result = 0;
        AbTestResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            Integer flow = dataBean.getFlow();
            if (flow != null) {
                result = flow;
            }
        }

        return result;
    }

    public List<String> firstFlavor() {
        AbTestResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            List<String> flavor = dataBean.getFlavor();
            return flavor;
        }
        return null;
    }

    public String firstTestName() {
        AbTestResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            String testName = dataBean.getTestName();
            return testName;
        }
        return null;
    }

    /**
     * True only for the exact, case-sensitive string "true"; null, "TRUE" or a missing entry all
     * give false.
     */
    public boolean firstTestClose() {
        AbTestResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            String isClose = dataBean.getIsClose();
            return TextUtils.equals("true", isClose);
        }
        return false;
    }

    /**
     * Falls back to the OLD_VIP_USER id, 4, when no value was supplied, not to DEFAULT's 0.
     */
    public int firstOnlySpecialUser() {
        AbTestResult.DataBean dataBean = indexOfDataBean(0);
        if (dataBean != null) {
            Integer onlyForSpecialUser = dataBean.getOnlyForSpecialUser();
            if (onlyForSpecialUser != null) {
                return onlyForSpecialUser;
            }
        }
        return SpecialUser.OLD_VIP_USER.specialId;
    }

    /**
     * Scans all pairs without stopping, so when the user appears under several versions the last
     * one listed wins. The result overwrites abConfig even when it is null for no match, so a miss
     * clears any config set earlier.
     */
    public String isInWhiteList(String userId) {
        List<WhiteUserBean> list = firstWhiteInfoList();
        String abConfig = null;
        for (WhiteUserBean bean : list) {
            if (bean.getUserId().equals(userId)) {
                abConfig = bean.getAbConfig();
            }
        }
        setAbConfig(abConfig);

        return abConfig;
    }


    public void setAbConfig(String abConfig) {
        this.abConfig = abConfig;
    }

    public String getAbConfig() {
        return abConfig;
    }

    /**
     * Returns defaultResult while no config has been recorded, or after isInWhiteList found no
     * match.
     */
    public String getAbConfig(String defaultResult) {
        return abConfig != null ? abConfig : defaultResult;
    }

    /**
     * Turns each version that has a name and a flow into a SimpleGroup labelled with the first
     * test's name, in the shape GroupHelper.generateGroup takes. If the test has no name the list
     * is empty. Example: versions A with flow 50 and B with flow 50 give groups A and B, each with
     * probability 50.0.
     */
    public List<Group> getFirstGroupList() {
        List<Group> list = new ArrayList<>();
        List<AbTestResult.DataBean.AbVersionBean> abVersionBeanList = firstVersionBeans();
        if (abVersionBeanList != null && abVersionBeanList.size() > 0) {
            String testName = firstTestName();
            for (AbTestResult.DataBean.AbVersionBean bean : abVersionBeanList) {
                if (bean != null) {
                    String groupName = bean.getVerName();
                    Integer probability = bean.getFlow();
                    if (testName != null && groupName != null && probability != null) {
                        Group group = new SimpleGroup(testName, groupName, probability);
                        list.add(group);
                    }
                }
            }
        }

        return list;
    }
}
