package com.garteto.exam_paper_handling.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.exam_paper_handling.R;
import com.garteto.exam_paper_handling.widget.ExamPaperDisplayView;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.scanner.module.history_doc.ui.MyDocActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.utils.FunctionUtils;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import localserver.OutsideServer;

/**
 * Exam paper clean-up: the camera /exam_paper/camera/ takes the paper, /exam_paper/crop/ finds the
 * page's corners (the edge detector's native library is absent, so DocumentScanner's fallback
 * runs), Done crops it and opens
 * /exam_paper/preview/, which erases the handwriting through the erase service; Save stores it
 * and opens the documents. Export: the first one is free, then it needs VIP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class ExamPaperFlowTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A white page (100,100)-(500,700) on a dark desk: a printed line and a blue hand-written stroke. */
    private static File paperPhoto() throws Exception {
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(40, 40, 40));
        g.fillRect(0, 0, 600, 800);
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(100, 100, 400, 600);
        g.setColor(java.awt.Color.BLACK);
        g.fillRect(140, 200, 300, 12);
        g.setColor(new java.awt.Color(20, 60, 220));
        g.setStroke(new BasicStroke(6));
        g.drawLine(140, 400, 440, 460);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 150 && Color.red(pixel) < 120;
    }

    private static void exportPicture(Activity preview) throws InterruptedException {
        preview.findViewById(R.id.tv_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_export_dialog_pic_iv).performClick();
        WmTestSupport.await(() -> true);
    }

    @Test
    public void cropsThePageErasesTheHandwritingAndSaves() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/exam_paper/camera/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ExamPaperCameraActivity camera = Robolectric.buildActivity(ExamPaperCameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowFrameCamera.frame = paperPhoto();
        camera.findViewById(R.id.ep_take_photo_button).performClick();
        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        ExamPaperCropActivity crop = Robolectric.buildActivity(ExamPaperCropActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();

        FixedCropImageView cropView = crop.findViewById(R.id.iv_crop);
        WmTestSupport.await(() -> cropView.getBitmap() != null);
        Point[] corners = cropView.getCropPoints();
        assertNotNull(corners);
        assertTrue("top-left corner near the page's: " + corners[0], Math.abs(corners[0].x - 100) < 20 && Math.abs(corners[0].y - 100) < 20);

        crop.findViewById(R.id.tv_ep_edit_done).performClick();
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        Intent previewIntent = app.getNextStartedActivity();
        assertEquals(ExamPaperPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());

        ExamPaperPreviewActivity preview = Robolectric.buildActivity(ExamPaperPreviewActivity.class, previewIntent).setup().get();
        WmTestSupport.await(() -> preview.findViewById(R.id.tv_crop).isEnabled());
        Bitmap cleaned = ((ExamPaperDisplayView) preview.findViewById(R.id.iv_preview)).getDisplayBitmap();
        assertNotNull(cleaned);
        int blue = 0;
        int dark = 0;
        for (int y = 0; y < cleaned.getHeight(); y += 2) {
            for (int x = 0; x < cleaned.getWidth(); x += 2) {
                int p = cleaned.getPixel(x, y);
                if (isBlue(p)) {
                    blue++;
                } else if (Color.red(p) < 80 && Color.blue(p) < 80) {
                    dark++;
                }
            }
        }
        assertEquals("the hand-written stroke is erased", 0, blue);
        assertTrue("the print stays: " + dark, dark > 100);

        // the first export is free; after it, export without VIP leads to the VIP shop
        assertTrue(FunctionUtils.freeTimeWithExamPaper());
        exportPicture(preview);
        assertFalse(FunctionUtils.freeTimeWithExamPaper());
        assertNull("free export opens no screen", app.getNextStartedActivity());
        exportPicture(preview);
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        preview.findViewById(R.id.tv_save).performClick();
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        assertEquals(MyDocActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
