package com.garteto.wm_common.upload_and_share.custom_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The system share sheet: the apps that take the file, WeChat first, and the intent that hands the
 * file to the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    private static ResolveInfo app(String packageName, String activity, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activity;
        info.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void listsTheAppsThatTakeAPdfWithWeChatFirstAndSharesTheFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Intent send = new Intent(Intent.ACTION_SEND, null);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.setType("application/pdf");
        ResolveInfo mail = app("com.example.mail", "com.example.mail.Compose", "Mail");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, mail);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send,
                app("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "WeChat"));

        // WeChat, added last, comes first; every other app is a plain entry.
        List<ShareItemInfo> apps = ShareHelper.getShareAppInfos(activity, "application/pdf");
        assertTrue(apps.get(0).isWeChatShare());
        assertEquals("WeChat", apps.get(0).getAppName());
        boolean mailListed = false;
        for (ShareItemInfo item : apps.subList(1, apps.size())) {
            assertFalse(item.isWeChatShare());
            mailListed |= "Mail".equals(item.getAppName());
        }
        assertTrue(mailListed);

        File pdf = new File(activity.getCacheDir(), "scan.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        ShareHelper.share(activity, mail, pdf.getAbsolutePath());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("com.example.mail.Compose", started.getComponent().getClassName());
        assertEquals("application/pdf", started.getType());
        Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.toString(), stream.getPath().endsWith("/scan.pdf"));
    }
}
