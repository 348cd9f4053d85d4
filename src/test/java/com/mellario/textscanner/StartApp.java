package com.mellario.textscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.mellario.textscanner.ui.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import localserver.OutsideServer;

/**
 * The start command (README): runs the app from the manifest's launcher as a first-time user does
 * (agrees to the privacy policy, allows the phone-state permission, watches the guide video and taps
 * "Get started"), then prints the screen it reached with its visible texts and draws it into
 * target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The stand-ins start before Robolectric creates the Application, whose start already calls them. */
    @BeforeClass
    public static void startServers() throws Exception {
        AppServer.start();
        OutsideServer.start();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppDriver.open(launch);

        // the privacy policy: Agree
        ShadowDialog.getLatestDialog().findViewById(com.wm.common.R.id.tv_agree).performClick();
        AppDriver.idle();
        // the phone-state question: OK, then the system grants the permission
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(screen).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        // the guide video plays to its end, then "Get started"
        screen = AppDriver.open(AppDriver.nextStarted(screen));
        shadowOf((VideoView) screen.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        screen.findViewById(R.id.iv_getting_started).performClick();
        screen = AppDriver.open(AppDriver.nextStarted(screen));

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(root, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        File png = new File("target", "home-screen.png");
        AppDriver.draw(root, png);
        System.out.println("Picture: " + png.getAbsolutePath());
        assertEquals(HomeActivity.class, screen.getClass());
    }

    /** Starts the Activities that the app asks for and runs the main looper as the device would. */
    static final class AppDriver {

        static Activity open(Intent intent) throws ClassNotFoundException {
            assertNotNull(intent.getComponent());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        }

        static void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Lets time pass (the splash counts down) until the activity starts another. */
        static Intent nextStarted(Activity activity) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(activity).peekNextStartedActivity() == null) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
            }
            return shadowOf(activity).getNextStartedActivity();
        }

        static List<String> visibleTexts(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return texts;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    visibleTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
            return texts;
        }

        static void draw(View root, File png) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
