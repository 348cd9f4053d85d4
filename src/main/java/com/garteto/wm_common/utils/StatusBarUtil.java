/*
 * Sets how an Android status bar looks. It switches its icons between light and dark, makes it
 * transparent and drawn behind content, hides or shows it, drops its top inset, and sizes a view's
 * top padding to the bar height. The light and dark entry points call FlymeSetStatusBarLightMode
 * and MIUISetStatusBarLightMode. Those two work through reflection on window fields and methods
 * that may not exist, and they return false when that fails. Each method runs inside a loop that
 * switches on a value computed from a state string's hashCode; a case does one step, sets the next
 * state, leaves the switch or returns. Several methods call setSystemUiVisibility on the same
 * decor view with a whole new value. The last call wins, so flags set by one method can be cleared
 * by another.
 */
package com.garteto.wm_common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Every method is static and acts only on the Activity, Window or View passed to it, so callers
 * never need to keep an instance.
 */
public class StatusBarUtil {

    private static int statusBarHeight = -1;

    static {
        // The static initializer only compares a constant string's hashCode against a single case.
        // It reads and writes no field and calls nothing outside String.
        while (true) {
            switch ("\u06e2\u06da\u06d7\u06e5\u06d9\u06e4\u06e7\u06e7\u06db\u06e6\u06e5\u06dc\u06d8\u06e8\u06ec\u06d8\u06d8\u06e7\u06e5\u06e4\u06e2\u06e7\u06df"
                    .hashCode() ^ 0xeb ^ 0xc8b7e971) {
                case 803942375:
                    break;
                default:
                    continue;
            }
            break;
        }
    }

    /**
     * A no-argument constructor that only calls Object's; no instance field exists for it to set.
     */
    public StatusBarUtil() {
        super();
    }

    /**
     * Flyme：通过反射切换 meizuFlags 中的 MEIZU_FLAG_DARK_STATUS_BAR_ICON
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // The method returns true only from the path that writes updated flags back with
        // setAttributes. A null window cannot reach that path: window.getAttributes would throw
        // NullPointerException inside the try, and the catch turns it into false.
        String state = "\u06d8\u06da\u06d6\u06db\u06d6\u06e2\u06dc\u06db\u06d8\u06d6\u06e1\u06d8\u06d8\u06e1\u06e1\u06d8\u06e4\u06df\u06e0\u06e4\u06e7\u06e1";
        while (true) {
            // The switch key is the state string's hashCode XOR a constant. Cases that assign
            // state use continue to re-evaluate, and a case that breaks out falls to the return
            // false below the switch.
            switch (state.hashCode() ^ 0xf6538704) {
                case -573603420:
                    // The outcome of the null test on window only picks the next state string; the
                    // reflective work sits in its own case below.
                    state = window != null
                            ? "\u06d8\u06e7\u06d8\u06d8\u06ec\u06e7\u06dc\u06d8\u06e8\u06eb\u06df\u06eb\u06d6\u06d8\u06df\u06e7\u06e7\u06e1\u06e0\u06e6\u06e6\u06e1\u06e1"
                            : "\u06db\u06e6\u06dc\u06d8\u06e1\u06e5\u06d8\u06eb\u06e6\u06d8\u06e0\u06df\u06e8\u06da\u06e2\u06eb\u06eb\u06e4\u06d9\u06df\u06da\u06eb";
                    continue;
                case -244414621:
                    state = "\u06e4\u06e8\u06e5\u06d8\u06e5\u06df\u06ec\u06e6\u06e6\u06d6\u06d8\u06df\u06e2\u06d6\u06e4\u06e8\u06e4\u06e6\u06d8\u06dc\u06e7\u06d8";
                    continue;
                case 1125648629:
                    // All reflective steps share one try, so a missing field, access failure or
                    // null anywhere in it has the same outcome: break out of the switch and return
                    // false.
                    try {
                        // getAttributes hands back the LayoutParams object the window is using.
                        // Changing a field on it does not reach the window until setAttributes is
                        // called with it again.
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // getDeclaredField throws NoSuchFieldException when LayoutParams declares
                        // no such field, and that lands in the catch below. This lookup is what
                        // makes the method return false on windows without these fields.
                        Field darkFlagField = WindowManager.LayoutParams.class
                                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        // This field stores the flag word that the bit above is combined into, one
                        // value per LayoutParams instance.
                        Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        // getDeclaredField also returns non-public fields, and reading one without
                        // setAccessible(true) throws IllegalAccessException, which would end in
                        // false.
                        darkFlagField.setAccessible(true);
                        meizuFlagsField.setAccessible(true);
                        // A null receiver is accepted only for a static field. If this field were
                        // an instance field, getInt(null) would throw NullPointerException and the
                        // method would return false.
                        int darkFlag = darkFlagField.getInt(null);
                        // The current flag word is read from this window's own attributes, so
                        // every other bit already set is kept when the new value is written back.
                        int meizuFlags = meizuFlagsField.getInt(attributes);
                        // A second switch loop chooses between setting and clearing the bit; both
                        // outcomes end at the write-back below.
                        String innerState = "\u06e2\u06df\u06e5\u06dc\u06df\u06d9\u06d6\u06e7\u06e1\u06d6\u06d8\u06d8\u06e7\u06e6\u06db\u06e5\u06e5\u06e2\u06ec\u06e2\u06db\u06dc\u06eb\u06df";
                        while (true) {
                            int newFlags;
                            switch (innerState.hashCode() ^ 0xeab7d580) {
                                case -1392816923:
                                    // dark only picks the next inner state. The two results it can
                                    // lead to are the OR and the AND-NOT computations below.
                                    innerState = dark ? "\u06df\u06d6\u06e6\u06d8\u06df\u06e0\u06dc\u06e8\u06eb\u06db\u06d9\u06d6\u06d9\u06ec\u06db\u06dc\u06d8\u06dc\u06e7\u06e8\u06d8"
                                            : "\u06da\u06d8\u06d6\u06d8\u06dc\u06db\u06e1\u06e8\u06e2\u06d6\u06d8\u06e8\u06e5\u06d8\u06e2\u06e5\u06ec\u06e1\u06e8\u06e8\u06da\u06d6\u06e4";
                                    continue;
                                case 803261648:
                                    // OR sets the bit and keeps the rest. For example, meizuFlags
                                    // 0b0101 with darkFlag 0b0010 gives 0b0111; if the bit was
                                    // already set, the value does not change.
                                    newFlags = meizuFlags | darkFlag;
                                    break;
                                case 1096509587:
                                    // AND with the complement clears only that bit. For example,
                                    // meizuFlags 0b0111 with darkFlag 0b0010 gives 0b0101; if the
                                    // bit was already clear, the value does not change.
                                    newFlags = ~darkFlag & meizuFlags;
                                    break;
                                case 1279540796:
                                    innerState = "\u06db\u06dc\u06da\u06e8\u06e8\u06d6\u06d8\u06eb\u06e1\u06db\u06d7\u06e5\u06e8\u06dc\u06e4\u06da\u06db\u06d7\u06e6\u06da\u06d9\u06eb\u06e1\u06e5\u06d6\u06d8\u06d7\u06dc\u06df";
                                    continue;
                                default:
                                    continue;
                            }
                            // setInt writes into the same LayoutParams object that getAttributes
                            // returned. That is why the setAttributes call right after is enough
                            // to apply it.
                            meizuFlagsField.setInt(attributes, newFlags);
                            // setAttributes makes the window apply the changed params. Without it
                            // the flag word would change in the object but not on screen.
                            window.setAttributes(attributes);
                            // This is the only return true in the method, reached after both
                            // reflective reads and the write succeeded.
                            return true;
                        }
                    } catch (Exception e) {
                        // break leaves the outer switch, and the statement after the switch
                        // returns false. The exception is swallowed, so callers learn about
                        // failure only from the boolean.
                        break;
                    }
                // A case whose break also falls to return false, without attempting any
                // reflection.
                case 1176675486:
                    break;
                default:
                    continue;
            }
            // Any path that leaves the switch ends here, meaning the bit could not be read or
            // written on this window.
            return false;
        }
    }

    /**
     * MIUI：通过 setExtraFlags 设置 EXTRA_FLAG_STATUS_BAR_DARK_MODE，6.0以上同时设置系统亮色状态栏
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        // activity.getWindow() runs before any try block, so a null activity throws
        // NullPointerException to the caller instead of returning false.
        Window window = activity.getWindow();
        String state = "\u06e1\u06e5\u06db\u06e4\u06df\u06d8\u06e1\u06e0\u06d9\u06e5\u06eb\u06df\u06d8\u06e6\u06e6\u06d8\u06e4\u06ec\u06d8\u06d8\u06e5\u06df\u06e1\u06d8\u06d8\u06eb\u06db";
        while (true) {
            // As in FlymeSetStatusBarLightMode, each case assigns the next state, breaks to return
            // false, or runs the reflective block and returns from inside it.
            switch (state.hashCode() ^ 0xa0a22bfe) {
                case -533735468:
                    // window.getClass() in the block below sits outside both try blocks, so a null
                    // window reaching it would throw to the caller rather than give false.
                    state = window != null
                            ? "\u06e7\u06db\u06e0\u06d7\u06ec\u06d8\u06d8\u06eb\u06db\u06d9\u06dc\u06dc\u06e5\u06dc\u06d9\u06e2\u06d9\u06e6\u06d6"
                            : "\u06e2\u06db\u06da\u06e6\u06d7\u06db\u06e6\u06e5\u06e1\u06d8\u06e2\u06e4\u06e2\u06e8\u06e2\u06e5\u06d8\u06e1\u06db\u06e5\u06d8\u06db\u06e5";
                    continue;
                case -145122661:
                    // Breaking here leads to return false with no window call made.
                    break;
                case 1405038219:
                    {
                        // The method is looked up on the window's runtime class, not on
                        // android.view.Window, so a subclass that declares setExtraFlags is found.
                        Class windowClass = window.getClass();
                        // The second catch can return result only because the first try leaves
                        // normally in one way: after an invoke succeeds and result is set to true.
                        // Its catch breaks out of the switch instead.
                        boolean result;
                        try {
                            // Class.forName throws ClassNotFoundException when the named class is
                            // not on the device. The catch below then breaks to return false, and
                            // the second try never runs.
                            Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            // getField finds only public fields. Because the field is static, the
                            // argument passed to getInt is ignored, and a missing field throws
                            // NoSuchFieldException into the same catch.
                            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                            // getMethod also finds only public methods and needs an exact (int,
                            // int) signature; otherwise NoSuchMethodException ends in false.
                            Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);
                            String innerState = "\u06e0\u06e5\u06e6\u06eb\u06db\u06dc\u06d8\u06df\u06ec\u06d8\u06d8\u06eb\u06da\u06eb\u06dc\u06d7\u06eb\u06dc\u06e8\u06d6";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xccb5822f) {
                                    case -1573837677:
                                        // dark picks the next inner state. The two reachable calls
                                        // below pass the same mask as their second argument and
                                        // differ only in the first.
                                        innerState = dark ? "\u06e0\u06db\u06e1\u06e4\u06db\u06da\u06e7\u06e6\u06d8\u06e6\u06e5\u06ec\u06e2\u06e5\u06e8\u06eb\u06ec\u06e1\u06da\u06e8\u06e1\u06d8\u06e2\u06e4\u06d7"
                                                : "\u06d6\u06e6\u06d8\u06e0\u06e2\u06dc\u06d6\u06d7\u06e0\u06e1\u06df\u06d9\u06e4\u06eb";
                                        continue;
                                    case -729767161:
                                        {
                                            // Both arguments are darkModeFlag. Any exception
                                            // thrown by the target comes back as
                                            // InvocationTargetException and is caught below.
                                            setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                                            break;
                                        }
                                    case -322077862:
                                        {
                                            // The first argument is 0 while the second is still
                                            // darkModeFlag. Apart from dark's choice, this is the
                                            // only difference from the call above.
                                            setExtraFlags.invoke(window, 0, darkModeFlag);
                                            break;
                                        }
                                    case -169420629:
                                        innerState = "\u06ec\u06eb\u06d8\u06e2\u06d7\u06d6\u06d8\u06dc\u06e2\u06da\u06db\u06ec\u06eb\u06e0\u06e0\u06e6\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                                // result is set after either invoke completes. It becomes the
                                // return value if the system UI step later throws.
                                result = true;
                                break;
                            }
                        } catch (Exception e) {
                            // Any reflective failure breaks out to return false. The system UI
                            // visibility step is then skipped, so the decor view flags stay as
                            // they were.
                            break;
                        }
                        // This second try only touches system UI visibility. Since the flag call
                        // above has already worked, an exception here still returns result, which
                        // is true.
                        try {
                            String innerState = "\u06e5\u06d6\u06e7\u06d8\u06e1\u06e2\u06e6\u06d8\u06df\u06e7\u06e8\u06d8\u06eb\u06d8\u06e7\u06d9\u06da\u06df\u06e1\u06e0\u06d8\u06df";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x72a372e2) {
                                    case -1112566829:
                                        {
                                            // A third nested loop picks between the two visibility
                                            // values by dark. Each of its working cases returns
                                            // true directly.
                                            String modeState = "\u06e4\u06d6\u06e6\u06d8\u06e8\u06d9\u06d6\u06db\u06ec\u06df\u06dc\u06db\u06ec\u06eb\u06e4\u06e8";
                                            while (true) {
                                                switch (modeState.hashCode() ^ 0xd0fec041) {
                                                    case -2109307364:
                                                        // 0 replaces the whole system UI value, not just the
                                                        // light status bit. Layout flags such as 1280 set by
                                                        // transparencyBar are cleared in the same call.
                                                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                                                        return true;
                                                    case -1226631286:
                                                        // 9216 is 0x2400, which is
                                                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000) plus
                                                        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (0x400). It
                                                        // replaces all other system UI flags on the decor
                                                        // view.
                                                        activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                                                        return true;
                                                    case 434997775:
                                                        modeState = "\u06ec\u06e4\u06d6\u06d8\u06d6\u06da\u06eb\u06e5\u06d7\u06e1\u06d8\u06e7\u06dc\u06e1\u06dc\u06da\u06dc\u06d8\u06d7\u06db\u06e8\u06d8\u06e2\u06d9\u06e8\u06d8";
                                                        continue;
                                                    case 1681968590:
                                                        // dark only chooses which of the two visibility
                                                        // cases runs next.
                                                        modeState = dark ? "\u06d9\u06e7\u06e4\u06df\u06e6\u06e5\u06d8\u06e2\u06eb\u06e6\u06e5\u06e0\u06d9\u06e1\u06e7\u06e5\u06d8\u06dc\u06db\u06d7"
                                                                : "\u06e1\u06e4\u06e8\u06d8\u06e4\u06d7\u06e5\u06dc\u06e5\u06d8\u06df\u06e0\u06eb\u06df\u06e8\u06da\u06df\u06e7\u06e5\u06e1\u06dc\u06da\u06e0\u06da\u06da\u06e5\u06e6\u06e5";
                                                        continue;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    case -1068277131:
                                        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is defined from API
                                        // level 23, so this check decides the next state before
                                        // any visibility flag is written.
                                        innerState = Build.VERSION.SDK_INT >= 23
                                                ? "\u06d8\u06e4\u06e2\u06e4\u06eb\u06d6\u06d8\u06e8\u06e6\u06d6\u06d7\u06d9\u06e4\u06e0\u06d8\u06e7\u06d8\u06db\u06e4\u06e2\u06dc\u06e1\u06e8\u06d8"
                                                : "\u06d7\u06d8\u06e1\u06e6\u06db\u06e1\u06d8\u06e0\u06ec\u06da\u06d7\u06d8\u06e0\u06d9\u06ec\u06e5\u06db\u06e2\u06ec\u06da\u06e0\u06dc\u06d7\u06e5\u06dc\u06e5\u06e6";
                                        continue;
                                    case 378245790:
                                        innerState = "\u06e2\u06e7\u06d8\u06d8\u06eb\u06d8\u06e8\u06d6\u06e8\u06d7\u06dc\u06df\u06e8\u06e6\u06e1";
                                        continue;
                                    case 625315243:
                                        // This return reports success without touching system UI
                                        // visibility; the reflective flag call has already been
                                        // made.
                                        return true;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Exception e) {
                            // result can only be true here, because the first try sets it before
                            // this try starts.
                            return result;
                        }
                    }
                case 1738206175:
                    state = "\u06d7\u06dc\u06df\u06d8\u06d9\u06e5\u06d8\u06eb\u06e8\u06e8\u06d8\u06e5\u06d8\u06ec\u06e6\u06ec\u06d7\u06dc\u06d8\u06e2\u06e8";
                    continue;
                default:
                    continue;
            }
            // Reached when the loop breaks out of the switch, including after a reflective failure
            // in the first try.
            return false;
        }
    }

    /**
     * 状态栏亮色模式，设置状态栏黑色文字、图标
     *
     * @param activity
     * @return 1:MIUUI 2:Flyme 3:android6.0
     */
    public static int statusBarLightMode(Activity activity) {
        // The method's return value is whatever result holds when the returning case runs. Locals
        // start at 0, so a code is 0 until a case assigns it.
        String state = "\u06dc\u06d9\u06d6\u06d8\u06df\u06e1\u06d9\u06e0\u06d7\u06d6\u06da\u06dc\u06d9\u06e7\u06e2\u06eb";
        // The three type locals receive the codes 3, 2 and 1 listed in the Javadoc. result copies
        // one of them or is set back to 0.
        int androidType = 0;
        int flymeType = 0;
        int result = 0;
        int miuiType = 0;
        // sdkInt is filled once from Build.VERSION.SDK_INT and later compared with 21 in a
        // separate case.
        int sdkInt = 0;
        loop: while (true) {
            // continue loop re-dispatches the outer switch with the new state. break step leaves
            // it and lands on the fixed state assignment at the bottom of the loop.
            step: switch (state.hashCode() ^ 0x308 ^ 0xed44fd67) {
                case -2078532173:
                    androidType = 3;
                    state = "\u06d8\u06e2\u06e5\u06df\u06e7\u06db\u06e6\u06d9\u06e1\u06d8\u06e6\u06d8\u06e0\u06ec\u06e1\u06db";
                    continue;
                case -2007994018:
                    // The SDK level is stored in a local, so the later comparison reads the value
                    // taken here.
                    sdkInt = Build.VERSION.SDK_INT;
                    state = "\u06d9\u06d9\u06dc\u06e6\u06e4\u06e8\u06d8\u06df\u06e8\u06d7\u06e4\u06ec\u06df\u06d7\u06db\u06da\u06d7\u06da\u06e2\u06eb\u06e4";
                    continue;
                case -2004886956:
                    {
                        String innerState = "\u06da\u06e4\u06e5\u06da\u06e2\u06e8\u06d8\u06d9\u06e7\u06d7\u06d6\u06e1\u06da\u06e8\u06e2\u06db\u06e0\u06e5\u06d8\u06e6\u06db\u06e1";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xce10aecc) {
                                case -1870817950:
                                    // Both outcomes of the MIUI attempt leave through continue
                                    // loop with a fresh outer state; the inner loop never returns
                                    // itself.
                                    state = "\u06db\u06dc\u06e5\u06d9\u06e2\u06df\u06d8\u06e1\u06ec\u06e8\u06e4\u06e8\u06d9\u06d9\u06d6\u06d9\u06d7\u06dc\u06e6";
                                    continue loop;
                                case -1432113011:
                                    // The call is used as a test, but it also applies the vendor
                                    // dark-icon flag when it succeeds. Running this case has a
                                    // visible effect whatever state follows.
                                    innerState = MIUISetStatusBarLightMode(activity, true)
                                            ? "\u06ec\u06e5\u06e6\u06d8\u06e0\u06d6\u06e5\u06d9\u06e1\u06d8\u06e6\u06eb\u06e4\u06e5\u06dc\u06eb\u06d6\u06da\u06df\u06e1\u06d8\u06d6\u06d8\u06e0\u06e4\u06e7\u06e2\u06e7\u06d6"
                                            : "\u06dc\u06d7\u06d8\u06db\u06e5\u06e2\u06e8\u06e2\u06d8\u06dc\u06d9\u06da\u06db\u06e4\u06e7\u06d6\u06ec\u06e8";
                                    continue;
                                case -972553310:
                                    state = "\u06e7\u06e7\u06dc\u06d6\u06da\u06db\u06e8\u06e6\u06e0\u06df\u06d8\u06e8\u06e5\u06df\u06d7\u06e7\u06ec\u06e8\u06e2\u06e4\u06e4\u06d7\u06d7";
                                    continue loop;
                                case 1534167213:
                                    innerState = "\u06db\u06dc\u06e5\u06d8\u06d6\u06d7\u06e0\u06eb\u06db\u06e8\u06d8\u06e6\u06e4\u06d8\u06dc\u06d9\u06e5\u06db\u06db\u06e7";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1934437835:
                    state = "\u06d6\u06d8\u06db\u06d8\u06e4\u06e8\u06d8\u06db\u06e7\u06ec\u06e7\u06d9\u06dc\u06d7\u06db\u06df";
                    // result takes the API-level code 3 held in androidType; 0 if androidType has
                    // not been assigned yet.
                    result = androidType;
                    continue;
                case -1846469773:
                    state = "\u06e0\u06ec\u06e8\u06dc\u06eb\u06e8\u06d9\u06d6\u06e6\u06e5\u06d8\u06e5\u06d7\u06e7";
                    // result takes flymeType, which is 2 after its case runs and 0 before.
                    result = flymeType;
                    continue;
                case -1814581536:
                    // This is the only return. The caller gets 0, 1, 2 or 3 depending on which
                    // assignment to result ran last.
                    return result;
                case -1761780902:
                    state = "\u06eb\u06db\u06eb\u06e6\u06e0\u06e8\u06d8\u06d9\u06d8\u06d6\u06d8\u06e8\u06e1\u06e1\u06d8\u06db\u06d6\u06e6\u06d8\u06e6\u06e7\u06e6\u06db\u06db\u06e8\u06d8";
                    // The MIUI code 1 is recorded in its own local and copied to result in a later
                    // case.
                    miuiType = 1;
                    continue;
                // Three keys share one case and all move to the same next state.
                case -1510830631:
                case -738606707:
                case 1901491667:
                    state = "\u06ec\u06e6\u06e7\u06e4\u06e4\u06e2\u06eb\u06e6\u06e1\u06d8\u06e7\u06db\u06da\u06d7\u06eb\u06eb\u06df\u06e2\u06ec\u06df\u06eb\u06e5\u06da\u06eb\u06e8";
                    continue;
                case -1169421937:
                    state = "\u06ec\u06db\u06e8\u06d8\u06e5\u06ec\u06e6\u06e4\u06eb\u06da\u06d6\u06ec\u06d7\u06df\u06e2";
                    continue;
                case -970415651:
                    {
                        String innerState = "\u06db\u06db\u06e5\u06d8\u06d8\u06eb\u06da\u06df\u06da\u06d8\u06e5\u06ec\u06dc\u06d8\u06d9\u06e5\u06d7\u06ec\u06d9\u06d6\u06e1\u06e6\u06d6\u06d8\u06e5\u06eb";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x9561e2e7) {
                                case -1351116144:
                                    // The outcome of this comparison on the stored SDK level picks
                                    // either the next outer state or a break out of the switch.
                                    innerState = sdkInt >= 21
                                            ? "\u06d6\u06e4\u06dc\u06d8\u06e7\u06df\u06d9\u06db\u06e5\u06e1\u06d8\u06db\u06dc\u06ec\u06d9\u06e1\u06df\u06e0\u06d9\u06da\u06d8\u06db\u06e1\u06d8\u06d8"
                                            : "\u06db\u06e2\u06e5\u06d8\u06e5\u06e0\u06ec\u06dc\u06e6\u06e8\u06d8\u06e4\u06e2\u06da\u06d9\u06e4\u06d8\u06d8\u06e5\u06e4\u06d8\u06d8\u06d9\u06e6\u06eb\u06e5\u06e4\u06d8\u06e6\u06e8\u06d8";
                                    continue;
                                case -607785343:
                                    state = "\u06d9\u06eb\u06e5\u06d8\u06ec\u06e8\u06d6\u06e7\u06df\u06e8\u06d9\u06d6\u06e4\u06db\u06d6\u06e1\u06db\u06e2\u06df\u06e8\u06e5";
                                    continue loop;
                                case 203189857:
                                    // Leaves the outer switch, so the assignment after the switch
                                    // supplies the next state.
                                    break step;
                                case 1101752294:
                                    innerState = "\u06e4\u06e5\u06e5\u06d7\u06e8\u06df\u06d7\u06dc\u06db\u06ec\u06e2\u06e6\u06d8\u06d9\u06db\u06d8\u06d8\u06d9\u06dc\u06eb\u06d7\u06db\u06dc";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -942606525:
                    {
                        String innerState = "\u06dc\u06e7\u06eb\u06e0\u06e4\u06e1\u06e4\u06e5\u06d8\u06e8\u06e4\u06dc\u06e6\u06e8\u06d6\u06eb\u06da\u06e4\u06e1\u06d6\u06d7\u06e4\u06d7\u06d9\u06d8\u06e8\u06e0";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x32de7848) {
                                case -1023841705:
                                    innerState = "\u06e2\u06dc\u06d6\u06d8\u06e1\u06d6\u06e7\u06e4\u06e4\u06eb\u06e7\u06e4\u06e1\u06d8\u06d6\u06e4\u06e1\u06d8";
                                    continue;
                                case 669076742:
                                    state = "\u06e6\u06e0\u06eb\u06e2\u06e0\u06d7\u06da\u06db\u06e6\u06d8\u06d6\u06d9\u06e6\u06d8\u06eb\u06df\u06dc\u06e5\u06e5\u06e8";
                                    continue loop;
                                case 1432195789:
                                    // This case reads Build.VERSION.SDK_INT directly and compares
                                    // it with 23, the first level with
                                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
                                    innerState = Build.VERSION.SDK_INT >= 23
                                            ? "\u06e5\u06eb\u06eb\u06d8\u06e4\u06e5\u06e1\u06d8\u06d8\u06df\u06dc\u06d9\u06e0\u06e6\u06ec\u06e8\u06da\u06e8"
                                            : "\u06e2\u06d7\u06dc\u06dc\u06d8\u06dc\u06d8\u06e8\u06eb\u06e1\u06d8\u06eb\u06d6\u06e7\u06df\u06e2\u06df";
                                    continue;
                                case 1481928433:
                                    break step;
                                default:
                                    continue;
                            }
                        }
                    }
                case -714157280:
                    state = "\u06ec\u06e6\u06e7\u06e4\u06e4\u06e2\u06eb\u06e6\u06e1\u06d8\u06e7\u06db\u06da\u06d7\u06eb\u06eb\u06df\u06e2\u06ec\u06df\u06eb\u06e5\u06da\u06eb\u06e8";
                    // Resetting result to 0 means the caller gets 0 unless a later case copies a
                    // type code in.
                    result = 0;
                    continue;
                case -519158853:
                    state = "\u06e5\u06e6\u06da\u06e4\u06da\u06e6\u06d9\u06e6\u06e0\u06e2\u06db\u06e1\u06d8\u06e1\u06e5\u06e7\u06e5\u06e8\u06e1\u06eb\u06e1\u06e0\u06e2\u06df\u06d6\u06d8";
                    // result takes miuiType, which is 1 after the MIUI code case has run and 0
                    // before.
                    result = miuiType;
                    continue;
                case -62061793:
                    // Writes 9216, which is light status bar plus layout fullscreen. The value
                    // replaces every other system UI flag on the decor view.
                    activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                    state = "\u06e7\u06d7\u06d6\u06d8\u06d7\u06d7\u06e8\u06dc\u06df\u06d6\u06d8\u06e6\u06df\u06ec\u06e4\u06d7\u06db\u06d9\u06e2\u06db\u06e4\u06e6\u06d7\u06da\u06e5\u06d8\u06e1\u06d7\u06ec";
                    continue;
                case 89345428:
                    // The Flyme code 2 is stored here and copied to result in its own case.
                    flymeType = 2;
                    state = "\u06eb\u06d9\u06df\u06e7\u06d6\u06e5\u06e4\u06e5\u06e0\u06d6\u06d7\u06e8\u06d8\u06ec\u06da\u06e7\u06e6\u06e5\u06db\u06e8\u06d6";
                    continue;
                case 581738156:
                    {
                        String innerState = "\u06e7\u06d7\u06eb\u06e5\u06d7\u06df\u06eb\u06df\u06df\u06e1\u06e6\u06e7\u06d8\u06e0\u06e1\u06da\u06e1\u06df\u06e0\u06e2\u06db\u06e0\u06d8\u06da\u06e6\u06d8\u06e5\u06e7\u06e8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x743fe24f) {
                                case -1137288006:
                                    state = "\u06d6\u06e2\u06d9\u06e5\u06e6\u06d7\u06e8\u06dc\u06e6\u06d8\u06df\u06e6\u06e8\u06e1\u06db\u06e8\u06e6\u06e2\u06e6\u06d8\u06dc\u06e7\u06e0\u06d7\u06d7\u06d7";
                                    continue loop;
                                case -1038023399:
                                    state = "\u06d8\u06e1\u06d6\u06e1\u06d8\u06e0\u06e8\u06d9\u06eb\u06d9\u06df\u06d6\u06d7\u06e8\u06e4\u06e6\u06ec\u06e7\u06e2\u06dc\u06e1\u06e4\u06e2\u06e0";
                                    continue loop;
                                case 130217759:
                                    innerState = "\u06e4\u06dc\u06e1\u06d9\u06e8\u06e4\u06d8\u06dc\u06ec\u06e4\u06eb\u06d8\u06d8\u06dc\u06e8\u06df\u06e5\u06e4\u06e5";
                                    continue;
                                case 1550306316:
                                    // As with the MIUI call, this test also applies the dark-icon
                                    // flag to the window when it returns true.
                                    innerState = FlymeSetStatusBarLightMode(activity.getWindow(), true)
                                            ? "\u06e5\u06e7\u06e1\u06d8\u06dc\u06da\u06e5\u06d8\u06ec\u06e4\u06da\u06d9\u06dc\u06e1\u06d8\u06da\u06da\u06e6\u06e4"
                                            : "\u06dc\u06da\u06e2\u06d7\u06d8\u06ec\u06dc\u06e2\u06dc\u06d8\u06d7\u06e2\u06ec\u06dc\u06da\u06e1\u06d8\u06e8\u06e2\u06ec\u06dc\u06df\u06e1\u06e6\u06e0\u06e8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1706961184:
                    state = "\u06dc\u06d8\u06d7\u06e2\u06db\u06e4\u06db\u06e4\u06dc\u06db\u06d6\u06e5\u06ec\u06e0\u06e8\u06d8\u06e5\u06da\u06d8\u06e4\u06d8\u06db";
                    continue;
                default:
                    continue;
            }
            // Every break step in this method ends here, and the next pass goes on from this fixed
            // state.
            state = "\u06df\u06e1\u06d6\u06e6\u06e8\u06e0\u06e5\u06e2\u06e8\u06d8\u06e5\u06e4\u06e8\u06eb\u06e0\u06e0\u06da\u06e4\u06e2\u06e1\u06e5\u06db\u06e0\u06e1\u06e8";
        }
    }

    /**
     * 已知系统类型时，设置状态栏黑色文字、图标。
     *
     * @param activity
     * @param type     1:MIUUI 2:Flyme 3:android6.0
     */
    public static void statusBarLightMode(Activity activity, int type) {
        // Unlike the one-argument overload, this method does no detection: it relies on the caller
        // passing a code, such as the value the one-argument overload returned.
        String state = "\u06e2\u06d9\u06db\u06e0\u06e6\u06dc\u06e8\u06d9\u06e5\u06e6\u06e7\u06d8\u06e0\u06ec\u06e8\u06d6\u06df\u06e5\u06d8";
        loop: while (true) {
            // Cases that call a setter then move to another state; the comparisons on type live in
            // the three nested blocks.
            step: switch (state.hashCode() ^ 0xaf ^ 0xdfc4135d) {
                case -1321386966:
                    state = "\u06df\u06d8\u06d6\u06d8\u06dc\u06e6\u06df\u06d6\u06e4\u06ec\u06d6\u06e5\u06e4\u06e2\u06e1\u06d8\u06d7\u06db\u06e7\u06e6\u06d7\u06e5\u06d7\u06e8\u06d6";
                    continue;
                case -1249101359:
                    state = "\u06e8\u06dc\u06e8\u06d8\u06d7\u06e1\u06e1\u06eb\u06df\u06db\u06e7\u06e1\u06d8\u06d8\u06e8\u06d9\u06e5\u06df\u06eb\u06e0\u06e2\u06ec\u06d8\u06d8";
                    continue;
                case -1085764865:
                    {
                        // The boolean result is ignored, so a failed reflective call passes
                        // silently and the method still returns normally.
                        MIUISetStatusBarLightMode(activity, true);
                        state = "\u06ec\u06e1\u06e8\u06d8\u06db\u06e0\u06e8\u06d7\u06e1\u06d8\u06e5\u06e0\u06d6\u06e5\u06eb\u06e2\u06dc\u06e0\u06e5";
                        continue;
                    }
                case -686596389:
                case 1453046978:
                    break;
                case -405251027:
                    {
                        // The return value is ignored here as well. A window without the vendor
                        // fields is left unchanged with no sign to the caller.
                        FlymeSetStatusBarLightMode(activity.getWindow(), true);
                        state = "\u06ec\u06e7\u06dc\u06d8\u06dc\u06dc\u06e1\u06d8\u06e6\u06e6\u06d6\u06d8\u06e4\u06d7\u06e0\u06e4\u06df\u06d9\u06e0\u06e8\u06d8\u06d8";
                        continue;
                    }
                case -269779046:
                    // The only return; the method reports nothing.
                    return;
                case -1349713:
                    // 9216 again: light status bar plus layout fullscreen, replacing the decor
                    // view's whole system UI value.
                    activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                    state = "\u06e6\u06da\u06d6\u06ec\u06d9\u06df\u06e8\u06d8\u06eb\u06d9\u06e4\u06df\u06d9\u06e1\u06e6\u06d8\u06e1\u06e6\u06d8\u06d8\u06e2\u06d9\u06e7";
                    continue;
                case 908150911:
                    {
                        String innerState = "\u06d8\u06e8\u06dc\u06e4\u06e8\u06e6\u06d7\u06e8\u06e7\u06ec\u06eb\u06e1\u06d8\u06da\u06da\u06dc\u06d8\u06ec\u06e7\u06dc\u06df\u06d8\u06da\u06d9\u06e8\u06e6\u06da\u06d9\u06e0";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xc9819717) {
                                case -2046716173:
                                    break step;
                                case 1115205307:
                                    innerState = "\u06d9\u06e5\u06e5\u06da\u06da\u06db\u06e0\u06d9\u06da\u06e7\u06dc\u06d8\u06eb\u06d9\u06e6\u06e7\u06eb\u06d8\u06d8\u06db\u06e0\u06da\u06d8\u06da\u06d7";
                                    continue;
                                case 1538183307:
                                    // Compares type with 3. The outcome either leaves the switch
                                    // through break step or sets a new outer state.
                                    innerState = type == 3
                                            ? "\u06e6\u06ec\u06d9\u06e6\u06e5\u06d7\u06e2\u06dc\u06e7\u06d8\u06e2\u06eb\u06e7\u06db\u06e4\u06e1\u06dc\u06e0\u06dc\u06d8\u06d6\u06e0\u06e0"
                                            : "\u06e7\u06e5\u06e0\u06e1\u06e4\u06d8\u06df\u06e7\u06e0\u06eb\u06db\u06e5\u06e8\u06da\u06e0\u06d8\u06dc\u06e6";
                                    continue;
                                case 1762709839:
                                    state = "\u06df\u06e2\u06e8\u06ec\u06db\u06e1\u06d6\u06d9\u06ec\u06dc\u06d9\u06eb\u06da\u06d9\u06d7\u06df\u06e6\u06e8\u06d8";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1178076713:
                    {
                        String innerState = "\u06d9\u06e1\u06df\u06d8\u06ec\u06e5\u06d8\u06db\u06e8\u06e0\u06d6\u06dc\u06eb\u06df\u06e4\u06e0\u06e4\u06e4\u06eb";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x43ffdff6) {
                                case -2069115217:
                                    state = "\u06e1\u06d8\u06dc\u06d8\u06e0\u06df\u06dc\u06e1\u06ec\u06e6\u06d8\u06e6\u06db\u06dc\u06df\u06d8\u06d8";
                                    continue loop;
                                case -2038787754:
                                    innerState = "\u06dc\u06da\u06ec\u06e8\u06d6\u06e2\u06d8\u06e8\u06d8\u06d8\u06e1\u06e2\u06d7\u06e6\u06e2\u06db\u06d6\u06d9\u06e6\u06d7\u06d6\u06df\u06e0\u06e5\u06da";
                                    continue;
                                case -532209688:
                                    state = "\u06d6\u06e6\u06e1\u06d6\u06e8\u06e7\u06e6\u06e7\u06d6\u06d8\u06e6\u06e2\u06e7\u06db\u06da\u06da\u06d6\u06dc\u06e1\u06d8\u06e2\u06e0\u06df";
                                    continue loop;
                                case -75922762:
                                    // Compares type with 2, the Flyme code; each outcome sets a
                                    // new outer state.
                                    innerState = type == 2
                                            ? "\u06dc\u06e8\u06df\u06db\u06d9\u06e2\u06e1\u06eb\u06e5\u06e1\u06e7\u06d7\u06e7\u06e2\u06e1\u06d9\u06e0\u06e6"
                                            : "\u06da\u06d7\u06e5\u06d6\u06d7\u06e6\u06e8\u06e7\u06e1\u06d8\u06d8\u06e4\u06e5\u06e5\u06d9\u06e8\u06d8\u06dc\u06e1\u06da\u06ec\u06e0\u06e1\u06dc\u06d8\u06dc";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1707122238:
                    {
                        String innerState = "\u06e4\u06e0\u06e5\u06d8\u06db\u06ec\u06d6\u06d8\u06e0\u06db\u06e0\u06d7\u06e8\u06e7\u06da\u06df\u06dc\u06e7\u06da\u06e1\u06df\u06eb\u06df\u06dc\u06e1\u06e8\u06ec\u06df\u06d9";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xa101ff06) {
                                case -666819246:
                                    innerState = "\u06db\u06e6\u06d8\u06d8\u06da\u06d9\u06db\u06e5\u06db\u06e4\u06e7\u06d8\u06e4\u06d9\u06e2\u06e8\u06e1\u06d8\u06df\u06e4\u06ec\u06ec\u06d9\u06e6\u06e5";
                                    continue;
                                case 818956469:
                                    state = "\u06ec\u06d9\u06df\u06e4\u06d7\u06e5\u06e8\u06e1\u06e5\u06e0\u06e8\u06d6\u06d8\u06ec\u06e2\u06d9";
                                    continue loop;
                                case 1469832473:
                                    state = "\u06db\u06df\u06dc\u06d8\u06e5\u06e4\u06ec\u06d8\u06d8\u06d8\u06dc\u06d7\u06e6\u06d7\u06e6\u06d9\u06d6\u06d6\u06e7\u06d8";
                                    continue loop;
                                case 2048739338:
                                    // Compares type with 1, the MIUI code; each outcome sets a new
                                    // outer state.
                                    innerState = type == 1
                                            ? "\u06e4\u06db\u06dc\u06d8\u06e7\u06eb\u06d8\u06e6\u06e8\u06e1\u06d8\u06e1\u06e0\u06d6\u06e2\u06e7\u06e6\u06d8"
                                            : "\u06e1\u06d9\u06e5\u06d8\u06e7\u06ec\u06e4\u06e8\u06e8\u06d7\u06db\u06e6\u06db\u06e6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
            // Each break step lands here and continues from this fixed state.
            state = "\u06e6\u06da\u06d6\u06ec\u06d9\u06df\u06e8\u06d8\u06eb\u06d9\u06e4\u06df\u06d9\u06e1\u06e6\u06d8\u06e1\u06e6\u06d8\u06d8\u06e2\u06d9\u06e7";
        }
    }

    public static void StatusBarDarkMode(Activity activity, int type) {
        // This method mirrors the light-mode overload, with the vendor methods called with false
        // and the decor view reset to 0.
        String state = "\u06dc\u06eb\u06ec\u06d6\u06e4\u06dc\u06d9\u06e2\u06d8\u06e5\u06d7\u06e8\u06d8\u06e0\u06e7\u06e8\u06d8\u06d6\u06e0\u06d9\u06e4\u06db\u06d7\u06ec\u06ec\u06d6\u06e1\u06df\u06e1\u06d8";
        loop: while (true) {
            step: switch (state.hashCode() ^ 0xfd ^ 0xd1336e8) {
                case -1818850759:
                    // 0 wipes every system UI flag, including the layout flags written by
                    // transparencyBar. Content that relied on them can move when dark mode is
                    // applied.
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    state = "\u06e5\u06e8\u06d7\u06e0\u06e5\u06db\u06d6\u06e7\u06e5\u06d8\u06df\u06e2\u06dc\u06d8\u06d8\u06d6\u06e1\u06e2\u06d9\u06e6\u06da\u06dc\u06d9\u06d7\u06dc\u06d7";
                    continue;
                case -1056848170:
                    state = "\u06da\u06e6\u06dc\u06d8\u06e2\u06e5\u06e6\u06d8\u06db\u06ec\u06e2\u06eb\u06d6\u06e5\u06da\u06ec\u06db\u06e1\u06e6\u06dc\u06d8";
                    continue;
                case -967797519:
                    state = "\u06eb\u06d9\u06e2\u06e0\u06df\u06e0\u06d7\u06df\u06e6\u06d8\u06da\u06e6\u06e4\u06eb\u06d9\u06d7\u06e8\u06d7\u06e1\u06d8\u06eb\u06e6\u06d6\u06e4\u06d8\u06e1\u06e5\u06e5\u06d8";
                    continue;
                case -961790636:
                    {
                        String innerState = "\u06e6\u06e1\u06e7\u06e6\u06dc\u06d6\u06d8\u06e4\u06d6\u06db\u06d9\u06dc\u06e8\u06d8\u06e6\u06e6\u06d8\u06d9\u06d9\u06eb";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x75b20365) {
                                case -125928917:
                                    innerState = "\u06db\u06e2\u06db\u06e0\u06db\u06d7\u06da\u06e1\u06d9\u06d8\u06da\u06e7\u06e0\u06e4\u06e8\u06e6\u06da\u06e2\u06e0\u06e0\u06d8";
                                    continue;
                                case 119224654:
                                    // Compares type with 2; both outcomes set a new outer state.
                                    innerState = type == 2
                                            ? "\u06da\u06e2\u06da\u06d7\u06e5\u06d6\u06eb\u06dc\u06d6\u06d8\u06ec\u06e7\u06da\u06ec\u06ec\u06d8\u06ec\u06d6\u06da"
                                            : "\u06e8\u06df\u06df\u06ec\u06d6\u06e1\u06d8\u06d8\u06df\u06e8\u06e6\u06df\u06e6\u06d8\u06e4\u06e0\u06e1\u06d8\u06da\u06df\u06e6\u06d8\u06da\u06e2\u06ec\u06e6\u06d8\u06e2";
                                    continue;
                                case 1772977596:
                                    state = "\u06e2\u06e6\u06ec\u06e1\u06e8\u06dc\u06d9\u06d6\u06e6\u06d8\u06e5\u06eb\u06e1\u06e5\u06e0\u06e6";
                                    continue loop;
                                case 2075205430:
                                    state = "\u06da\u06e5\u06df\u06df\u06eb\u06e5\u06da\u06e5\u06e8\u06d8\u06d6\u06d6\u06da\u06d9\u06e6\u06e6\u06df\u06d7\u06d9\u06e7\u06e8\u06da\u06ec\u06da\u06e6\u06df\u06d7\u06dc\u06d8";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -290021626:
                case 1163660373:
                    break;
                case -139103136:
                    {
                        // false is passed as dark. The boolean result is dropped, so a failed
                        // reflective call goes unnoticed.
                        FlymeSetStatusBarLightMode(activity.getWindow(), false);
                        state = "\u06df\u06e7\u06e4\u06d9\u06e6\u06e1\u06d8\u06e8\u06eb\u06eb\u06d9\u06e0\u06dc\u06d8\u06df\u06e2\u06e5\u06e6\u06dc\u06d6\u06e6\u06d7\u06e8\u06d8\u06d7\u06d6\u06e1\u06d8";
                        continue;
                    }
                case 753617753:
                    {
                        String innerState = "\u06e4\u06db\u06db\u06d7\u06d9\u06db\u06d9\u06eb\u06e6\u06da\u06eb\u06dc\u06d8\u06df\u06e0\u06e7\u06df\u06e1\u06e6\u06d8\u06d7\u06d7\u06ec\u06d6\u06e5\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xfe170226) {
                                case -1690316787:
                                    // Compares type with 3; the outcome either leaves the switch
                                    // or sets a new outer state.
                                    innerState = type == 3
                                            ? "\u06d7\u06e8\u06d8\u06d8\u06e1\u06d9\u06dc\u06e2\u06e7\u06e5\u06d8\u06e6\u06dc\u06d8\u06e6\u06e1\u06d8\u06d8"
                                            : "\u06d7\u06d9\u06d8\u06d7\u06d6\u06d7\u06e6\u06e5\u06e5\u06e6\u06d9\u06d8\u06d8\u06e6\u06e6\u06e6\u06d8";
                                    continue;
                                case -677723180:
                                    innerState = "\u06df\u06e5\u06e4\u06e0\u06e0\u06db\u06e7\u06e6\u06e1\u06d8\u06df\u06e6\u06e8\u06e7\u06d9\u06e7\u06d6\u06e5\u06d6";
                                    continue;
                                case 842014703:
                                    break step;
                                case 2132500166:
                                    state = "\u06e7\u06d8\u06ec\u06ec\u06e1\u06d8\u06da\u06d8\u06eb\u06da\u06e1\u06e2\u06ec\u06d7\u06e0\u06e2\u06db\u06e4";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1088408601:
                    // The only return; nothing is reported to the caller.
                    return;
                case 1346368300:
                    {
                        // false is passed as dark. Inside, a successful flag call may also reset
                        // system UI visibility before returning.
                        MIUISetStatusBarLightMode(activity, false);
                        state = "\u06d8\u06dc\u06d9\u06e0\u06eb\u06dc\u06d8\u06e5\u06eb\u06d6\u06d8\u06e7\u06e2\u06d8\u06db\u06eb\u06d6\u06d8\u06e8\u06e7\u06dc\u06d8\u06d7\u06d8\u06da";
                        continue;
                    }
                case 1653183837:
                    {
                        String innerState = "\u06df\u06d9\u06e8\u06db\u06d7\u06d9\u06df\u06ec\u06dc\u06d8\u06db\u06ec\u06e8\u06e8\u06d6\u06d8\u06d7\u06e6\u06e1\u06eb\u06df\u06e2";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xfeb248b0) {
                                case -1501061575:
                                    state = "\u06e5\u06e1\u06e0\u06d9\u06e7\u06d8\u06e2\u06d8\u06e1\u06e2\u06eb\u06dc\u06d8\u06d6\u06e7\u06d8\u06e4\u06df\u06ec\u06dc\u06e5\u06eb\u06d8\u06eb";
                                    continue loop;
                                case -1045828425:
                                    // Compares type with 1, the MIUI code; each outcome sets a new
                                    // outer state.
                                    innerState = type == 1
                                            ? "\u06e5\u06e0\u06e8\u06d6\u06ec\u06e5\u06d8\u06e1\u06db\u06e2\u06d8\u06e0\u06d6\u06d7\u06d6\u06ec\u06e5\u06d7\u06eb\u06d6\u06e2\u06e1\u06d8\u06e6\u06e0\u06d6\u06d8"
                                            : "\u06df\u06e1\u06e6\u06d8\u06df\u06e5\u06dc\u06d8\u06e4\u06e4\u06eb\u06e1\u06e2\u06dc\u06e0\u06d9\u06e5\u06d8\u06db\u06d8\u06d8";
                                    continue;
                                case -785134857:
                                    innerState = "\u06e4\u06dc\u06d8\u06e0\u06d9\u06e1\u06e1\u06d6\u06d8\u06e7\u06e1\u06e1\u06d8\u06e8\u06ec\u06e0\u06e6\u06eb";
                                    continue;
                                case -741468603:
                                    state = "\u06d9\u06eb\u06d6\u06e1\u06da\u06d8\u06e0\u06d6\u06ec\u06d6\u06db\u06e1\u06d8\u06e4\u06db\u06e8\u06dc\u06dc\u06e1\u06d8\u06df\u06d8\u06e5\u06d8\u06e7\u06e8\u06d7";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
            // break step and the two-key case above both land here for the next state.
            state = "\u06e5\u06e8\u06d7\u06e0\u06e5\u06db\u06d6\u06e7\u06e5\u06d8\u06df\u06e2\u06dc\u06d8\u06d8\u06d6\u06e1\u06e2\u06d9\u06e6\u06da\u06dc\u06d9\u06d7\u06dc\u06d7";
        }
    }

    public static void transparencyBar(Activity activity) {
        // window stays null until its assigning case runs. Every other case here dereferences it,
        // so that case has to come before them.
        Window window = null;
        String state = "\u06e5\u06da\u06d7\u06e5\u06d7\u06e5\u06d8\u06d7\u06eb\u06d8\u06db\u06da\u06eb\u06eb\u06d8\u06dc\u06e5\u06df\u06e0\u06d9\u06dc\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x20 ^ 0x7d6dfeb5) {
                case -1782630325:
                    // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.getDecorView().setSystemUiVisibility(1280);
                    state = "\u06e0\u06d9\u06dc\u06d8\u06eb\u06e4\u06d7\u06db\u06d8\u06da\u06df\u06db\u06ec\u06d7\u06e0\u06d6\u06d8\u06eb\u06ec\u06e5\u06e2\u06e5\u06da";
                    continue;
                case -430400445:
                    // Color 0 has alpha 0, so the bar is fully transparent. setStatusBarColor,
                    // available from API level 21, only takes effect when
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is
                    // clear.
                    window.setStatusBarColor(0);
                    state = "\u06e7\u06e1\u06e8\u06e2\u06db\u06e2\u06da\u06d7\u06d8\u06d8\u06e7\u06e2\u06da\u06e4\u06d7\u06df\u06e4\u06eb\u06d6\u06df\u06ec\u06e4\u06e4\u06e5\u06e1\u06d8";
                    continue;
                case -164773041:
                    // Integer.MIN_VALUE is 0x80000000, the bit for
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. It lets the window paint the bar itself,
                    // so the color set by setStatusBarColor can show.
                    window.addFlags(Integer.MIN_VALUE);
                    state = "\u06d8\u06db\u06e1\u06d8\u06e5\u06e4\u06d6\u06d8\u06d7\u06e4\u06db\u06d8\u06da\u06e5\u06d8\u06d6\u06d9\u06e0\u06e7\u06e8";
                    continue;
                case -28790846:
                    // 67108864 is 0x04000000, FLAG_TRANSLUCENT_STATUS. While it is set, the color
                    // passed to setStatusBarColor is ignored.
                    window.clearFlags(67108864);
                    state = "\u06e8\u06e0\u06dc\u06e7\u06e5\u06e8\u06e2\u06e6\u06e1\u06d6\u06dc\u06ec\u06df\u06e7\u06e0\u06e6\u06e6\u06e7\u06e5\u06e7\u06e6\u06e0\u06e8\u06ec";
                    continue;
                case 222638426:
                    state = "\u06e5\u06ec\u06da\u06e8\u06ec\u06dc\u06d9\u06e0\u06d9\u06e8\u06e2\u06d8\u06d8\u06e8\u06e2\u06e1\u06d8\u06db\u06d6\u06e4\u06dc\u06e2\u06e6\u06e1\u06e4\u06ec";
                    continue;
                case 1099433615:
                    // The window is read from the activity; a null activity throws
                    // NullPointerException here.
                    window = activity.getWindow();
                    state = "\u06e0\u06eb\u06dc\u06d6\u06da\u06d8\u06d8\u06e1\u06e8\u06e1\u06db\u06d7\u06e6\u06d8\u06d7\u06e4\u06da\u06e6\u06e6\u06dc\u06e5\u06e4\u06ec\u06db\u06da\u06e1";
                    continue;
                case 1787170800:
                    // The only return. No SDK check appears among these cases.
                    return;
                default:
                    continue;
            }
        }
    }


    /**
     * 设置状态栏透明
     */
    public static void transparencyBar(Activity activity, boolean lightMode) {
        // As in the one-argument overload, window must be assigned by its case before the flag and
        // color cases run.
        Window window = null;
        String state = "\u06dc\u06e4\u06dc\u06db\u06d7\u06d6\u06e2\u06e1\u06df\u06d7\u06e0\u06e6\u06d8\u06e5\u06e0\u06e6\u06d8\u06e6\u06d8\u06d8\u06d9\u06e1\u06e5\u06d8\u06e5\u06d7\u06d9";
        loop: while (true) {
            // Besides the steps of the one-argument overload, this version picks the system UI
            // value from lightMode and an SDK level test.
            step: switch (state.hashCode() ^ 0x17f ^ 0xcb5b6f8e) {
                case -1211780367:
                    // Clears FLAG_TRANSLUCENT_STATUS (0x04000000) so the transparent color set in
                    // another case is used.
                    window.clearFlags(67108864);
                    state = "\u06e5\u06d9\u06d8\u06e8\u06e8\u06da\u06d6\u06d7\u06e0\u06e2\u06d9\u06e5\u06d8\u06e8\u06d6\u06e1\u06d8\u06e2\u06e0\u06e5";
                    continue;
                case -994315034:
                    // Writes 1280, layout fullscreen plus layout stable, with no light status bar
                    // bit.
                    window.getDecorView().setSystemUiVisibility(1280);
                    state = "\u06e8\u06e4\u06e6\u06e4\u06eb\u06e2\u06e8\u06d7\u06dc\u06e2\u06db\u06eb\u06e6\u06e7\u06db\u06e0\u06da\u06e1\u06da\u06e1\u06d8";
                    continue;
                case -658243954:
                    {
                        String innerState = "\u06d9\u06eb\u06dc\u06d8\u06e8\u06e0\u06d6\u06d8\u06e6\u06dc\u06d8\u06d8\u06e6\u06e8\u06d9\u06e5\u06eb\u06dc\u06e4\u06d6\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xc9e58271) {
                                case -629005041:
                                    state = "\u06e1\u06db\u06d6\u06da\u06d7\u06e5\u06da\u06dc\u06dc\u06d9\u06e2\u06e4\u06e4\u06eb\u06e5\u06d8\u06e1\u06e1\u06e4";
                                    continue loop;
                                case -122641444:
                                    // lightMode only selects the next outer state. The visibility
                                    // values this method can write are 1280 and 9216.
                                    innerState = lightMode ? "\u06e0\u06d7\u06df\u06e0\u06dc\u06e4\u06dc\u06e4\u06da\u06e5\u06da\u06e7\u06eb\u06e2\u06e6\u06d8\u06e4\u06ec\u06e0\u06d6\u06e7\u06ec\u06e0\u06db\u06df"
                                            : "\u06eb\u06e0\u06e7\u06e1\u06e7\u06e6\u06e6\u06e7\u06d8\u06e6\u06d8\u06e5\u06d8\u06e1\u06e5\u06e4";
                                    continue;
                                case 197391401:
                                    innerState = "\u06eb\u06ec\u06ec\u06e2\u06da\u06e5\u06d8\u06e4\u06e1\u06e1\u06e7\u06d8\u06d6\u06d6\u06e8\u06eb\u06e4\u06e6\u06e8\u06e7\u06d8\u06d8\u06eb\u06e4\u06d6\u06d8";
                                    continue;
                                case 2097669283:
                                    state = "\u06e5\u06d9\u06d7\u06d6\u06d9\u06e8\u06da\u06e6\u06d7\u06d9\u06e0\u06d6\u06e6\u06da\u06e5\u06dc\u06da\u06d8\u06e2\u06d7\u06d6\u06e8\u06e7\u06d7\u06da\u06d9\u06e6\u06d8";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -565991887:
                    // Sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (0x80000000), which the color call
                    // needs to have any effect.
                    window.addFlags(Integer.MIN_VALUE);
                    state = "\u06e7\u06dc\u06e7\u06d8\u06e8\u06e5\u06e5\u06e6\u06db\u06d7\u06e1\u06e7\u06e4\u06e6\u06eb\u06d6\u06e5\u06df\u06df\u06e2\u06df\u06d8\u06e4\u06e0\u06eb\u06da\u06e2\u06e4";
                    continue;
                case -550206144:
                    // getWindow on a null activity throws NullPointerException before any flag is
                    // changed.
                    window = activity.getWindow();
                    state = "\u06e8\u06d6\u06e5\u06e5\u06e1\u06dc\u06eb\u06e6\u06e6\u06d8\u06df\u06e5\u06da\u06e4\u06d9\u06d6\u06d6\u06da\u06e7";
                    continue;
                case -497716212:
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    window.getDecorView().setSystemUiVisibility(9216);
                    state = "\u06d7\u06d6\u06e0\u06dc\u06e8\u06e2\u06d8\u06d9\u06e1\u06dc\u06da\u06df\u06e7\u06e8\u06d8\u06d8\u06db\u06d9\u06dc\u06d6\u06e4\u06d6\u06e1\u06ec\u06e1\u06d6\u06e8\u06d8";
                    continue;
                case -160426656:
                    break;
                case 416632935:
                    {
                        String innerState = "\u06da\u06e4\u06ec\u06d9\u06d8\u06e5\u06d8\u06e5\u06df\u06db\u06da\u06db\u06e4\u06e4\u06d8\u06e0\u06da\u06e4\u06dc\u06dc\u06db\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xa6598698) {
                                case -1225781859:
                                    state = "\u06d7\u06d7\u06e6\u06d8\u06e5\u06e8\u06db\u06e8\u06e1\u06e5\u06e5\u06db\u06df\u06dc\u06d8";
                                    continue loop;
                                case 406365251:
                                    innerState = "\u06eb\u06e2\u06db\u06da\u06df\u06eb\u06e7\u06ec\u06e1\u06da\u06df\u06df\u06dc\u06e4\u06e5\u06e7\u06e1\u06e1\u06da\u06e0\u06d8\u06d8\u06d7\u06dc\u06da";
                                    continue;
                                case 1531882568:
                                    break step;
                                case 1586850041:
                                    // Compares the running SDK with 23, the first level that
                                    // defines the light status bar flag. The outcome leaves the
                                    // switch or sets a new outer state.
                                    innerState = Build.VERSION.SDK_INT >= 23
                                            ? "\u06df\u06da\u06d6\u06d9\u06eb\u06eb\u06dc\u06e0\u06e1\u06d8\u06e7\u06d9\u06db\u06e2\u06dc\u06e7\u06d8"
                                            : "\u06d7\u06da\u06e6\u06ec\u06df\u06d8\u06d9\u06e4\u06dc\u06d8\u06ec\u06ec\u06dc\u06e6\u06e4\u06d6\u06d8\u06df\u06eb\u06d9\u06dc\u06ec\u06ec\u06d9\u06e7\u06e0";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 563955897:
                    state = "\u06e5\u06e6\u06e8\u06d8\u06e4\u06d7\u06d8\u06d8\u06e6\u06e5\u06e1\u06d8\u06da\u06e0\u06d6\u06dc\u06d9\u06df\u06dc\u06d7";
                    continue;
                case 1019146375:
                    // Alpha 0 makes the bar fully transparent, so whatever is laid out under it
                    // shows through.
                    window.setStatusBarColor(0);
                    state = "\u06da\u06e1\u06e6\u06df\u06d8\u06d8\u06eb\u06eb\u06db\u06e7\u06e7\u06df\u06d6\u06da\u06db\u06ec\u06e5\u06d6\u06eb\u06df\u06e5\u06d8\u06d9\u06e8\u06d6";
                    continue;
                case 1441279006:
                    // A second case writes the same 1280 value as the one above, reached from a
                    // different state.
                    window.getDecorView().setSystemUiVisibility(1280);
                    state = "\u06e2\u06e7\u06e0\u06ec\u06e5\u06db\u06e7\u06df\u06ec\u06da\u06e5\u06d8\u06d6\u06e1\u06e1\u06d8\u06e7\u06e4\u06e4\u06d8\u06e7\u06e6\u06d8\u06e6\u06ec\u06d8\u06d9\u06d6\u06e1\u06d8";
                    continue;
                case 1449713334:
                    state = "\u06d8\u06e0\u06e7\u06db\u06db\u06df\u06e5\u06e6\u06ec\u06d8\u06e6\u06df\u06e2\u06df\u06e4\u06db\u06e2\u06e2\u06e5\u06d7\u06df\u06d8\u06da\u06db\u06d7\u06d8\u06d8";
                    continue;
                case 2045491807:
                    // The only return of the method.
                    return;
                default:
                    continue;
            }
            // Each break out of the switch continues from this fixed state.
            state = "\u06e8\u06e4\u06e6\u06e4\u06eb\u06e2\u06e8\u06d7\u06dc\u06e2\u06db\u06eb\u06e6\u06e7\u06db\u06e0\u06da\u06e1\u06da\u06e1\u06d8";
        }
    }

    /**
     * 获取状态栏高度，取不到资源时返回25
     */
    public static int getStatusBarHeight(Context context) {
        // resourceId is always assigned before the loop: either from the lookup or 0 after an
        // exception.
        int resourceId;
        try {
            // getIdentifier returns 0 when no resource has that name, type and package, and valid
            // ids are positive. The resourceId > 0 test below relies on that.
            resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        } catch (Exception e) {
            // The exception is printed and swallowed; the method still returns a height.
            e.printStackTrace();
            // 0 marks the lookup as failed, so the fallback value is used as for a missing
            // resource.
            resourceId = 0;
        }
        String state = "\u06e2\u06e4\u06d9\u06e6\u06e6\u06ec\u06e0\u06d7\u06e0\u06eb\u06d8\u06d8\u06e1\u06d7\u06d6\u06d6\u06dc\u06d9\u06d7\u06d8\u06e7\u06df\u06e6\u06e4";
        while (true) {
            int height;
            // height is assigned in two cases only, each followed by break and the return after
            // the switch.
            switch (state.hashCode() ^ 0x894225db) {
                case -782882188:
                    // getDimensionPixelSize converts the dimension to whole pixels for the current
                    // density. For example, 24dp at density 2.75 gives 66.
                    height = context.getResources().getDimensionPixelSize(resourceId);
                    break;
                case 393106522:
                    // The result of this positivity test on resourceId picks between reading the
                    // dimension and the fallback case.
                    state = resourceId > 0
                            ? "\u06e0\u06e8\u06dc\u06ec\u06e6\u06df\u06da\u06e7\u06e5\u06d8\u06dc\u06e0\u06d7\u06db\u06e5\u06eb\u06dc\u06d8\u06e8"
                            : "\u06e0\u06e5\u06e1\u06d6\u06d7\u06e7\u06d6\u06e8\u06e7\u06e4\u06e2\u06db\u06d6\u06d8\u06d8\u06e2\u06d7\u06e1\u06e6\u06d8\u06d6\u06d8\u06e1\u06d8\u06dc";
                    continue;
                case 1178261458:
                    // The fallback is the literal 25, returned as it stands with no density
                    // conversion.
                    height = 25;
                    break;
                case 1321013014:
                    state = "\u06d7\u06db\u06dc\u06e6\u06e6\u06d6\u06d8\u06e1\u06ec\u06e5\u06d8\u06dc\u06d6\u06da\u06e5\u06d6\u06e0\u06ec\u06e6\u06e6\u06e7\u06d9\u06e6";
                    continue;
                default:
                    continue;
            }
            // Both height cases reach this single return.
            return height;
        }
    }

    /**
     * 设置paddingTop
     *
     * @param view 根布局
     */
    public static void appendStatusBarPadding(View view, int height) {
        // barHeight stays 0 until the case that calls getStatusBarHeight runs; the padding and
        // height cases read it.
        int barHeight = 0;
        String state = "\u06e4\u06d9\u06e4\u06e8\u06d8\u06e2\u06e7\u06d8\u06e6\u06e2\u06da\u06dc\u06eb\u06e5\u06df\u06df\u06ec\u06d9\u06df\u06d8\u06d8\u06e8\u06dc\u06e0";
        loop: while (true) {
            // The first check is the null test on view, since every other step dereferences it.
            step: switch (state.hashCode() ^ 0x366 ^ 0xbc14e075) {
                case -2064230388:
                    // The view's height becomes the bar height plus the requested height. For
                    // example, 66 + 120 gives 186. getLayoutParams returns null for a view that
                    // has none yet, which would throw here.
                    view.getLayoutParams().height = barHeight + height;
                    state = "\u06d8\u06d7\u06dc\u06e0\u06d9\u06e0\u06da\u06e5\u06e1\u06df\u06db\u06e4\u06e7\u06d7\u06e8\u06e5\u06d7\u06e8\u06db\u06d8\u06e1\u06d8\u06da\u06e4\u06e4\u06e4\u06e0\u06e6\u06d8";
                    continue;
                case -1983376388:
                    // The height comes from the view's own context, so the status bar resource is
                    // looked up in the resources of the context that inflated the view.
                    barHeight = getStatusBarHeight(view.getContext());
                    state = "\u06db\u06d9\u06e6\u06d8\u06db\u06e7\u06e5\u06dc\u06e8\u06d8\u06df\u06da\u06db\u06d8\u06e7\u06ec\u06d6\u06e4\u06d6\u06d8\u06e5\u06d7\u06e8\u06eb\u06e1\u06e1\u06d6\u06df\u06da";
                    continue;
                case -1921248961:
                    // Top padding is replaced, not added to. An existing top padding of 10 becomes
                    // 66 with a bar height of 66, while left, right and bottom padding keep their
                    // values.
                    view.setPadding(view.getPaddingLeft(), barHeight, view.getPaddingRight(), view.getPaddingBottom());
                    state = "\u06d6\u06df\u06df\u06d8\u06e7\u06e8\u06db\u06e0\u06e8\u06dc\u06d7\u06e5\u06dc\u06d6\u06da\u06d9\u06d8\u06e1\u06d8\u06e0\u06db\u06e1\u06d8";
                    continue;
                case -1476753203:
                    {
                        String innerState = "\u06d7\u06e8\u06e8\u06d8\u06e5\u06e6\u06e1\u06d8\u06eb\u06e5\u06e5\u06d8\u06df\u06e0\u06e5\u06d8\u06d7\u06d8\u06db\u06e6\u06da\u06e7\u06db\u06e5\u06da\u06d9\u06da\u06e2\u06e2\u06dc\u06d6\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xaa7ccdbf) {
                                case -2079063462:
                                    innerState = "\u06d7\u06df\u06e7\u06da\u06e7\u06d8\u06d8\u06db\u06dc\u06e5\u06d8\u06e8\u06e2\u06e1\u06d8\u06d8\u06e5\u06ec";
                                    continue;
                                case -173618511:
                                    state = "\u06da\u06eb\u06dc\u06d9\u06e4\u06e8\u06d8\u06e1\u06da\u06da\u06df\u06d8\u06e1\u06e4\u06dc\u06e5\u06d8\u06df\u06d9\u06e6\u06d8\u06e6\u06e4\u06e1";
                                    continue loop;
                                case -51724562:
                                    state = "\u06e4\u06ec\u06e6\u06eb\u06e0\u06e8\u06e1\u06e5\u06dc\u06e5\u06e6\u06d8\u06d8\u06e8\u06d8\u06e1\u06e2\u06df\u06e2\u06e6\u06e8\u06d8\u06ec\u06e6\u06dc\u06d8";
                                    continue loop;
                                case 2065253823:
                                    // The outcome of this positivity test on height picks between
                                    // the two layout height assignments: barHeight + height, or
                                    // height alone.
                                    innerState = height > 0
                                            ? "\u06d8\u06d8\u06e1\u06e7\u06e6\u06da\u06d8\u06e2\u06e5\u06d8\u06da\u06d6\u06d6\u06e0\u06ec\u06d8\u06d8\u06d7\u06e8\u06e5"
                                            : "\u06dc\u06ec\u06eb\u06d9\u06d6\u06da\u06db\u06e7\u06dc\u06d6\u06da\u06dc\u06da\u06d6\u06d8\u06e6\u06df\u06d7\u06e6\u06e0\u06e6\u06d8\u06da\u06e7\u06dc\u06d8\u06d9\u06e2\u06db";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1465808776:
                    state = "\u06e0\u06e7\u06dc\u06e6\u06df\u06e6\u06d6\u06d7\u06e8\u06d8\u06e4\u06eb\u06db\u06e1\u06e8\u06da\u06df\u06e2\u06e1\u06e1\u06d8\u06e5\u06d7\u06db\u06d9\u06e4\u06db\u06eb";
                    continue;
                case -1290421055:
                    // The only return; nothing is reported when view was null or no layout change
                    // was made.
                    return;
                case -44846297:
                    // The layout height is set to the requested value without the bar height
                    // added.
                    view.getLayoutParams().height = height;
                    state = "\u06d8\u06dc\u06e2\u06db\u06d7\u06d6\u06d7\u06d7\u06d9\u06e1\u06e5\u06d8\u06d8\u06df\u06e5\u06e7\u06d8\u06d8\u06e1\u06e1\u06d8\u06d6\u06eb\u06df";
                    continue;
                case 282488309:
                    state = "\u06d6\u06d7\u06e7\u06ec\u06d6\u06d6\u06d8\u06ec\u06e7\u06e1\u06e5\u06e1\u06e6\u06d8\u06db\u06e1\u06e4\u06d9\u06e5\u06d8\u06df\u06da";
                    continue;
                case 1197596484:
                    {
                        String innerState = "\u06da\u06da\u06e6\u06e0\u06d9\u06dc\u06e1\u06df\u06e1\u06d8\u06d7\u06d9\u06e1\u06d6\u06eb\u06d7\u06e4\u06e6\u06da\u06e0\u06e1\u06e8\u06d8\u06d9\u06e5\u06e6\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x5ea71acb) {
                                case -1525496367:
                                    break step;
                                case -817633300:
                                    innerState = "\u06da\u06e8\u06e6\u06d8\u06eb\u06da\u06da\u06d6\u06ec\u06e1\u06e7\u06e6\u06d8\u06e2\u06e5\u06e0\u06d6\u06e8\u06dc\u06d8";
                                    continue;
                                case 1614419097:
                                    state = "\u06e7\u06e1\u06e5\u06d8\u06d7\u06d7\u06e0\u06ec\u06e1\u06e4\u06e0\u06d6\u06e2\u06d7\u06db\u06e7\u06e8\u06e7\u06dc\u06d7\u06dc\u06d8\u06d8";
                                    continue loop;
                                case 1624200185:
                                    // This null test on view comes before any call on view; its
                                    // outcome only selects the next state.
                                    innerState = view != null
                                            ? "\u06dc\u06d7\u06eb\u06d7\u06db\u06e4\u06d6\u06e7\u06d6\u06ec\u06ec\u06e5\u06ec\u06ec\u06d9\u06e6\u06d7\u06e1"
                                            : "\u06da\u06d8\u06e1\u06d8\u06e7\u06e8\u06d6\u06e8\u06e6\u06e0\u06e2\u06dc\u06eb\u06eb\u06df\u06df\u06e6\u06d8\u06e7\u06e7\u06e8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1532185609:
                    break;
                default:
                    continue;
            }
            state = "\u06d8\u06dc\u06e2\u06db\u06d7\u06d6\u06d7\u06d7\u06d9\u06e1\u06e5\u06d8\u06d8\u06df\u06e5\u06e7\u06d8\u06d8\u06e1\u06e1\u06d8\u06d6\u06eb\u06df";
        }
    }

    /**
     * 移除paddingTop
     *
     * @param view 需要设置的view (即 根布局)
     */
    public static void removeStatusBarPadding(View view, int height) {
        // Undoes appendStatusBarPadding: the top padding goes to 0 and the layout height goes to
        // the value the caller passes.
        String state = "\u06d9\u06e7\u06e2\u06e8\u06dc\u06df\u06d6\u06e1\u06e1\u06e0\u06da\u06e8\u06d7\u06e5\u06db\u06dc\u06d8\u06d8\u06e5\u06e2\u06e1";
        loop: while (true) {
            switch (state.hashCode() ^ 0x70 ^ 0xea31f9ff) {
                case -1816533613:
                    // To restore the size used before the append, pass the same height. For
                    // example, after an append gave 66 + 120 = 186, passing 120 restores 120.
                    view.getLayoutParams().height = height;
                    state = "\u06df\u06da\u06dc\u06d8\u06da\u06da\u06e6\u06d8\u06db\u06dc\u06db\u06d6\u06db\u06d8\u06d8\u06e8\u06d7\u06d9\u06e7\u06ec\u06d6";
                    continue;
                case -1582120535:
                    state = "\u06e0\u06e8\u06d6\u06d6\u06dc\u06d7\u06e1\u06eb\u06da\u06e1\u06e2\u06e0\u06e8\u06db\u06d6\u06d8\u06d8\u06d6\u06eb";
                    continue;
                case -892111671:
                    {
                        String innerState = "\u06e4\u06da\u06e6\u06d8\u06e4\u06e6\u06ec\u06e2\u06e0\u06d8\u06d8\u06d8\u06df\u06d8\u06e8\u06d8\u06da\u06dc\u06e2\u06eb\u06df\u06e5\u06df\u06d9\u06da";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x94fe24db) {
                                case -1779520685:
                                    innerState = "\u06e8\u06eb\u06e5\u06e0\u06e2\u06d6\u06e1\u06d9\u06e4\u06eb\u06ec\u06d8\u06d8\u06d8\u06e7\u06d9\u06d8\u06e1\u06e8";
                                    continue;
                                case -1528438044:
                                    state = "\u06df\u06da\u06dc\u06d8\u06da\u06da\u06e6\u06d8\u06db\u06dc\u06db\u06d6\u06db\u06d8\u06d8\u06e8\u06d7\u06d9\u06e7\u06ec\u06d6";
                                    continue loop;
                                case -578245589:
                                    state = "\u06e0\u06e1\u06d7\u06e5\u06e4\u06e6\u06d8\u06df\u06d8\u06e6\u06d8\u06dc\u06d8\u06e7\u06d8\u06db\u06da\u06dc\u06d8\u06da\u06e5\u06e7\u06da\u06dc\u06df\u06df\u06e8\u06d8";
                                    continue loop;
                                case 106322997:
                                    // Tests view for null first. The padding and layout-height
                                    // steps both dereference it.
                                    innerState = view != null
                                            ? "\u06e1\u06ec\u06e6\u06e6\u06da\u06e1\u06d6\u06df\u06e6\u06e5\u06da\u06e4\u06e7\u06d7\u06d9\u06ec\u06db\u06e6\u06d8\u06dc\u06e7\u06e1\u06d8"
                                            : "\u06db\u06dc\u06e2\u06e2\u06e7\u06d7\u06e6\u06e6\u06d8\u06d8\u06e0\u06dc\u06e8\u06d8\u06db\u06df\u06da\u06d8\u06df\u06e1\u06d8\u06e4\u06d6\u06e8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 380494235:
                    // Top padding becomes 0 whatever it was before the append, so a view that had
                    // its own top padding loses it.
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                    state = "\u06d7\u06da\u06db\u06df\u06e7\u06d6\u06d9\u06d9\u06da\u06e5\u06d8\u06e7\u06df\u06dc\u06d8\u06db\u06e2\u06e8\u06da\u06e6\u06d8\u06e4\u06e6\u06e5\u06e8\u06e6\u06e7\u06d8";
                    continue;
                case 724438761:
                    state = "\u06dc\u06d7\u06d6\u06d8\u06e7\u06e4\u06ec\u06eb\u06d8\u06d6\u06da\u06e8\u06db\u06eb\u06d7\u06d8\u06d6\u06e5\u06e0\u06e2\u06df\u06df\u06eb\u06ec\u06e2\u06df\u06eb";
                    continue;
                case 1693552242:
                    // The only return of the method.
                    return;
                default:
                    continue;
            }
        }
    }

    /**
     * 显示或隐藏状态栏（切换全屏标志）
     */
    public static void setStatusBarHidden(Window window, boolean hidden) {
        // hidden selects which pair of flag operations runs, using FLAG_FULLSCREEN (1024) and
        // FLAG_FORCE_NOT_FULLSCREEN (2048).
        String state = "\u06e6\u06eb\u06e4\u06dc\u06e7\u06e4\u06d8\u06e4\u06e4\u06e4\u06e6\u06d9\u06d6\u06e8\u06db";
        loop: while (true) {
            switch (state.hashCode() ^ 0x1ce ^ 0x7f8581d) {
                case -1960298092:
                    {
                        String innerState = "\u06e1\u06df\u06ec\u06e0\u06d9\u06df\u06eb\u06df\u06d7\u06e4\u06e1\u06e8\u06dc\u06d8\u06d6\u06e5\u06e6O";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xcb18eff8) {
                                case -1396722756:
                                    innerState = "\u06d8\u06eb\u06d8\u06df\u06d7\u06d9\u06e5\u06d9\u06e5\u06d8\u06da\u06e5\u06e7\u06e4\u06d7\u06db";
                                    continue;
                                case -837180393:
                                    state = "\u06df\u06e2\u06dc\u06da\u06e6\u06e8\u06e0\u06e5\u06d6\u06d8\u06e6\u06e4\u06d8\u06dc\u06d9\u06e0\u06e7\u06e0\u06e2\u06da\u06e6\u06e8\u06df\u06d8\u06e2";
                                    continue loop;
                                case 790880108:
                                    // hidden only picks the next outer state. Each of its outcomes
                                    // then adds one of the two flags and clears the other.
                                    innerState = hidden ? "\u06e5\u06e0\u06e8\u06e1\u06e1\u06e1\u06d8\u06e0\u06e8\u06e1\u06d8\u06e4\u06e5\u06d9\u06e7\u06d6\u06d8\u06da\u06e8\u06d6\u06d8"
                                            : "\u06e4\u06e1\u06db\u06e2\u06d9\u06e2\u06eb\u06df\u06e1\u06d8\u06e2\u06ec\u06e7\u06e8\u06db\u06d7\u06d7\u06e8\u06e6";
                                    continue;
                                case 1583632462:
                                    state = "\u06e2\u06e1\u06e1\u06d6\u06e0\u06df\u06d6\u06d9\u06d8\u06eb\u06d9\u06ec\u06d8\u06e0\u06e6\u06d8\u06eb\u06e4\u06e8";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1650164966:
                    // 2048 is 0x800, FLAG_FORCE_NOT_FULLSCREEN. While it is set it overrides
                    // FLAG_FULLSCREEN, so it has to be cleared for a hidden bar.
                    window.clearFlags(2048);
                    state = "\u06d6\u06eb\u06e7\u06eb\u06d7\u06d6\u06d8\u06e5\u06d6\u06d6\u06e8\u06d9\u06e6\u06e7\u06e2\u06e8\u06e0\u06e1\u06e1";
                    continue;
                case -1273666269:
                    // 1024 is 0x400, FLAG_FULLSCREEN. Clearing it lets the status bar show again.
                    window.clearFlags(1024);
                    state = "\u06ec\u06dc\u06d8\u06dc\u06da\u06e5\u06d8\u06ec\u06e5\u06e1\u06d8\u06ec\u06d8\u06d6\u06e4\u06e6\u06d7\u06eb\u06ec\u06e0\u06d8\u06da\u06ec\u06d9\u06eb\u06df";
                    continue;
                case -803421565:
                    state = "\u06e8\u06ec\u06ec\u06da\u06e7\u06ec\u06db\u06e1\u06e7\u06e0\u06dc\u06e6\u06e7\u06e1\u06e7\u06e1\u06d8\u06e1\u06db\u06e1";
                    continue;
                case -474284854:
                    // Adding FLAG_FORCE_NOT_FULLSCREEN keeps the bar visible even if
                    // FLAG_FULLSCREEN is set elsewhere on this window.
                    window.addFlags(2048);
                    state = "\u06e1\u06d9\u06d7\u06db\u06e5\u06db\u06d9\u06d9\u06e8\u06d8\u06d9\u06e0\u06e1\u06d8\u06d6\u06e5\u06e8\u06df\u06e0\u06e4\u06ec\u06df\u06e5\u06d8";
                    continue;
                case -197409456:
                    state = "\u06e2\u06db\u06e5\u06d8\u06d9\u06ec\u06e5\u06d8\u06e7\u06e1\u06da\u06dc\u06ec\u06e7\u06ec\u06da\u06e6\u06e2\u06da\u06da\u06dc\u06e1\u06df";
                    continue;
                case 510432061:
                    // The only return; the window flags changed above apply without further calls.
                    return;
                case 779024144:
                    state = "\u06ec\u06dc\u06d8\u06dc\u06da\u06e5\u06d8\u06ec\u06e5\u06e1\u06d8\u06ec\u06d8\u06d6\u06e4\u06e6\u06d7\u06eb\u06ec\u06e0\u06d8\u06da\u06ec\u06d9\u06eb\u06df";
                    continue;
                case 2059324688:
                    // FLAG_FULLSCREEN hides the status bar for this window, provided
                    // FLAG_FORCE_NOT_FULLSCREEN is not also set.
                    window.addFlags(1024);
                    state = "\u06e0\u06e2\u06d6\u06d8\u06dc\u06e7\u06e8\u06d8\u06e6\u06eb\u06e1\u06d7\u06da\u06d9\u06d7\u06ec\u06dc\u06d8\u06e5\u06e8\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 设置状态栏文字样式（6.0以上通过 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR）
     */
    public static void setStatusBarStyle(Window window, boolean light) {
        // decorView stays null until its case runs. The visibility write depends on that case
        // having run first.
        View decorView = null;
        String state = "\u06d9\u06e5\u06d8\u06e0\u06eb\u06ec\u06e5\u06e1\u06e2\u06e8\u06ec\u06e8\u06eb\u06d9\u06e1\u06eb\u06e7\u06db\u06d9\u06e5\u06d8\u06eb\u06db\u06e7\u06d6\u06ec";
        // visibility is the value finally written; lightFlag holds 8192 once its case runs.
        int visibility = 0;
        int lightFlag = 0;
        loop: while (true) {
            switch (state.hashCode() ^ 0x3cb ^ 0xb54f4383) {
                case -1864292549:
                    state = "\u06e5\u06d7\u06ec\u06e5\u06e0\u06da\u06ec\u06e7\u06e5\u06d8\u06e4\u06d6\u06d9\u06e2\u06e7\u06e0\u06e8\u06dc\u06e6\u06d8\u06eb\u06da\u06dc\u06d8\u06e7\u06df\u06e1";
                    continue;
                case -1765574129:
                    state = "\u06e6\u06d9\u06d6\u06dc\u06e8\u06e7\u06d8\u06e6\u06e0\u06da\u06e8\u06da\u06ec\u06dc\u06da\u06da\u06da\u06da\u06d8\u06d8";
                    // visibility takes lightFlag, which is 8192 if its case has run and 0
                    // otherwise.
                    visibility = lightFlag;
                    continue;
                case -1729744886:
                    // The decor view is the view whose system UI visibility decides the bar's icon
                    // style.
                    decorView = window.getDecorView();
                    state = "\u06da\u06d7\u06df\u06d6\u06e8\u06d8\u06e4\u06d7\u06e6\u06eb\u06dc\u06d6\u06d9\u06e7\u06eb\u06dc\u06d8\u06e0\u06e1\u06e5\u06e6\u06d6\u06da\u06e8\u06d8";
                    continue;
                case -1015902550:
                    state = "\u06d6\u06ec\u06e7\u06eb\u06e8\u06eb\u06eb\u06e1\u06e2\u06e2\u06e2\u06eb\u06e8\u06e5\u06ec";
                    continue;
                case -17231822:
                    return;
                case 309641091:
                    // 8192 is 0x2000, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark icons
                    // on a light bar.
                    lightFlag = 8192;
                    state = "\u06d6\u06e0\u06d8\u06d8\u06d9\u06df\u06e7\u06da\u06e4\u06d6\u06d8\u06e5\u06e0\u06e6\u06e6\u06ec\u06d8\u06d8\u06e5\u06dc\u06e1\u06d8\u06ec\u06df\u06d6";
                    continue;
                case 1157210757:
                    {
                        String innerState = "\u06e7\u06d8\u06e5\u06e7\u06d9\u06db\u06da\u06d6\u06e7\u06e5\u06e7\u06d6\u06e4\u06db\u06e7\u06e8\u06e0\u06e4\u06eb\u06d6\u06d8\u06da\u06e0\u06d6\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x5f4ebf30) {
                                case -2006003029:
                                    innerState = "\u06e1\u06ec\u06db\u06e7\u06e8\u06e8\u06d8\u06e0\u06db\u06d7\u06e5\u06eb\u06e0\u06e6\u06eb\u06e5\u06e0\u06dc\u06d8\u06e6\u06d9\u06e5\u06d8";
                                    continue;
                                case -1223996521:
                                    state = "\u06d9\u06ec\u06e1\u06d8\u06dc\u06da\u06e2\u06df\u06e2\u06dc\u06d8\u06d6\u06d6\u06d9\u06db\u06e7\u06d9\u06e4\u06d9\u06eb\u06db\u06d9\u06e5\u06d8";
                                    continue loop;
                                case -1010121109:
                                    // Compares the running SDK with 23, where the light status bar
                                    // flag starts to exist; each outcome sets a new outer state.
                                    innerState = Build.VERSION.SDK_INT >= 23
                                            ? "\u06e2\u06e6\u06e7\u06d8\u06da\u06da\u06e8\u06d8\u06e7\u06e4\u06d9\u06e0\u06d7\u06df\u06d8\u06d8\u06ec"
                                            : "\u06da\u06e8\u06e5\u06da\u06e6\u06dc\u06d8\u06db\u06d7\u06e2\u06e7\u06d8\u06ec\u06d8\u06dc\u06d8\u06e7\u06ec\u06ec";
                                    continue;
                                case -718850895:
                                    state = "\u06ec\u06eb\u06d7\u06e2\u06ec\u06d6\u06d8\u06dc\u06da\u06d8\u06d6\u06e5\u06df\u06e5\u06e7\u06ec\u06e5\u06d9\u06d6\u06d8\u06eb\u06e2\u06df\u06dc\u06d8\u06e0";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1197779857:
                    {
                        String innerState = "\u06e6\u06d6\u06da\u06d7\u06e5\u06d6\u06eb\u06e1\u06d8\u06db\u06ec\u06d6\u06ec\u06e0\u06e2";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb36edbfc) {
                                case 562169969:
                                    // light only selects the next outer state. The values
                                    // visibility can take are lightFlag and 0.
                                    innerState = light ? "\u06e1\u06d8\u06e5\u06d8\u06e4\u06d8\u06d8\u06eb\u06e5\u06e1\u06d8\u06e5\u06e2\u06ec\u06e0\u06dc\u06dc\u06dc\u06e8\u06e6\u06d8\u06d8\u06dc\u06e8\u06d8\u06df\u06db\u06e5"
                                            : "\u06db\u06e6\u06e5\u06e2\u06da\u06e6\u06d8\u06e7\u06e7\u06dc\u06d8\u06d9\u06d9\u06d6\u06df\u06da\u06d7";
                                    continue;
                                case 748002298:
                                    state = "\u06eb\u06da\u06e2\u06dc\u06dc\u06eb\u06e7\u06eb\u06d6\u06d8\u06d8\u06e2\u06e8\u06e8\u06ec\u06e2\u06e1\u06df\u06db\u06eb\u06eb\u06da\u06e0\u06d6\u06eb\u06d7\u06eb\u06e1";
                                    continue loop;
                                case 1467828967:
                                    innerState = "\u06eb\u06e7\u06db\u06df\u06e5\u06e8\u06db\u06e6\u06e1\u06e5\u06d8\u06e5\u06d8";
                                    continue;
                                case 1685889413:
                                    state = "\u06e7\u06d9\u06d8\u06ec\u06e7\u06e1\u06e8\u06e7\u06ec\u06da\u06e8\u06e7\u06d8\u06ec\u06e1\u06eb\u06ec\u06e5\u06eb\u06e2\u06da\u06eb";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1285665403:
                    // The value replaces every system UI flag rather than being ORed in. After
                    // transparencyBar wrote 1280, writing 8192 here drops the layout fullscreen
                    // and layout stable bits.
                    decorView.setSystemUiVisibility(visibility);
                    state = "\u06d9\u06ec\u06e1\u06d8\u06dc\u06da\u06e2\u06df\u06e2\u06dc\u06d8\u06d6\u06d6\u06d9\u06db\u06e7\u06d9\u06e4\u06d9\u06eb\u06db\u06d9\u06e5\u06d8";
                    continue;
                case 1555659673:
                    state = "\u06d6\u06ec\u06e7\u06eb\u06e8\u06eb\u06eb\u06e1\u06e2\u06e2\u06e2\u06eb\u06e8\u06e5\u06ec";
                    // 0 leaves no system UI flag set, not only the light status bar bit.
                    visibility = 0;
                    continue;
                case 1671680977:
                    state = "\u06e5\u06e2\u06e6\u06d8\u06ec\u06e8\u06d9\u06df\u06df\u06dc\u06d8\u06dc\u06d9\u06d8\u06df\u06da\u06d9";
                    continue;
                case 2036560136:
                    state = "\u06df\u06e0\u06d6\u06e8\u06d7\u06ec\u06e1\u06db\u06e6\u06da\u06d7\u06d8\u06d8\u06df\u06dc\u06e1\u06d8\u06ec\u06e4\u06e4\u06d7\u06dc\u06ec\u06e8\u06da\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 设置状态栏是否透明（内容延伸到状态栏下方时去掉顶部 inset）
     */
    public static void setStatusBarTranslucent(Window window, boolean translucent) {
        // translucent chooses between installing an insets listener that drops the top system
        // inset and removing any listener.
        String state = "\u06db\u06e1\u06da\u06e4\u06df\u06d6\u06dc\u06da\u06e5\u06d8\u06db\u06e0\u06e6\u06eb\u06e2\u06db\u06e4\u06ec\u06da\u06ec\u06db\u06ec";
        // decorView is null until its case runs, and both listener cases and requestApplyInsets
        // dereference it.
        View decorView = null;
        loop: while (true) {
            switch (state.hashCode() ^ 0x112 ^ 0x29d5195d) {
                case -1971534074:
                    return;
                case -1887424654:
                    state = "\u06d8\u06e4\u06e7\u06dc\u06e6\u06e7\u06d8\u06ec\u06e8\u06e4\u06e2\u06d8\u06eb\u06dc\u06e8\u06dc\u06d9\u06e0\u06dc";
                    continue;
                case -1648830711:
                    state = "\u06e1\u06d7\u06e1\u06e8\u06e7\u06d8\u06d8\u06e5\u06e1\u06e8\u06d8\u06eb\u06db\u06e6\u06d8\u06e4\u06d8\u06ec\u06e0\u06da\u06e8\u06d8";
                    continue;
                case -1498669049:
                    // The change is used only at the next inset dispatch. requestApplyInsets asks
                    // for one now, so installing or removing the listener has an effect without
                    // waiting for another layout change.
                    ViewCompat.requestApplyInsets(decorView);
                    state = "\u06e8\u06df\u06e1\u06db\u06e1\u06d7\u06e1\u06e1\u06d9\u06da\u06d7\u06ec\u06e4\u06e2\u06e1\u06d8\u06e8\u06e1\u06d9\u06e4\u06e5\u06e5\u06da\u06e5\u06e6\u06e8\u06ec\u06d8\u06d8";
                    continue;
                case 167899678:
                    {
                        String innerState = "\u06e4\u06d8\u06da\u06e4\u06e7\u06dc\u06d8\u06e5\u06e4\u06e1\u06d8\u06df\u06e1\u06e8\u06d7\u06df\u06e8\u06e2\u06e0";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x3b86d7b) {
                                case -278898427:
                                    innerState = "\u06e1\u06e0\u06e1\u06e8\u06da\u06d8\u06d8\u06e0\u06e0\u06da\u06e6\u06dc\u06db\u06e8\u06db\u06d7\u06e7\u06e5\u06e7\u06da\u06e4\u06ec";
                                    continue;
                                case 1025038120:
                                    // translucent only selects the next outer state. The listener
                                    // cases reachable here install the anonymous listener or pass
                                    // null.
                                    innerState = translucent ? "\u06df\u06da\u06db\u06dc\u06dc\u06d8\u06d8\u06ec\u06e2\u06e0\u06d9\u06da\u06d6\u06db\u06e2\u06e5\u06e6\u06e1\u06ec"
                                            : "\u06e8\u06e2\u06e0\u06da\u06d9\u06db\u06d6\u06e5\u06d8\u06d8\u06ec\u06e4\u06dc\u06e7\u06e6\u06e1\u06d8\u06e5\u06e8\u06d6";
                                    continue;
                                case 1317597637:
                                    state = "\u06e1\u06d9\u06e4\u06d7\u06e0\u06eb\u06e6\u06db\u06d7\u06d7\u06e1\u06d8\u06d8\u06e5\u06dc\u06eb\u06dc\u06e6\u06d9";
                                    continue loop;
                                case 2118888293:
                                    state = "\u06d9\u06d9\u06d8\u06e1\u06eb\u06e8\u06d8\u06e2\u06dc\u06df\u06da\u06e5\u06e8\u06ec\u06df\u06e2\u06e1\u06e5\u06e6\u06d6\u06db\u06da\u06dc\u06ec\u06e4";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 435200474:
                    // The listener is set on the decor view, the root that receives window insets
                    // first.
                    decorView = window.getDecorView();
                    state = "\u06e6\u06e7\u06d7\u06d8\u06e6\u06d7\u06e5\u06e7\u06e4\u06e1\u06e0\u06d8\u06ec\u06d9\u06e5\u06d9\u06e0\u06d6\u06da\u06e7\u06e4\u06db\u06d6";
                    continue;
                case 480960702:
                    // A listener takes over the view's own inset handling. That is why the
                    // listener calls v.onApplyWindowInsets itself before changing the result.
                    decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                            // applied is null until the case that runs the default handling
                            // assigns it, and the returning case reads it.
                            WindowInsets applied = null;
                            String insetState = "\u06ec\u06d8\u06e6\u06e4\u06db\u06d9\u06da\u06e2\u06e5\u06d8\u06e2\u06d7\u06df\u06d6\u06ec\u06e5\u06d8\u06ec\u06e2\u06e7\u06e8\u06d7";
                            while (true) {
                                switch (insetState.hashCode() ^ 0x358 ^ 0xa8174ee5) {
                                    case -1906276787:
                                        insetState = "\u06df\u06eb\u06eb\u06d7\u06df\u06e0\u06d8\u06d6\u06d7\u06dc\u06da\u06e5\u06da\u06d7\u06da\u06d7\u06e1\u06dc\u06da\u06d7\u06d6\u06d8";
                                        continue;
                                    case -1097414337:
                                        // Runs the view's normal inset handling, such as
                                        // fitsSystemWindows padding, with the full insets. The top
                                        // is removed only from what is returned afterwards.
                                        applied = v.onApplyWindowInsets(insets);
                                        insetState = "\u06db\u06dc\u06dc\u06e4\u06da\u06df\u06e4\u06df\u06dc\u06d8\u06eb\u06eb\u06d6\u06d8\u06da\u06da\u06df\u06e4\u06e8\u06d8\u06df\u06db\u06d6\u06eb\u06d8\u06e5\u06d8\u06d8\u06e0\u06e1\u06d8";
                                        continue;
                                    case 938476801:
                                        insetState = "\u06e2\u06dc\u06d6\u06d8\u06e4\u06e8\u06eb\u06e1\u06e5\u06d8\u06ec\u06e4\u06e1\u06d8\u06dc\u06d8\u06d7\u06da\u06e1\u06e0\u06e4\u06e7\u06e6\u06d8\u06e7\u06d8\u06e1\u06e6\u06ec\u06e1\u06d8";
                                        continue;
                                    case 1021256486:
                                        insetState = "\u06e1\u06df\u06e8\u06d8\u06df\u06db\u06dc\u06e1\u06e4\u06d8\u06e0\u06e2\u06e5\u06d8\u06e6\u06e4\u06da\u06da\u06e0\u06e4\u06d9\u06d6\u06e5\u06db\u06d7\u06e7\u06e5\u06e5\u06d9";
                                        continue;
                                    // replaceSystemWindowInsets returns a new WindowInsets with
                                    // the given values. For example, system window insets (0, 66,
                                    // 0, 126) become (0, 0, 0, 126), so nothing below sees a top
                                    // inset.
                                    case 2120774688:
                                        // 去掉顶部 inset，保留其余三边
                                        return applied.replaceSystemWindowInsets(applied.getSystemWindowInsetLeft(), 0,
                                                applied.getSystemWindowInsetRight(),
                                                applied.getSystemWindowInsetBottom());
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    state = "\u06d7\u06d8\u06ec\u06e5\u06e1\u06db\u06dc\u06da\u06e6\u06d8\u06e7\u06d9\u06d6\u06eb\u06e4\u06d6";
                    continue;
                case 542205893:
                    state = "\u06d9\u06e1\u06e5\u06eb\u06db\u06e5\u06d9\u06da\u06ec\u06e1\u06eb\u06e6\u06d8\u06e6\u06db\u06da\u06e1\u06e8\u06eb\u06df\u06e5\u06e5\u06db\u06df\u06d6";
                    continue;
                case 1103755950:
                    {
                        String innerState = "\u06e6\u06eb\u06d6\u06d9\u06e5\u06e8\u06e4\u06e8\u06e8\u06e8\u06dc\u06d8\u06d8\u06df\u06e6\u06df\u06ec\u06e7\u06e2";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x451af19c) {
                                case -2067680966:
                                    innerState = "\u06d9\u06d6\u06e8\u06ec\u06e4\u06e4\u06db\u06e7\u06da\u06d9\u06eb\u06dc\u06d8\u06e6\u06e5\u06d6\u06e5\u06d7\u06ec\u06e2\u06e7\u06e8\u06d8\u06e7\u06e7\u06d6";
                                    continue;
                                case 974189711:
                                    state = "\u06e8\u06df\u06e1\u06db\u06e1\u06d7\u06e1\u06e1\u06d9\u06da\u06d7\u06ec\u06e4\u06e2\u06e1\u06d8\u06e8\u06e1\u06d9\u06e4\u06e5\u06e5\u06da\u06e5\u06e6\u06e8\u06ec\u06d8\u06d8";
                                    continue loop;
                                case 1891218720:
                                    // View.OnApplyWindowInsetsListener and WindowInsets exist from
                                    // API level 20. This comparison against 21 decides the next
                                    // outer state.
                                    innerState = Build.VERSION.SDK_INT >= 21
                                            ? "\u06e5\u06d8\u06dc\u06e7\u06eb\u06e2\u06e6\u06e4\u06d8\u06d8\u06e7\u06d8\u06e1\u06e4\u06e2\u06e1"
                                            : "\u06e5\u06e6\u06d8\u06d8\u06ec\u06d9\u06d6\u06d8\u06d8\u06df\u06dc\u06d8\u06d9\u06eb\u06e5\u06e8\u06e5\u06dc\u06e4\u06df\u06e6\u06e8\u06e1\u06d8";
                                    continue;
                                case 2042204383:
                                    state = "\u06ec\u06e6\u06e5\u06e4\u06e5\u06e2\u06d9\u06d8\u06d6\u06d8\u06eb\u06e4\u06e5\u06db\u06ec\u06e1\u06e8\u06dc\u06e5\u06df\u06e5\u06e8\u06dc\u06d7\u06e8\u06d9\u06eb\u06d6\u06d8";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1199030867:
                    // Passing null removes the listener, so the decor view goes back to its
                    // default inset handling, top inset included.
                    decorView.setOnApplyWindowInsetsListener(null);
                    state = "\u06d8\u06e4\u06e7\u06dc\u06e6\u06e7\u06d8\u06ec\u06e8\u06e4\u06e2\u06d8\u06eb\u06dc\u06e8\u06dc\u06d9\u06e0\u06dc";
                    continue;
                default:
                    continue;
            }
        }
    }
}
