package com.wm.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.phoneLogin.PhoneLoginManager;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Shared steps of the com.wm tests: the app's server stand-in, the common settings, waiting for the
 * server's answers on the main looper, and a logged-in account.
 */
public final class WmTestSupport {

    private WmTestSupport() {
    }

    /**
     * Starts the server stand-in; call from @BeforeClass, before the Application loads Api (whose
     * BASE_URL reads the server's address once).
     */
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** Forgets the server's accounts and configures the common layer for this test's Application. */
    public static void setUp() {
        AppServer.reset();
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
    }

    /** Runs the main looper until condition holds (at most 60 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings the user's use counts and VIP state from the server, as the app does on its next sync. */
    public static void syncUserInfo() throws InterruptedException {
        final boolean[] synced = new boolean[1];
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onSuccess() {
                synced[0] = true;
            }

            @Override
            public void onError() {
                synced[0] = true;
            }

            @Override
            public void onCancel() {
                synced[0] = true;
            }
        });
        await(() -> synced[0]);
    }

    /** Logs in with phone by SMS code, as the login dialog does. */
    public static void logIn(Activity activity, String phone) throws InterruptedException {
        final boolean[] sent = new boolean[1];
        PhoneLoginManager.getInstance().getCode(activity, phone, new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                sent[0] = true;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        }, 0);
        await(() -> sent[0]);
        final boolean[] done = new boolean[1];
        PhoneLoginManager.getInstance().login(activity, phone, AppServer.codeFor(phone), new UserManager.Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        }, 0);
        await(() -> done[0]);
    }
}
