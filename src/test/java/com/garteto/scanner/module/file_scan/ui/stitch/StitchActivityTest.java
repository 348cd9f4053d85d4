package com.garteto.scanner.module.file_scan.ui.stitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.ui.stitch.sticker.StickerContainer;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPStaticUtils;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Image tools, stitch (/puzzle/main/, opened from the multi-page result with its pages): the
 * pages are laid out three to a sheet, and save hands the sheets back; saving is for VIPs only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StitchActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        WMCommon.init(RuntimeEnvironment.getApplication());
        SPStaticUtils.remove("mealsrewardvideotimes");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A white page with black text lines on a darker ground. */
    private static String page(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 90, 90));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(20, 20, 280, 380, paint);
        paint.setColor(Color.BLACK);
        for (int y = 60; y < 360; y += 40) {
            canvas.drawRect(40, y, 260, y + 12, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private StitchActivity open(int pages) throws Exception {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            list.add(page("p" + i));
        }
        ARouter.getInstance().build("/puzzle/main/").withStringArrayList("bitmap", list).withInt("scanType", 0).navigation(host, 1);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        StitchActivity stitch = Robolectric.buildActivity(StitchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StitchScrollView sheets = stitch.findViewById(R.id.stitch_container);
        WmTestSupport.await(() -> ((android.view.ViewGroup) sheets.getChildAt(0)).getChildCount() == (pages + 2) / 3);
        return stitch;
    }

    /** Darker-than-paper pixels in the band of rows [from, to) of the sheet. */
    private static int inkIn(Bitmap sheet, int from, int to) {
        int ink = 0;
        for (int y = from; y < to; y += 2) {
            for (int x = 0; x < sheet.getWidth(); x += 2) {
                if (Color.red(sheet.getPixel(x, y)) < 150) {
                    ink++;
                }
            }
        }
        return ink;
    }

    @Test
    public void stitchesFourPagesOntoTwoSheets() throws Exception {
        // a reward use from the points task opens the VIP features once
        SPStaticUtils.put("mealsrewardvideotimes", 1);
        StitchActivity stitch = open(4);

        stitch.onStitchSaveClick(null);
        WmTestSupport.await(stitch::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(stitch).getResultCode());
        ArrayList<String> sheets = shadowOf(stitch).getResultIntent().getStringArrayListExtra("bitmap");
        assertEquals(2, sheets.size());
        Bitmap first = BitmapFactory.decodeFile(sheets.get(0));
        assertEquals("an A4 sheet", 842f / 595f, first.getHeight() / (float) first.getWidth(), 0.02f);
        int h = first.getHeight();
        assertTrue("a page in each third of the first sheet",
                inkIn(first, 0, h / 3) > 50 && inkIn(first, h / 3, 2 * h / 3) > 50 && inkIn(first, 2 * h / 3, h) > 50);
        assertEquals("the reward use is spent", 0, SPStaticUtils.getInt("mealsrewardvideotimes", 0));
    }

    @Test
    public void newImagesForASheetReplaceItsStickers() throws Throwable {
        StitchActivity stitch = open(3);
        StitchScrollView sheets = stitch.findViewById(R.id.stitch_container);
        StickerContainer sheet = (StickerContainer) ((android.view.ViewGroup) sheets.getChildAt(0)).getChildAt(0);
        assertEquals(3, sheet.getChildCount());

        ArrayList<String> one = new ArrayList<>();
        one.add(page("single"));
        sheet.setImageDataList(one, StitchType.getTypes().get(3), 0, null);
        assertEquals("one sticker for the one image", 1, sheet.getChildCount());
        Bitmap saved = BitmapFactory.decodeFile(sheet.saveAsBitmap(RuntimeEnvironment.getApplication().getCacheDir()));
        int h = saved.getHeight();
        assertTrue("a page in the first third", inkIn(saved, 0, h / 3) > 50);
        assertEquals("nothing below it", 0, inkIn(saved, h / 3, h));
    }

    @Test
    public void withoutVipSaveOpensTheVipPage() throws Exception {
        StitchActivity stitch = open(2);

        stitch.onStitchSaveClick(null);
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(stitch.isFinishing());
    }
}
