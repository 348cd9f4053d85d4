package com.garteto.wm_common.tracker;

import static org.junit.Assert.assertFalse;

import com.garteto.wm_common.WMCommon;
import com.wm.common.WmTestSupport;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.util.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * Analytics: a tracked event reaches the app's own collector, but only once the user has agreed to
 * the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackHelperTest {

    private static final String UPLOAD = "netpower/track/upload";

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Test
    public void anEventIsUploadedOnlyAfterThePrivacyConsent() throws Exception {
        WmTestSupport.setUp();
        WMCommon.init(RuntimeEnvironment.getApplication());
        BriefAnalysisManager.getInstance().init();
        Thread.sleep(2000);
        AppServer.reset();

        TrackHelper.track("scan_done");
        Thread.sleep(2000);
        assertFalse(AppServer.requests().contains(UPLOAD));

        SPUtil.putBoolean("isPrivacyPolicyAgree", true);
        TrackHelper.track("scan_done");
        WmTestSupport.await(() -> AppServer.requests().contains(UPLOAD));
    }
}
