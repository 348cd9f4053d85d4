package com.wm.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;
import com.wm.common.ad.AdManager;
import com.wm.common.user.Api;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * The remote configuration, with the app's own defaultConfig.json when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigUtilTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        CommonConfig.getInstance().setRemoteConfigUrl(Api.REMOTE_CONFIG).setRemoteConfigAppFlag("textscanner");
        CommonConfig.getInstance().getAdBeans().clear();
        CommonConfig.getInstance().setOneMonthPrice(0);
    }

    /** As at the app's start: the stored (or shipped) configuration, then the server's. */
    private static void loadConfig() throws InterruptedException {
        RemoteConfigUtil.initConfig(RuntimeEnvironment.getApplication());
        RemoteConfigUtil.getRemoteConfig();
        WmTestSupport.await(() -> AppServer.requests().contains(AppServer.CONFIG_PATH));
        Thread.sleep(300);
        WmTestSupport.await(() -> true);
    }

    @Test
    public void takesTheServersConfiguration() throws Exception {
        loadConfig();
        assertTrue(RemoteConfigUtil.hasRemoteConfig());
        assertEquals(30, CommonConfig.getInstance().refreshFrequency);
        assertEquals(25.0, CommonConfig.getInstance().getOneMonthPrice(), 0.001);
        assertEquals("the defaults fill the prices the server left out",
                198.0, CommonConfig.getInstance().getTwoYearsPrice(), 0.001);
        assertEquals(5, CommonConfig.getInstance().getAdBeans().size());
        assertTrue(AdManager.adManagers.containsKey("toutiao"));
    }

    @Test
    public void fallsBackToTheShippedConfigurationOnAServerError() throws Exception {
        AppServer.failNext(1);
        loadConfig();
        assertFalse(RemoteConfigUtil.hasRemoteConfig());
        assertEquals(60, CommonConfig.getInstance().refreshFrequency);
        assertEquals(28.0, CommonConfig.getInstance().getOneMonthPrice(), 0.001);
        assertEquals("toutiao", CommonConfig.getInstance().getAdBeans().get(0).getPlatform());
    }
}
