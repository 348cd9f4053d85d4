package com.garteto.wm_common.upload_and_share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteto.scanner.module.pdf_toolbox.PdfSlimmingResultActivity;
import com.garteto.wm_common.R;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import appserver.AppServer;
import localserver.OutsideServer;

/**
 * Link share of a PDF over WeChat's 10 MB limit (the slimming result screen's share sheet, WeChat,
 * "link"): the PDF goes to the Aliyun OSS store through the OSS SDK, signed by the app server, and
 * the presigned link goes to WeChat as a text message. WeChat is not installed here: a test-local
 * shadow of the opensdk's factory keeps the request the app hands it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareToWxViewModelTest.ShadowWXApi.class)
public class ShareToWxViewModelTest {

    /** WeChat as the app reaches it: the opensdk's API object, keeping each request it is handed. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXApi {
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) {
                            sent.add((BaseReq) args[0]);
                            return true;
                        }
                        return method.getReturnType() == boolean.class ? false : null;
                    });
        }
    }

    private File pdf;

    @BeforeClass
    public static void servers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        ShadowWXApi.sent.clear();
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(weChat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        pm.addIntentFilterForActivity(weChat, filter);
        byte[] bytes = new byte[10 * 1024 * 1024 + 100];
        new Random(6).nextBytes(bytes);
        System.arraycopy("%PDF-1.4\n".getBytes(), 0, bytes, 0, 9);
        pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "瘦身_大文档.pdf");
        Files.write(pdf.toPath(), bytes);
    }

    /** Shares the PDF to WeChat from the slimming result screen and picks "link" in the over-limit dialog. */
    private void shareAsLink() throws Exception {
        PdfSlimmingResultActivity screen = Robolectric.buildActivity(PdfSlimmingResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PdfSlimmingResultActivity.class)
                        .putExtra("key_src_pdf_path", pdf.getPath()).putExtra("key_dst_pdf_path", pdf.getPath()))
                .setup().get();
        ArrayList<View> share = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();
        WmTestSupport.await(() -> screen.getSupportFragmentManager().findFragmentByTag("bottomShareDialog") != null
                && screen.getSupportFragmentManager().findFragmentByTag("bottomShareDialog").getView() != null);
        BottomShareDialog sheet = (BottomShareDialog) screen.getSupportFragmentManager().findFragmentByTag("bottomShareDialog");
        RecyclerView apps = sheet.getView().findViewById(R.id.bottom_share_recycler_view);
        WmTestSupport.await(() -> {
            List<ShareItemInfo> infos = ReflectionHelpers.getField(sheet, "shareItemInfos");
            return !infos.isEmpty() && infos.get(0).isWeChatShare() && apps.findViewHolderForAdapterPosition(0) != null;
        });
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        WmTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof OverLimitTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
    }

    @Test
    public void aPdfOverTheLimitGoesToWeChatAsALinkToTheUploadedCopy() throws Exception {
        shareAsLink();
        WmTestSupport.await(() -> !ShadowWXApi.sent.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXApi.sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        String text = ((WXTextObject) req.message.mediaObject).text;
        assertTrue(text, text.contains("好友分享文档给你，点此下载："));
        String link = text.substring(text.indexOf("点此下载：") + "点此下载：".length());
        assertTrue(link, link.startsWith(System.getProperty(OutsideServer.PROPERTY) + "/ocr-scanner-pdf-share/pdf-share/"));
        try (InputStream in = new URL(link).openStream()) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void withoutTheServersSignatureTheUploadFailsAndNothingIsShared() throws Exception {
        AppServer.failNext(10);
        shareAsLink();
        WmTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // The view model's message already starts with the screen's own prefix.
        assertEquals("生成链接失败，生成链接失败，", ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.requests().contains("appPay/api/app/encryption/getOssSign"));
        assertTrue(ShadowWXApi.sent.isEmpty());
    }
}
