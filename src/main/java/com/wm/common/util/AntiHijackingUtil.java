/*
 * Helps the app tell what the user is looking at: whether the front package is this app or an
 * installed system app, which packages act as home screens, whether the top task belongs to one of
 * them, and whether the keyguard is up. Each method runs its steps inside a loop over a string
 * state. The string's hash, XORed with constants, picks the switch case, and a case does some work
 * and sets a new string, only sets a new string, or returns. listenActivity puts lifecycle
 * callbacks on the Application, and the stop callback holds the steps that call check.
 * checkActivity builds a list of system packages, gets the front package through ActivityManager
 * or getCurrentPkgName, and compares it with its own package and that list. isHome uses getHomes
 * the same way. Every method is static, and no fields are shared between them.
 */
package com.wm.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Activity劫持
 */
public class AntiHijackingUtil {
    /**
     * A compile-time constant, so any code that reads it gets the literal copied in at compile
     * time.
     */
    public static final String TAG = "AntiHijackingUtil";

    /**
     * Adds one ActivityLifecycleCallbacks object to the given Application, and after that the
     * callbacks run on lifecycle events of the process's activities. Each call adds another
     * listener. The parameter is final because the anonymous class below reads it in
     * onActivityStopped.
     */
    public static void listenActivity(final Application application) {
        // The start state. The loop hashes this string, the case it lands on does its step and
        // sets the next string, and the method only leaves through the return case.
        String state = "\u06dc\u06e5\u06e2\u06e6\u06e8\u06e2\u06e7\u06d6\u06ec\u06e1\u06e8\u06df\u06da\u06d6\u06e7";
        // (hash ^ 0xa6) ^ 0xedcc769e is the same as hash ^ 0xedcc7638, because XOR is associative:
        // 0x9e ^ 0xa6 = 0x38 in the low byte. A break ends the switch but not the while, so the
        // next pass hashes whatever string was just set.
        while (true)
            switch ((state.hashCode() ^ 0xa6) ^ 0xedcc769e) {
                // The only case that touches the Application. After it registers the callbacks it
                // sets a new state, and the loop keeps going until a string maps to case
                // 1086029494.
                case -2078274110:
                    // Each callback has its own small state loop. Only onActivityStopped does real
                    // work. The other six only reassign a local string or return, and none of them
                    // reads its Activity or Bundle argument.
                    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            // A local state that is set again on every call, so each creation
                            // event starts from the same string no matter what earlier events did.
                            String s = "\u06e8\u06dc\u06e5\u06d8\u06df\u06df\u06e8\u06ec\u06d9\u06e5\u06d6\u06db\u06dc\u06dc\u06ec\u06e8\u06e6\u06e4\u06e1\u06d8\u06eb\u06e2\u06e8";
                            // The while has no condition and the switch has no default. A string
                            // whose hash matched no case would be hashed again unchanged, so every
                            // string set here must map to one of the cases.
                            while (true)
                                switch ((s.hashCode() ^ 0x2b9) ^ 0x527fe1fe) {
                                    case -1578655096:
                                        s = "\u06d6\u06e1\u06eb\u06d8\u06e7\u06d8\u06d9\u06d9\u06e6\u06d8\u06ec\u06e8\u06e1\u06e6\u06e5\u06e0\u06e4\u06db\u06e1\u06db\u06e2\u06dc";
                                        break;
                                    case -1432028445:
                                        s = "\u06df\u06df\u06e6\u06df\u06da\u06e8\u06e0\u06e5\u06e8\u06d8\u06e1\u06d9\u06e6\u06d8\u06e5\u06da\u06d6\u06d8\u06da\u06ec";
                                        break;
                                    case 1801076869:
                                        s = "\u06e1\u06e4\u06da\u06e1\u06e2\u06e8\u06e4\u06db\u06dc\u06d8\u06e7\u06e4\u06e1\u06da\u06ec\u06e5\u06e8\u06d6\u06e6\u06e5\u06e8\u06df";
                                        break;
                                    case 1820709681:
                                        // The only exit. Until the hash reaches this case, the
                                        // method keeps reassigning s.
                                        return;
                                }
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {
                            String s = "\u06eb\u06dc\u06e7\u06e7\u06e4\u06d8\u06d8\u06e8\u06ec\u06e2\u06e0\u06eb\u06da\u06d9\u06d7\u06d7\u06da\u06e4\u06e8\u06e5\u06e8\u06e1\u06e4\u06eb\u06e0\u06e8\u06e1\u06e6\u06d8";
                            while (true)
                                switch ((s.hashCode() ^ 0x2fa) ^ 0xcc55aa7b) {
                                    case -1116311826:
                                        s = "\u06eb\u06ec\u06e5\u06d8\u06e4\u06e4\u06db\u06e6\u06e4\u06e5\u06e8\u06e5\u06d8\u06e1\u06d8\u06da\u06e6\u06da\u06e1\u06d8\u06e1\u06e1\u06e1\u06d8\u06d6\u06db\u06e6\u06dc\u06e4\u06e0";
                                        break;
                                    case 1282770208:
                                        s = "\u06e5\u06e2\u06e7\u06d6\u06d9\u06dc\u06d8\u06d6\u06e1\u06da\u06df\u06db\u06db\u06e6\u06e1\u06e6\u06d8\u06d8\u06e8\u06df\u06d9\u06db\u06e5\u06d7\u06db\u06e8\u06db\u06d9";
                                        break;
                                    case 1688130505:
                                        return;
                                }
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            // Here the return case comes first in the switch. In Java, the order
                            // of cases does not change which case is picked; only the hash value
                            // does.
                            String s = "\u06df\u06e8\u06eb\u06e7\u06eb\u06dc\u06d8\u06e2\u06eb\u06e5\u06e4\u06df\u06df\u06e5\u06db\u06dc";
                            while (true)
                                switch ((s.hashCode() ^ 0x103) ^ 0xce8be53) {
                                    case -1826337610:
                                        return;
                                    case -1139904404:
                                        s = "\u06eb\u06eb\u06e4\u06d7\u06ec\u06eb\u06e5\u06e6\u06e7\u06e6\u06df\u06e5\u06d8\u06e2\u06e0\u06e5\u06e2\u06d7\u06e1\u06d8";
                                        break;
                                    case 611596547:
                                        s = "\u06d8\u06e4\u06eb\u06df\u06dc\u06e7\u06eb\u06e8\u06dc\u06d8\u06db\u06e6\u06e7\u06d8\u06e5\u06eb\u06e7\u06d7\u06d6\u06e5\u06d9\u06e4\u06e4\u06e7\u06e2\u06d8\u06d8\u06d8\u06d8\u06e1\u06d8";
                                        break;

                                }
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                            // Like the other quiet callbacks, it reads nothing from the paused
                            // activity. It only walks its own states until the return case.
                            String s = "\u06eb\u06dc\u06e7\u06e8\u06e6\u06e1\u06e7\u06df\u06db\u06e7\u06eb\u06e1\u06d8\u06e8\u06d9\u06dc\u06d8\u06d7\u06e5\u06d9\u06dc\u06df\u06eb\u06e5\u06dc\u06db";
                            while (true)
                                switch ((s.hashCode() ^ 0x13) ^ 0xcd0d4dad) {
                                    case -1412896105:
                                        s = "\u06d7\u06e8\u06e7\u06d8\u06e8\u06e0\u06dc\u06d8\u06e6\u06d9\u06ec\u06d9\u06e4\u06d8\u06d8\u06e6\u06d8\u06d6\u06ec\u06da\u06dc\u06dc\u06e5";
                                        break;
                                    case 617645215:
                                        s = "\u06e4\u06eb\u06e6\u06d8\u06d8\u06e7\u06e8\u06d8\u06da\u06dc\u06e8\u06df\u06ec\u06db\u06e5\u06e5\u06e2\u06e5\u06d8\u06da\u06e7\u06e1\u06d9\u06d9\u06d7\u06d8\u06d8\u06d8\u06e1\u06e6";
                                        break;
                                    case -988765893:
                                        return;
                                }
                        }

                        @Override
                        public void onActivityStopped(Activity activity) {
                            // builder starts as null and is created only in case 406555570. The
                            // cases that append to it or call toString dereference it, so they
                            // need that case to have run earlier in the same call.
                            StringBuilder builder = null;
                            String s = "\u06e1\u06d8\u06e0\u06e2\u06e2\u06e7\u06d9\u06eb\u06e5\u06e8\u06e0\u06e0\u06e6\u06e1\u06e5\u06d8\u06e1\u06e1\u06e8\u06e1\u06ec\u06e2\u06e4\u06ec\u06dc";
                            // The only callback that reaches outside itself. Across its cases it
                            // can create a StringBuilder, append the stopped activity's simple
                            // class name and "-check", pass the text to LogUtil.e with "mx" as the
                            // first argument, and call check. The order of these steps comes from
                            // the string each case sets.
                            while (true)
                                switch ((s.hashCode() ^ 0x2ce) ^ 0xcb606c2b) {
                                    case -2088048714:
                                        s = "\u06e2\u06e7\u06db\u06d8\u06e5\u06d9\u06df\u06d9\u06d8\u06e8\u06e5\u06e0\u06ec\u06dc\u06e8\u06d8\u06ec\u06d6\u06d9\u06e4\u06d6\u06e0\u06d9\u06d6";
                                        break;
                                    case -1679008550:
                                        // Appends a literal suffix. For an activity class whose
                                        // simple name is LoginActivity, the text would be
                                        // "LoginActivity-check" if the name was appended first.
                                        builder.append("-check");
                                        s = "\u06e4\u06dc\u06d6\u06e2\u06d6\u06e6\u06d6\u06e5\u06e1\u06d8\u06db\u06d7\u06e2\u06e6";
                                        break;
                                    case -906664937:
                                        return;
                                    case -705572654:
                                        // Passes the Application captured from listenActivity, not
                                        // the stopped activity. check therefore gets the same
                                        // object on every stop.
                                        AntiHijackingUtil.check(application);
                                        s = "\u06e2\u06e4\u06d6\u06eb\u06ec\u06eb\u06dc\u06e8\u06da\u06e0\u06dc\u06df\u06d9\u06d9\u06d7\u06e8\u06d8\u06d6\u06d9\u06ec\u06dc\u06df\u06e7\u06d8\u06d7\u06e4\u06e0";
                                        break;
                                    case 366891553:
                                        s = "\u06da\u06df\u06d9\u06e0\u06e4\u06e4\u06da\u06e2\u06ec\u06d8\u06e5\u06df\u06e5\u06d6\u06ec\u06e1\u06e5\u06d8";
                                        break;
                                    case 406555570:
                                        builder = new StringBuilder();
                                        s = "\u06e1\u06ec\u06e6\u06db\u06eb\u06e6\u06d7\u06e0\u06e1\u06d8\u06d7\u06e1\u06da\u06e7\u06e6\u06eb\u06eb\u06ec\u06e8\u06d9\u06ec\u06e1\u06d8\u06e1\u06e1\u06d8\u06d8";
                                        break;
                                    case 1267213631:
                                        // toString copies whatever has been appended so far, so
                                        // the text depends on which append cases ran before this
                                        // one.
                                        LogUtil.e("mx", builder.toString());
                                        s = "\u06e5\u06db\u06db\u06e4\u06e1\u06e5\u06df\u06dc\u06dc\u06d8\u06e5\u06dc\u06e6\u06d8\u06ec\u06db\u06eb";
                                        break;
                                    case 1899924319:
                                        // getSimpleName drops the package part of the class name.
                                        // For an anonymous subclass it returns an empty string,
                                        // which would leave only the suffix in the text.
                                        builder.append(activity.getClass().getSimpleName());
                                        s = "\u06e8\u06eb\u06e6\u06d8\u06e4\u06e2\u06e7\u06eb\u06d9\u06d9\u06e5\u06d9\u06db\u06df\u06e7\u06d7";
                                        break;
                                }
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                            String s = "\u06e8\u06ec\u06e8\u06d8\u06d9\u06e4\u06e7\u06df\u06e1\u06e6\u06d8\u06da\u06e7\u06e5\u06d8\u06eb\u06e0\u06eb\u06d8\u06e6\u06e8\u06d8";
                            while (true)
                                switch ((s.hashCode() ^ 0xcd) ^ 0x942c1b1a) {
                                    case -1706053963:
                                        s = "\u06d9\u06e0\u06e8\u06d8\u06e2\u06d7\u06d6\u06d8\u06e8\u06e2\u06e6\u06e6\u06eb\u06d8\u06d8\u06df\u06d7\u06d7";
                                        break;
                                    case -541973909:
                                        s = "\u06d8\u06d6\u06e7\u06e8\u06d6\u06d6\u06d8\u06e6\u06db\u06e4\u06d8\u06e8\u06e1\u06d8\u06dc\u06e2\u06e8\u06ec\u06ec";
                                        break;
                                    case 908590994:
                                        return;
                                    case 1771489295:
                                        s = "\u06da\u06d8\u06d6\u06d8\u06e1\u06e8\u06e6\u06dc\u06e6\u06ec\u06d9\u06e5\u06e2\u06e7\u06e1\u06e6\u06d8\u06e1\u06e0\u06e8\u06d8\u06eb\u06eb\u06e5\u06d8\u06e1\u06e7\u06e2\u06e8\u06e6\u06db";
                                        break;
                                }
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            String s = "\u06d8\u06db\u06eb\u06e7\u06d7\u06e5\u06e5\u06d6\u06d6\u06eb\u06df\u06d6\u06d8\u06db\u06e7\u06df\u06e0\u06eb\u06df\u06e0\u06e1\u06d8";
                            while (true)
                                switch ((s.hashCode() ^ 0x334) ^ 0x4dc25450) {
                                    case -180594389:
                                        s = "\u06d9\u06e1\u06df\u06db\u06ec\u06dc\u06df\u06da\u06db\u06e5\u06db\u06e1\u06e0\u06e4\u06dc\u06df\u06e7\u06e5\u06e2\u06eb\u06ec";
                                        break;
                                    case -129912756:
                                        s = "\u06e5\u06e2\u06d8\u06d6\u06e2\u06e0\u06e5\u06e2\u06e2\u06e5\u06e2\u06dc\u06d8\u06e1\u06db\u06e2\u06e7\u06e8\u06d8\u06d8\u06e1\u06e4\u06e0\u06e8\u06d7\u06d7";
                                        break;
                                    case 390998747:
                                        return;
                                }
                        }
                    });
                    // Set after registration. From here the method only keeps looping until the
                    // return case, and nothing in this method takes the callbacks off again.
                    state = "\u06dc\u06dc\u06e5\u06ec\u06e0\u06ec\u06d7\u06e7\u06e8\u06db\u06e8\u06d6\u06e4\u06e4\u06ec\u06dc\u06eb\u06e5";
                    break;
                case 663499089:
                    state = "\u06e1\u06e8\u06df\u06e0\u06e0\u06db\u06e1\u06db\u06e1\u06d8\u06e2\u06df\u06da\u06d7\u06d6\u06d8\u06e6\u06e7\u06e5\u06d8\u06db\u06e8\u06d8\u06eb\u06e6\u06dc";
                    break;
                case 1086029494:
                    return;

            }
    }

    /**
     * A two-case state loop that reassigns its string or returns. It never reads application or
     * touches any other object, so a call from onActivityStopped has no effect beyond running this
     * loop.
     */
    public static void check(Application application) {
        String state = "\u06d8\u06e1\u06e5\u06e0\u06e1\u06da\u06e4\u06e8\u06dc\u06d8\u06e1\u06d8\u06d8\u06d8\u06e8\u06e6\u06d7\u06db\u06e0\u06ec\u06d8\u06ec\u06d9\u06e2\u06e8\u06d7\u06dc\u06e5\u06d6";
        while (true)
            switch ((state.hashCode() ^ 0x3a3) ^ 0x7798572a) {
                case -1457999822:
                    return;
                case 676868086:
                    state = "\u06e8\u06e0\u06e1\u06d8\u06d7\u06d9\u06e1\u06d8\u06e7\u06da\u06ec\u06e5\u06d8\u06d6\u06d8\u06ec\u06e4\u06e6\u06df\u06d9\u06e7\u06d7\u06df\u06e8";
                    break;
            }
    }

    /**
     * 判断前台应用是否为本应用或系统应用（Android5.0及以上通过进程信息获取前台应用）
     */
    public static boolean checkActivity(final Context context) {
        // ret is false at the start. It becomes true only in cases 351850047 and 229749124, and
        // each of them returns at once, so every other return gives back false.
        boolean ret = false;
        final PackageManager packageManager = context.getPackageManager();
        // Lists installed applications, with the flag that also returns packages uninstalled while
        // keeping their data. The list is sorted in place and walked once through the iterator
        // below.
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        // The comparator loads each app's display label through the PackageManager. Later matching
        // only tests equality and returns on the first hit, so the sorted order does not change
        // the result.
        Collections.sort(installedApplications, new ApplicationInfo.DisplayNameComparator(packageManager));
        // Filled with the package names of apps whose flags include FLAG_SYSTEM. It is read later
        // by the walk that compares entries with the front package.
        List<String> systemAppList = new ArrayList<String>();
        Iterator<ApplicationInfo> iterator = installedApplications.iterator();
        // continue appLoop goes back to the line that sets state to its start string, so each new
        // app begins from the same state. A plain continue only goes back into the inner while and
        // keeps the current state.
        appLoop:
        while (true) {
            String state = "\u06db\u06d9\u06e5\u06e8\u06dc\u06dc\u06e4\u06e2\u06dc\u06d8\u06d9\u06e0\u06eb\u06e5\u06dc\u06ec\u06e7\u06e4\u06d7\u06df\u06e1\u06e2\u06e1\u06e8\u06e7\u06d8";
            while (true) {
                switch (state.hashCode() ^ 0x6d506f85) {
                    case -91725393:
                        // The only test in this loop that depends on the data: the next string
                        // depends on whether any applications remain unread.
                        state = iterator.hasNext()
                                ? "\u06e2\u06e1\u06e7\u06d8\u06e4\u06db\u06e0\u06eb\u06e5\u06e6\u06ec\u06da\u06e0\u06e6\u06d6\u06e4\u06d9\u06eb\u06dc"
                                : "\u06e7\u06db\u06e1\u06e4\u06da\u06d9\u06e0\u06e6\u06df\u06e2\u06df\u06d8\u06d8\u06e1\u06d9\u06e6\u06d8\u06e1\u06ec\u06d9\u06e2\u06eb\u06db\u06da\u06e8\u06eb";
                        continue;
                    case 430177168:
                        state = "\u06e6\u06df\u06e8\u06d6\u06e1\u06d9\u06db\u06d7\u06e8\u06ec\u06dc\u06df\u06df\u06ec\u06e1\u06e7\u06eb\u06e6\u06d8\u06e6\u06df\u06e7\u06da\u06e5";
                        continue;
                    case 552312596: {
                        // Takes one app each time this case is entered. The flagState loop below
                        // always ends with continue appLoop, so this block never falls through
                        // into the next case.
                        final ApplicationInfo applicationInfo = iterator.next();
                        String flagState = "\u06df\u06eb\u06e8\u06d8\u06d6\u06d7\u06db\u06db\u06e5\u06d8\u06eb\u06db\u06d8\u06d7\u06d9\u06d6\u06e1\u06e6\u06d8\u06d8\u06d9\u06e8\u06e1\u06d8";
                        while (true) {
                            switch (flagState.hashCode() ^ 0x61f31a9a) {
                                case -926917284:
                                    flagState = "\u06d8\u06da\u06db\u06d7\u06da\u06df\u06e4\u06e1\u06e2\u06e6\u06e8\u06e1\u06db\u06e0\u06e1\u06d8";
                                    continue;
                                case -262700227:
                                    // FLAG_SYSTEM is bit 0x1, so the AND is nonzero only when that
                                    // bit is set. For flags 0x81, 0x81 & 0x1 = 1 and the test is
                                    // true; for 0x80 it is 0.
                                    flagState = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                                            ? "\u06dc\u06e6\u06e1\u06e0\u06dc\u06dc\u06d8\u06e8\u06e6\u06e7\u06d8\u06e7\u06e5\u06e6\u06ec\u06e4\u06e6\u06dc\u06dc\u06d6\u06d8"
                                            : "\u06d8\u06e8\u06d8\u06d8\u06e8\u06d8\u06d8\u06d7\u06d7\u06db\u06d8\u06e1\u06d6\u06dc\u06d6\u06e0\u06d6\u06e0\u06eb";
                                    continue;
                                // Goes to the next app without recording this one.
                                case 599161087:
                                    continue appLoop;
                                case 606480323:
                                    // Records the package name and goes to the next app. This is
                                    // the only place systemAppList grows.
                                    systemAppList.add(applicationInfo.packageName);
                                    continue appLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                    // Uses systemAppList as filled by earlier passes through case 552312596. Every
                    // path out of this block returns, so the method ends here.
                    case 1884655114: {
                        final ActivityManager activityManager = (ActivityManager) context
                                .getSystemService(Context.ACTIVITY_SERVICE);
                        int sdk = 0;
                        try {
                            // Build.VERSION.SDK holds the API level as a String, so "21" parses to
                            // 21. A value that is not a number leaves sdk at 0, which falls below
                            // the 21 threshold.
                            sdk = Integer.valueOf(Build.VERSION.SDK);
                        } catch (NumberFormatException e) {
                            // 解析失败时按0处理
                        }
                        String sdkState = "\u06e5\u06e6\u06e4\u06e0\u06d9\u06d6\u06d8\u06d7\u06e4\u06e5\u06d8\u06dc\u06da\u06e1\u06d8\u06e1\u06e6\u06e7\u06eb\u06eb\u06e6\u06d6\u06eb\u06e6\u06d8\u06e6\u06eb";
                        while (true) {
                            // Declared inside the loop, so it is definitely assigned only on the
                            // passes that reach case 723737495 or 1705050487. Their break leaves
                            // the switch and moves on to the name checks below.
                            String packageName;
                            switch (sdkState.hashCode() ^ 0x205c025f) {
                                case 723737495:
                                    // Reads the package of the top activity in the most recent
                                    // task. get(0) expects getRunningTasks to return at least one
                                    // entry, since an empty list throws IndexOutOfBoundsException.
                                    packageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
                                    break;
                                case 1469576764:
                                    // The only branch on platform level. sdk >= 21 chooses between
                                    // the running-task lookup and getCurrentPkgName; for example,
                                    // an sdk of 19 and one of 23 take different strings.
                                    sdkState = sdk >= 21
                                            ? "\u06d8\u06e0\u06e6\u06d8\u06df\u06da\u06da\u06eb\u06e4\u06e6\u06e2\u06d6\u06e8\u06d8\u06d6\u06e8\u06dc\u06e7\u06d7\u06e4\u06db\u06e1\u06e8\u06d8"
                                            : "\u06e7\u06e1\u06e0\u06e2\u06e5\u06e2\u06e6\u06d7\u06d6\u06d8\u06ec\u06ec\u06e6\u06e4\u06e2\u06df\u06df\u06e6\u06d6";
                                    continue;
                                case 1610546931:
                                    sdkState = "\u06e5\u06ec\u06da\u06ec\u06d9\u06e8\u06d8\u06dc\u06e2\u06ec\u06d7\u06eb\u06d6\u06eb\u06e0\u06e4\u06d9\u06dc\u06da\u06d9\u06da\u06e5\u06d8";
                                    continue;
                                case 1705050487:
                                    // getCurrentPkgName returns null, an empty string or a process
                                    // name. Null is tested below. An empty string passes that test
                                    // and then fails every equality test.
                                    packageName = getCurrentPkgName(context);
                                    break;
                                default:
                                    continue;
                            }
                            String nameState = "\u06dc\u06dc\u06d9\u06d7\u06d7\u06e5\u06e7\u06e1\u06da\u06e2\u06e1\u06d6\u06d8\u06d6\u06d6\u06eb\u06e4\u06e7\u06d6\u06e4\u06e5\u06d6\u06d8";
                            while (true) {
                                switch (nameState.hashCode() ^ 0x3c758375) {
                                    case -1442720238:
                                        // break leaves only this switch, so control reaches the
                                        // return after it with ret still false.
                                        break;
                                    case 647944397:
                                        nameState = "\u06eb\u06d8\u06e5\u06e4\u06e5\u06e2\u06d9\u06e8\u06db\u06da\u06e8\u06e6\u06d8\u06df\u06db\u06e2\u06da\u06dc";
                                        continue;
                                    case 653192688: {
                                        String selfState = "\u06e5\u06e8\u06e7\u06e1\u06db\u06e8\u06d8\u06e2\u06e2\u06e4\u06e6\u06e0\u06e6\u06d8\u06db\u06e5\u06e5\u06e2\u06e7";
                                        while (true) {
                                            switch (selfState.hashCode() ^ 0x5b918283) {
                                                case -888474772: {
                                                    // A fresh iterator over the system packages each
                                                    // time this case is entered. The walk ends either in
                                                    // case 351850047, which sets ret and returns true,
                                                    // or in case 313600926, which returns ret while it
                                                    // is still false.
                                                    final Iterator<String> systemAppIterator = systemAppList.iterator();
                                                    matchLoop:
                                                    while (true) {
                                                        String matchLoopState = "\u06d9\u06e2\u06e1\u06eb\u06d9\u06d9\u06e4\u06d6\u06e5\u06d8\u06e8\u06e7\u06ec\u06e1\u06d6\u06e1\u06d8\u06ec\u06e1\u06e5\u06da\u06e5\u06e1\u06e2\u06ec\u06d6";
                                                        while (true) {
                                                            switch (matchLoopState.hashCode() ^ 0x4efb7a18) {
                                                                case -987523281:
                                                                    matchLoopState = "\u06d8\u06e6\u06e1\u06d8\u06e8\u06e5\u06e8\u06df\u06d8\u06eb\u06db\u06e2\u06db\u06e8\u06ec\u06d9\u06d9\u06da\u06e8\u06d8\u06e2\u06e4\u06e6\u06e6\u06e0\u06e7";
                                                                    continue;
                                                                case -936035939:
                                                                    matchLoopState = systemAppIterator.hasNext()
                                                                            ? "\u06e0\u06d6\u06e2\u06d6\u06e4\u06da\u06db\u06e0\u06e8\u06d8\u06e0\u06e8\u06e1\u06d8\u06da\u06dc\u06e7\u06e2\u06eb\u06d6\u06d8\u06df\u06da"
                                                                            : "\u06d7\u06e8\u06e8\u06d8\u06da\u06da\u06d8\u06e1\u06db\u06e6\u06d8\u06d6\u06e2\u06d6\u06df\u06da\u06e8";
                                                                    continue;
                                                                case 313600926:
                                                                    return ret;
                                                                case 946837023: {
                                                                    String matchState = "\u06e5\u06da\u06ec\u06df\u06d7\u06e2\u06eb\u06ec\u06e5\u06d8\u06d7\u06dc\u06e7\u06d7\u06e8\u06d8\u06e7\u06df\u06ec\u06e6\u06df\u06e6\u06d8\u06d6\u06d8\u06d8\u06eb\u06dc\u06e7";
                                                                    while (true) {
                                                                        switch (matchState.hashCode() ^ 0x27e3fa9e) {
                                                                            case -129796659:
                                                                                // next() takes one list entry each time this case
                                                                                // runs. equals is called on the entry, not on
                                                                                // packageName, and a match or mismatch decides the
                                                                                // next string.
                                                                                matchState = systemAppIterator.next().equals(packageName)
                                                                                        ? "\u06eb\u06d7\u06d6\u06e4\u06e7\u06d6\u06d8\u06e1\u06df\u06e1\u06e2\u06e6\u06e8\u06d8\u06e1\u06e8\u06eb\u06e6\u06d6\u06d9\u06dc\u06eb\u06e8"
                                                                                        : "\u06e7\u06e6\u06db\u06db\u06e1\u06e7\u06d8\u06d9\u06e8\u06e2\u06dc\u06da\u06d7\u06d9\u06e8\u06d8\u06e5\u06e0\u06d8\u06dc\u06df\u06dc\u06e1\u06d9\u06e8\u06d8";
                                                                                continue;
                                                                            case 297094506:
                                                                                // Goes back to the top of matchLoop, where
                                                                                // matchLoopState is set to its first string again
                                                                                // before the next entry is tested.
                                                                                continue matchLoop;
                                                                            case 351850047:
                                                                                ret = true;
                                                                                return ret;
                                                                            case 767931090:
                                                                                matchState = "\u06e6\u06e8\u06e1\u06e6\u06da\u06db\u06da\u06ec\u06e6\u06d8\u06e7\u06db\u06e8\u06d8\u06e7\u06ec\u06e5\u06e5\u06ec\u06d8";
                                                                                continue;
                                                                            default:
                                                                                continue;
                                                                        }
                                                                    }
                                                                }
                                                                default:
                                                                    continue;
                                                            }
                                                        }
                                                    }
                                                }
                                                case -150796401:
                                                    selfState = "\u06e5\u06eb\u06e8\u06db\u06db\u06e7\u06d9\u06e1\u06d8\u06d7\u06df\u06e8\u06e8\u06dc\u06da\u06d7\u06d9\u06d6\u06e8\u06d9\u06db";
                                                    continue;
                                                case 229749124:
                                                    ret = true;
                                                    return ret;
                                                case 1844168797:
                                                    // Compares the front package with the package name
                                                    // of the given Context, and picks the next state
                                                    // from the result.
                                                    selfState = packageName.equals(context.getPackageName())
                                                            ? "\u06e7\u06ec\u06e6\u06e7\u06d7\u06e7\u06d8\u06e8\u06e5\u06e7\u06d7\u06e4\u06eb\u06e4\u06da"
                                                            : "\u06d7\u06dc\u06df\u06d9\u06e0\u06eb\u06e1\u06df\u06e1\u06d8\u06d7\u06dc\u06dc\u06e6\u06e8\u06e2\u06eb\u06db\u06e7";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 1022885653:
                                        // Tests packageName for null before any equals call is
                                        // made on it.
                                        nameState = packageName != null
                                                ? "\u06d9\u06d8\u06dc\u06d8\u06db\u06d8\u06e1\u06d8\u06d9\u06db\u06df\u06e2\u06ec\u06db\u06db\u06dc\u06dc"
                                                : "\u06e4\u06e5\u06d9\u06dc\u06eb\u06e5\u06d8\u06e0\u06d6\u06e8\u06e8\u06e6\u06e6\u06d8\u06d7\u06e4\u06df\u06d8\u06ec\u06d9\u06e0\u06e5\u06e7";
                                        continue;
                                    default:
                                        continue;
                                }
                                return ret;
                            }
                        }
                    }
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * 获取前台进程名称
     */
    public static String getCurrentPkgName(final Context context) {
        // The method returns only null, an empty string or the processName of an entry in the
        // list. pkgName is set to "" in one case and to processName in another.
        String pkgName = null;
        Field field;
        try {
            // Looks up the field by name with reflection on every call. If the lookup throws, the
            // stack trace is printed and field stays null, and each later getInt on it then throws
            // and is caught.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e1) {
            e1.printStackTrace();
            field = null;
        }

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which is why case 1939603347 tests the list
        // before the scan calls size() on it.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        String state = "\u06d6\u06d8\u06dc\u06da\u06e7\u06e6\u06d8\u06d6\u06da\u06e0\u06eb\u06e6\u06d7\u06e5\u06db\u06d6\u06e8\u06e1\u06e7\u06e0\u06ec\u06d8\u06eb\u06eb\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x57909a4f) {
                case -1306496501:
                    state = "\u06e5\u06ec\u06d7\u06d6\u06e7\u06da\u06d8\u06da\u06dc\u06d8\u06d9\u06e1\u06eb\u06ec\u06dc\u06e7\u06e8\u06d8\u06eb\u06e4\u06e8\u06db\u06df\u06e7\u06e6";
                    continue;
                case -1201975560:
                    // Sets an empty string. break leaves the switch, and the return after it hands
                    // back "", unlike paths that return pkgName while it is still null.
                    pkgName = "";
                    break;
                case 298126281: {
                    // i is declared outside processLoop, so continue processLoop keeps the
                    // increment. Only loopState is set again at the top of each pass.
                    int i = 0;
                    processLoop:
                    while (true) {
                        String loopState = "\u06db\u06e8\u06d6\u06d8\u06e5\u06ec\u06eb\u06d8\u06ec\u06e1\u06e0\u06dc\u06e5\u06e0\u06eb\u06dc\u06d8\u06e5\u06dc\u06da\u06d8\u06e8\u06d6\u06d8\u06e6\u06da\u06d7\u06eb\u06d9\u06e8";
                        while (true) {
                            ActivityManager.RunningAppProcessInfo appProcess;
                            processSwitch:
                            switch (loopState.hashCode() ^ 0xed10b36c) {
                                case -1949290392:
                                    // A null appProcess means no process was chosen. The result
                                    // step then returns pkgName, which is still null on this path.
                                    appProcess = null;
                                    break;
                                case -565029288:
                                    // Compares i with the list size, which is read again on each
                                    // test. For a list of three, indexes 0 to 2 pass and 3 does
                                    // not.
                                    loopState = i < appProcesses.size()
                                            ? "\u06e0\u06ec\u06e7\u06e1\u06dc\u06dc\u06d8\u06d7\u06e6\u06d6\u06e0\u06db\u06eb\u06df\u06df\u06e6"
                                            : "\u06d6\u06d7\u06df\u06d9\u06d9\u06e1\u06d8\u06e7\u06d9\u06d6\u06d8\u06e0\u06e6\u06e0\u06da\u06e7\u06e1\u06da\u06e6\u06d9\u06d6\u06e7\u06dc\u06d8\u06e2\u06df\u06e1\u06e8\u06df";
                                    continue;
                                case 201942183:
                                    loopState = "\u06d7\u06da\u06d9\u06e2\u06db\u06d8\u06d8\u06df\u06e0\u06e6\u06d8\u06d6\u06e6\u06da\u06db\u06d7\u06d6\u06e6\u06eb\u06df\u06d6\u06e0\u06e6\u06eb\u06d8\u06dc";
                                    continue;
                                case 1499161111: {
                                    // get(i) is only called here. appProcess is declared inside
                                    // the loop and gets its value in this case or in case
                                    // -1949290392 before the result step reads it.
                                    appProcess = appProcesses.get(i);
                                    String importanceState = "\u06d7\u06d7\u06e6\u06e7\u06db\u06d8\u06e7\u06db\u06e5\u06ec\u06da\u06d8\u06d8\u06e1\u06e5\u06e0\u06db\u06e2\u06eb";
                                    while (true) {
                                        importanceSwitch:
                                        switch (importanceState.hashCode() ^ 0x329b0ba0) {
                                            case -794664759:
                                                // More than one process can report
                                                // IMPORTANCE_FOREGROUND at the same time, so the raw
                                                // processState field is read as well before a
                                                // process is chosen.
                                                importanceState = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                                        ? "\u06d7\u06da\u06db\u06e0\u06e2\u06db\u06e8\u06da\u06e1\u06df\u06d9\u06da\u06e0\u06d6\u06db"
                                                        : "\u06e2\u06df\u06d9\u06d8\u06df\u06e8\u06d8\u06df\u06ec\u06dc\u06d8\u06db\u06e7\u06d8\u06e0\u06e6\u06e5\u06e7\u06e7\u06dc\u06e5\u06db\u06db\u06da\u06d9\u06d9";
                                                continue;
                                            case -474068670:
                                                // Leaves the switch without choosing this process,
                                                // so control goes to the increment and the next
                                                // index.
                                                break;
                                            case 516849314: {
                                                // 通过反射读取 processState
                                                Integer processState;
                                                try {
                                                    // getInt returns the raw int and autoboxing wraps
                                                    // it. Any exception, including the
                                                    // NullPointerException when field is null, is caught
                                                    // and leaves processState null.
                                                    processState = field.getInt(appProcess);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    processState = null;
                                                }
                                                String processStateCheck = "\u06e5\u06df\u06d9\u06df\u06df\u06d9\u06d8\u06e7\u06d9\u06e5\u06dc\u06d7\u06e5\u06da\u06e7\u06d6\u06e0\u06e6\u06ec\u06e2\u06dc\u06d8";
                                                while (true) {
                                                    switch (processStateCheck.hashCode() ^ 0xb915d809) {
                                                        case -1658426786:
                                                            processStateCheck = "\u06e8\u06d9\u06e6\u06d8\u06e5\u06e7\u06d9\u06e6\u06e5\u06db\u06d9\u06d6\u06eb\u06e6\u06eb\u06dc\u06d8";
                                                            continue;
                                                        case -803148187:
                                                            processStateCheck = processState != null
                                                                    ? "\u06ec\u06df\u06dc\u06df\u06e5\u06e6\u06d8\u06d9\u06e2\u06eb\u06d8\u06e1\u06db\u06db\u06e5\u06dc\u06d8"
                                                                    : "\u06e5\u06e4\u06d6\u06d8\u06e8\u06d6\u06d8\u06d7\u06e4\u06dc\u06d9\u06dc\u06e0\u06d7\u06d6\u06e0\u06d7\u06e5\u06e1\u06d8";
                                                            continue;
                                                        case -581899994:
                                                            // Leaves importanceSwitch, so this process is
                                                            // skipped through the increment and the next index
                                                            // is examined.
                                                            break importanceSwitch;
                                                        case -358587602: {
                                                            String topState = "\u06e0\u06e4\u06e5\u06d8\u06df\u06e7\u06e6\u06d8\u06db\u06e6\u06da\u06d9\u06e1\u06e7\u06ec\u06da\u06d7\u06e2\u06e2\u06da\u06e0\u06e6\u06dc\u06d8\u06e5\u06e5\u06dc";
                                                            while (true) {
                                                                switch (topState.hashCode() ^ 0x33c6a0f4) {
                                                                    case -2102606380:
                                                                        topState = "\u06eb\u06dc\u06e4\u06ec\u06e7\u06e1\u06e2\u06da\u06d8\u06dc\u06e2\u06d7\u06d7\u06e1\u06e4\u06e4\u06e4\u06e2\u06d6\u06e1\u06d7";
                                                                        continue;
                                                                    case -2003952518:
                                                                        break importanceSwitch;
                                                                    case 26471388:
                                                                        // Compares the field value with the literal 2. break
                                                                        // processSwitch keeps appProcess and goes to the
                                                                        // result step, and break importanceSwitch moves on
                                                                        // to the next index.
                                                                        topState = processState.intValue() == 2
                                                                                ? "\u06e6\u06d6\u06dc\u06dc\u06df\u06df\u06e2\u06db\u06df\u06db\u06e5\u06e0\u06df\u06df"
                                                                                : "\u06e4\u06e4\u06e5\u06e8\u06db\u06d8\u06e2\u06da\u06e4\u06e8\u06d7\u06df\u06d7\u06e8\u06e5\u06d8\u06e4\u06da\u06ec";
                                                                        continue;
                                                                    case 1353090388:
                                                                        // Ends the labelled processSwitch, not processLoop,
                                                                        // so control reaches the result step with the
                                                                        // current appProcess still set.
                                                                        break processSwitch;
                                                                    default:
                                                                        continue;
                                                                }
                                                            }
                                                        }
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                            case 1819050515:
                                                importanceState = "\u06d9\u06e1\u06d9\u06e4\u06d6\u06d8\u06d8\u06ec\u06e2\u06e2\u06e1\u06db\u06d9\u06d7\u06eb\u06e1\u06d8\u06da\u06d7\u06d9\u06e8\u06dc\u06d6\u06d8\u06e2\u06e7\u06e1\u06d8\u06e5\u06da\u06d8\u06d8";
                                                continue;
                                            default:
                                                continue;
                                        }
                                        // Reached only by leaving importanceSwitch. It moves to
                                        // the next index and starts processLoop again with a new
                                        // loopState.
                                        i++;
                                        continue processLoop;
                                    }
                                }
                                default:
                                    continue;
                            }
                            String resultState = "\u06d9\u06e5\u06e5\u06e1\u06d9\u06d9\u06ec\u06d6\u06d9\u06d7\u06e7\u06e6\u06d8\u06e5\u06dc\u06e6\u06d8";
                            while (true) {
                                switch (resultState.hashCode() ^ 0x523d8410) {
                                    case 202612450:
                                        // Chooses between returning the chosen process's name and
                                        // returning pkgName unchanged.
                                        resultState = appProcess != null
                                                ? "\u06d7\u06eb\u06e5\u06eb\u06e8\u06e0\u06e6\u06dc\u06e5\u06d8\u06e6\u06ec\u06d6\u06d8\u06dc\u06dc\u06e8\u06e2\u06e6\u06e2\u06ec\u06e7\u06e6\u06da\u06e8\u06db"
                                                : "\u06df\u06db\u06e2\u06dc\u06e6\u06dc\u06e5\u06e4\u06e7\u06d8\u06e0\u06d6\u06d8\u06e1\u06e8\u06d9";
                                        continue;
                                    case 1065768619:
                                        resultState = "\u06dc\u06e6\u06d6\u06d8\u06e8\u06df\u06d9\u06d7\u06e1\u06e6\u06e6\u06e1\u06e1\u06db\u06e6\u06e0\u06e5\u06e2\u06db\u06d6\u06db";
                                        continue;
                                    case 1370014140:
                                        return pkgName;
                                    case 1905856830:
                                        // processName is usually the package name. For extra
                                        // processes of an app it can be the package name plus a
                                        // colon suffix, such as com.example:remote.
                                        pkgName = appProcess.processName;
                                        return pkgName;
                                    default:
                                        continue;
                                }
                            }
                        }
                    }
                }
                case 1939603347:
                    state = appProcesses == null
                            ? "\u06d9\u06e7\u06d7\u06d6\u06e5\u06e0\u06dc\u06e5\u06e6\u06d8\u06e8\u06e1\u06e8\u06e8\u06dc\u06dc\u06d8\u06d6\u06df\u06e2\u06db\u06da\u06e0"
                            : "\u06e7\u06e8\u06d7\u06e4\u06eb\u06ec\u06dc\u06e8\u06da\u06d7\u06e2\u06e6\u06db\u06e8\u06dc\u06eb\u06e2\u06df\u06e7\u06ec\u06df\u06e6\u06d6\u06e7\u06d8";
                    continue;
                default:
                    continue;
            }
            return pkgName;
        }
    }

    /**
     * 获取桌面应用的包名
     */
    public static List<String> getHomes(Context context) {
        // Builds the list of package names of activities that resolve an ACTION_MAIN intent with
        // CATEGORY_HOME. They come in the order queryIntentActivities gives them.
        String s = "\u06d6\u06e7\u06d6\u06d8\u06da\u06d9\u06eb\u06e8\u06e6\u06e8\u06db\u06e7\u06dc\u06d8\u06db\u06d7\u06d6\u06df\u06e6\u06d8\u06e5\u06d6\u06db";
        // All four locals start null and are filled by separate cases. The cases that use intent,
        // packageManager, iterator or names rely on the cases that set them having run earlier in
        // the same call.
        Iterator<ResolveInfo> iterator = null;
        Intent intent = null;
        PackageManager packageManager = null;
        List<String> names = null;
        homeLoop:
        while (true)
            switch ((s.hashCode() ^ 0x1a8) ^ 0x910345c1) {
                case -1727010943:
                    packageManager = context.getPackageManager();
                    s = "\u06e7\u06da\u06e5\u06d8\u06dc\u06e4\u06e6\u06d8\u06df\u06d6\u06d8\u06e6\u06eb\u06dc\u06d8\u06e2\u06dc\u06e7\u06e7\u06e2\u06e8\u06d8\u06eb\u06ec\u06d6";
                    break;
                case -1653670725: {
                    String iteratorState = "\u06d7\u06da\u06e4\u06da\u06d9\u06d6\u06d8\u06d8\u06df\u06eb\u06e6\u06e2\u06ec\u06eb\u06e4\u06e2";
                    // A break here ends only the inner switch, so the while tests again. This
                    // block is left only through continue homeLoop, which first sets s.
                    while (true)
                        switch (iteratorState.hashCode() ^ 0xaa8f9752) {
                            case -1442527863:
                                // The string for the next step depends on whether the resolved
                                // list has more entries.
                                iteratorState = iterator.hasNext()
                                        ? "\u06da\u06ec\u06dc\u06d8\u06e8\u06da\u06e5\u06e5\u06eb\u06d7\u06df\u06d9\u06e7\u06eb\u06ec\u06da"
                                        : "\u06d7\u06df\u06d7\u06dc\u06e4\u06df\u06e5\u06e1\u06d9\u06e0\u06d8\u06e1\u06db\u06e8\u06e4";
                                break;
                            case -611857526:
                                iteratorState = "\u06e8\u06e1\u06d6\u06e6\u06e8\u06e1\u06e8\u06d6\u06d8\u06d6\u06d9\u06e1\u06d8\u06db\u06d7\u06d6\u06d8\u06e4\u06dc\u06e0\u06e6\u06e8\u06d9";
                                break;
                            case -172723759:
                                // Returns to the outer switch with the new s. iteratorState starts
                                // from its first string again the next time this case is entered.
                                s = "\u06ec\u06dc\u06d8\u06d6\u06e0\u06e1\u06d8\u06da\u06e6\u06db\u06e2\u06d6\u06e5\u06e8\u06dc\u06da\u06e5\u06e2\u06d9\u06d8\u06ec\u06e0\u06e7\u06df\u06e6\u06d8";
                                continue homeLoop;
                            case 36488989:
                                s = "\u06d7\u06df\u06d8\u06d7\u06e1\u06d8\u06d8\u06e2\u06db\u06da\u06ec\u06e7\u06e4\u06df\u06d7\u06ec";
                                continue homeLoop;
                        }
                }
                case -613371776:
                    // Sets the same string as case 1030169185, so both cases lead to the same next
                    // step.
                    s = "\u06da\u06e5\u06d7\u06e4\u06e7\u06dc\u06d8\u06ec\u06e1\u06e8\u06d8\u06db\u06e6\u06ec\u06e0\u06d6\u06d6\u06d8\u06dc\u06db\u06da";
                    break;
                case -392519941:
                    // Adds the package of the next resolved activity. Nothing removes duplicates,
                    // so a package with two home activities is listed twice.
                    names.add(iterator.next().activityInfo.packageName);
                    s = "\u06e6\u06e6\u06e5\u06d8\u06dc\u06eb\u06e0\u06e4\u06d7\u06db\u06d9\u06ec\u06db\u06d7\u06da\u06e7\u06e0\u06d6\u06da\u06dc\u06e0\u06da\u06ec\u06dc\u06d8\u06df\u06e8\u06e8\u06d8";
                    break;
                case 155045756:
                    // Adding CATEGORY_HOME to the ACTION_MAIN intent limits the query to
                    // activities that can act as the home screen.
                    intent.addCategory(Intent.CATEGORY_HOME);
                    s = "\u06e2\u06e2\u06db\u06d6\u06e6\u06e8\u06e2\u06eb\u06ec\u06eb\u06d9\u06dc\u06d8\u06db\u06e0\u06d6\u06e4\u06d8\u06e6\u06e1\u06dc\u06ec\u06e8\u06d7\u06d7\u06d9\u06e8\u06e7\u06d8";
                    break;
                case 418122358:
                    intent = new Intent(Intent.ACTION_MAIN);
                    s = "\u06eb\u06e4\u06e5\u06dc\u06e0\u06e1\u06da\u06e0\u06d9\u06d7\u06e2\u06e0\u06df\u06df\u06e8";
                    break;
                case 773563123:
                    names = new ArrayList<String>();
                    s = "\u06e8\u06e2\u06e8\u06d8\u06d6\u06ec\u06e1\u06d8\u06e4\u06ec\u06e5\u06d8\u06db\u06da\u06d8\u06d9\u06ec\u06e7\u06db\u06e8\u06e2";
                    break;
                case 1030169185:
                    // MATCH_DEFAULT_ONLY keeps only activities that also declare CATEGORY_DEFAULT
                    // in their filter, so home activities without it are left out.
                    iterator = packageManager.queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY).iterator();
                    s = "\u06da\u06e5\u06d7\u06e4\u06e7\u06dc\u06d8\u06ec\u06e1\u06e8\u06d8\u06db\u06e6\u06ec\u06e0\u06d6\u06d6\u06d8\u06dc\u06db\u06da";
                    break;
                case 1409014300:
                    // Returns the list that was built, so a caller that changes it changes this
                    // list.
                    return names;
                case 2104529171:
                    s = "\u06e4\u06eb\u06d6\u06db\u06e5\u06d7\u06d8\u06d9\u06e8\u06d8\u06d9\u06e5\u06e1\u06d8\u06eb\u06e8\u06d8\u06eb\u06dc\u06df\u06e2\u06d7\u06d6\u06e1\u06e7\u06dc";
                    break;
            }
    }


    /**
     * 当前栈顶应用是否为桌面应用
     */
    public static boolean isHome(Context context) {
        // Stays null until case 669468339 fills it. The case that reads it depends on that case
        // having run first.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
        String s = "\u06e2\u06e2\u06e7\u06e5\u06e6\u06e0\u06eb\u06e6\u06d7\u06d6\u06e4\u06ec\u06e5\u06d7";
        while (true)
            switch ((s.hashCode() ^ 0xf0) ^ 0x948fe486) {
                case -1654394470:
                    s = "\u06dc\u06e8\u06e8\u06d8\u06e4\u06e1\u06e7\u06d8\u06df\u06dc\u06e8\u06d8\u06e0\u06d6\u06e5\u06d8\u06d9\u06dc\u06ec\u06e6\u06e4\u06ec";
                    break;
                case -1538291369:
                    // Takes the package of the top activity in the newest task and checks it
                    // against a new launcher list. getHomes queries the PackageManager again on
                    // every call, and get(0) needs at least one task.
                    return getHomes(context).contains(runningTaskInfos.get(0).topActivity.getPackageName());
                case 669468339:
                    // getRunningTasks(1) asks for at most one task, the most recent one.
                    runningTaskInfos = ((ActivityManager) context
                            .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
                    s = "\u06e6\u06da\u06e0\u06ec\u06db\u06d8\u06d8\u06da\u06d7\u06df\u06dc\u06e4\u06d9\u06e5\u06e6\u06e8\u06d8\u06df\u06e5\u06d8\u06d8";
                    break;

            }
    }


    /**
     * 是否处于锁屏状态
     */
    public static boolean isReflectScreen(Context context) {
        // A two-case loop. One case moves the state on, and the other reads the keyguard state and
        // returns it.
        String s = "\u06e4\u06e5\u06e7\u06df\u06e8\u06e6\u06e4\u06e8\u06e5\u06d8\u06d6\u06e8\u06d6\u06db\u06ec\u06d8\u06d8";
        while (true)
            switch ((s.hashCode() ^ 0x1e) ^ 0x7ecbb961) {
                case -91678920:
                    s = "\u06d9\u06dc\u06e5\u06e7\u06da\u06e4\u06df\u06e4\u06eb\u06e8\u06d6\u06e6\u06d8\u06da\u06e0\u06e6";
                    break;
                case 383330134:
                    KeyguardManager mKeyguardManager = (KeyguardManager) context
                            .getSystemService(Context.KEYGUARD_SERVICE);
                    // inKeyguardRestrictedInputMode is true while the keyguard is shown or input
                    // is restricted. The value is read fresh on each call and not stored.
                    return mKeyguardManager.inKeyguardRestrictedInputMode();

            }
    }
}
