package com.garteto.wm_common.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The VIP gate: a fresh user is not VIP; reward uses from the points task open the VIP features
 * until they are used up; a paid VIP keeps them open without spending reward uses.
 */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {

    @Before
    public void setUp() {
        WMCommon.init(RuntimeEnvironment.getApplication());
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        UserManager.getInstance().logout();
        SPStaticUtils.remove("mealsrewardvideotimes");
    }

    @Test
    public void aFreshUserIsNotVipAndSeesAds() {
        assertFalse(VipUtils.isLogin());
        assertFalse(VipUtils.isPayVip());
        assertFalse(VipUtils.isCanUseVip());
        assertTrue(VipUtils.isShowAd());
    }

    @Test
    public void rewardUsesOpenVipFeaturesUntilUsedUp() {
        // what ScoreTaskActivity stores for the "free use 5 times" reward
        SPStaticUtils.put("mealsrewardvideotimes", 2);

        assertTrue(VipUtils.isCanUseVip());
        assertFalse(VipUtils.isPayVip());
        VipUtils.subUsableNum();
        assertTrue(VipUtils.isCanUseVip());
        VipUtils.subUsableNum();
        assertFalse(VipUtils.isCanUseVip());
        VipUtils.subUsableNum();
        assertEquals(0, SPStaticUtils.getInt("mealsrewardvideotimes", 0));
    }

    @Test
    public void aPaidVipDoesNotSpendRewardUses() {
        // the account state that a log-in of a paying account stores
        SPUtil.putBoolean("isLogin", true);
        SPUtil.putString("timeExpire", "2099-01-01 00:00:00");
        SPStaticUtils.put("mealsrewardvideotimes", 1);

        assertTrue(VipUtils.isPayVip());
        VipUtils.subUsableNum();
        assertEquals(1, SPStaticUtils.getInt("mealsrewardvideotimes", 0));

        SPUtil.putBoolean("isR", true);
        assertFalse("a refunded account is no VIP", VipUtils.isPayVip());
    }
}
