/*
 * Applies a bar style to an activity's window: status and navigation bar colors, and light-mode
 * status icons where the platform supports them. Each shorter overload fills in defaults and
 * forwards to a longer one, ending at the five-argument method, which can first turn color
 * resource ids into colors and then changes the window. Every method is a loop that switches on
 * the hash of a state string mixed with constants; each case either moves to another state, does
 * one step, or returns. Errors from resource lookup and window calls are caught and dropped, so a
 * failed call leaves the window partly or wholly unchanged rather than throwing.
 */
package com.garteto.wm_common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

public class StatusBarHelper {

    /**
     * Default entry point: it forwards with isLightMode false, so the light-icon visibility flag
     * is never requested on this path.
     */
    public static void translateStatusBarAndNavigationBar(Activity activity) {
        String state = "\u06db\u06d9\u06da\u06e7\u06e2\u06d8\u06ec\u06ec\u06d9\u06e6\u06e6\u06da\u06d7\u06d8\u06dc\u06dc\u06d8\u06d8\u06e1\u06ec\u06d6\u06d9\u06e6\u06e7\u06e8\u06dc";
        while (true) {
            // Each pass hashes the current state and XORs it with two constants; only the case
            // that returns ends the loop.
            switch (state.hashCode() ^ 0x208 ^ 0x70c87b04) {
                case -1859061944:
                    return;
                case -1647204716:
                    // Forwards to the boolean overload, so this chain ends with color 0 for both
                    // bars and isLightMode false.
                    translateStatusBarAndNavigationBar(activity, false);
                    state = "\u06e5\u06df\u06d8\u06d8\u06dc\u06e7\u06e4\u06eb\u06d9\u06e6\u06d8\u06dc\u06e0\u06d9\u06d8\u06e2\u06e4";
                    break;
                case -258209782:
                    state = "\u06e7\u06e7\u06d8\u06d9\u06d8\u06db\u06d8\u06df\u06e8\u06df\u06d6\u06e8\u06ec\u06d9\u06e6\u06d8\u06e4\u06df\u06db\u06e2\u06d6\u06e1\u06d8";
                    break;
            }
        }
    }

    /**
     * Takes two literal ARGB colors, not resource ids, so the bars can differ.
     */
    public static void translateStatusBarAndNavigationBar(Activity activity, int statusBarColor, int navigationBarColor, boolean isLightMode) {
        String state = "\u06e7\u06d9\u06e6\u06d8\u06e7\u06d9\u06e5\u06e6\u06d9\u06e8\u06d8\u06e6\u06e1\u06eb\u06e8\u06e0\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x325 ^ 0xa4951b22) {
                case -1106259218:
                    state = "\u06e1\u06d9\u06e5\u06d8\u06e0\u06ec\u06d6\u06d8\u06dc\u06db\u06d6\u06da\u06ec\u06d6\u06eb\u06e2\u06d6\u06d7\u06d9\u06d6\u06e4\u06e0";
                    break;
                case -1055030923:
                    state = "\u06e1\u06e2\u06e6\u06e4\u06dc\u06e4\u06d8\u06e4\u06d6\u06d8\u06e6\u06d6\u06e1\u06db\u06e8\u06e7\u06e4\u06e8\u06eb";
                    break;
                case -1025389106:
                    return;
                case -412889584:
                    state = "\u06e6\u06e6\u06dc\u06d8\u06e2\u06da\u06e0\u06e8\u06ec\u06d9\u06e0\u06e6\u06dc\u06db\u06e6\u06e5\u06d8\u06d6\u06ec\u06d7";
                    break;
                case 213707276:
                    state = "\u06e0\u06dc\u06e2\u06e4\u06e5\u06e7\u06d8\u06df\u06db\u06db\u06db\u06e0\u06dc\u06d8\u06e5\u06eb\u06df\u06e1\u06da\u06dc\u06e1\u06dc\u06df";
                    break;
                case 1762940945:
                    // Passes isColorRes false, so both ints are used as ARGB values as given and
                    // the resource lookup is skipped.
                    translateStatusBarAndNavigationBar(activity, false, statusBarColor, navigationBarColor, isLightMode);
                    state = "\u06d6\u06d6\u06d6\u06d8\u06e1\u06e6\u06d6\u06d8\u06dc\u06e6\u06e5\u06db\u06d8\u06d8\u06dc\u06e6\u06d8\u06e2\u06dc\u06d9\u06d6\u06e6\u06e2\u06e7\u06ec\u06e6\u06d8\u06df\u06eb\u06e4";
                    break;
            }
        }
    }

    /**
     * One color shared by both bars.
     */
    public static void translateStatusBarAndNavigationBar(Activity activity, int color, boolean isLightMode) {
        String state = "\u06dc\u06e6\u06e8\u06db\u06dc\u06d7\u06dc\u06ec\u06e8\u06e5\u06df\u06e5\u06e8\u06d8\u06d8\u06e6\u06e8\u06d7\u06da\u06eb\u06d6";
        while (true) {
            switch (state.hashCode() ^ 0x1bb ^ 0x775b7f7d) {
                case -1757812021:
                    state = "\u06e7\u06e4\u06d8\u06d8\u06e4\u06e4\u06e2\u06da\u06eb\u06d6\u06d8\u06e5\u06d8\u06db\u06e1\u06da\u06e1\u06e2\u06ec\u06e6\u06d8";
                    break;
                case -1019495099:
                    return;
                case -800151950:
                    state = "\u06e1\u06e2\u06eb\u06e7\u06ec\u06da\u06d7\u06e8\u06e4\u06e8\u06dc\u06e4\u06d7\u06e5\u06db";
                    break;
                case 101887978:
                    // Duplicates color into both bar arguments; for example 0xFF000000 gives an
                    // opaque black status bar and an opaque black navigation bar.
                    translateStatusBarAndNavigationBar(activity, color, color, isLightMode);
                    state = "\u06e2\u06e4\u06dc\u06d8\u06d8\u06eb\u06e1\u06e5\u06ec\u06d7\u06e2\u06e2\u06e0\u06df\u06d6\u06e2\u06e1\u06dc\u06d6\u06d8\u06e6\u06e1";
                    break;
                case 410055363:
                    state = "\u06d9\u06d7\u06eb\u06e2\u06d9\u06e2\u06d9\u06d8\u06d7\u06dc\u06e2\u06d8\u06d8\u06d7\u06df\u06d6\u06e5\u06e1\u06e7\u06e6\u06d8\u06eb\u06e2\u06e8\u06e8\u06e0\u06e6\u06d8";
                    break;
            }
        }
    }


    /**
     * Fully transparent bars with a chosen icon mode.
     */
    public static void translateStatusBarAndNavigationBar(Activity activity, boolean isLightMode) {
        String state = "\u06e6\u06e1\u06e5\u06d7\u06db\u06d6\u06d8\u06da\u06e7\u06e1\u06d8\u06ec\u06dc\u06e0\u06d9\u06df\u06e7\u06e8\u06e5\u06d8\u06e0\u06da\u06e0\u06d8\u06eb\u06e6";
        while (true) {
            switch (state.hashCode() ^ 0x263 ^ 0x9e1355cb) {
                case -1417941272:
                    return;
                case -880853187:
                    state = "\u06dc\u06e4\u06e5\u06df\u06e4\u06e6\u06d8\u06e8\u06d7\u06eb\u06e4\u06e2\u06dc\u06d8\u06dc\u06d7\u06eb\u06ec\u06d8\u06dc\u06dc\u06db\u06df";
                    break;
                case -65705877:
                    state = "\u06eb\u06e6\u06d9\u06d6\u06d6\u06d8\u06d6\u06eb\u06d8\u06d8\u06ec\u06df\u06e8\u06dc\u06df\u06e8\u06d8\u06da\u06d7\u06eb";
                    break;
                case 1347121942:
                    // Color 0 is ARGB with alpha 0, so both bars become fully transparent and the
                    // content laid out behind them shows through.
                    translateStatusBarAndNavigationBar(activity, 0, isLightMode);
                    state = "\u06ec\u06e2\u06d6\u06d8\u06e4\u06d8\u06db\u06e6\u06eb\u06e1\u06d7\u06db\u06dc\u06d8\u06eb\u06e2\u06e4";
                    break;
            }
        }
    }

    /**
     * Styles the window in stages: optional resource resolution, then window steps gated by
     * SDK_INT checks against 19, 21 and 23. When isColorRes is true, both int arguments are color
     * resource ids. isLightMode is only consulted inside the last gated stage.
     */
    public static void translateStatusBarAndNavigationBar(Activity activity, boolean isColorRes, int statusBarColor, int navigationBarColor, boolean isLightMode) {
        String state = "\u06db\u06e6\u06e7\u06d8\u06e4\u06db\u06dc\u06e7\u06e1\u06e5\u06d8\u06e6\u06e5\u06e7\u06e2\u06e6\u06e4\u06dc\u06e5\u06e6\u06d8\u06e0\u06e4\u06e0\u06e6\u06e1";
        while (true) {
            // The outer label lets any nested loop jump straight out of the outer switch to the
            // final return once styling is done or cannot continue.
            outer:
            switch (state.hashCode() ^ 0x4e97771e) {
                case -1049242512:
                    // The next state depends on whether activity is null, because every later step
                    // calls methods on it.
                    state = activity == null
                            ? "\u06d9\u06e6\u06d8\u06e5\u06eb\u06e2\u06dc\u06d7\u06db\u06e4\u06d7\u06db\u06e7\u06d9\u06dc\u06da\u06e2\u06e6\u06db\u06e5\u06d8"
                            : "\u06e4\u06d6\u06e5\u06d6\u06d7\u06e2\u06e5\u06e8\u06e4\u06eb\u06e7\u06eb\u06e0\u06e7\u06df\u06ec\u06e7\u06db\u06df\u06e1\u06d8\u06da\u06e7\u06d7\u06e6\u06e7\u06d8";
                    continue;
                case -708680479: {
                    // Inner machine for color resolution; breaking out of colorLoop also skips the
                    // window stage entirely.
                    String colorState = "\u06ec\u06dc\u06e0\u06d9\u06eb\u06e4\u06da\u06da\u06dc\u06d7\u06e7\u06e7\u06e2\u06e1\u06e0\u06e4\u06d8\u06e5\u06e6\u06e5";
                    colorLoop:
                    while (true) {
                        switch (colorState.hashCode() ^ 0xe51675a3) {
                            case 178681807:
                                // isColorRes picks the next state, which decides whether the
                                // resource lookup case runs before the window stage.
                                colorState = isColorRes
                                        ? "\u06e6\u06d6\u06e1\u06d6\u06e5\u06eb\u06e2\u06da\u06d8\u06d8\u06ec\u06d6\u06d7\u06e1\u06e7\u06d6\u06da\u06e8\u06db"
                                        : "\u06e6\u06e6\u06e7\u06e4\u06d7\u06d8\u06e0\u06e6\u06e1\u06db\u06d8\u06d7\u06d9\u06db\u06e6\u06d8";
                                continue;
                            case 274206180:
                                colorState = "\u06e1\u06db\u06d6\u06d8\u06e5\u06e5\u06e7\u06d8\u06da\u06e2\u06e6\u06d8\u06d8\u06da\u06dc\u06d9\u06dc\u06e7";
                                continue;
                            case 911606386:
                                // The colors are resource ids here
                                try {
                                    // Resolves the ids in place by overwriting the parameters, so
                                    // the later setStatusBarColor and setNavigationBarColor calls
                                    // receive ARGB values; Resources.getColor(int) applies no
                                    // theme.
                                    statusBarColor = activity.getResources().getColor(statusBarColor);
                                    navigationBarColor = activity.getResources().getColor(navigationBarColor);
                                    // Leaving the switch normally continues to the window stage
                                    // below.
                                    break;
                                } catch (Throwable ignored) {
                                    // An unknown id throws Resources.NotFoundException; this exits
                                    // colorLoop, and the method then returns without touching the
                                    // window.
                                    break colorLoop;
                                }
                            case 1128855698:
                                // Leaves the switch and falls through to the window stage without
                                // any lookup.
                                break;
                            default:
                                continue;
                        }
                        // Any exception from the window calls lands in the empty catch, after
                        // which control leaves colorLoop and the method returns.
                        try {
                            // The window is fetched once here and used by every step below.
                            Window win = activity.getWindow();
                            String sdkState = "\u06e7\u06df\u06da\u06e1\u06e8\u06d8\u06d8\u06da\u06eb\u06ec\u06db\u06e4\u06e7\u06e4\u06e8\u06d8\u06df\u06e4\u06e8\u06e6\u06e1\u06e8\u06e0\u06e4\u06e4";
                            while (true) {
                                switch (sdkState.hashCode() ^ 0xc80540bf) {
                                    case -304803506:
                                        sdkState = "\u06e1\u06ec\u06d9\u06df\u06e1\u06e0\u06d9\u06d8\u06e7\u06e4\u06d9\u06e1\u06da\u06e1\u06e6\u06d8";
                                        continue;
                                    case 116761010: {
                                        // Translucent status and navigation bars
                                        win.addFlags(67108864);
                                        // The values are 0x04000000 and 0x08000000, the two
                                        // WindowManager.LayoutParams translucent bits; each
                                        // addFlags call ORs one bit into the window's attributes.
                                        win.addFlags(134217728);
                                        String lollipopState = "\u06e6\u06da\u06e4\u06d8\u06db\u06d8\u06d8\u06e7\u06d6\u06e5\u06e4\u06e0\u06e1\u06d8\u06db\u06df\u06db";
                                        while (true) {
                                            switch (lollipopState.hashCode() ^ 0xad468c26) {
                                                case -1660739801:
                                                    // Window.setStatusBarColor and setNavigationBarColor
                                                    // exist from API 21, which is why this test guards
                                                    // the case that calls them.
                                                    lollipopState = Build.VERSION.SDK_INT >= 21
                                                            ? "\u06e5\u06df\u06d6\u06d7\u06df\u06e8\u06db\u06e8\u06e7\u06d8\u06e8\u06e5\u06df\u06ec\u06eb\u06e5\u06d8\u06e2\u06eb\u06e7\u06e7\u06e4\u06da\u06e2\u06eb\u06d6"
                                                            : "\u06e2\u06dc\u06e6\u06df\u06e0\u06d6\u06e6\u06d8\u06e6\u06d8\u06da\u06dc\u06e7\u06e0\u06dc\u06e2\u06ec\u06e6\u06e1\u06e0\u06e0\u06dc\u06da\u06d7\u06dc";
                                                    continue;
                                                case -268675373:
                                                    // From Lollipop on, draw the bars with the given colors instead
                                                    win.getDecorView().setSystemUiVisibility(1280);
                                                    // Integer.MIN_VALUE is the 0x80000000 bit,
                                                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; the window must
                                                    // draw the bar backgrounds itself for the colors set
                                                    // below to show.
                                                    win.addFlags(Integer.MIN_VALUE);
                                                    // The translucent bits added just above are cleared
                                                    // again here, because while they are set the system
                                                    // draws its own translucent background instead of
                                                    // the chosen color.
                                                    win.clearFlags(67108864);
                                                    win.clearFlags(134217728);
                                                    // These receive ARGB values, either the caller's or
                                                    // those resolved from resources above.
                                                    win.setStatusBarColor(statusBarColor);
                                                    win.setNavigationBarColor(navigationBarColor);
                                                    break;
                                                case 904513914:
                                                    break;
                                                case 1453302522:
                                                    lollipopState = "\u06e8\u06dc\u06e7\u06d8\u06d8\u06d7\u06d7\u06d8\u06eb\u06d6\u06e5\u06e2\u06ec\u06df\u06e1\u06e7\u06d8\u06da\u06da\u06df\u06e5\u06e7\u06db\u06d8\u06d6\u06df";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                            // Reached after the version switch above ends,
                                            // whichever of its breaking cases ran, to handle the
                                            // icon mode.
                                            String marshmallowState = "\u06d6\u06ec\u06e1\u06d7\u06db\u06e5\u06d8\u06e6\u06d7\u06e8\u06d8\u06db\u06df\u06db\u06d6\u06ec\u06e6\u06d8\u06da\u06d9\u06e4\u06e2\u06e2\u06e6";
                                            while (true) {
                                                switch (marshmallowState.hashCode() ^ 0x10ba011b) {
                                                    case -1908095319: {
                                                        // Icon-mode machine; once its switch breaks, control
                                                        // leaves the outer switch at break outer.
                                                        String lightState = "\u06eb\u06ec\u06e8\u06e0\u06e4\u06e1\u06e8\u06e6\u06e8\u06e2\u06e8\u06e1\u06d8\u06d9\u06da";
                                                        while (true) {
                                                            switch (lightState.hashCode() ^ 0x3cb7bcfd) {
                                                                // 9216 is 0x2400, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                                                // plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                                                                // setSystemUiVisibility replaces the whole value, so
                                                                // the LAYOUT_STABLE bit set earlier is dropped.
                                                                case -2136823562:
                                                                    // Dark status bar icons
                                                                    win.getDecorView().setSystemUiVisibility(9216);
                                                                    break;
                                                                case -2050777983:
                                                                    lightState = "\u06eb\u06db\u06e6\u06da\u06d7\u06df\u06e6\u06d8\u06ec\u06e6\u06e4\u06e1\u06df\u06d6\u06e2\u06d9\u06e4\u06e0\u06d8\u06e5\u06e7\u06d8\u06d8\u06d8\u06e8";
                                                                    continue;
                                                                case -1608800849:
                                                                    // isLightMode selects the next state, which decides
                                                                    // whether the case that sets the light-icon
                                                                    // visibility runs.
                                                                    lightState = isLightMode
                                                                            ? "\u06eb\u06db\u06d6\u06d9\u06e4\u06e0\u06df\u06e0\u06e2\u06dc\u06d7\u06dc\u06e7\u06d6\u06df\u06d8\u06e2\u06e7"
                                                                            : "\u06d7\u06e6\u06d8\u06d8\u06db\u06d9\u06e1\u06e6\u06d8\u06e1\u06d8\u06d8\u06df\u06e5\u06db\u06d9\u06e8\u06d8\u06e4\u06e1\u06d9\u06d8\u06dc\u06e7\u06d8\u06e2\u06e4\u06d8\u06df\u06d6\u06d9";
                                                                    continue;
                                                                case -326345165:
                                                                    break;
                                                                default:
                                                                    continue;
                                                            }
                                                            // Ends styling by jumping out of every loop to the
                                                            // final return.
                                                            break outer;
                                                        }
                                                    }
                                                    case 351770618:
                                                        marshmallowState = "\u06e2\u06e4\u06e1\u06d8\u06e2\u06d6\u06ec\u06db\u06da\u06e4\u06da\u06e8\u06e7\u06d8\u06e8\u06e2\u06da\u06e1\u06e1\u06d9\u06dc\u06e5\u06e2\u06db\u06d8\u06da\u06d7\u06e7";
                                                        continue;
                                                    case 1260098339:
                                                        break outer;
                                                    case 1495790054:
                                                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API
                                                        // 23, which is why this test precedes the icon-mode
                                                        // step.
                                                        marshmallowState = Build.VERSION.SDK_INT >= 23
                                                                ? "\u06d8\u06e6\u06e5\u06d7\u06dc\u06da\u06e5\u06e6\u06e5\u06d8\u06d7\u06d8\u06eb\u06d8\u06ec\u06df\u06d8\u06e1\u06e1\u06d8\u06eb\u06e7\u06e6\u06d8"
                                                                : "\u06e2\u06e0\u06e1\u06e5\u06d9\u06eb\u06dc\u06d8\u06e1\u06d8\u06ec\u06df\u06e8\u06e7\u06e1\u06e0";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    }
                                    case 1236895185:
                                        // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION
                                        // were added in API 19, which is why this version test
                                        // precedes the case that sets them.
                                        sdkState = Build.VERSION.SDK_INT >= 19
                                                ? "\u06d7\u06e2\u06dc\u06d8\u06d7\u06ec\u06e1\u06e5\u06d9\u06e1\u06d8\u06e6\u06e4\u06df\u06e8\u06e8"
                                                : "\u06dc\u06dc\u06d8\u06d7\u06d8\u06e6\u06e1\u06db\u06e6\u06d8\u06e6\u06ec\u06e1\u06e2\u06dc\u06d8\u06d8";
                                        continue;
                                    case 1368188643:
                                        // Leaves all loops at once, ending the method without
                                        // further window changes.
                                        break outer;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                        // Ends colorLoop after the window stage, whether that stage completed or
                        // threw.
                        break;
                    }
                    // Leaves the outer switch so the return below runs.
                    break;
                }
                case -483702209:
                    state = "\u06ec\u06df\u06e7\u06dc\u06df\u06d9\u06e8\u06dc\u06e8\u06d8\u06dc\u06e4\u06d8\u06e4\u06ec\u06e8\u06e8\u06df\u06e0\u06d7\u06e0\u06d6\u06d8\u06df\u06dc\u06e5\u06d8";
                    continue;
                case 345244240:
                    break;
                default:
                    continue;
            }
            // Every break out of the outer switch reaches this return; cases that only change
            // state use continue to skip it.
            return;
        }
    }

}
