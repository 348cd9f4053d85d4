package com.garteto.scanner.module.card_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.scanner.module.file_scan.ui.ScanCompleteActivity;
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

/**
 * The card page /result/handle/ of an ID card scan: "save" keeps the page and opens
 * /scan_complete/main/ with one reward use; without VIP or a use it opens the VIP page instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPageSaveTest {

    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    /**
     * Leaves the ID card page where the card camera does, opens /result/handle/ as the camera does
     * and taps "save" once the page is shown.
     */
    private void save() throws Exception {
        Bitmap page = Bitmap.createBitmap(827, 1169, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.clipRect(200, 300, 627, 570);
        canvas.drawColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(FilePathUtil.getSaveFile(app))) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/result/handle/")
                .withString("title", "")
                .withBoolean("fromIdCard", true)
                .withBoolean("bool_from_img_handler", true)
                .withInt("cardType", 1000)
                .withString("card_select_type", "ID_CARD")
                .navigation(host);
        IDCardActivityTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ImageHandleActivity handle = Robolectric.buildActivity(ImageHandleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        IDCardActivityTest.await(() -> handle.findViewById(R.id.layout_progress_bar).getVisibility() == View.GONE);
        handle.findViewById(R.id.ac_buttom_save).performClick();
    }

    @Test
    public void savingTheCardPageOpensTheCompletePage() throws Exception {
        SPStaticUtils.put("mealsrewardvideotimes", 1);
        save();
        Intent complete = IDCardActivityTest.started(ScanCompleteActivity.class.getName());
        assertTrue(complete.getBooleanExtra("fromIdCard", false));
        Bitmap saved = BitmapFactory.decodeFile(complete.getStringExtra("bitmapFile"));
        assertEquals("the page as it was", 827f / 1169f, saved.getWidth() / (float) saved.getHeight(), 0.01f);
        int card = saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 3 / 10);
        assertTrue(Integer.toHexString(card), Color.red(card) > 150 && Color.blue(card) < 100);
        assertEquals("the reward use is spent", 0, SPStaticUtils.getInt("mealsrewardvideotimes"));
    }

    @Test
    public void withoutVipSavingOpensTheVipPage() throws Exception {
        SPStaticUtils.put("mealsrewardvideotimes", 0);
        save();
        IDCardActivityTest.started("com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity");
    }
}
