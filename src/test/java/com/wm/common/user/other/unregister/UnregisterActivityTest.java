package com.wm.common.user.other.unregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.wm.common.R;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Unregistering the account, on the screen UserManager.unregister opens and on the older one.
 */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest {

    private static final String PHONE = "13800000008";

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        WmTestSupport.logIn(Robolectric.buildActivity(Activity.class).setup().get(), PHONE);
        assertNotNull(AppServer.account(PHONE));
    }

    /** Reads, agrees, types the phrase, confirms twice. */
    private static void unregisterOn(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.bt_next).performClick();
        assertEquals(screen.getString(R.string.wm_unregister_agree_tip), ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(true);
        screen.findViewById(R.id.bt_next).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText(screen.getString(R.string.wm_unregister_dialog_i_agree));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(screen.getString(R.string.wm_unregister_dialog_second_tip),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        WmTestSupport.await(screen::isFinishing);
    }

    @Test
    public void unregistersFromTheSettings() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().unregister(settings, 7);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnregisterActivity.class.getName(), started.getComponent().getClassName());
        UnregisterActivity screen = Robolectric.buildActivity(UnregisterActivity.class, started).setup().get();

        unregisterOn(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(AppServer.account(PHONE));
    }

    @Test
    public void unregistersOnTheOlderScreen() throws Exception {
        com.wm.common.user.UnregisterActivity screen =
                Robolectric.buildActivity(com.wm.common.user.UnregisterActivity.class).setup().get();
        unregisterOn(screen);
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(AppServer.account(PHONE));
        assertEquals(screen.getString(R.string.wm_unregister_dialog_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReopenedDialogAsksForThePhraseAgain() throws Exception {
        for (Activity screen : new Activity[]{Robolectric.buildActivity(UnregisterActivity.class).setup().get(),
                Robolectric.buildActivity(com.wm.common.user.UnregisterActivity.class).setup().get()}) {
            ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(true);
            screen.findViewById(R.id.bt_next).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_message)).setText(screen.getString(R.string.wm_unregister_dialog_i_agree));
            dialog.findViewById(R.id.tv_sure).performClick();
            dialog.findViewById(R.id.tv_cancel).performClick();
            screen.findViewById(R.id.bt_next).performClick();
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            again.findViewById(R.id.tv_sure).performClick();
            assertSame("no unregister request without the typed phrase", again, ShadowDialog.getLatestDialog());
        }
        assertTrue(UserManager.getInstance().isLogin());
        assertNotNull(AppServer.account(PHONE));
    }

    @Test
    public void aServerErrorKeepsTheAccount() throws Exception {
        UnregisterActivity screen = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        AppServer.failNext(1);
        ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(true);
        screen.findViewById(R.id.bt_next).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText(screen.getString(R.string.wm_unregister_dialog_i_agree));
        dialog.findViewById(R.id.tv_sure).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        WmTestSupport.await(() -> screen.getString(R.string.wm_unregister_dialog_error).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(UserManager.getInstance().isLogin());
        assertNotNull(AppServer.account(PHONE));
        assertFalse(screen.isFinishing());
    }
}
