package com.garteto.scanner.module.doc_convert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wm.common.WmTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * PDF to Word (/module/doc_convert/main): the conversion service's keys come from the native
 * signature check (wps_ability), which this host does not have, so the job stops at the app's own
 * message and no file chooser opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

    @Test
    public void pdfToWordStopsAtTheFailedSignatureCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module/doc_convert/main").withInt("pdf_tool_index", 8).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent open = shadowOf(host).getNextStartedActivity();
        ConvertActivity activity = Robolectric.buildActivity(ConvertActivity.class, open).setup().get();
        WmTestSupport.await(() -> true);

        assertEquals("签名校验失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
