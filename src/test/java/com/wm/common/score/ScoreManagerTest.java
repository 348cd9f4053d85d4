package com.wm.common.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.wm.common.CommonConfig;
import com.wm.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rating the app: the score dialog sends the user to this app's page in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {

    @Test
    public void theScoreDialogOpensTheAppsStorePage() {
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreManager.getInstance().showScoreDialogFragment(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }
}
