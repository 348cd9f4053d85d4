package com.wm.common.ad;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static helpers over the ad beans from the shared configuration, so nothing here keeps
 * state between calls.
 */
public final class AdConfigManager {

    public static final String TAG = "AdConfigManager";

    // Collects the configured beans of the given type that may still request, then picks one of them at random.
    @Deprecated
    public static AdBean getBannerConfig(String adPos, int loadCode) {
        // Every local is declared up front and set to null or 0 because each value is assigned in
        // one case and read in another, and Java requires a definite assignment before any read.
        String s1;
        Iterator<AdBean> iterator = null;
        AdBean adBean = null;
        // The next step is chosen by this string's hashCode XORed with fixed constants.
        // String.hashCode is fixed by the Java language, so the routing is the same on every
        // runtime, but changing any state string or constant sends control to a different case.
        String s2 = "\u06da\u06e2\u06eb\u06dc\u06da\u06db\u06d6\u06df\u06e6\u06e7\u06e0\u06eb\u06e5\u06e1\u06e1\u06df\u06db\u06e8\u06e1\u06e2\u06dc\u06d8";
        StringBuilder builder = null;
        String string = null;
        // Keeps whatever list the configuration returns. A null list would throw
        // NullPointerException when its iterator is requested.
        List<AdBean> travestyList = null;
        List<AdBean> array = null;
        AdBean adBean1 = null;
        // Each case stores the next state string and continues this loop. Only a return ends the
        // method.
        l1:
        while (true) {
            l2:
            switch (s2.hashCode() ^ 0x136 ^ 0x9a222fc7) {
                case -2050589520:
                    // Leaving the switch with break falls through to the shared state assignment
                    // after it.
                    break l2;
                case -1744970305:
                    // A fresh list on each call, so matches from earlier calls never carry over.
                    array = new ArrayList<>();
                    s1 = "\u06eb\u06e0\u06eb\u06d6\u06da\u06dc\u06eb\u06dc\u06e7\u06d8\u06e4\u06dc\u06d7\u06d6\u06e6\u06e7\u06e5\u06e1\u06e1\u06d8\u06e0\u06e2\u06e6\u06d8\u06d9\u06da\u06eb\u06e8\u06dc\u06db";
                    s2 = s1;
                    continue l1;
                case -1629142408:
                    // Logs the chosen bean together with the requested position before the method
                    // returns it.
                    log(adPos, adBean1);
                    s1 = "\u06e1\u06e2\u06d8\u06da\u06d8\u06d9\u06dc\u06db\u06eb\u06d7\u06da\u06e8\u06e6\u06eb\u06ec\u06e0\u06dc\u06d8";
                    s2 = s1;
                    continue l1;
                case -1408183530:
                    String s3 = "\u06e7\u06e7\u06e1\u06d8\u06e2\u06d9\u06e6\u06da\u06e0\u06ec\u06eb\u06e2\u06e4\u06e2\u06e4\u06e8\u06d8";
                    // Inner dispatch that branches on whether the iterator has more beans. The
                    // iterator is null until it is taken from the list, so that step must run
                    // before this check.
                    while (true) {
                        switch (s3.hashCode() ^ 0x36063c77) {
                            case -1799495091:
                                s3 = "\u06ec\u06e5\u06dc\u06d8\u06da\u06db\u06d6\u06e2\u06dc\u06dc\u06d8\u06ec\u06d7\u06dc\u06d8\u06d6\u06dc\u06e1\u06d8\u06d7\u06e6\u06df\u06e0\u06e2\u06d6\u06dc\u06d6\u06d8";
                                continue;
                            case -1581610781:
                                s1 = "\u06d8\u06dc\u06e1\u06d7\u06d6\u06df\u06db\u06df\u06df\u06e7\u06d8\u06e5\u06e6\u06da\u06df\u06d6\u06df\u06d8\u06d6\u06e0\u06e1\u06e1\u06e6\u06e7\u06d8";
                                s2 = s1;
                                continue l1;
                            case -113708425:
                                s1 = "\u06d8\u06e0\u06e5\u06e2\u06e4\u06e8\u06d6\u06d8\u06d6\u06d8\u06da\u06df\u06e8\u06d8\u06db\u06e0\u06d8";
                                s2 = s1;
                                continue l1;
                            case 2139757254:
                                // Calling next() on an exhausted iterator throws
                                // NoSuchElementException, so this check must run before every
                                // next() call.
                                if (iterator.hasNext()) {
                                    s3 = "\u06e2\u06e2\u06e7\u06e7\u06df\u06e5\u06d8\u06e5\u06e5\u06e1\u06d8\u06d7\u06e7\u06e1\u06d9\u06d8\u06eb\u06e2\u06e8\u06dc\u06e5\u06d6\u06e2\u06db\u06e8\u06df\u06e8\u06d8\u06e1\u06d8";
                                } else {
                                    s3 = "\u06e7\u06da\u06e8\u06e8\u06ec\u06e6\u06dc\u06eb\u06d6\u06d8\u06eb\u06df\u06e5\u06d8\u06e2\u06e1\u06d8";
                                }
                                continue;
                            default:
                                continue;
                        }
                    }
                case -1271892827:
                    // The key passed to the limit check is taken from the builder at this point,
                    // so every append must happen before it.
                    string = builder.toString();
                    s1 = "\u06e8\u06d6\u06d9\u06e1\u06e2\u06d8\u06d8\u06df\u06d7\u06e5\u06d8\u06df\u06d9\u06e5\u06d6\u06e0\u06e6\u06d8\u06e8\u06eb\u06eb";
                    s2 = s1;
                    continue l1;
                case -986904737:
                    builder = new StringBuilder();
                    s1 = "\u06eb\u06df\u06eb\u06e6\u06e2\u06eb\u06df\u06e7\u06e5\u06d8\u06e7\u06e2\u06da\u06d9\u06e6\u06e6\u06d8\u06e6\u06df\u06d6\u06e2\u06d7\u06e5";
                    s2 = s1;
                    continue l1;
                case -963033105:
                    // Type, the "-" separator and platform together form the key. A null type or
                    // platform is appended as the text "null", not skipped.
                    builder.append(adBean.getPlatform());
                    s1 = "\u06e5\u06d9\u06db\u06e0\u06e5\u06d7\u06e8\u06e6\u06e5\u06d8\u06eb\u06e8\u06e6\u06e8\u06d6\u06d7";
                    s2 = s1;
                    continue l1;
                case -861921419:
                    builder.append(adBean.getType());
                    s1 = "\u06e2\u06e2\u06d8\u06e4\u06d9\u06e8\u06d8\u06eb\u06e6\u06e0\u06d8\u06e5\u06e2\u06eb\u06e6\u06dc";
                    s2 = s1;
                    continue l1;
                case -803796701:
                    travestyList = CommonConfig.getInstance().getAdBeans();
                    s1 = "\u06e8\u06e0\u06d9\u06d7\u06e2\u06e1\u06e2\u06d6\u06e5\u06d8\u06d8\u06e0\u06dc\u06da\u06d9\u06e5";
                    s2 = s1;
                    continue l1;
                case -571964416:
                    // Advances to the next configured bean. Every later step for this bean reads
                    // the value stored here.
                    adBean = iterator.next();
                    s1 = "\u06d7\u06d7\u06d8\u06d8\u06d6\u06e5\u06ec\u06e2\u06e5\u06e7\u06d7\u06d6\u06e5\u06e2\u06e7\u06e2";
                    s2 = s1;
                    continue l1;
                case -475802703:
                    iterator = travestyList.iterator();
                    s1 = "\u06e1\u06e8\u06eb\u06d9\u06e8\u06e6\u06d8\u06d6\u06eb\u06dc\u06d9\u06d7\u06e0\u06e7\u06dc\u06d8\u06e8\u06ec\u06e4\u06da\u06e2\u06d6\u06d8";
                    s2 = s1;
                    continue l1;
                case -441813939:
                    builder.append("-");
                    s1 = "\u06db\u06e6\u06e8\u06e2\u06ec\u06db\u06e0\u06e0\u06d9\u06d8\u06e8\u06e7\u06d8\u06da\u06d8\u06e0\u06ec\u06da\u06d9\u06d6\u06da\u06e7\u06d8\u06d8\u06e1\u06d8\u06eb\u06e8\u06dc\u06d8";
                    s2 = s1;
                    continue l1;
                case -227987390:
                    s1 = "\u06ec\u06e5\u06ec\u06df\u06e8\u06e7\u06d8\u06d7\u06e8\u06d8\u06dc\u06d9\u06e4\u06e8\u06e5\u06e6\u06d8\u06dc\u06db\u06dc\u06e1\u06e7\u06d6";
                    s2 = s1;
                    continue l1;
                case 429089007:
                    String s4 = "\u06d6\u06da\u06d7\u06e0\u06e8\u06db\u06e2\u06d9\u06e5\u06d8\u06e4\u06e6\u06e2\u06df\u06d6";
                    // Inner dispatch that branches on whether the bean's type equals the requested
                    // position.
                    while (true) {
                        switch (s4.hashCode() ^ 0x826a537c) {
                            case -1322006627:
                                break l2;
                            case 591353356:
                                s4 = "\u06db\u06d9\u06e8\u06d8\u06e0\u06d7\u06e8\u06d8\u06e4\u06e1\u06d7\u06e1\u06eb\u06e7\u06ec\u06e0\u06e5\u06e4\u06eb\u06d9\u06d9\u06e7\u06e5\u06d8";
                                continue;
                            case 761117745:
                                // TextUtils.equals counts two nulls as equal, so a null position
                                // matches beans whose type is null, and a null never matches a
                                // non-null value.
                                if (TextUtils.equals(adPos, adBean.getType())) {
                                    s4 = "\u06eb\u06e4\u06e0\u06e2\u06d6\u06dc\u06d8\u06e5\u06ec\u06e5\u06d8\u06e8\u06e7\u06da\u06d8\u06d9\u06eb\u06e6\u06d9\u06e1\u06d8\u06d9\u06e5\u06e6";
                                } else {
                                    s4 = "\u06e6\u06e1\u06e6\u06d8\u06eb\u06ec\u06d7\u06e0\u06ec\u06e6\u06d8\u06da\u06d7\u06e1\u06db\u06e4\u06dc\u06d8\u06db\u06e7\u06ec\u06db\u06e0\u06e0\u06dc\u06d6\u06d8";
                                }
                                continue;
                            case 1508172582:
                                s1 = "\u06d6\u06e4\u06e7\u06e2\u06e4\u06e8\u06d8\u06e2\u06db\u06d8\u06d7\u06e7\u06e7\u06d7\u06eb\u06e1\u06e5\u06d9\u06d7\u06d6\u06e6\u06d8\u06e6\u06df\u06e6\u06d8\u06e7\u06da\u06db";
                                s2 = s1;
                                continue l1;
                            default:
                                continue;
                        }
                    }
                case 1059488451:
                    return adBean1;
                case 1639033758:
                    s1 = "\u06d8\u06e5\u06e1\u06e7\u06d7\u06e0\u06e1\u06db\u06df\u06dc\u06dc\u06db\u06d8\u06d7\u06e4\u06df\u06d6\u06d6\u06e1\u06dc\u06d9";
                    s2 = s1;
                    continue l1;
                case 1802831145:
                    String s5 = "\u06d9\u06ec\u06ec\u06d8\u06dc\u06dc\u06d8\u06db\u06d7\u06e6\u06d8\u06e8\u06e4\u06e2\u06e2\u06e8\u06e4\u06d7\u06df\u06e0\u06e2\u06e5";
                    // Inner dispatch that branches on the request-limit check for the current
                    // bean.
                    while (true) {
                        switch (s5.hashCode() ^ 0x69554877) {
                            case -596957774:
                                s1 = "\u06d9\u06e1\u06e2\u06d7\u06d6\u06e8\u06d8\u06d8\u06d7\u06e6\u06d8\u06e8\u06d9\u06e0\u06e7\u06df\u06e6\u06d8\u06dc\u06d7\u06e1\u06d8\u06e4\u06ec\u06d8\u06d8\u06df\u06eb\u06e4\u06ec\u06e2\u06dc\u06d8";
                                s2 = s1;
                                continue l1;
                            case 184589800:
                                break l2;
                            case 1837822279:
                                s5 = "\u06df\u06e7\u06dc\u06d8\u06d7\u06d6\u06db\u06d7\u06e2\u06d6\u06d8\u06e1\u06d7\u06eb\u06da\u06e0\u06db";
                                continue;
                            case 2022181771:
                                // Takes both the built key and the bean itself. A bean is added to
                                // the candidate list only after this check.
                                if (AdLimitManager.getInstance().isCanRequest(string, adBean)) {
                                    s5 = "\u06d8\u06db\u06e4\u06e7\u06ec\u06e8\u06d8\u06db\u06ec\u06dc\u06da\u06e8\u06e4\u06e2\u06e6\u06d8\u06e5\u06e1\u06df";
                                } else {
                                    s5 = "\u06df\u06d9\u06d6\u06d8\u06eb\u06e6\u06da\u06e2\u06e6\u06d8\u06d8\u06db\u06d8\u06d7\u06db\u06e1\u06d8";
                                }
                                continue;
                            default:
                                continue;
                        }
                    }
                case 1892971932:
                    // The candidate list can be empty here when no bean matched the position or
                    // passed the limit check. What comes back in that case is decided by
                    // getRandomPlatform.
                    adBean1 = getRandomPlatform(array, loadCode);
                    s1 = "\u06d6\u06e6\u06df\u06e8\u06d7\u06db\u06e4\u06e4\u06da\u06dc\u06dc\u06e1\u06d8\u06e1\u06eb\u06e7";
                    s2 = s1;
                    continue l1;
                case 1932283168:
                    // Beans are appended in configuration order, so candidate order follows the
                    // configured list.
                    array.add(adBean);
                    s1 = "\u06e1\u06df\u06d6\u06db\u06e2\u06e8\u06e4\u06e8\u06d8\u06e8\u06ec\u06d8\u06d8\u06da\u06d7\u06d8\u06d8\u06eb\u06d9\u06ec\u06e7\u06e8\u06d8\u06d8\u06e2\u06ec\u06e1\u06d8\u06dc\u06ec\u06e5";
                    s2 = s1;
                    continue l1;
                default:
                    continue;
            }
            // Shared target after the switch is left with break. All exits that way resume at this
            // one fixed state.
            s1 = "\u06e1\u06e8\u06eb\u06d9\u06e8\u06e6\u06d8\u06d6\u06eb\u06dc\u06d9\u06d7\u06e0\u06e7\u06dc\u06d8\u06e8\u06ec\u06e4\u06da\u06e2\u06d6\u06d8";
            s2 = s1;
        }
    }

    // Builds one chance value per bean, taken from its first or second value depending on the code.
    public static int[] getChances(List<AdBean> adBeans, int code) {
        // Same dispatch pattern as above: each case picks the next state string, and only the
        // return leaves the loop.
        String s1;
        int next = 0;
        AdBean bean = null;
        int index = 0;
        // Entry state. Changing it changes which case runs first.
        String s2 = "\u06e4\u06e1\u06e5\u06e2\u06e4\u06e0\u06e5\u06d9\u06db\u06d6\u06d6\u06d8\u06df\u06e2\u06db\u06d7\u06e7\u06dc\u06da\u06e5\u06dc";
        int[] nums = null;
        l1:
        while (true) {
            l2:
            switch (s2.hashCode() ^ 0x171 ^ 0xe849be2a) {
                case -1501631675:
                    // Writes at the bean's own index, so nums[i] always belongs to adBeans.get(i).
                    nums[index] = bean.getFirst();
                    s1 = "\u06e1\u06db\u06d6\u06e8\u06db\u06d6\u06d8\u06e6\u06ec\u06e6\u06d8\u06e6\u06e0\u06e8\u06dc\u06e7\u06e8\u06df\u06d7\u06e2\u06d7\u06e6\u06d7\u06df\u06e2\u06db";
                    s2 = s1;
                    continue l1;
                case -1421583995:
                    // Reads by index on every step, so a LinkedList would make the whole pass
                    // quadratic.
                    bean = adBeans.get(index);
                    s1 = "\u06e8\u06e6\u06dc\u06e5\u06ec\u06da\u06dc\u06d8\u06e5\u06eb\u06d9\u06d7\u06db\u06dc\u06d8";
                    s2 = s1;
                    continue l1;
                case -1329475349:
                    s1 = "\u06da\u06dc\u06e5\u06d7\u06d9\u06e1\u06d8\u06e5\u06d9\u06d8\u06e8\u06df\u06da\u06d7\u06e1\u06e2\u06da\u06da\u06ec\u06eb\u06e2\u06e8\u06d8\u06e8\u06df\u06db\u06eb\u06dc\u06e7";
                    // The index starts from zero before the size check runs.
                    index = 0;
                    s2 = s1;
                    continue l1;
                case -1103485099:
                    nums[index] = bean.getSecond();
                    s1 = "\u06d8\u06df\u06e6\u06d8\u06df\u06da\u06d6\u06d8\u06e8\u06e5\u06e1\u06e7\u06e7\u06d6\u06e1\u06d7\u06dc\u06d8\u06e1\u06d6\u06d8\u06d8\u06e4\u06eb\u06d6\u06d8\u06d9\u06df\u06e8\u06d8";
                    s2 = s1;
                    continue l1;
                case -818511175:
                    break l2;
                case -504327469:
                    String s3 = "\u06da\u06d8\u06e0\u06e8\u06e7\u06e4\u06e7\u06eb\u06e1\u06d8\u06eb\u06df\u06e2\u06e5\u06df\u06db\u06e7\u06ec\u06e8\u06e0\u06eb\u06e8\u06d8\u06ec\u06d7\u06df\u06e8\u06e4\u06db";
                    while (true) {
                        // The bound is re-read from adBeans.size() on every check. If the list
                        // grew during the pass, the write into nums would go past its end.
                        switch (s3.hashCode() ^ 0xe24d094) {
                            case -1046184916:
                                // An empty list fails this check at once and yields a zero-length
                                // array.
                                if (index < adBeans.size()) {
                                    s3 = "\u06e4\u06d6\u06d8\u06da\u06d6\u06d8\u06d9\u06d8\u06dc\u06d8\u06e4\u06e8\u06df\u06d7\u06e4\u06d7";
                                } else {
                                    s3 = "\u06db\u06d9\u06e4\u06df\u06e0\u06e5\u06d8\u06da\u06e2\u06df\u06d7\u06e5\u06e8\u06d8\u06e7\u06dc\u06e8\u06d8\u06dc\u06dc\u06ec\u06e7\u06e8\u06e1\u06db\u06e4\u06eb";
                                }
                                continue;
                            case 1483590708:
                                s3 = "\u06e5\u06d7\u06e4\u06d8\u06ec\u06d8\u06d8\u06d7\u06e7\u06e8\u06d8\u06e4\u06e6\u06da\u06e2\u06da\u06e1";
                                continue;
                            case 1738908035:
                                s1 = "\u06e5\u06d6\u06d8\u06d8\u06d6\u06df\u06eb\u06e4\u06eb\u06e6\u06d8\u06e0\u06e1\u06dc\u06da\u06db\u06e2\u06e7\u06dc\u06e1\u06e7\u06e4\u06d7\u06ec\u06dc\u06d9\u06dc\u06ec\u06d9";
                                s2 = s1;
                                continue l1;
                            case 1768627898:
                                s1 = "\u06e2\u06d9\u06e1\u06d8\u06d7\u06d6\u06e8\u06d8\u06e6\u06ec\u06dc\u06e2\u06da\u06e7\u06e7\u06eb\u06d9\u06eb\u06e2\u06ec\u06d8\u06da\u06e4";
                                s2 = s1;
                                continue l1;
                            default:
                                continue;
                        }
                    }
                case -431955625:
                    return nums;
                case -337620583:
                    String s4 = "\u06da\u06ec\u06ec\u06d6\u06e2\u06e7\u06da\u06eb\u06db\u06db\u06d6\u06e7\u06d8\u06d9\u06da\u06e5\u06d8\u06ec\u06e1\u06e2\u06e5\u06e0";
                    while (true) {
                        // Branches on code == 1. This is one of two explicit comparisons on code.
                        switch (s4.hashCode() ^ 0xb77e5c67) {
                            case -1091579651:
                                s1 = "\u06d9\u06eb\u06da\u06d9\u06d9\u06df\u06ec\u06e1\u06dc\u06e7\u06e0\u06e6\u06e2\u06e5\u06d8\u06e5\u06d8\u06d6\u06d8\u06e6\u06e6\u06d8\u06e8\u06eb\u06e5";
                                s2 = s1;
                                continue l1;
                            case -835067656:
                                // Only the exact values 1 and 2 are compared. For any other code,
                                // what ends up in a slot follows the branch taken here.
                                if (code == 1) {
                                    s4 = "\u06da\u06df\u06e8\u06d8\u06d6\u06d8\u06d8\u06d8\u06d8\u06e6\u06e0\u06d7\u06da\u06e2\u06d6\u06da\u06e1\u06d8";
                                } else {
                                    s4 = "\u06e4\u06db\u06e1\u06d8\u06db\u06e2\u06d6\u06ec\u06e7\u06d7\u06d9\u06dc\u06d9\u06e5\u06e6\u06d6";
                                }
                                continue;
                            case 960008632:
                                s4 = "\u06d6\u06e2\u06e8\u06d8\u06d8\u06e8\u06d9\u06d6\u06e7\u06dc\u06e8\u06d9\u06d8\u06d8\u06d8\u06e6\u06dc\u06dc\u06e5\u06d6";
                                continue;
                            case 1877852521:
                                s1 = "\u06d7\u06e4\u06ec\u06db\u06db\u06e5\u06d8\u06e7\u06d8\u06e5\u06d9\u06d8\u06db\u06d9\u06ec\u06e2\u06d7\u06ec\u06d8\u06d8\u06dc\u06e8\u06e5\u06d8\u06dc\u06e0\u06e4\u06d7\u06d8\u06d6";
                                s2 = s1;
                                continue l1;
                            default:
                                continue;
                        }
                    }
                case -72926783:
                    // Sized once from the list. A null adBeans throws NullPointerException here,
                    // and slots that are never written keep Java's default of 0. For example,
                    // three beans give a length-3 array that starts as {0, 0, 0}.
                    nums = new int[adBeans.size()];
                    s1 = "\u06e1\u06d6\u06e1\u06d8\u06e1\u06e5\u06e6\u06d8\u06e8\u06df\u06dc\u06d6\u06db\u06df\u06d7\u06e7\u06e5\u06d8\u06e6\u06e7\u06d8\u06df\u06dc\u06df\u06e2\u06e1\u06df";
                    s2 = s1;
                    continue l1;
                case 22742293:
                    // The increment is split into computing next here and storing it into index in
                    // a later step. Both steps must run, or the same slot is visited again.
                    next = index + 1;
                    s1 = "\u06ec\u06df\u06e8\u06d8\u06e4\u06d7\u06eb\u06e8\u06e5\u06e8\u06ec\u06e5\u06e7\u06d8\u06e6\u06d6\u06e1";
                    s2 = s1;
                    continue l1;
                case 361803488:
                    s1 = "\u06e6\u06da\u06d8\u06d8\u06df\u06e8\u06d6\u06e0\u06d8\u06e6\u06d7\u06d7\u06d8\u06dc\u06e2\u06eb\u06e8\u06e5\u06d6\u06e6\u06e1\u06e1\u06d6\u06d7\u06ec\u06ec\u06db\u06db";
                    s2 = s1;
                    continue l1;
                case 945732943:
                    s1 = "\u06e8\u06db\u06e4\u06e0\u06e2\u06da\u06d8\u06d6\u06ec\u06e2\u06e1\u06d7\u06e6\u06d8\u06d8\u06d8\u06d7\u06dc\u06e6\u06db\u06e6\u06d8\u06e0\u06d8\u06e1";
                    s2 = s1;
                    continue l1;
                case 1059151178:
                    s1 = "\u06eb\u06e7\u06e0\u06df\u06e8\u06e5\u06e8\u06da\u06e6\u06d8\u06e5\u06e7\u06e8\u06ec\u06e0\u06e8\u06d8";
                    // Completes the increment started with next, moving the pass to the following
                    // bean.
                    index = next;
                    s2 = s1;
                    continue l1;
                case 1270051061:
                    s1 = "\u06da\u06dc\u06e5\u06d7\u06d9\u06e1\u06d8\u06e5\u06d9\u06d8\u06e8\u06df\u06da\u06d7\u06e1\u06e2\u06da\u06da\u06ec\u06eb\u06e2\u06e8\u06d8\u06e8\u06df\u06db\u06eb\u06dc\u06e7";
                    s2 = s1;
                    continue l1;
                case 1342515245:
                    s1 = "\u06e8\u06d6\u06eb\u06d6\u06e8\u06db\u06db\u06e2\u06e5\u06df\u06e0\u06e4\u06d7\u06e4\u06e5\u06d8\u06e0\u06db\u06e6\u06d9\u06dc\u06d8\u06e8\u06e4\u06d8\u06d8\u06e6\u06d7\u06dc";
                    s2 = s1;
                    continue l1;
                case 1451197228:
                    String s5 = "\u06db\u06db\u06da\u06db\u06e0\u06eb\u06db\u06d6\u06e8\u06db\u06d8\u06ec\u06e5\u06e0\u06dc\u06e7\u06e5\u06e5";
                    while (true) {
                        // Second comparison on code, for the value 2.
                        switch (s5.hashCode() ^ 0x81155b48) {
                            case -2030138655:
                                s5 = "\u06d7\u06e8\u06d6\u06d8\u06d9\u06e8\u06db\u06e6\u06d6\u06e6\u06d8\u06d9\u06e8\u06e0\u06e4\u06e5\u06e6";
                                continue;
                            case -1386550169:
                                s1 = "\u06e6\u06d7\u06e4\u06d8\u06e2\u06e6\u06d8\u06ec\u06df\u06da\u06e6\u06df\u06e4\u06d8\u06e0\u06dc\u06e4\u06e1\u06d7\u06e6\u06e5\u06e6";
                                s2 = s1;
                                continue l1;
                            case -894348324:
                                if (code == 2) {
                                    s5 = "\u06d9\u06df\u06e4\u06d9\u06e4\u06d6\u06df\u06d9\u06df\u06d6\u06d7\u06d7\u06da\u06e5";
                                } else {
                                    s5 = "\u06d6\u06e8\u06d7\u06e2\u06ec\u06e1\u06e6\u06dc\u06e0\u06dc\u06e7\u06df\u06d8\u06e6\u06d8\u06e6\u06e1\u06eb\u06d9\u06e6\u06d6\u06d8\u06dc\u06e4\u06dc\u06d8";
                                }
                                continue;
                            case 1320252733:
                                break l2;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            // Shared target after the switch is left with break. All exits that way resume at this
            // one fixed state.
            s1 = "\u06d8\u06df\u06e6\u06d8\u06df\u06da\u06d6\u06d8\u06e8\u06e5\u06e1\u06e7\u06e7\u06d6\u06e1\u06d7\u06dc\u06d8\u06e1\u06d6\u06d8\u06d8\u06e4\u06eb\u06d6\u06d8\u06d9\u06df\u06e8\u06d8";
            s2 = s1;
        }
    }
}
