package com.garteto.scanner.module.pdf_toolbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.wm.common.WmTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * The app's share sheet (BottomShareDialog) seen from a test: a mail app on the phone that takes any
 * file, picking it in the sheet, and reading what the app hands it.
 */
public final class ShareSheet {

    public static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.ComposeActivity");

    private ShareSheet() {
    }

    /** Installs the mail app; FileProvider's kept roots of an earlier test's storage are dropped. */
    public static void installMailApp() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(MAIL);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        pm.addIntentFilterForActivity(MAIL, filter);
    }

    /** Picks the mail app in the open share sheet and returns what the app sends it. */
    public static Intent shareToMail(FragmentActivity activity) throws InterruptedException {
        WmTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("bottomShareDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("bottomShareDialog").getView() != null);
        BottomShareDialog sheet = (BottomShareDialog) activity.getSupportFragmentManager().findFragmentByTag("bottomShareDialog");
        RecyclerView apps = sheet.getView().findViewById(R.id.bottom_share_recycler_view);
        int[] mail = {-1};
        WmTestSupport.await(() -> {
            List<ShareItemInfo> infos = ReflectionHelpers.getField(sheet, "shareItemInfos");
            for (int i = 0; i < infos.size(); i++) {
                if (MAIL.getPackageName().equals(infos.get(i).getResolveInfo().activityInfo.packageName)) {
                    mail[0] = i;
                }
            }
            return mail[0] >= 0 && apps.findViewHolderForAdapterPosition(mail[0]) != null;
        });
        apps.findViewHolderForAdapterPosition(mail[0]).itemView.performClick();
        WmTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAIL, sent.getComponent());
        return sent;
    }

    /** The file behind a shared content address, as the receiving app reads it through the app's FileProvider. */
    public static byte[] read(Uri uri) throws Exception {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = uri.getAuthority();
        provider.packageName = RuntimeEnvironment.getApplication().getPackageName();
        provider.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        provider.grantUriPermissions = true;
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }
}
