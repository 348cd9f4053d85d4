package com.garteto.scanner.module.card_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * Card text: on the card page (/result/handle/) of a bank card scan, "recognise" reads the card
 * number with one reward use and shows it on /card_ocr/show/, where "copy" puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IDCardActivityTest {

    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // The OCR token, as the home screen takes it at start.
        CountDownLatch done = new CountDownLatch(1);
        OCR.getInstance(app).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                done.countDown();
            }

            @Override
            public void onError(OCRError error) {
                done.countDown();
            }
        }, "aip.license", app);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Leaves a bank card page where the card camera does, opens /result/handle/ as the camera does
     * for a bank card and taps "recognise".
     */
    private void recognise() throws Exception {
        Bitmap card = BitmapFactory.decodeFile(TestPages.draw("6222 0212 3456 7890").getAbsolutePath());
        try (FileOutputStream out = new FileOutputStream(FilePathUtil.getSaveFile(app))) {
            card.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/result/handle/")
                .withString("title", "")
                .withBoolean("fromIdCard", true)
                .withBoolean("bool_from_img_handler", true)
                .withInt("cardType", 1002)
                .withString("card_select_type", "BANK_CARD")
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ImageHandleActivity handle = Robolectric.buildActivity(ImageHandleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        handle.findViewById(R.id.rl_rec).performClick();
    }

    /** Waits until the app starts the named Activity. */
    static Intent started(String className) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void bankCardNumberIsReadAndShown() throws Exception {
        SPStaticUtils.put("mealsrewardvideotimes", 1);

        recognise();
        Intent show = started(IDCardActivity.class.getName());
        assertEquals("the reward use is spent", 0, SPStaticUtils.getInt("mealsrewardvideotimes"));

        IDCardActivity text = Robolectric.buildActivity(IDCardActivity.class, show).setup().get();
        String shown = ((TextView) text.findViewById(R.id.character_textview)).getText().toString();
        assertTrue(shown, shown.replace(" ", "").contains("6222021234567890"));
        text.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutVipRecognisingOpensTheVipPage() throws Exception {
        SPStaticUtils.put("mealsrewardvideotimes", 0);
        recognise();
        started("com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity");
    }
}
