package jiguang.chat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;
import com.wm.common.user.Api;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import jiguang.chat.model.ChatConfigBean;

/**
 * The chat's notice and automatic reply from the configuration server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRemoteConfigUtilsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        CommonConfig.getInstance().setRemoteConfigAppFlag("textscanner");
        ChatRemoteConfigUtils.configBean = null;
        ChatRemoteConfigUtils.setChatConfigUrl(Api.BASE_URL + "api/message/getMessage");
    }

    @Test
    public void readsTheNoticeTheServerSent() throws Exception {
        assertNull(ChatRemoteConfigUtils.parseRemoteConfigInfo());
        ChatRemoteConfigUtils.requestChatConfig(true);
        WmTestSupport.await(() -> ChatRemoteConfigUtils.parseRemoteConfigInfo() != null);
        ChatConfigBean config = ChatRemoteConfigUtils.parseRemoteConfigInfo();
        assertEquals("您好，客服稍后回复您", config.getAutoResponse());
        assertEquals("公告", config.getNotice().noticeTitle);
    }
}
