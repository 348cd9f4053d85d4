/*
 * A shared helper for Android runtime permissions. It checks whether a permission is granted,
 * shows a tip dialog whose confirm button dismisses it and reports back through Callback, and
 * opens the system details screen for the app. The single instance comes from a nested holder
 * class whose static initializer builds it. Each method runs a loop that switches on
 * step.hashCode() mixed with constants by XOR. Each case does one action and stores the key of the
 * next step in step, and a returning case ends the loop.
 */
package com.wm.common.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wm.common.R;

/**
 * Has no instance fields and keeps all working state in method locals, so calls on the shared
 * instance do not share data with each other.
 */
public final class PermissionManager {
    /**
     * Private so that outside code cannot construct instances; the nested holder can still call it
     * because nested classes may reach private members of their enclosing class.
     */
    private PermissionManager() {
    }

    /**
     * Reading INSTANCE triggers initialization of the holder class on first use; the JVM runs a
     * class initializer once and makes other threads wait for it, so every caller gets the same
     * object.
     */
    public static PermissionManager getInstance() {
        return PermissionManagerHolder.INSTANCE;
    }

    /**
     * Reports the permission state through isPass, which changes only through the cases below. One
     * case copies granted into it, one resets it to false, and the returning case hands back
     * whatever it holds at that moment.
     */
    public boolean checkPermission(Activity activity, String permission) {
        // The current step key; only its hash reaches the switch, and each case replaces it to
        // choose the next step.
        String step = "\u06db\u06d8\u06e1\u06d8\u06e2\u06df\u06ec\u06e0\u06df\u06e7\u06db\u06e5\u06e1\u06e2\u06e0\u06e5\u06d8\u06e1\u06e1\u06d6\u06d8\u06e8\u06ec\u06dc\u06d8\u06e2\u06e1\u06e4\u06e7\u06e7\u06e6\u06d8";
        // The result returned to the caller; it starts false, so any path that returns before the
        // copy from granted yields false.
        boolean isPass = false;
        // Set only to true, by a single case; it stays false unless that case runs.
        boolean granted = false;
        // The label lets the inner loop jump straight back to this outer loop once it has chosen
        // the next outer step.
        l1:
        while (true) {
            // The switch value is the key's String hash XOR two constants. A value that matches no
            // case leaves step unchanged, so the loop repeats with the same key.
            switch (step.hashCode() ^ 0x2c8 ^ 0x60793c2a) {
                case 1623984425:
                    step = "\u06dc\u06e7\u06e5\u06d8\u06e4\u06eb\u06d6\u06e2\u06e4\u06da\u06e2\u06da\u06e4\u06df\u06e5\u06d6\u06d8\u06d9\u06db\u06e7";
                    break;
                case 831311640:
                    step = "\u06d9\u06d8\u06e7\u06d8\u06db\u06e7\u06e7\u06e1\u06d6\u06e7\u06d8\u06d6\u06e1\u06e4\u06e1\u06dc\u06e4\u06df\u06d6\u06d6\u06d8\u06d6\u06da\u06e0";
                    break;
                case -79158548:
                    step = "\u06e2\u06d6\u06e8\u06e5\u06eb\u06e5\u06d8\u06e0\u06e2\u06e2\u06db\u06e5\u06e0\u06eb\u06d6\u06d6\u06d8\u06da\u06e4\u06d6";
                    break;
                case 263642800:
                    step = "\u06e4\u06e6\u06e1\u06d8\u06e6\u06ec\u06e6\u06df\u06dc\u06dc\u06d8\u06d8\u06e7\u06d8\u06e2\u06e7\u06d6\u06e8\u06da\u06d8\u06d8";
                    break;
                case -105381896:
                    return isPass;
                case 261916960:
                    step = "\u06e4\u06db\u06d6\u06d8\u06e6\u06d8\u06db\u06dc\u06d6\u06d6\u06d8\u06e6\u06ec\u06d8\u06dc\u06e8\u06d8\u06e2\u06e1\u06df\u06e8\u06da\u06e1\u06d8\u06e8\u06d9\u06e1\u06d8";
                    break;
                case 1987814201:
                    step = "\u06d6\u06e8\u06d7\u06d8\u06db\u06e5\u06d8\u06dc\u06db\u06e5\u06df\u06e2\u06e8\u06d8\u06d8\u06e5\u06ec\u06e6\u06e6\u06e8\u06d7\u06e2";
                    // Publishes the granted flag as the result; if granted was never set, this
                    // copies false.
                    isPass = granted;
                    break;
                case 855211742:
                    step = "\u06e4\u06e6\u06e1\u06d8\u06e6\u06ec\u06e6\u06df\u06dc\u06dc\u06d8\u06d8\u06e7\u06d8\u06e2\u06e7\u06d6\u06e8\u06da\u06d8\u06d8";
                    // Clears the result, so a later return without another copy from granted
                    // yields false.
                    isPass = false;
                    break;
                case 1737099047:
                    granted = true;
                    step = "\u06d8\u06dc\u06e6\u06d8\u06e0\u06d8\u06e6\u06d8\u06e5\u06d6\u06e8\u06d8\u06e8\u06e5\u06d6\u06d8\u06e4\u06dc\u06e8\u06d8\u06e4\u06e0\u06df";
                    break;
                case 1169845498:
                    // A separate key for the nested loop, which holds the platform permission
                    // query.
                    String step2 = "\u06da\u06d6\u06e6\u06d8\u06e2\u06e1\u06e6\u06d8\u06e7\u06e0\u06d7\u06ec\u06e8\u06db\u06ec\u06d6\u06e8\u06d8";
                    while (true) {
                        switch (step2.hashCode() ^ 0x8515f56) {
                            case -263639572:
                                // checkSelfPermission returns PERMISSION_GRANTED or
                                // PERMISSION_DENIED for this activity's package. The two outcomes
                                // select different inner keys, which lead to different outer
                                // steps.
                                step2 = ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ?
                                        "\u06d6\u06e6\u06e0\u06df\u06e8\u06e2\u06e0\u06d7\u06e4\u06e0\u06e2\u06e1\u06d8\u06e1\u06e6\u06e5\u06d8\u06d8\u06d8\u06e1" : "\u06e0\u06e6\u06e5\u06d8\u06d8\u06d7\u06eb\u06e2\u06e8\u06e7\u06d8\u06d8\u06e1\u06d9\u06e5\u06d8\u06d6\u06d8";
                                break;
                            case -998521011:
                                step2 = "\u06df\u06d9\u06e1\u06e8\u06d6\u06eb\u06df\u06e6\u06db\u06e7\u06e8\u06e7\u06d8\u06db\u06d6\u06e5\u06d8";
                                break;
                            case 1508241242:
                                step = "\u06e0\u06eb\u06e7\u06d8\u06db\u06d7\u06eb\u06e8\u06df\u06e1\u06df\u06d6\u06d8\u06d8\u06ec\u06ec";
                                // A plain break would leave only the inner switch and keep
                                // spinning the inner loop; continue l1 leaves the inner loop and
                                // resumes the outer dispatch with the new step.
                                continue l1;
                            case -834194232:
                                step = "\u06e8\u06e2\u06db\u06e0\u06dc\u06eb\u06dc\u06ec\u06d6\u06e4\u06e4\u06e0\u06e5\u06eb\u06e1\u06d8";
                                continue l1;
                        }
                    }
            }
        }
    }

    /**
     * Inflates the tip layout, puts content in its text view, builds an AlertDialog around it and
     * wires the confirm view to dismiss the dialog and call callback.onSure(). The dialog is
     * returned so the caller can keep or dismiss it.
     */
    public AlertDialog showPermissionTipDialog(Activity activity, String content, Callback callback) {
        String step = "\u06e6\u06d6\u06d6\u06d8\u06e7\u06e2\u06e6\u06ec\u06e2\u06d7\u06da\u06e0\u06e1\u06d8\u06d8\u06e8\u06eb\u06d8\u06e8\u06dc";
        // Both stay null until their cases assign them. Cases that dereference view or dptDialog
        // need the inflate and create cases to have run first, or they throw NullPointerException.
        AlertDialog dptDialog = null;
        View view = null;
        while (true) {
            switch (step.hashCode() ^ 0x2cf ^ 0x994b4600) {
                case 113859139:
                    // An anonymous class can capture only effectively final locals, and dptDialog
                    // is reassigned in the loop, so the listener captures this final copy instead.
                    final AlertDialog tipDialog = dptDialog;
                    // Only the tv_sure view gets a listener here; other dismissal, such as back
                    // press, follows AlertDialog's own defaults and does not call the callback.
                    view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String step2 = "\u06d9\u06eb\u06df\u06d6\u06db\u06e8\u06d8\u06da\u06e5\u06d6\u06e2\u06d6\u06e8\u06d8\u06ec\u06ec\u06dc\u06d8";
                            l1:
                            while (true) {
                                // The click handler uses its own key and dispatch, independent of
                                // the outer step, which has already finished by the time a click
                                // arrives.
                                switch (step2.hashCode() ^ 0xf9 ^ 0x45d147f3) {
                                    case -17165542:
                                        step2 = "\u06ec\u06e8\u06e7\u06d8\u06dc\u06e8\u06e1\u06d8\u06d6\u06d9\u06db\u06e2\u06e8\u06e6\u06d8\u06e0\u06e6\u06d7\u06eb\u06d8\u06e7";
                                        break;
                                    case 84069091:
                                        step2 = "\u06d9\u06d8\u06e6\u06d8\u06e6\u06e0\u06d8\u06e5\u06ec\u06df\u06d6\u06dc\u06d8\u06d8\u06db\u06e6\u06d8\u06e7\u06e1\u06d9\u06e5\u06e4\u06dc\u06e0\u06d8\u06e2";
                                        break;
                                    case -862676235:
                                        // Tells the caller the user confirmed; callback is the
                                        // method parameter captured by the anonymous class.
                                        callback.onSure();
                                        step2 = "\u06d6\u06e2\u06e5\u06e4\u06e4\u06e8\u06e8\u06e5\u06e7\u06d6\u06e6\u06d9\u06db\u06db\u06e0\u06df\u06e7\u06e2\u06d9\u06d6\u06d6\u06d7\u06ec\u06e4\u06ec";
                                        break;
                                    case 779826768:
                                        // Closes the dialog through the captured final reference,
                                        // the same object that the enclosing method returns.
                                        tipDialog.dismiss();
                                        step2 = "\u06e6\u06e7\u06e2\u06e7\u06d8\u06d8\u06d6\u06e5\u06dc\u06e2\u06df\u06e5\u06dc\u06e6\u06e7\u06eb\u06eb\u06db";
                                        break;
                                    case -2847260:
                                        // Ends this click's handling; each later click starts
                                        // again from the initial step2 key.
                                        return;
                                    case -2086011517:
                                        String step3 = "\u06ec\u06e1\u06e1\u06df\u06e5\u06d8\u06d6\u06dc\u06d6\u06eb\u06d8\u06e1\u06d8\u06da\u06d6\u06e5\u06d8\u06e6\u06d9\u06e5\u06d8";
                                        while (true) {
                                            switch (step3.hashCode() ^ 0xa2264072) {
                                                case 41491867:
                                                    step2 = "\u06d6\u06e2\u06e5\u06e4\u06e4\u06e8\u06e8\u06e5\u06e7\u06d6\u06e6\u06d9\u06db\u06db\u06e0\u06df\u06e7\u06e2\u06d9\u06d6\u06d6\u06d7\u06ec\u06e4\u06ec";
                                                    // Leaves the innermost loop and resumes the click
                                                    // handler's main dispatch with the step2 just
                                                    // chosen.
                                                    continue l1;
                                                case -1911268649:
                                                    step2 = "\u06e4\u06dc\u06e1\u06d8\u06d7\u06d8\u06e1\u06e7\u06e5\u06d7\u06e2\u06e8\u06d9\u06e8\u06d8\u06d7\u06d9\u06e6\u06e7\u06d8";
                                                    continue l1;
                                                case 465248145:
                                                    // Chooses the next key by whether a callback was
                                                    // supplied, so the null and non-null cases follow
                                                    // different paths.
                                                    step3 = callback != null ? "\u06ec\u06e4\u06d6\u06d8\u06e4\u06d6\u06df\u06e6\u06d6\u06e8\u06e0\u06e6\u06e8\u06d8\u06ec\u06df\u06da\u06dc\u06db\u06df\u06db\u06dc\u06eb" : "\u06dc\u06e4\u06e5\u06d8\u06e1\u06eb\u06e5\u06e8\u06e1\u06d8\u06d8\u06e2\u06dc\u06e5\u06d8\u06e1\u06e8\u06e2\u06d7\u06da\u06e1";
                                                    break;
                                                case 1852965188:
                                                    step3 = "\u06dc\u06e6\u06dc\u06df\u06d8\u06e6\u06d6\u06e4\u06e1\u06d8\u06da\u06d9\u06e1\u06d8\u06d7\u06dc\u06e7\u06e1\u06da\u06e7\u06e0\u06df\u06d8\u06e0\u06da\u06d6";
                                                    break;
                                            }
                                        }
                                }
                            }
                        }
                    });
                    step = "\u06d6\u06d6\u06d7\u06eb\u06eb\u06e0\u06e2\u06d7\u06e0\u06e8\u06d8\u06e8\u06ec\u06d8\u06df\u06e2\u06e0\u06e6\u06d9\u06e1\u06e1\u06e8\u06e2\u06e2\u06e1\u06e6\u06dc";
                    break;
                case -1882537904:
                    // Shows the dialog on the activity's window; this must run on the UI thread
                    // like any Dialog call.
                    dptDialog.show();
                    step = "\u06dc\u06e0\u06df\u06dc\u06df\u06e7\u06da\u06d9\u06db\u06db\u06da\u06d9\u06e1\u06d8\u06db\u06e1\u06dc\u06d8\u06e7\u06ec\u06e1\u06d8";
                    break;
                case -1559021511:
                    step = "\u06d9\u06e0\u06ec\u06e2\u06e7\u06e6\u06d8\u06e2\u06db\u06e6\u06e4\u06e6\u06e5\u06da\u06eb\u06e5\u06d6\u06df\u06e6\u06d8\u06e4\u06e4\u06dc";
                    break;
                case -1365342256:
                    step = "\u06e6\u06d8\u06e8\u06e5\u06da\u06e5\u06d8\u06e4\u06da\u06d8\u06d8\u06eb\u06e8\u06dc\u06db\u06df\u06e4";
                    break;
                case -1908240677:
                    // create() only builds the dialog around the inflated view and does not
                    // display it; show() is a separate step.
                    dptDialog = new AlertDialog.Builder(activity).setView(view).create();
                    step = "\u06e7\u06df\u06e7\u06da\u06dc\u06ec\u06e8\u06dc\u06dc\u06d8\u06d7\u06dc\u06d8\u06db\u06eb\u06e1\u06d8\u06e2\u06d6\u06e7\u06da\u06e7\u06e5\u06d8\u06da\u06d9\u06dc\u06d8";
                    break;
                case -990429463:
                    // With a null parent, the root view's layout attributes are not resolved
                    // against a container; the dialog becomes its host through setView.
                    view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_permission_tip, null);
                    step = "\u06e4\u06db\u06e8\u06d8\u06e5\u06e2\u06df\u06e8\u06e6\u06e1\u06e8\u06e4\u06e8\u06d8\u06d6\u06e4\u06e0\u06e4\u06eb\u06e4\u06df\u06dc\u06e4\u06e6\u06e1\u06e7\u06d8";
                    break;
                case 1815067347:
                    // Looks up the message view inside the inflated layout, not the activity, so
                    // the ID has to exist in wm_dialog_permission_tip.
                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                    tvContent.setText(content);
                    step = "\u06e6\u06dc\u06e7\u06d8\u06e6\u06ec\u06d6\u06e4\u06ec\u06e5\u06d8\u06ec\u06db\u06e6\u06e4\u06d8\u06e2\u06e1\u06e7\u06e4\u06da\u06e6\u06d6\u06e1\u06d9\u06d8\u06e5\u06e1\u06e1";
                    break;
                case 288456474:
                    step = "\u06e6\u06e6\u06d6\u06d8\u06d6\u06db\u06eb\u06db\u06dc\u06e8\u06ec\u06db\u06e6\u06d8\u06eb\u06d6\u06d8\u06d8\u06e4\u06e6\u06e8\u06d8";
                    break;
                case 1425453518:
                    step = "\u06e0\u06db\u06eb\u06e8\u06da\u06e5\u06d8\u06d8\u06e6\u06d9\u06e2\u06df\u06e8\u06d7\u06e8";
                    break;
                case 1246726034:
                    // Returns whatever dptDialog holds at this point, null if the create case has
                    // not run.
                    return dptDialog;
            }
        }
    }

    /**
     * Opens the system app-details screen for the calling app, where the user can change its
     * permissions by hand.
     */
    public void toAppSystemSetting(Activity activity) {
        String step = "\u06ec\u06da\u06d6\u06d8\u06eb\u06db\u06dc\u06d8\u06e7\u06df\u06da\u06e8\u06eb\u06d8\u06d9\u06e2\u06e4\u06e4\u06d8\u06e1\u06d8\u06dc\u06da\u06dc\u06e6\u06e6";
        StringBuilder pkgBuilder = null;
        Intent intent = null;
        while (true) {
            switch (step.hashCode() ^ 0x3bb ^ 0x9bb28f5f) {
                case 2582979:
                    step = "\u06db\u06db\u06e5\u06e8\u06e8\u06e7\u06e0\u06da\u06df\u06d6\u06ec\u06e2\u06e0\u06e8\u06e0\u06df\u06e2\u06da\u06e0\u06e0\u06e0\u06d6\u06ec\u06df";
                    break;
                case -344714302:
                    // The URI is built in pieces: "package:" first, then the package name. For a
                    // package "com.example.app" this gives "package:com.example.app".
                    pkgBuilder = new StringBuilder();
                    step = "\u06d6\u06ec\u06dc\u06d9\u06da\u06d8\u06d6\u06da\u06e6\u06e6\u06e4\u06e0\u06dc\u06d6\u06e7\u06e7\u06d6\u06d7\u06e5\u06dc\u06e5\u06d8\u06d6\u06d7\u06e1\u06e0\u06e8\u06e7\u06d8";
                    break;
                case -104003609:
                    // The settings screen reads the package from a URI with the "package" scheme,
                    // so the prefix must come before the name.
                    pkgBuilder.append("package:");
                    step = "\u06ec\u06e0\u06d7\u06d9\u06e1\u06d6\u06e6\u06e7\u06e5\u06d8\u06e7\u06d7\u06da\u06e1\u06eb\u06d8\u06e5\u06ec\u06eb\u06ec\u06e6\u06d6\u06d8\u06d7\u06e2\u06ec\u06ec\u06eb";
                    break;
                case 364344110:
                    // The literal has the same value as
                    // Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    step = "\u06df\u06db\u06e6\u06d8\u06e5\u06d8\u06e0\u06db\u06df\u06d8\u06d8\u06e7\u06e7\u06df\u06ec\u06da\u06df\u06e8\u06d9\u06ec";
                    break;
                case -758057963:
                    step = "\u06e4\u06dc\u06e4\u06e5\u06d6\u06dc\u06d8\u06e1\u06e2\u06e6\u06e0\u06e8\u06e6\u06dc\u06db\u06d6\u06dc\u06dc\u06e6\u06d8\u06e1\u06e7\u06e7";
                    break;
                case 543670008:
                    // Starting from an Activity context, the settings screen opens in the current
                    // task without FLAG_ACTIVITY_NEW_TASK.
                    activity.startActivity(intent);
                    step = "\u06d9\u06dc\u06e4\u06df\u06eb\u06db\u06e1\u06d8\u06e6\u06d8\u06e7\u06e7\u06ec\u06ec\u06d6\u06db\u06e6\u06e0\u06e6\u06d8\u06eb\u06e0\u06eb\u06d9\u06d6\u06df\u06d6\u06da";
                    break;
                case -765919294:
                    // Uri.parse turns the built string into an opaque URI whose scheme is
                    // "package" and whose scheme-specific part is the package name.
                    intent.setData(Uri.parse(pkgBuilder.toString()));
                    step = "\u06e8\u06eb\u06e1\u06d6\u06d9\u06e1\u06e2\u06d9\u06dc\u06e7\u06e1\u06e1\u06d8\u06d7\u06ec\u06df\u06d6\u06eb\u06e8\u06d8\u06d9\u06eb\u06ec\u06e1\u06eb\u06e7\u06e1\u06eb\u06e2";
                    break;
                case -1320774201:
                    pkgBuilder.append(activity.getPackageName());
                    step = "\u06ec\u06e1\u06e4\u06e7\u06d8\u06db\u06d6\u06e2\u06eb\u06da\u06e2\u06e8\u06db\u06d7\u06e7\u06e7\u06e8\u06d6\u06d6\u06e5\u06e7\u06d8";
                    break;
                case -996607908:
                    return;
            }
        }
    }

    /**
     * Implemented by callers to learn that the confirm view was tapped; it is not called on other
     * ways of closing the dialog.
     */
    public interface Callback {
        void onSure();
    }

    /**
     * Lazy holder: its static initializer runs only when INSTANCE is first read, which getInstance
     * does.
     */
    public static final class PermissionManagerHolder {
        public static final PermissionManager INSTANCE;

        static {
            // A static final field must be assigned exactly once, so the loop works on this local
            // and INSTANCE is set once after the loop ends.
            PermissionManager instance = null;
            String step = "\u06e0\u06e4\u06d8\u06d9\u06ec\u06e0\u06e4\u06d7\u06dc\u06ec\u06df\u06e2\u06d6\u06e5\u06e6\u06eb\u06df\u06e4\u06e0\u06df\u06e7\u06e4\u06da\u06e5\u06dc\u06db";
            l1:
            while (true) {
                // The default case leaves step unchanged, so a key matching no case makes the loop
                // repeat with the same key.
                switch (step.hashCode() ^ 0x39e ^ 0x9290b8e1) {
                    case -857054023:
                        // The label makes this break leave the while loop; an unlabeled break
                        // would leave only the switch.
                        break l1;
                    case -364838143:
                        instance = new PermissionManager();
                        step = "\u06e2\u06e0\u06da\u06ec\u06e1\u06e6\u06d8\u06eb\u06e1\u06e6\u06d8\u06d6\u06e1\u06e1\u06db\u06e2\u06e6\u06d8\u06d6\u06d8\u06ec";
                        break;
                    default:
                        break;
                }
            }
            // If the construction case did not run before the loop exited, INSTANCE ends up null
            // and getInstance returns null.
            INSTANCE = instance;
        }
    }
}
