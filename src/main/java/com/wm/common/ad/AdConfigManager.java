/*
 * Selects ad configuration beans from the shared list held by CommonConfig. The lookup methods
 * keep the beans whose type matches the requested one. For each such bean they build a
 * "platform-type" key and ask AdLimitManager whether the bean may still be requested. The beans
 * that pass go to getRandomPlatform, which draws one by the weights that getChances reads from
 * each bean, and log reports the pick. hasConfig gives the yes-or-no form of the same filter,
 * hasRewardConfig groups beans by types containing "reward" and totals their first and second
 * weights, and getPlatforms maps platform names to app ids.
 */
package com.wm.common.ad;

import android.text.TextUtils;
import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;
import com.wm.common.util.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Has only static members and no fields of its own beyond TAG and RANDOM; every lookup reads the
 * current bean list from CommonConfig on each call rather than caching it here.
 */
public final class AdConfigManager {
    /**
     * Used as the LogUtil tag by log, so every pick reported by the lookups appears under this
     * tag.
     */
    public static final String TAG = "AdConfigManager";

    // Collects the configured beans of the given type that may still request, then picks one of them at random.
    @Deprecated
    public static AdBean getBannerConfig(String adPos, int loadCode) {
        // Holds the next state chosen by a case; each case copies it into s2, which is the string
        // the outer switch actually hashes on the next pass.
        String s1;
        Iterator<AdBean> iterator = null;
        AdBean adBean = null;
        // Starting state; the outer switch dispatches on s2.hashCode() XORed with 0x136 and
        // 0x9a222fc7, so each case label is the transformed hash of one state string. Changing a
        // state string or either constant without recomputing the matching label sends the loop to
        // the default case instead.
        String s2 = "\u06da\u06e2\u06eb\u06dc\u06da\u06db\u06d6\u06df\u06e6\u06e7\u06e0\u06eb\u06e5\u06e1\u06e1\u06df\u06db\u06e8\u06e1\u06e2\u06dc\u06d8";
        StringBuilder builder = null;
        String string = null;
        // Receives the list returned by CommonConfig; it is iterated directly, so candidates are
        // collected in the order the configuration lists them.
        List<AdBean> travestyList = null;
        // Collects the beans that passed both the type check and the request limit check; it is
        // the list handed to getRandomPlatform.
        List<AdBean> array = null;
        // The bean chosen by getRandomPlatform, or null when it finds no candidate or no positive
        // weight; this is what the method returns and what log prints.
        AdBean adBean1 = null;
        // The continue l1 statements inside the nested state loops use this label to leave their
        // inner loop and dispatch again on the updated s2.
        l1:
        while (true) {
            // A break l2 leaves this switch and reaches the assignment after it, which sets the
            // same state string that the iterator-creation step sets, so both exits resume the
            // walk over the list at the same point.
            l2:
            switch (s2.hashCode() ^ 0x136 ^ 0x9a222fc7) {
                case -2050589520:
                    // This case only leaves the switch, so control goes straight to the shared
                    // assignment below that rejoins the iteration.
                    break l2;
                case -1744970305:
                    // A new list on each call keeps candidates from an earlier call out of this
                    // one.
                    array = new ArrayList<>();
                    s1 = "\u06eb\u06e0\u06eb\u06d6\u06da\u06dc\u06eb\u06dc\u06e7\u06d8\u06e4\u06dc\u06d7\u06d6\u06e6\u06e7\u06e5\u06e1\u06e1\u06d8\u06e0\u06e2\u06e6\u06d8\u06d9\u06da\u06eb\u06e8\u06dc\u06db";
                    s2 = s1;
                    continue l1;
                case -1629142408:
                    // Reports the requested position together with the chosen bean; a null pick is
                    // logged as "none" rather than failing.
                    log(adPos, adBean1);
                    s1 = "\u06e1\u06e2\u06d8\u06da\u06d8\u06d9\u06dc\u06db\u06eb\u06d7\u06da\u06e8\u06e6\u06eb\u06ec\u06e0\u06dc\u06d8";
                    s2 = s1;
                    continue l1;
                case -1408183530:
                    // Inner state loop around the iterator's hasNext test; it hashes s3 with its
                    // own XOR constant, and a plain continue stays inside this loop while continue
                    // l1 hands control back to the outer dispatch.
                    String s3 = "\u06e7\u06e7\u06e1\u06d8\u06e2\u06d9\u06e6\u06da\u06e0\u06ec\u06eb\u06e2\u06e4\u06e2\u06e4\u06e8\u06d8";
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
                                // iterator starts as null, so this test depends on the
                                // iterator-creation step having run first; the outcome picks
                                // between two inner states.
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
                    // Freezes the key text from the builder into string, which is what
                    // isCanRequest receives for the current bean.
                    string = builder.toString();
                    s1 = "\u06e8\u06d6\u06d9\u06e1\u06e2\u06d8\u06d8\u06df\u06d7\u06e5\u06d8\u06df\u06d9\u06e5\u06d6\u06e0\u06e6\u06d8\u06e8\u06eb\u06eb";
                    s2 = s1;
                    continue l1;
                case -986904737:
                    // A new builder starts the key empty; appending to a builder that already held
                    // text would carry that text into the next key.
                    builder = new StringBuilder();
                    s1 = "\u06eb\u06df\u06eb\u06e6\u06e2\u06eb\u06df\u06e7\u06e5\u06d8\u06e7\u06e2\u06da\u06d9\u06e6\u06e6\u06d8\u06e6\u06df\u06d6\u06e2\u06d7\u06e5";
                    s2 = s1;
                    continue l1;
                case -963033105:
                    // The platform is one of the three pieces of the limit key; hasConfig builds
                    // the same key as platform, a dash and type, so platform "p" and type "banner"
                    // give "p-banner".
                    builder.append(adBean.getPlatform());
                    s1 = "\u06e5\u06d9\u06db\u06e0\u06e5\u06d7\u06e8\u06e6\u06e5\u06d8\u06eb\u06e8\u06e6\u06e8\u06d6\u06d7";
                    s2 = s1;
                    continue l1;
                case -861921419:
                    // The type piece of the limit key; it is the same value the type check
                    // compared with adPos.
                    builder.append(adBean.getType());
                    s1 = "\u06e2\u06e2\u06d8\u06e4\u06d9\u06e8\u06d8\u06eb\u06e6\u06e0\u06d8\u06e5\u06e2\u06eb\u06e6\u06dc";
                    s2 = s1;
                    continue l1;
                case -803796701:
                    // Read from the CommonConfig singleton on every call, so a change to the
                    // configured beans shows up on the next lookup.
                    travestyList = CommonConfig.getInstance().getAdBeans();
                    s1 = "\u06e8\u06e0\u06d9\u06d7\u06e2\u06e1\u06e2\u06d6\u06e5\u06d8\u06d8\u06e0\u06dc\u06da\u06d9\u06e5";
                    s2 = s1;
                    continue l1;
                case -571964416:
                    // The bean taken here is the one that the type check, the three key appends,
                    // the limit check and the add step all read.
                    adBean = iterator.next();
                    s1 = "\u06d7\u06d7\u06d8\u06d8\u06d6\u06e5\u06ec\u06e2\u06e5\u06e7\u06d7\u06d6\u06e5\u06e2\u06e7\u06e2";
                    s2 = s1;
                    continue l1;
                case -475802703:
                    // Creates the iterator that the hasNext and next steps use; its next state is
                    // the same one every break of l2 rejoins.
                    iterator = travestyList.iterator();
                    s1 = "\u06e1\u06e8\u06eb\u06d9\u06e8\u06e6\u06d8\u06d6\u06eb\u06dc\u06d9\u06d7\u06e0\u06e7\u06dc\u06d8\u06e8\u06ec\u06e4\u06da\u06e2\u06d6\u06d8";
                    s2 = s1;
                    continue l1;
                case -441813939:
                    // Separator between the two key pieces; AdLimitManager receives the joined
                    // text, so the dash is part of the key it looks up.
                    builder.append("-");
                    s1 = "\u06db\u06e6\u06e8\u06e2\u06ec\u06db\u06e0\u06e0\u06d9\u06d8\u06e8\u06e7\u06d8\u06da\u06d8\u06e0\u06ec\u06da\u06d9\u06d6\u06da\u06e7\u06d8\u06d8\u06e1\u06d8\u06eb\u06e8\u06dc\u06d8";
                    s2 = s1;
                    continue l1;
                case -227987390:
                    s1 = "\u06ec\u06e5\u06ec\u06df\u06e8\u06e7\u06d8\u06d7\u06e8\u06d8\u06dc\u06d9\u06e4\u06e8\u06e5\u06e6\u06d8\u06dc\u06db\u06dc\u06e1\u06e7\u06d6";
                    s2 = s1;
                    continue l1;
                case 429089007:
                    // Inner state loop around the type comparison, hashed with its own XOR
                    // constant; one of its states breaks out of l2 and so rejoins iteration
                    // without reaching the add step.
                    String s4 = "\u06d6\u06da\u06d7\u06e0\u06e8\u06db\u06e2\u06d9\u06e5\u06d8\u06e4\u06e6\u06e2\u06df\u06d6";
                    while (true) {
                        switch (s4.hashCode() ^ 0x826a537c) {
                            case -1322006627:
                                // Leaves the outer switch, so the current bean is not carried on
                                // to the later steps from here and the walk resumes at the shared
                                // rejoin state.
                                break l2;
                            case 591353356:
                                s4 = "\u06db\u06d9\u06e8\u06d8\u06e0\u06d7\u06e8\u06d8\u06e4\u06e1\u06d7\u06e1\u06eb\u06e7\u06ec\u06e0\u06e5\u06e4\u06eb\u06d9\u06d9\u06e7\u06e5\u06d8";
                                continue;
                            case 761117745:
                                // TextUtils.equals compares by value and treats two nulls as
                                // equal, so a null adPos matches beans whose type is also null.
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
                    // May return null; callers get null both when no bean matched and when all
                    // matching beans have zero or negative weight.
                    return adBean1;
                case 1639033758:
                    s1 = "\u06d8\u06e5\u06e1\u06e7\u06d7\u06e0\u06e1\u06db\u06df\u06dc\u06dc\u06db\u06d8\u06d7\u06e4\u06df\u06d6\u06d6\u06e1\u06dc\u06d9";
                    s2 = s1;
                    continue l1;
                case 1802831145:
                    // Inner state loop around the limit check, hashed with its own XOR constant;
                    // its break of l2 rejoins iteration in the same way as the type check.
                    String s5 = "\u06d9\u06ec\u06ec\u06d8\u06dc\u06dc\u06d8\u06db\u06d7\u06e6\u06d8\u06e8\u06e4\u06e2\u06e2\u06e8\u06e4\u06d7\u06df\u06e0\u06e2\u06e5";
                    while (true) {
                        switch (s5.hashCode() ^ 0x69554877) {
                            case -596957774:
                                s1 = "\u06d9\u06e1\u06e2\u06d7\u06d6\u06e8\u06d8\u06d8\u06d7\u06e6\u06d8\u06e8\u06d9\u06e0\u06e7\u06df\u06e6\u06d8\u06dc\u06d7\u06e1\u06d8\u06e4\u06ec\u06d8\u06d8\u06df\u06eb\u06e4\u06ec\u06e2\u06dc\u06d8";
                                s2 = s1;
                                continue l1;
                            case 184589800:
                                // Exits to the shared rejoin state without touching array.
                                break l2;
                            case 1837822279:
                                s5 = "\u06df\u06e7\u06dc\u06d8\u06d7\u06d6\u06db\u06d7\u06e2\u06d6\u06d8\u06e1\u06d7\u06eb\u06da\u06e0\u06db";
                                continue;
                            case 2022181771:
                                // The answer depends only on AdLimitManager, given the key built
                                // for this bean and the bean itself; a false answer leads to a
                                // different inner state than a true one.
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
                    // loadCode is passed through as the code that getChances compares with 1 and 2
                    // to choose each bean's weight; an empty candidate list yields null.
                    adBean1 = getRandomPlatform(array, loadCode);
                    s1 = "\u06d6\u06e6\u06df\u06e8\u06d7\u06db\u06e4\u06e4\u06da\u06dc\u06dc\u06e1\u06d8\u06e1\u06eb\u06e7";
                    s2 = s1;
                    continue l1;
                case 1932283168:
                    // Only beans that reach this step become candidates for the random draw.
                    array.add(adBean);
                    s1 = "\u06e1\u06df\u06d6\u06db\u06e2\u06e8\u06e4\u06e8\u06d8\u06e8\u06ec\u06d8\u06d8\u06da\u06d7\u06d8\u06d8\u06eb\u06d9\u06ec\u06e7\u06e8\u06d8\u06d8\u06e2\u06ec\u06e1\u06d8\u06dc\u06ec\u06e5";
                    s2 = s1;
                    continue l1;
                default:
                    continue;
            }
            // The same state string the iterator-creation step sets, which is how every break of
            // l2 returns to the walk over the list.
            s1 = "\u06e1\u06e8\u06eb\u06d9\u06e8\u06e6\u06d8\u06d6\u06eb\u06dc\u06d9\u06d7\u06e0\u06e7\u06dc\u06d8\u06e8\u06ec\u06e4\u06da\u06e2\u06d6\u06d8";
            s2 = s1;
        }
    }

    // Builds one chance value per bean, taken from its first or second value depending on the code.
    public static int[] getChances(List<AdBean> adBeans, int code) {
        // Holds the next state; as in the other state loops it is copied into s2 before the next
        // dispatch.
        String s1;
        // Holds index plus one between the two steps that advance the loop; the increment is split
        // into computing next and later copying it back into index.
        int next = 0;
        AdBean bean = null;
        // Position in both adBeans and nums; getRandomPlatform relies on nums[i] belonging to
        // adBeans.get(i).
        int index = 0;
        // Starting state; dispatch uses s2.hashCode() XORed with 0x171 and 0xe849be2a, so each
        // label is a transformed hash.
        String s2 = "\u06e4\u06e1\u06e5\u06e2\u06e4\u06e0\u06e5\u06d9\u06db\u06d6\u06d6\u06d8\u06df\u06e2\u06db\u06d7\u06e7\u06dc\u06da\u06e5\u06dc";
        // Sized to the bean list, so the array has one slot per bean in list order; a slot that no
        // step writes keeps Java's default 0, which getRandomPlatform treats as no chance.
        int[] nums = null;
        l1:
        while (true) {
            l2:
            switch (s2.hashCode() ^ 0x171 ^ 0xe849be2a) {
                case -1501631675:
                    // Stores the bean's first value at the current index; which of the two code
                    // checks leads here is decided by the state strings.
                    nums[index] = bean.getFirst();
                    s1 = "\u06e1\u06db\u06d6\u06e8\u06db\u06d6\u06d8\u06e6\u06ec\u06e6\u06d8\u06e6\u06e0\u06e8\u06dc\u06e7\u06e8\u06df\u06d7\u06e2\u06d7\u06e6\u06d7\u06df\u06e2\u06db";
                    s2 = s1;
                    continue l1;
                case -1421583995:
                    // Reads by index with List.get, so the bean and the slot it fills always share
                    // the same position.
                    bean = adBeans.get(index);
                    s1 = "\u06e8\u06e6\u06dc\u06e5\u06ec\u06da\u06dc\u06d8\u06e5\u06eb\u06d9\u06d7\u06db\u06dc\u06d8";
                    s2 = s1;
                    continue l1;
                case -1329475349:
                    // Two cases set this same next state, so the step that resets index and
                    // another step converge on the same continuation.
                    s1 = "\u06da\u06dc\u06e5\u06d7\u06d9\u06e1\u06d8\u06e5\u06d9\u06d8\u06e8\u06df\u06da\u06d7\u06e1\u06e2\u06da\u06da\u06ec\u06eb\u06e2\u06e8\u06d8\u06e8\u06df\u06db\u06eb\u06dc\u06e7";
                    // Resets index to 0 so the fill starts at the first bean; without it a later
                    // pass would begin past the start.
                    index = 0;
                    s2 = s1;
                    continue l1;
                case -1103485099:
                    // Stores the bean's second value at the current index; its next state is also
                    // the one every break of l2 produces.
                    nums[index] = bean.getSecond();
                    s1 = "\u06d8\u06df\u06e6\u06d8\u06df\u06da\u06d6\u06d8\u06e8\u06e5\u06e1\u06e7\u06e7\u06d6\u06e1\u06d7\u06dc\u06d8\u06e1\u06d6\u06d8\u06d8\u06e4\u06eb\u06d6\u06d8\u06d9\u06df\u06e8\u06d8";
                    s2 = s1;
                    continue l1;
                case -818511175:
                    break l2;
                case -504327469:
                    // Inner state loop around the bounds test, hashed with its own XOR constant.
                    String s3 = "\u06da\u06d8\u06e0\u06e8\u06e7\u06e4\u06e7\u06eb\u06e1\u06d8\u06eb\u06df\u06e2\u06e5\u06df\u06db\u06e7\u06ec\u06e8\u06e0\u06eb\u06e8\u06d8\u06ec\u06d7\u06df\u06e8\u06e4\u06db";
                    while (true) {
                        switch (s3.hashCode() ^ 0xe24d094) {
                            case -1046184916:
                                // Bounds test against the list size; with an empty list it already
                                // fails at index 0, and nums is then the zero-length array
                                // allocated earlier.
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
                    // Returns the filled array; its length equals the list size, which
                    // getRandomPlatform iterates over.
                    return nums;
                case -337620583:
                    String s4 = "\u06da\u06ec\u06ec\u06d6\u06e2\u06e7\u06da\u06eb\u06db\u06db\u06d6\u06e7\u06d8\u06d9\u06da\u06e5\u06d8\u06ec\u06e1\u06e2\u06e5\u06e0";
                    while (true) {
                        switch (s4.hashCode() ^ 0xb77e5c67) {
                            case -1091579651:
                                s1 = "\u06d9\u06eb\u06da\u06d9\u06d9\u06df\u06ec\u06e1\u06dc\u06e7\u06e0\u06e6\u06e2\u06e5\u06d8\u06e5\u06d8\u06d6\u06d8\u06e6\u06e6\u06d8\u06e8\u06eb\u06e5";
                                s2 = s1;
                                continue l1;
                            case -835067656:
                                // One of the two code checks; with 1 and 2 being the only values
                                // compared, other codes reach neither comparison's true branch.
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
                    // Allocates before any slot is written; the write steps depend on this having
                    // run first.
                    nums = new int[adBeans.size()];
                    s1 = "\u06e1\u06d6\u06e1\u06d8\u06e1\u06e5\u06e6\u06d8\u06e8\u06df\u06dc\u06d6\u06db\u06df\u06d7\u06e7\u06e5\u06d8\u06e6\u06e7\u06d8\u06df\u06dc\u06df\u06e2\u06e1\u06df";
                    s2 = s1;
                    continue l1;
                case 22742293:
                    // First half of advancing index; the new value lands in index only when the
                    // copying step runs.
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
                    // Completes the advance; the same case also chooses the next state, leading
                    // back toward the bounds test.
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
                        switch (s5.hashCode() ^ 0x81155b48) {
                            case -2030138655:
                                s5 = "\u06d7\u06e8\u06d6\u06d8\u06d9\u06e8\u06db\u06e6\u06d6\u06e6\u06d8\u06d9\u06e8\u06e0\u06e4\u06e5\u06e6";
                                continue;
                            case -1386550169:
                                s1 = "\u06e6\u06d7\u06e4\u06d8\u06e2\u06e6\u06d8\u06ec\u06df\u06da\u06e6\u06df\u06e4\u06d8\u06e0\u06dc\u06e4\u06e1\u06d7\u06e6\u06e5\u06e6";
                                s2 = s1;
                                continue l1;
                            case -894348324:
                                // The other code check, testing for 2.
                                if (code == 2) {
                                    s5 = "\u06d9\u06df\u06e4\u06d9\u06e4\u06d6\u06df\u06d9\u06df\u06d6\u06d7\u06d7\u06da\u06e5";
                                } else {
                                    s5 = "\u06d6\u06e8\u06d7\u06e2\u06ec\u06e1\u06e6\u06dc\u06e0\u06dc\u06e7\u06df\u06d8\u06e6\u06d8\u06e6\u06e1\u06eb\u06d9\u06e6\u06d6\u06d8\u06dc\u06e4\u06dc\u06d8";
                                }
                                continue;
                            case 1320252733:
                                // Leaves the outer switch; the assignment after the switch then
                                // sets the state that also follows storing the second value.
                                break l2;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            // Identical to the next state chosen right after the second value is stored, so these
            // two paths continue the same way.
            s1 = "\u06d8\u06df\u06e6\u06d8\u06df\u06da\u06d6\u06d8\u06e8\u06e5\u06e1\u06e7\u06e7\u06d6\u06e1\u06d7\u06dc\u06d8\u06e1\u06d6\u06d8\u06d8\u06e4\u06eb\u06d6\u06d8\u06d9\u06df\u06e8\u06d8";
            s2 = s1;
        }
    }

    /**
     * Collects the configured ad beans of the given type that may still be requested,
     * picks one of them at random and logs the result.
     */
    @Deprecated
    public static AdBean getRewardConfig(String rewardPlatform, int adPosition) {
        // Starting state; the dispatch uses state.hashCode() XORed with 0xba and 0x341e7c26, and
        // inner loops use their own constants.
        String state = "\u06e1\u06e1\u06ec\u06eb\u06e0\u06e6\u06d8\u06d7\u06ec\u06e4\u06e4\u06d8\u06e5\u06d8\u06e0\u06e7\u06d6\u06d8\u06df\u06dc\u06d7\u06e0\u06eb\u06e1\u06db\u06d8\u06e4";
        // The bean drawn by getRandomPlatform, or null; it is both logged and returned.
        AdBean adBean = null;
        // Text built from the current bean's platform, a dash and its type; isCanRequest receives
        // it together with the bean.
        String limitKey = null;
        StringBuilder stringBuffer = null;
        AdBean tempAdBean = null;
        // Declared as a raw Iterator, so next() returns Object and the cast in the step that reads
        // it restores the AdBean type.
        Iterator localIterator = null;
        // Candidates that passed the type and limit checks; only these reach the weighted draw.
        ArrayList<AdBean> canRequestAdBeans = null;
        List<AdBean> adBeans = null;
        // continue stateLoop from an inner loop leaves that loop and dispatches again on the new
        // state.
        stateLoop: while (true) {
            // break dispatch, like the plain break in one case, lands on the reassignment after
            // the switch.
            dispatch: switch (state.hashCode() ^ 0xba ^ 0x341e7c26) {
                case -2116548781:
                    // Fetches the bean that the type check, key appends, limit check and add step
                    // all read.
                    tempAdBean = (AdBean) localIterator.next();
                    state = "\u06e1\u06db\u06e0\u06d8\u06d8\u06d6\u06d8\u06e7\u06d6\u06eb\u06d9\u06e1\u06dc\u06dc\u06dc\u06d8";
                    continue;
                case -2107228541:
                    state = "\u06e8\u06dc\u06e0\u06ec\u06d7\u06dc\u06d8\u06da\u06e7\u06e4\u06e2\u06da\u06eb\u06e0\u06e7\u06e0";
                    continue;
                case -2069653052:
                    {
                        // Inner state loop around the type comparison; one of its states breaks
                        // out of dispatch, so the bean goes no further on that path.
                        String innerState = "\u06d6\u06d6\u06e5\u06e7\u06d9\u06e4\u06df\u06d9\u06d9\u06eb\u06e1\u06e7\u06d8\u06e2\u06e7\u06e8\u06db\u06da";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x252f960d) {
                                case -1626481391:
                                    state = "\u06d6\u06e1\u06e1\u06e6\u06dc\u06df\u06da\u06dc\u06e7\u06ec\u06e5\u06d9\u06e1\u06d8\u06e4\u06e0\u06eb\u06d6\u06e0\u06d8\u06d8\u06d9\u06d9\u06e8";
                                    continue stateLoop;
                                case -833720666:
                                    // Skips the remaining steps for this bean and rejoins the walk
                                    // through the shared state set after the switch.
                                    break dispatch;
                                case 1426268868:
                                    // rewardPlatform is compared with the bean's type, not its
                                    // platform; TextUtils.equals treats two nulls as equal.
                                    innerState = TextUtils.equals(rewardPlatform, tempAdBean.getType())
                                            ? "\u06eb\u06e5\u06e1\u06d8\u06d8\u06db\u06e0\u06d6\u06d9\u06db\u06d8\u06e6\u06d8\u06db\u06d9\u06e5"
                                            : "\u06e4\u06e0\u06e5\u06d8\u06e5\u06d8\u06d8\u06d6\u06d6\u06e8\u06e1\u06e5\u06d7\u06d7\u06e1\u06d8\u06d8";
                                    continue;
                                case 1539856324:
                                    innerState = "\u06d9\u06db\u06e6\u06d8\u06e2\u06e6\u06d8\u06d8\u06e4\u06e1\u06e0\u06da\u06d9\u06e2\u06d8\u06d9\u06da\u06e5\u06e6\u06dc\u06e0\u06e2\u06e8\u06d7\u06e5\u06d6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1718311485:
                    {
                        // Separator inside the limit key; AdLimitManager looks up the joined text,
                        // so it must match the format hasConfig uses.
                        stringBuffer.append("-");
                        state = "\u06d6\u06df\u06e8\u06eb\u06db\u06e5\u06df\u06df\u06e1\u06e4\u06eb\u06dc\u06d8\u06e6\u06e6\u06df\u06da\u06d6\u06e2\u06e8\u06ec\u06e5\u06d8\u06eb\u06db\u06ec\u06d7";
                        continue;
                    }
                case -1504005931:
                    // The first log argument is the requested type, so the line reads as that type
                    // followed by the chosen platform and ad id, or "none".
                    log(rewardPlatform, adBean);
                    state = "\u06e2\u06df\u06db\u06e5\u06ec\u06d8\u06d8\u06e7\u06e6\u06eb\u06e1\u06e6\u06e1\u06e1\u06e8\u06eb\u06e5\u06d8\u06e2\u06d7\u06d7\u06e8\u06d8\u06e2\u06e4\u06e2\u06d6\u06e1\u06d8\u06d8";
                    continue;
                case -1400037017:
                    // Returns null as well when there are no candidates or their weights sum to
                    // zero or less.
                    return adBean;
                case -1320703000:
                    {
                        // Adds the current bean to the candidate list.
                        canRequestAdBeans.add(tempAdBean);
                        state = "\u06d6\u06eb\u06dc\u06d8\u06d6\u06e2\u06df\u06d9\u06e8\u06e1\u06d8\u06da\u06eb\u06eb\u06e5\u06e4\u06e4\u06d6\u06e5\u06e7\u06d7\u06d8\u06e6\u06d8";
                        continue;
                    }
                case -1181309756:
                    // A plain break here acts like break dispatch and reaches the shared rejoin
                    // assignment.
                    break;
                case -400732185:
                    // Created fresh on each call, so beans from an earlier lookup cannot be drawn.
                    canRequestAdBeans = new ArrayList<>();
                    state = "\u06e5\u06db\u06dc\u06d8\u06e4\u06e4\u06da\u06d9\u06df\u06d8\u06e4\u06d9\u06df\u06db\u06e4\u06dc\u06e0\u06d7\u06d6\u06d8\u06df\u06eb\u06eb";
                    continue;
                case -4626136:
                    // A new builder keeps text from another bean's key out of this one.
                    stringBuffer = new StringBuilder();
                    state = "\u06df\u06eb\u06dc\u06e5\u06e6\u06e5\u06d8\u06e5\u06dc\u06dc\u06d8\u06e0\u06ec\u06da\u06d7\u06e1\u06e6\u06d8\u06e1\u06e6\u06d8\u06d8\u06d8\u06e1\u06d8\u06ec\u06da\u06e6\u06d8\u06e5\u06da\u06e5\u06d8";
                    continue;
                case 4061083:
                    {
                        // Appends the type, the same value the type check compared.
                        stringBuffer.append(tempAdBean.getType());
                        state = "\u06e6\u06dc\u06dc\u06d8\u06eb\u06e1\u06e1\u06eb\u06e0\u06dc\u06e4\u06db\u06d6\u06d8\u06ec\u06e4\u06e2";
                        continue;
                    }
                case 54430595:
                    {
                        String innerState = "\u06e0\u06e2\u06e7\u06db\u06dc\u06e8\u06db\u06e5\u06d8\u06d8\u06d7\u06d6\u06d8\u06d8\u06df\u06e1\u06df\u06d6\u06eb\u06d6\u06d8\u06d9\u06eb\u06eb\u06df\u06dc\u06e0\u06d7\u06e4\u06e8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x1ac79cbd) {
                                case -2113098603:
                                    // Picks between the two inner states that lead to continuing
                                    // the walk and to finishing it.
                                    innerState = localIterator.hasNext()
                                            ? "\u06ec\u06e0\u06e0\u06d7\u06dc\u06eb\u06d6\u06e8\u06e6\u06d8\u06e8\u06dc\u06e0\u06d8\u06e7\u06d8"
                                            : "\u06e0\u06da\u06db\u06e2\u06d9\u06eb\u06df\u06e5\u06e8\u06e0\u06ec\u06e8\u06d8\u06e8\u06e5\u06d6\u06d8\u06ec\u06e4\u06e0\u06e7\u06db\u06df\u06d9\u06d8\u06d9";
                                    continue;
                                case -90950970:
                                    innerState = "\u06e4\u06e4\u06e1\u06d8\u06d6\u06e5\u06e4\u06e7\u06e5\u06db\u06e0\u06dc\u06d6\u06df\u06e5\u06d8";
                                    continue;
                                case 655039728:
                                    state = "\u06e7\u06d6\u06e4\u06e8\u06e4\u06e1\u06d9\u06e0\u06e5\u06d8\u06e6\u06e8\u06e2\u06e4\u06df\u06e4\u06e8\u06e8\u06e5\u06d8\u06e6\u06d9\u06eb\u06ec\u06e4\u06d9";
                                    continue stateLoop;
                                case 1244965482:
                                    state = "\u06e4\u06eb\u06e2\u06d6\u06e1\u06e5\u06d8\u06e6\u06dc\u06e7\u06d8\u06e6\u06e7\u06dc\u06df\u06e1\u06e5\u06eb\u06d8\u06e8\u06d8\u06d6\u06e4\u06da\u06e1\u06e7\u06e1\u06d8\u06e2\u06d6\u06e7";
                                    continue stateLoop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1305639935:
                    // The finished key string; building it before the limit check is required
                    // because isCanRequest reads limitKey.
                    limitKey = stringBuffer.toString();
                    state = "\u06ec\u06dc\u06e8\u06d8\u06d8\u06e6\u06e2\u06d6\u06e8\u06eb\u06da\u06e4\u06da\u06e2\u06e6\u06d9\u06e5\u06d8\u06e8\u06e6\u06dc\u06d8\u06d8\u06e7\u06e5\u06e5\u06d8";
                    continue;
                case 1310654627:
                    {
                        // Appends the platform piece of the key.
                        stringBuffer.append(tempAdBean.getPlatform());
                        state = "\u06d8\u06e5\u06e7\u06e6\u06d9\u06dc\u06d8\u06e4\u06db\u06d7\u06e0\u06eb\u06e1\u06d8\u06d8\u06d7\u06db\u06e2\u06e0\u06e6\u06dc\u06df\u06e1\u06d8";
                        continue;
                    }
                case 1461738136:
                    // Reads the shared list from the CommonConfig singleton on each call.
                    adBeans = CommonConfig.getInstance().getAdBeans();
                    state = "\u06e4\u06e2\u06e6\u06e0\u06e6\u06ec\u06d8\u06e6\u06d8\u06d8\u06e0\u06d6\u06e1\u06d8\u06e6\u06e5\u06e5\u06e8\u06e4\u06e4";
                    continue;
                case 1585774671:
                    // Its next state is the same one the rejoin assignment after the switch sets,
                    // so every skipped bean resumes at the step that follows creating the
                    // iterator.
                    localIterator = adBeans.iterator();
                    state = "\u06df\u06e6\u06d6\u06db\u06e4\u06d8\u06d8\u06d9\u06e6\u06df\u06e1\u06df\u06e4\u06eb\u06e8\u06e2\u06df\u06e7\u06d8\u06df\u06d9\u06e2\u06d6\u06ec\u06da\u06dc\u06e8";
                    continue;
                case 1731693550:
                    {
                        String innerState = "\u06e2\u06d6\u06d7\u06e6\u06eb\u06e1\u06d8\u06da\u06ec\u06db\u06eb\u06eb\u06e7\u06e0\u06e5\u06e7\u06e2\u06df\u06e8\u06d8\u06df\u06da\u06df";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x427295cb) {
                                case 259558478:
                                    state = "\u06e6\u06e5\u06d8\u06d7\u06ec\u06ec\u06eb\u06d6\u06e8\u06d8\u06d8\u06d8\u06d7\u06e5\u06e2\u06df\u06ec\u06e1\u06da\u06e5\u06d8";
                                    continue stateLoop;
                                case 1565339577:
                                    // The request limit decision rests only on AdLimitManager for
                                    // this key and bean.
                                    innerState = AdLimitManager.getInstance().isCanRequest(limitKey, tempAdBean)
                                            ? "\u06db\u06e0\u06e6\u06e7\u06d6\u06e5\u06d8\u06ec\u06ec\u06ec\u06e7\u06d7\u06eb\u06e1\u06eb\u06d8"
                                            : "\u06d8\u06da\u06e4\u06e8\u06db\u06e1\u06d6\u06da\u06df\u06e8\u06df\u06dc\u06d8\u06dc\u06d6\u06e8\u06d8\u06ec\u06e4\u06e4";
                                    continue;
                                case 1757607275:
                                    // Exits without adding the bean to the candidates.
                                    break dispatch;
                                case 1946268087:
                                    innerState = "\u06e7\u06d7\u06e7\u06d9\u06ec\u06d8\u06e2\u06e7\u06d9\u06df\u06e2\u06e7\u06ec\u06ec\u06e5\u06d8\u06d6\u06d9\u06e5\u06db\u06e8\u06d6\u06e7\u06dc\u06d8\u06e6\u06e4\u06dc\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 2077725459:
                    // adPosition is passed as the code that getChances compares with 1 and 2 when
                    // choosing each bean's weight.
                    adBean = getRandomPlatform(canRequestAdBeans, adPosition);
                    state = "\u06e1\u06ec\u06d7\u06e6\u06d9\u06e0\u06e5\u06d8\u06e5\u06e5\u06e1\u06dc\u06e4\u06eb\u06ec\u06e0\u06d9\u06e1\u06d8\u06e2\u06e2\u06dc\u06e5\u06d8";
                    continue;
                case 2092072310:
                    state = "\u06ec\u06dc\u06df\u06e6\u06e0\u06dc\u06d8\u06e1\u06e1\u06d8\u06da\u06e7\u06d9\u06d7\u06d9\u06e6\u06d9\u06da\u06e0\u06ec\u06d8\u06d9\u06db\u06da\u06dc";
                    continue;
                default:
                    continue;
            }
            // Skipped bean: go back to the iterator check
            state = "\u06df\u06e6\u06d6\u06db\u06e4\u06d8\u06d8\u06d9\u06e6\u06df\u06e1\u06df\u06e4\u06eb\u06e8\u06e2\u06df\u06e7\u06d8\u06df\u06d9\u06e2\u06d6\u06ec\u06da\u06dc\u06e8";
        }
    }

    /**
     * Runs the same kind of lookup as the other typed lookups: it filters the configured beans by
     * type, keys each by platform and type for AdLimitManager, draws one survivor by weight and
     * logs the pick. It dispatches on state.hashCode() XORed with 0x90 and 0xc59415cc.
     */
    @Deprecated
    public static AdBean getSplashConfig(String type, int interval) {
        // Control flow is driven by the hash code of the current state string.
        String state = "\u06ec\u06e6\u06dc\u06d8\u06d7\u06e0\u06d6\u06d8\u06dc\u06ec\u06d6\u06d6\u06e2\u06e2\u06da\u06db\u06e1\u06db\u06d6\u06e2";
        // The drawn bean or null; both logged and returned.
        AdBean result = null;
        // Limit key for the current bean, read by isCanRequest.
        String key = null;
        StringBuilder sb = null;
        AdBean adBean = null;
        Iterator<AdBean> it = null;
        // Candidates that passed the type and limit checks.
        ArrayList<AdBean> candidates = null;
        List<AdBean> adBeans = null;
        loop: while (true) {
            dispatch: switch (state.hashCode() ^ 0x90 ^ 0xc59415cc) {
                case -2111739850:
                    {
                        // Adds the current bean as a candidate for the draw.
                        candidates.add(adBean);
                        state = "\u06db\u06e7\u06e2\u06d9\u06df\u06e0\u06da\u06d9\u06e5\u06d8\u06e4\u06eb\u06eb\u06df";
                        continue;
                    }
                case -1909901664:
                    {
                        // Appends the type piece of the key.
                        sb.append(adBean.getType());
                        state = "\u06eb\u06dc\u06eb\u06dc\u06dc\u06d8\u06e2\u06df\u06e5\u06d8\u06e1\u06db\u06e2\u06e4\u06da\u06e6\u06eb\u06d7";
                        continue;
                    }
                case -1725085338:
                    // Logs the requested type with the chosen bean, or "none" when nothing was
                    // drawn.
                    log(type, result);
                    state = "\u06e8\u06e5\u06d6\u06d8\u06e6\u06d9\u06d7\u06e4\u06e2\u06e8\u06d8\u06e6\u06db\u06e1\u06d7\u06e4\u06ec\u06d7\u06da\u06d7\u06e7\u06e1\u06d7";
                    continue;
                case -1471113990:
                    // A new builder so the key contains only the current bean's pieces.
                    sb = new StringBuilder();
                    state = "\u06e4\u06e6\u06e8\u06d8\u06e8\u06db\u06db\u06d9\u06db\u06eb\u06e1\u06dc\u06e4\u06df\u06eb\u06e2\u06d6\u06e2\u06e4\u06d8\u06db\u06e6\u06e4\u06e6\u06e6\u06d8\u06d6\u06e5\u06ec";
                    continue;
                case -1139846588:
                    state = "\u06db\u06e4\u06d8\u06d8\u06e5\u06dc\u06e4\u06e8\u06ec\u06d7\u06d6\u06ec\u06e1\u06dc\u06e4\u06dc\u06d8\u06ec\u06d6\u06e5\u06d8";
                    continue;
                case -729792182:
                    // Current configured beans, read from CommonConfig each call.
                    adBeans = CommonConfig.getInstance().getAdBeans();
                    state = "\u06d7\u06e4\u06e1\u06eb\u06df\u06dc\u06d8\u06e6\u06ec\u06e2\u06d6\u06d6\u06e1\u06da\u06df\u06d9\u06df\u06e2\u06e5\u06e5\u06e8\u06d8\u06e1\u06d6\u06d8";
                    continue;
                case -643740127:
                    state = "\u06e2\u06eb\u06e1\u06df\u06df\u06e8\u06e4\u06dc\u06dc\u06df\u06e2\u06e8\u06e1\u06dc\u06d6\u06d8\u06e5\u06dc\u06e7\u06d8";
                    continue;
                case -458801325:
                    // May be null when no bean survived filtering or all weights are zero or less.
                    return result;
                case -372469375:
                    // Its next state matches the rejoin assignment after the switch, so skipped
                    // beans resume here.
                    it = adBeans.iterator();
                    state = "\u06da\u06e2\u06dc\u06e1\u06e6\u06dc\u06d8\u06e0\u06d9\u06dc\u06e6\u06d7\u06df\u06e4\u06d6\u06e5\u06d8\u06e2\u06e7\u06df\u06d6\u06e2\u06e5\u06e5\u06e8\u06da\u06d6\u06ec\u06d9";
                    continue;
                case -132848412:
                    {
                        String innerState = "\u06d6\u06e5\u06db\u06d8\u06e4\u06e2\u06e2\u06d9\u06e6\u06d7\u06df\u06db\u06e8\u06d8\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xbc8ee8eb) {
                                case -1964312031:
                                    innerState = "\u06eb\u06e6\u06e1\u06da\u06e1\u06e8\u06e6\u06d9\u06eb\u06e8\u06dc\u06e6\u06d8\u06dc\u06d9\u06d6\u06d8\u06ec\u06d7\u06d6";
                                    continue;
                                case -786612399:
                                    // Compares the requested type with the bean's type; two nulls
                                    // compare equal.
                                    innerState = TextUtils.equals(type, adBean.getType())
                                            ? "\u06d7\u06eb\u06e1\u06e6\u06e6\u06dc\u06d8\u06e7\u06d6\u06e7\u06e5\u06e8\u06d6\u06d6\u06dc"
                                            : "\u06e8\u06eb\u06d6\u06d8\u06db\u06e0\u06e0\u06e8\u06e2\u06d9\u06eb\u06e4\u06eb\u06d7\u06d8\u06db\u06d6\u06d7\u06d6\u06e4\u06e0\u06ec\u06d7\u06df\u06e1";
                                    continue;
                                case -743647706:
                                    // Leaves the switch without adding the bean.
                                    break dispatch;
                                case 943165410:
                                    state = "\u06d8\u06e0\u06e4\u06dc\u06e8\u06e7\u06e2\u06dc\u06d6\u06d8\u06eb\u06e2\u06e8\u06df\u06e2\u06d7\u06eb\u06e8\u06ec\u06da\u06e8\u06d9\u06e1\u06e8\u06e7";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -49867859:
                    break;
                case 189146748:
                    {
                        String innerState = "\u06eb\u06e5\u06dc\u06e7\u06e0\u06e2\u06da\u06e7\u06e6\u06d8\u06ec\u06e5\u06e0\u06e7\u06d7\u06d8\u06d8\u06e7\u06e4\u06e8\u06eb\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xc285e80d) {
                                case -1778828307:
                                    // Leaves the switch without adding the bean, rejoining the
                                    // walk.
                                    break dispatch;
                                case 666444620:
                                    state = "\u06d7\u06dc\u06e8\u06d8\u06ec\u06dc\u06d6\u06da\u06e7\u06e8\u06e2\u06e2\u06e7\u06d9\u06ec\u06da";
                                    continue loop;
                                case 1001512746:
                                    // Decision taken by AdLimitManager from the key and bean.
                                    innerState = AdLimitManager.getInstance().isCanRequest(key, adBean)
                                            ? "\u06e4\u06da\u06dc\u06d8\u06da\u06ec\u06d6\u06e1\u06e8\u06db\u06eb\u06e6\u06d8\u06d8\u06d8\u06e0\u06e5\u06d8\u06e7\u06e2\u06ec\u06dc\u06db\u06df\u06e8\u06d9\u06e1\u06d8"
                                            : "O\u06e4\u06da\u06ec\u06e4\u06e8\u06e0\u06e6\u06d6\u06e2\u06e6\u06e1\u06dc\u06d8\u06d6\u06d9\u06d7";
                                    continue;
                                case 2111134562:
                                    innerState = "\u06e7\u06e5\u06e5\u06e4\u06e0\u06e4\u06d8\u06e1\u06dc\u06e7\u06e0\u06db\u06d6\u06e2\u06e8\u06d8\u06e6\u06e7\u06e1\u06e5\u06d6\u06e6";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 643438092:
                    {
                        String innerState = "\u06df\u06d8\u06ec\u06dc\u06e4\u06ec\u06db\u06d8\u06df\u06d8\u06ec\u06eb\u06e2\u06e6\u06df\u06e5\u06d6\u06d8\u06e2\u06dc\u06eb\u06df\u06db\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x25c5f6be) {
                                case -1093853601:
                                    // Picks between the inner states that continue the walk and
                                    // finish it.
                                    innerState = it.hasNext()
                                            ? "\u06da\u06e7\u06e6\u06d6\u06d9\u06d6\u06d8\u06e1\u06e7\u06d6\u06e2\u06da\u06d7\u06e0\u06d6\u06dc\u06ec\u06d6\u06df\u06db\u06e2\u06e5\u06eb\u06d8\u06d8\u06df\u06d7\u06e2"
                                            : "\u06dc\u06e0\u06e7\u06e6\u06e4\u06dc\u06e7\u06e2\u06e1\u06d8\u06df\u06e0\u06e5\u06d7\u06df\u06e8\u06da\u06eb\u06e5\u06d8";
                                    continue;
                                case 880152863:
                                    innerState = "\u06e7\u06e7\u06ec\u06d9\u06e2\u06e6\u06d8\u06da\u06e8\u06e7\u06e2\u06d6\u06e2\u06ec\u06e1\u06db";
                                    continue;
                                case 1652378163:
                                    state = "\u06e1\u06dc\u06e6\u06d8\u06df\u06e5\u06eb\u06df\u06dc\u06e6\u06e4\u06e1\u06e8\u06e2\u06e2\u06d6\u06e5";
                                    continue loop;
                                case 2010754644:
                                    state = "\u06e8\u06e0\u06e5\u06eb\u06e8\u06e8\u06eb\u06d6\u06da\u06db\u06e6\u06da\u06e1\u06db\u06d8\u06dc\u06e1\u06eb\u06db\u06d9\u06e0\u06db\u06e5\u06e6\u06d8";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 807948862:
                    // The key must be complete before the limit check reads it.
                    key = sb.toString();
                    state = "\u06d7\u06eb\u06e6\u06d8\u06d7\u06da\u06da\u06dc\u06d7\u06db\u06e6\u06db\u06e1\u06e6\u06e1\u06d8";
                    continue;
                case 1169286197:
                    // interval is passed as the code that getChances compares with 1 and 2.
                    result = getRandomPlatform(candidates, interval);
                    state = "\u06e5\u06e7\u06e8\u06d8\u06d6\u06db\u06e6\u06e1\u06e5\u06e6\u06e7\u06d6\u06e4\u06db\u06e0\u06e1";
                    continue;
                case 1310273602:
                    {
                        // Appends the platform piece of the key.
                        sb.append(adBean.getPlatform());
                        state = "\u06db\u06e0\u06dc\u06d8\u06e5\u06d8\u06df\u06db\u06e1\u06e2\u06e6\u06e4\u06dc\u06d8\u06d9\u06eb\u06dc\u06d8";
                        continue;
                    }
                case 1691924697:
                    // Fresh candidate list for this call.
                    candidates = new ArrayList<>();
                    state = "\u06d8\u06e5\u06e5\u06d9\u06e6\u06e1\u06d8\u06e4\u06e0\u06d7\u06d6\u06d9\u06e0\u06e5\u06e7\u06e1\u06d6\u06e8\u06db\u06e4\u06eb\u06dc\u06d8\u06d9\u06eb";
                    continue;
                case 1830441093:
                    {
                        // Dash between the key pieces, matching the format hasConfig builds.
                        sb.append("-");
                        state = "\u06e4\u06d6\u06e5\u06df\u06d6\u06ec\u06ec\u06e2\u06ec\u06d6\u06d7\u06d8\u06d8\u06e1\u06e6\u06e0\u06e6\u06dc\u06d8";
                        continue;
                    }
                case 2000926052:
                    // Fetches the bean used by all per-bean steps.
                    adBean = it.next();
                    state = "\u06ec\u06db\u06dc\u06d8\u06ec\u06e6\u06e1\u06eb\u06dc\u06e6\u06d8\u06e5\u06da\u06e1\u06ec\u06e2\u06dc\u06d8\u06d8\u06df\u06e1\u06d8\u06e7\u06d9\u06d7\u06d8\u06dc\u06d6\u06d8\u06da\u06e0\u06ec";
                    continue;
                default:
                    continue;
            }
            // Same state as the step after creating the iterator, so every exit from the switch
            // resumes the walk there.
            state = "\u06da\u06e2\u06dc\u06e1\u06e6\u06dc\u06d8\u06e0\u06d9\u06dc\u06e6\u06d7\u06df\u06e4\u06d6\u06e5\u06d8\u06e2\u06e7\u06df\u06d6\u06e2\u06e5\u06e5\u06e8\u06da\u06d6\u06ec\u06d9";
        }
    }

    /**
     * 是否有配置：存在该类型且当前可请求的广告配置时返回 true
     *
     * @param type 广告类型
     */
    public static boolean hasConfig(String type) {
        // Stays false unless at least one bean passes both checks; an empty configured list gives
        // false.
        boolean result = false;
        // Kept only to count the beans that pass; its size decides the result.
        ArrayList<AdBean> adBeanArrayList = new ArrayList<>();
        // Read fresh from the CommonConfig singleton, so the answer reflects the current
        // configuration.
        List<AdBean> adBeans = CommonConfig.getInstance().getAdBeans();
        Iterator<AdBean> iterator = adBeans.iterator();
        while (iterator.hasNext()) {
            AdBean bean = iterator.next();
            //判断类型是否匹配
            if (!TextUtils.equals(type, bean.getType())) {
                continue;
            }
            //限制键：平台-类型
            StringBuilder builder = new StringBuilder();
            // For platform "p" and type "banner" the three appends give the key "p-banner", the
            // same format the other lookups build.
            builder.append(bean.getPlatform());
            builder.append("-");
            builder.append(bean.getType());
            String key = builder.toString();
            // A bean that matches the type but is refused by AdLimitManager does not count.
            if (AdLimitManager.getInstance().isCanRequest(key, bean)) {
                adBeanArrayList.add(bean);
            }
        }
        // Any single passing bean is enough; for two matches where one is refused, the list holds
        // one bean and the result is true.
        if (adBeanArrayList.size() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Walks the configured beans, keeping those with a non-null type that contains "reward",
     * records their distinct types in a set and groups beans by type in a map. It then walks the
     * groups, summing each group's first and second values into running totals that are tested
     * against zero before returning true or false. Dispatch uses state.hashCode() XORed with 0x23f
     * and 0xe170d256.
     */
    @Deprecated
    public static boolean hasRewardConfig() {
        List<AdBean> adBeans = null;
        // Beans whose type passed the null and "reward" checks.
        ArrayList<AdBean> rewardBeans = null;
        // A HashSet, so duplicate types collapse into one entry and each type yields one group.
        HashSet<String> rewardTypes = null;
        Iterator<AdBean> adIterator = null;
        AdBean adBean = null;
        // Maps each distinct type to the list of beans with that type; filled with empty lists
        // first, then with beans.
        HashMap<String, List<AdBean>> beansByType = null;
        Iterator<String> typeIterator = null;
        Iterator<AdBean> rewardIterator = null;
        AdBean rewardBean = null;
        // Walks the same set that supplied the map keys, so each type it returns has an entry in
        // beansByType.
        Iterator<String> groupIterator = null;
        // Stores the result of groupIterator.hasNext() for a later branch.
        boolean hasGroup = false;
        Iterator<AdBean> groupBeanIterator = null;
        AdBean groupBean = null;
        // Holds firstTotal plus the current bean's first value until the step that copies it back
        // into firstTotal.
        int firstSum = 0;
        // Holds secondTotal plus the current bean's second value until it is copied back into
        // secondTotal.
        int secondSum = 0;
        // Running total of first values; a step resets it to 0, and another step compares it with
        // 0.
        int firstTotal = 0;
        // Running total of second values; reset to 0 in one step and compared with 0 in another.
        int secondTotal = 0;
        // State machine: the hash of the current state string selects the next step.
        String state = "\u06df\u06e2\u06d6\u06e6\u06db\u06ec\u06e2\u06d7\u06e1\u06d8\u06d9\u06db\u06e7\u06e5\u06da\u06d9\u06e5\u06e4\u06eb\u06dc\u06ec\u06ec\u06db\u06e2\u06eb\u06d8\u06dc\u06d7";
        // continue flow from an inner branch loop dispatches again on the new state.
        flow: while (true) {
            // break listStep skips the assignment for the ad-bean walk and reaches the one that
            // resumes the reward-bean walk.
            listStep: {
                // break beanStep reaches the assignment that resumes the walk over all configured
                // beans.
                beanStep: switch (state.hashCode() ^ 0x23f ^ 0xe170d256) {
                    case -1951573030:
                        {
                            String branch = "\u06eb\u06e5\u06dc\u06dc\u06e5\u06d9\u06e0\u06e5\u06d6\u06ec\u06d6\u06d8\u06d8\u06eb\u06d6\u06ec\u06eb\u06df\u06e7\u06d9\u06e8\u06dc\u06e5\u06e0";
                            while (true) {
                                switch (branch.hashCode() ^ 0x6ae313a3) {
                                    case -1847333750:
                                        branch = "\u06df\u06e5\u06d7\u06e6\u06e8\u06dc\u06d8\u06d9\u06e4\u06dc\u06d8\u06e0\u06eb\u06eb\u06e0\u06d8\u06d8\u06d7\u06ec\u06dc\u06e7\u06eb\u06e5\u06d8\u06d7\u06e8\u06e2\u06d8\u06e1\u06eb";
                                        continue;
                                    case -1822038052:
                                        state = "\u06db\u06d6\u06d9\u06da\u06db\u06e8\u06d8\u06e6\u06df\u06d9\u06d9\u06e6\u06d8\u06e5\u06e8\u06d6\u06e1\u06d7\u06d6\u06d8\u06d6\u06e8\u06e5\u06d8\u06e2\u06e5\u06dc";
                                        continue flow;
                                    case 218411594:
                                        // Tests whether the current group has more beans.
                                        branch = groupBeanIterator.hasNext()
                                                ? "\u06e6\u06ec\u06e4\u06e6\u06eb\u06e1\u06d8\u06da\u06eb\u06ec\u06eb\u06d7\u06db\u06d9\u06e8\u06d6\u06d6\u06e2\u06d6\u06df\u06d7"
                                                : "\u06e1\u06d9\u06d6\u06eb\u06e1\u06e4\u06d6\u06ec\u06df\u06d8\u06d6\u06e5\u06d8\u06eb\u06d9\u06d7";
                                        continue;
                                    case 544016954:
                                        state = "\u06ec\u06e2\u06e2\u06e8\u06ec\u06d6\u06d8\u06df\u06eb\u06df\u06d6\u06d6\u06e8\u06ec\u06e6\u06d8\u06eb\u06e6\u06df\u06e1\u06e1\u06e5\u06d8";
                                        continue flow;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1905137092:
                        {
                            String branch = "\u06e5\u06d8\u06e0\u06dc\u06d7\u06df\u06e5\u06e7\u06d6\u06e1\u06dc\u06ec\u06e7\u06e4\u06df\u06e8\u06d6\u06d9";
                            while (true) {
                                switch (branch.hashCode() ^ 0x9842e22b) {
                                    case -1680647078:
                                        state = "\u06d7\u06d9\u06e5\u06d8\u06db\u06e2\u06e8\u06d8\u06dc\u06e0\u06d8\u06d8\u06dc\u06e0\u06eb\u06dc\u06df\u06e6\u06d8\u06d7\u06ec\u06e5\u06e0";
                                        continue flow;
                                    case -1143708575:
                                        // Leaves through listStep, so the walk over reward beans
                                        // resumes.
                                        break listStep;
                                    case -375209832:
                                        branch = "\u06e1\u06e0\u06e6\u06d8\u06e1\u06e1\u06d7\u06df\u06da\u06ec\u06e2\u06d9\u06ec\u06e7\u06e8\u06d7\u06e0\u06e1\u06d9\u06d6\u06db";
                                        continue;
                                    case 858421910:
                                        // Checks that the map holds the reward bean's type before
                                        // a later step adds the bean to that type's list.
                                        branch = beansByType.containsKey(rewardBean.getType())
                                                ? "\u06da\u06e6\u06d6\u06d8\u06e0\u06eb\u06e6\u06d8\u06e2\u06d8\u06d9\u06e5\u06e6\u06df\u06e1\u06db\u06e5\u06da\u06e5\u06d8\u06e7\u06d9\u06d6\u06db\u06e8\u06db\u06e4\u06e5"
                                                : "\u06ec\u06ec\u06ec\u06ec\u06e2\u06e1\u06e2\u06e8\u06d7\u06e8\u06e8\u06d7\u06e8\u06da\u06eb\u06d9\u06db\u06e0";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1858300057:
                        // Reads the shared bean list from CommonConfig.
                        adBeans = CommonConfig.getInstance().getAdBeans();
                        state = "\u06d7\u06e1\u06e5\u06d8\u06e5\u06d9\u06e5\u06e0\u06d7\u06d6\u06df\u06e0\u06eb\u06ec\u06e2\u06e1\u06d6\u06ec\u06d7\u06df\u06e8\u06e6\u06eb\u06da\u06df\u06e8\u06e5\u06dc\u06d8";
                        continue;
                    case -1806957287:
                        state = "\u06e0\u06e5\u06e7\u06d8\u06ec\u06e6\u06e7\u06d8\u06db\u06e0\u06dc\u06da\u06dc\u06ec\u06e1\u06e1\u06d9\u06e7\u06d6\u06d8\u06eb\u06e8\u06db";
                        continue;
                    case -1447744523:
                        {
                            // Appends the bean to the list stored under its type; a missing key
                            // would make get return null.
                            beansByType.get(rewardBean.getType()).add(rewardBean);
                            state = "\u06e4\u06e2\u06eb\u06e7\u06e0\u06e0\u06e1\u06e1\u06e2\u06d6\u06da\u06e8\u06db\u06e5\u06dc\u06d8\u06dc\u06eb\u06e1";
                            continue;
                        }
                    case -1421450847:
                        state = "\u06e1\u06d9\u06d8\u06d8\u06df\u06d7\u06e4\u06e0\u06d9\u06e5\u06df\u06e1\u06d6\u06d8\u06e8\u06da\u06db";
                        continue;
                    case -1242559608:
                        // Fresh list on each call.
                        rewardBeans = new ArrayList<>();
                        state = "\u06e6\u06e0\u06e8\u06e6\u06e6\u06e5\u06e5\u06ec\u06e6\u06d6\u06e0\u06d6\u06e8\u06d7\u06d8\u06d8\u06e0\u06e5\u06dc\u06e5\u06e6\u06d9\u06dc\u06d8\u06da";
                        continue;
                    case -1189604985:
                        {
                            // Adds the current bean to the reward list.
                            rewardBeans.add(adBean);
                            state = "\u06e6\u06dc\u06d6\u06d6\u06eb\u06d7\u06db\u06d6\u06eb\u06df\u06e0\u06e2\u06e1\u06e4\u06d9";
                            continue;
                        }
                    case -1170717849:
                        // Starts the walk over the distinct types for summing.
                        groupIterator = rewardTypes.iterator();
                        state = "\u06dc\u06e4\u06d8\u06d8\u06db\u06e7\u06ec\u06dc\u06e8\u06e8\u06d8\u06d9\u06e8\u06e7\u06ec\u06e1\u06e1\u06e2\u06ec\u06e6\u06d8\u06eb\u06e8\u06e7\u06e7\u06eb\u06ec\u06e7\u06e5";
                        continue;
                    case -1133888534:
                        // One of the two outcomes of the weight tests.
                        return false;
                    case -1085675557:
                        {
                            String branch = "\u06d9\u06e0\u06dc\u06d8\u06e2\u06dc\u06e6\u06d8\u06e4\u06d7\u06d8\u06e4\u06e5\u06e4\u06df\u06d7\u06e2";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc38ea503) {
                                    case -1971994520:
                                        // Leaves through beanStep, skipping the current bean.
                                        break beanStep;
                                    case -1588211533:
                                        state = "\u06e0\u06d9\u06da\u06d7\u06e5\u06e8\u06d8\u06d6\u06e6\u06d9\u06e8\u06d6\u06e8\u06d8\u06e5\u06e2\u06d6\u06e1\u06e7\u06e1\u06d8";
                                        continue flow;
                                    case -940075586:
                                        // A case-sensitive substring test: "rewardVideo" passes,
                                        // while "Reward" does not.
                                        branch = adBean.getType().contains("reward")
                                                ? "\u06d6\u06db\u06d8\u06d8\u06e8\u06e5\u06e8\u06d8\u06e2\u06d6\u06e7\u06e6\u06d8\u06e8\u06e1\u06e4\u06da\u06e0\u06db\u06e6\u06d8\u06ec\u06e0\u06d6"
                                                : "\u06e4\u06e4\u06ec\u06d6\u06da\u06e8\u06d9\u06db\u06d7\u06e5\u06e7\u06d8\u06e1\u06dc\u06e8\u06d8\u06e4\u06ec\u06db\u06e2\u06d7\u06ec\u06da\u06e8\u06e0\u06eb\u06d6\u06e0";
                                        continue;
                                    case -318424528:
                                        branch = "\u06db\u06eb\u06e5\u06d6\u06e4\u06e8\u06db\u06df\u06d8\u06d8\u06eb\u06e1\u06d6\u06e5\u06d9\u06d8\u06e7\u06d7\u06ec\u06d7\u06db\u06e5\u06e1\u06df";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1030149016:
                        // Starts the walk that creates one empty list per distinct type.
                        typeIterator = rewardTypes.iterator();
                        state = "\u06e0\u06e5\u06e7\u06d8\u06ec\u06e6\u06e7\u06d8\u06db\u06e0\u06dc\u06da\u06dc\u06ec\u06e1\u06e1\u06d9\u06e7\u06d6\u06d8\u06eb\u06e8\u06db";
                        continue;
                    case -944834311:
                        // Leaves through listStep to resume the reward-bean walk.
                        break listStep;
                    case -944390958:
                        // The sum is held in firstSum and written back to firstTotal by a separate
                        // step.
                        firstSum = firstTotal + groupBean.getFirst();
                        state = "\u06e4\u06da\u06dc\u06d8\u06d7\u06e7\u06e8\u06d8\u06eb\u06ec\u06ec\u06d8\u06e6\u06e7\u06e5\u06d7\u06d9";
                        continue;
                    case -767792086:
                        {
                            String branch = "\u06e4\u06e8\u06d8\u06dc\u06dc\u06d8\u06e1\u06d8\u06da\u06d8\u06ec\u06e8\u06d8\u06e6\u06e0\u06d9\u06e7\u06d9\u06e4\u06e0\u06d7\u06e4\u06da\u06e8";
                            while (true) {
                                switch (branch.hashCode() ^ 0xfdb8057e) {
                                    case -1937788304:
                                        state = "\u06da\u06e0\u06dc\u06db\u06e0\u06e2\u06d8\u06e4\u06e5\u06d8\u06d9\u06d9\u06d6\u06e2\u06e7\u06e2\u06e8\u06e0\u06e2";
                                        continue flow;
                                    case -775334543:
                                        branch = "\u06e7\u06d6\u06e7\u06d9\u06d6\u06e1\u06db\u06db\u06e4\u06e8\u06d6\u06e1\u06d8\u06d7\u06db\u06e5\u06d8\u06d6\u06e5\u06e1\u06d8\u06dc\u06db\u06e2\u06e6\u06d9";
                                        continue;
                                    case 1367968834:
                                        state = "\u06dc\u06e2\u06dc\u06d8\u06e1\u06d6\u06da\u06e8\u06ec\u06e1\u06dc\u06e7\u06e1\u06e0\u06ec\u06e8\u06d8\u06e5\u06e1\u06db\u06e6\u06d8\u06d6\u06e4\u06d8\u06d8\u06dc\u06d6\u06dc\u06d8";
                                        continue flow;
                                    case 1849773531:
                                        // Tests whether the first-value total is zero or less;
                                        // negative values lower the total, so a group with 3 and
                                        // -5 totals -2 and passes this test.
                                        branch = firstTotal <= 0
                                                ? "\u06d9\u06e2\u06ec\u06d9\u06e7\u06d6\u06d8\u06e8\u06d7\u06e5\u06e0\u06d6\u06d8\u06d8\u06d6\u06e4\u06e1\u06da\u06df\u06e8\u06d8"
                                                : "\u06df\u06e7\u06e6\u06d9\u06e0\u06db\u06df\u06e5\u06e8\u06d8\u06e8\u06ec\u06dc\u06d8\u06d7\u06e5\u06e1\u06d8\u06eb\u06e5\u06d8\u06d7\u06e8\u06ec";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -725549397:
                        {
                            String branch = "\u06e2\u06eb\u06dc\u06d8\u06df\u06e6\u06e8\u06d8\u06e6\u06ec\u06e1\u06da\u06e8\u06d9\u06df\u06e4\u06e8\u06d8\u06eb\u06e1\u06db\u06da\u06dc\u06d6\u06d8\u06e2\u06eb\u06e5\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0xd5ba0712) {
                                    case -59310974:
                                        state = "\u06d7\u06da\u06d7\u06e2\u06db\u06e6\u06d8\u06df\u06e8\u06e5\u06e0\u06e2\u06d9\u06eb\u06dc\u06e8\u06d8";
                                        continue flow;
                                    case 211177242:
                                        state = "\u06eb\u06db\u06d8\u06d8\u06df\u06e0\u06df\u06e2\u06da\u06e7\u06dc\u06e4\u06d8\u06d8\u06d8\u06e7\u06e1\u06d8";
                                        continue flow;
                                    case 1293588630:
                                        // Tests for another configured bean.
                                        branch = adIterator.hasNext()
                                                ? "\u06e8\u06df\u06e6\u06d9\u06d6\u06e6\u06d8\u06d6\u06e6\u06db\u06e2\u06e5\u06da\u06e6\u06e6\u06e6\u06d8\u06e4\u06d6\u06e5\u06da\u06d8\u06e5"
                                                : "\u06ec\u06e7\u06d9\u06da\u06d8\u06d6\u06d8\u06e1\u06e4\u06d6\u06dc\u06d9\u06e1\u06d8\u06dc\u06ec\u06e8\u06d8\u06e8\u06e2\u06d9\u06d6\u06d8\u06e0";
                                        continue;
                                    case 1981850274:
                                        branch = "\u06ec\u06e4\u06e0\u06e1\u06e1\u06e1\u06e1\u06dc\u06d8\u06d8\u06e8\u06dc\u06e4\u06ec\u06e2\u06d6\u06d8\u06da\u06df\u06e1\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -711019162:
                        // Fresh map on each call.
                        beansByType = new HashMap<>();
                        state = "\u06df\u06e1\u06e7\u06d8\u06d8\u06e8\u06d8\u06e0\u06e6\u06d8\u06d8\u06df\u06dc\u06e4\u06da\u06df\u06d7\u06e7";
                        continue;
                    case -656237436:
                        state = "\u06e2\u06e6\u06e1\u06d6\u06e5\u06e6\u06d8\u06e8\u06e0\u06e0\u06e2\u06d6\u06d6\u06ec\u06e8\u06d6\u06d8";
                        // Clears the second-value total.
                        secondTotal = 0;
                        continue;
                    case -209802034:
                        // Adds the current group bean's second value.
                        secondSum = secondTotal + groupBean.getSecond();
                        state = "\u06e6\u06e5\u06d9\u06ec\u06e6\u06e7\u06d8\u06ec\u06da\u06d6\u06d8\u06eb\u06e2\u06e4\u06e4\u06da\u06e6\u06d8\u06e8\u06d7\u06d9\u06d6\u06e5\u06db";
                        continue;
                    case -15999918:
                        // The next configured bean, read by the null and "reward" checks.
                        adBean = adIterator.next();
                        state = "\u06e7\u06df\u06d6\u06ec\u06e6\u06e6\u06d8\u06df\u06db\u06d7\u06e5\u06dc\u06e1\u06d6\u06e8\u06e8\u06e7\u06da\u06ec\u06e5\u06e1\u06ec\u06dc\u06d8";
                        continue;
                    case 49064708:
                        {
                            String branch = "\u06e7\u06e6\u06df\u06e6\u06d9\u06d9\u06e6\u06e1\u06e2\u06ec\u06d9\u06dc\u06d8\u06e8\u06ec\u06ec\u06e1\u06e2\u06e1";
                            while (true) {
                                switch (branch.hashCode() ^ 0x65e21823) {
                                    case -1811089823:
                                        // Branches on the stored hasNext result.
                                        branch = hasGroup ? "\u06dc\u06d7\u06ec\u06e2\u06e7\u06d7\u06d7\u06da\u06df\u06e6\u06db\u06e0\u06ec\u06e6\u06d8\u06e5\u06dc\u06dc\u06d9\u06d6\u06e0\u06e2\u06e2\u06ec"
                                                : "\u06d7\u06e8\u06d8\u06e6\u06eb\u06dc\u06dc\u06e6\u06d8\u06df\u06d9\u06e5\u06d8\u06e6\u06eb\u06e8\u06d8";
                                        continue;
                                    case -1271708413:
                                        state = "\u06d7\u06e4\u06d7\u06e4\u06e0\u06e5\u06d9\u06db\u06d7\u06da\u06e8\u06d8\u06e1\u06d9\u06ec\u06e4\u06e7\u06e6";
                                        continue flow;
                                    case -369136701:
                                        branch = "\u06ec\u06e4\u06db\u06dc\u06e8\u06d6\u06d8\u06e6\u06dc\u06e4\u06e1\u06d7\u06d8\u06d8\u06dc\u06df\u06e7\u06e6\u06d8\u06e1\u06e1\u06e6\u06d8\u06df\u06e8\u06d6\u06d8";
                                        continue;
                                    case 1513399363:
                                        state = "\u06e2\u06e4\u06d8\u06e8\u06d9\u06d6\u06e8\u06d7\u06d8\u06d9\u06d6\u06df\u06e7\u06e8\u06dc\u06e4\u06da\u06e1";
                                        continue flow;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 224523253:
                        // Starts the walk over reward beans that fills the groups; the rejoin
                        // after listStep returns to this state.
                        rewardIterator = rewardBeans.iterator();
                        state = "\u06eb\u06e6\u06e8\u06d8\u06e4\u06dc\u06e7\u06d8\u06ec\u06e4\u06e8\u06d8\u06d7\u06e1\u06eb\u06e4\u06e1\u06e8\u06e7\u06e5\u06e8";
                        continue;
                    case 319944922:
                        state = "\u06e4\u06e8\u06d6\u06d8\u06df\u06d7\u06e5\u06d8\u06df\u06db\u06e2\u06e7\u06d6\u06e6\u06d8\u06ec\u06d7\u06df\u06e4\u06d6\u06e8\u06d8\u06e5\u06e5\u06e5\u06d8";
                        continue;
                    case 328119817:
                        // The answer is kept in hasGroup and tested in a separate branch.
                        hasGroup = groupIterator.hasNext();
                        state = "\u06df\u06d6\u06d9\u06e4\u06e0\u06e0\u06e7\u06e2\u06d8\u06db\u06d7\u06db\u06e1\u06e6\u06df\u06db\u06dc\u06e6\u06d6\u06e4\u06db\u06d6\u06e5\u06e6\u06d8\u06eb\u06e0\u06eb";
                        continue;
                    case 435579993:
                        {
                            String branch = "\u06eb\u06ec\u06d7\u06da\u06e4\u06e8\u06d6\u06ec\u06e2\u06df\u06e7\u06e6\u06e0\u06d7\u06d9\u06db\u06e1\u06d6\u06db\u06e8\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0x258f34cd) {
                                    case -1286407611:
                                        break beanStep;
                                    case -1183607957:
                                        state = "\u06e2\u06e7\u06db\u06d8\u06e1\u06d6\u06ec\u06e7\u06e1\u06d9\u06dc\u06d8\u06d8\u06df\u06e7\u06e5\u06d8\u06eb\u06da\u06e4\u06e5\u06e5\u06da";
                                        continue flow;
                                    case -729232914:
                                        // Tests whether the type is null.
                                        branch = adBean.getType() != null
                                                ? "\u06e0\u06e6\u06e8\u06d7\u06e8\u06e0\u06eb\u06db\u06e7\u06e2\u06e6\u06d8\u06d8\u06eb\u06d9\u06da\u06da\u06d7\u06d6"
                                                : "\u06e5\u06e8\u06e7\u06e7\u06dc\u06e8\u06d9\u06e5\u06ec\u06d6\u06e6\u06e1\u06e6\u06e6\u06d8\u06e6\u06e2\u06d9\u06d7\u06e8\u06e6\u06d8";
                                        continue;
                                    case 1287350:
                                        branch = "\u06ec\u06d9\u06d8\u06d8\u06da\u06ec\u06d6\u06e0\u06e2\u06e6\u06d7\u06d6\u06dc\u06e1\u06e8\u06d8\u06db\u06db\u06dc\u06e6\u06d8\u06e7\u06da\u06db\u06e1";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 625302531:
                        // HashSet iteration order is unspecified, so the order in which groups are
                        // visited is not tied to the configuration order.
                        rewardTypes = new HashSet<>();
                        state = "\u06e0\u06d6\u06d6\u06d7\u06d9\u06d8\u06d8\u06db\u06e6\u06e8\u06e5\u06d9\u06df\u06eb\u06e5\u06d8\u06d8\u06db\u06d6\u06da\u06ec\u06dc\u06d9\u06d6\u06e5\u06e5\u06d8\u06e8\u06e2\u06e2";
                        continue;
                    case 657021866:
                        {
                            // Records the type; adding a type already present has no effect.
                            rewardTypes.add(adBean.getType());
                            state = "\u06e8\u06e4\u06da\u06e8\u06e1\u06e8\u06df\u06e1\u06dc\u06d8\u06ec\u06ec\u06e1\u06e2\u06e5\u06dc\u06e7\u06e1\u06e1";
                            continue;
                        }
                    case 920538292:
                        {
                            String branch = "\u06ec\u06d6\u06e4\u06dc\u06e0\u06d6\u06e6\u06e0\u06dc\u06d8\u06eb\u06e7\u06d8\u06d8\u06e4\u06db\u06eb";
                            while (true) {
                                switch (branch.hashCode() ^ 0xd4e8b402) {
                                    case -656613056:
                                        state = "\u06dc\u06e4\u06d8\u06d8\u06db\u06e7\u06ec\u06dc\u06e8\u06e8\u06d8\u06d9\u06e8\u06e7\u06ec\u06e1\u06e1\u06e2\u06ec\u06e6\u06d8\u06eb\u06e8\u06e7\u06e7\u06eb\u06ec\u06e7\u06e5";
                                        continue flow;
                                    case -604295266:
                                        branch = "\u06e4\u06e2\u06e5\u06d8\u06e5\u06e6\u06e5\u06d8\u06e7\u06e1\u06eb\u06d9\u06e6\u06e6\u06d8\u06df\u06e0\u06e1\u06e4\u06e4\u06d6\u06d7\u06ec\u06e1\u06d8\u06d7\u06d6\u06e1";
                                        continue;
                                    case 49189416:
                                        // Tests whether the second-value total is greater than
                                        // zero.
                                        branch = secondTotal > 0
                                                ? "\u06e1\u06e6\u06e7\u06d8\u06e1\u06e0\u06dc\u06d8\u06e6\u06e8\u06e6\u06ec\u06da\u06e0\u06e6\u06e6\u06db"
                                                : "\u06eb\u06d7\u06d6\u06d8\u06e0\u06e1\u06dc\u06d8\u06e6\u06df\u06d9\u06d9\u06e8\u06e1\u06d8\u06d8\u06da\u06df\u06df\u06e4\u06e6\u06e1\u06d6\u06d9\u06e0\u06da\u06e1\u06e4\u06e7\u06e7";
                                        continue;
                                    case 425804983:
                                        state = "\u06da\u06e0\u06dc\u06db\u06e0\u06e2\u06d8\u06e4\u06e5\u06d8\u06d9\u06d9\u06d6\u06e2\u06e7\u06e2\u06e8\u06e0\u06e2";
                                        continue flow;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 951828137:
                        // The bean whose first and second values are added to the totals.
                        groupBean = groupBeanIterator.next();
                        state = "\u06e1\u06df\u06e6\u06e8\u06d6\u06d7\u06e1\u06dc\u06e2\u06da\u06eb\u06dc\u06d8\u06d9\u06db\u06e8\u06d8\u06ec\u06e0\u06d6\u06d8";
                        continue;
                    case 1056709259:
                        state = "\u06d8\u06db\u06e0\u06e1\u06ec\u06e7\u06d7\u06ec\u06d8\u06d8\u06e8\u06db\u06e6\u06e1\u06e6\u06d6\u06e8\u06d9\u06e8\u06e6\u06d6\u06d8\u06d8\u06df\u06e5\u06e5\u06e7\u06e4\u06e8\u06d8";
                        // Writes the running sum back.
                        firstTotal = firstSum;
                        continue;
                    case 1099628593:
                        // The map keys come from the same set groupIterator walks, so get finds
                        // the type's list.
                        groupBeanIterator = beansByType.get(groupIterator.next()).iterator();
                        state = "\u06df\u06d8\u06df\u06e7\u06df\u06d9\u06ec\u06e6\u06eb\u06e0\u06d6\u06e0\u06e7\u06e4\u06db\u06dc\u06db\u06d8\u06d8\u06e5\u06d6\u06d8\u06d6\u06e1\u06d6\u06ec\u06e7";
                        continue;
                    case 1216137097:
                        // A plain break reaches the ad-bean rejoin assignment.
                        break;
                    case 1231940159:
                        state = "\u06e4\u06e8\u06d6\u06d8\u06df\u06d7\u06e5\u06d8\u06df\u06db\u06e2\u06e7\u06d6\u06e6\u06d8\u06ec\u06d7\u06df\u06e4\u06d6\u06e8\u06d8\u06e5\u06e5\u06e5\u06d8";
                        // Clears the first-value total.
                        firstTotal = 0;
                        continue;
                    case 1294629094:
                        {
                            // Seeds an empty list for the type so beans can later be appended to
                            // it.
                            beansByType.put(typeIterator.next(), new ArrayList<>());
                            state = "\u06db\u06e1\u06e8\u06da\u06e6\u06dc\u06d6\u06eb\u06e6\u06d8\u06eb\u06eb\u06da\u06eb\u06ec\u06e5\u06d8\u06df\u06eb\u06e7\u06d8\u06d8\u06e7\u06d8\u06d8\u06d9\u06e5\u06e6\u06df\u06da";
                            continue;
                        }
                    case 1362801972:
                        // The other outcome of the weight tests.
                        return true;
                    case 1395672141:
                        {
                            String branch = "\u06d6\u06e2\u06da\u06da\u06df\u06e7\u06db\u06d9\u06dc\u06d8\u06ec\u06e0\u06e1\u06e5\u06e7\u06e0";
                            while (true) {
                                switch (branch.hashCode() ^ 0xb02750b4) {
                                    case -851581261:
                                        branch = "\u06e0\u06df\u06db\u06e0\u06d8\u06e8\u06d8\u06e2\u06d8\u06d9\u06da\u06e1\u06eb\u06ec\u06e4\u06e5\u06d8\u06db\u06dc\u06e6\u06d8\u06da\u06e8\u06d7\u06db\u06d6\u06eb";
                                        continue;
                                    case -105804223:
                                        state = "\u06e2\u06e1\u06e8\u06ec\u06e7\u06d6\u06e4\u06e6\u06db\u06dc\u06e2\u06e8\u06eb\u06d8\u06e7\u06e5\u06e1\u06d8\u06d8\u06e1\u06e0\u06d7\u06dc\u06df\u06d8\u06e1\u06e6\u06eb";
                                        continue flow;
                                    case 267243966:
                                        state = "\u06e7\u06e0\u06db\u06e8\u06e0\u06d8\u06d8\u06d8\u06da\u06d8\u06e8\u06ec\u06d9\u06ec\u06ec\u06e8";
                                        continue flow;
                                    case 857741963:
                                        // Tests for another reward bean to place in its group.
                                        branch = rewardIterator.hasNext()
                                                ? "\u06d9\u06df\u06e5\u06d8\u06e0\u06da\u06dc\u06d6\u06e8\u06dc\u06e8\u06d8\u06df\u06e7\u06e6\u06e6\u06e7\u06e2\u06d8\u06d9\u06e2\u06e5\u06df\u06e6\u06e6"
                                                : "\u06db\u06d9\u06d9\u06e6\u06d8\u06d8\u06d8\u06ec\u06e8\u06e1\u06d8\u06d7\u06e0\u06e8\u06d7\u06df\u06eb\u06dc\u06df\u06dc\u06d8\u06e8\u06e7\u06d6\u06e1\u06e2\u06d8\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1577098395:
                        // Starts the walk over all configured beans; the rejoin after beanStep
                        // returns to this state.
                        adIterator = adBeans.iterator();
                        state = "\u06e0\u06e8\u06e5\u06df\u06e0\u06e6\u06e6\u06eb\u06e1\u06d8\u06e8\u06d9\u06eb\u06d8\u06d9\u06ec\u06d9\u06d6\u06e8\u06d8";
                        continue;
                    case 1597130182:
                        // The reward bean placed into its type's list.
                        rewardBean = rewardIterator.next();
                        state = "\u06e4\u06e7\u06e1\u06e0\u06db\u06dc\u06d8\u06e2\u06d6\u06d9\u06ec\u06e1\u06e1\u06d8\u06df\u06df\u06d8\u06eb\u06d9\u06e0\u06ec\u06dc\u06e1\u06d8\u06e2\u06e5\u06eb\u06d8\u06dc\u06e4";
                        continue;
                    case 1641504862:
                        state = "\u06d9\u06dc\u06e1\u06d9\u06d6\u06e5\u06e7\u06eb\u06d8\u06e1\u06e8\u06e5\u06d8\u06e6\u06db\u06ec";
                        // Writes the running sum back.
                        secondTotal = secondSum;
                        continue;
                    case 1776235038:
                        state = "\u06d7\u06df\u06d8\u06e4\u06e6\u06dc\u06d9\u06dc\u06d7\u06df\u06e4\u06e8\u06db\u06db\u06e2\u06eb\u06e2\u06e8\u06d8\u06ec\u06eb\u06e1\u06d8\u06dc\u06d8\u06dc\u06d8\u06e6\u06e5\u06e8\u06d8";
                        continue;
                    case 2024499859:
                        {
                            String branch = "\u06e8\u06d8\u06dc\u06e2\u06d7\u06e6\u06d8\u06da\u06df\u06d6\u06e2\u06e6\u06d9\u06da\u06df\u06df\u06e4\u06dc\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0x1490273c) {
                                    case -1287156057:
                                        branch = "\u06e6\u06e7\u06e6\u06d8\u06eb\u06ec\u06e8\u06e2\u06d8\u06e6\u06df\u06d7\u06d6\u06d8\u06dc\u06df\u06d7";
                                        continue;
                                    case -1144277759:
                                        // Tests whether more distinct types still need an empty
                                        // list.
                                        branch = typeIterator.hasNext()
                                                ? "\u06d8\u06e7\u06d7\u06e2\u06e7\u06dc\u06eb\u06e8\u06e8\u06d8\u06d7\u06ec\u06d6\u06d8\u06e8\u06e4\u06db\u06d8\u06da\u06db\u06ec\u06dc\u06d8"
                                                : "\u06db\u06e1\u06e5\u06e2\u06e5\u06d8\u06d8\u06dc\u06e1\u06d8\u06eb\u06e7\u06dc\u06d8\u06e4\u06e0\u06dc\u06d8\u06e2\u06dc\u06e2";
                                        continue;
                                    case -808051518:
                                        state = "\u06da\u06e1\u06e6\u06d8\u06e6\u06da\u06da\u06e2\u06e2\u06e6\u06e2\u06d6\u06e1\u06e1\u06df\u06d8\u06d8\u06e1\u06e6\u06dc\u06d8\u06e8\u06df\u06d8\u06ec\u06e5\u06dc\u06e8\u06dc\u06d8";
                                        continue flow;
                                    case -105930693:
                                        state = "\u06d8\u06e4\u06d8\u06e7\u06df\u06d6\u06d8\u06e1\u06eb\u06e6\u06eb\u06dc\u06e4\u06e7\u06ec\u06da\u06e4\u06d6\u06e8\u06e2\u06e7\u06df";
                                        continue flow;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                // Next ad bean.
                state = "\u06e0\u06e8\u06e5\u06df\u06e0\u06e6\u06e6\u06eb\u06e1\u06d8\u06e8\u06d9\u06eb\u06d8\u06d9\u06ec\u06d9\u06d6\u06e8\u06d8";
                continue;
            }
            // Next reward bean.
            state = "\u06eb\u06e6\u06e8\u06d8\u06e4\u06dc\u06e7\u06d8\u06ec\u06e4\u06e8\u06d8\u06d7\u06e1\u06eb\u06e4\u06e1\u06e8\u06e7\u06e5\u06e8";
        }
    }

    /**
     * The ad platforms named in the configuration, each with its app id.
     */
    public static Map<String, String> getPlatforms() {
        // HashMap keyed by platform name, so one entry per distinct platform.
        Map<String, String> platforms = new HashMap<>();
        for (AdBean bean : CommonConfig.getInstance().getAdBeans()) {
            // TextUtils.isEmpty is true for null and for "", so beans without a platform add
            // nothing.
            if (!TextUtils.isEmpty(bean.getPlatform())) {
                // A later bean with the same platform replaces the earlier app id; for two beans
                // of platform "p" with app ids "a" and "b", the map keeps "b". A null app id is
                // stored as a null value.
                platforms.put(bean.getPlatform(), bean.getAppId());
            }
        }
        return platforms;
    }

    /**
     * Picks one of the beans at random, each by its weight from getChances (code 1: first
     * weight, 2: second); null when there is none or no weight is set.
     */
    private static AdBean getRandomPlatform(List<AdBean> adBeans, int code) {
        // Without this guard the draw would go on with no beans; a null or empty list returns null
        // at once.
        if (adBeans == null || adBeans.isEmpty()) {
            return null;
        }
        // The array has one weight per bean, in list order, so chances[i] belongs to
        // adBeans.get(i).
        int[] chances = getChances(adBeans, code);
        int total = 0;
        // Negative weights count as 0; for weights 3, -2 and 5 the total is 8.
        for (int chance : chances) {
            total += Math.max(chance, 0);
        }
        // When every weight is zero or negative nothing can be drawn, so null is returned;
        // Random.nextInt would also throw on a bound of 0. A sum large enough to wrap past the int
        // range can become negative and end up here too.
        if (total <= 0) {
            return null;
        }
        // pick is uniform over 0 to total - 1; with total 8 there are eight equally likely values.
        int pick = RANDOM.nextInt(total);
        for (int i = 0; i < chances.length; i++) {
            // Subtracting each weight in turn finds the bean whose share covers pick; with weights
            // 3, 0 and 5, pick 2 becomes -1 at index 0, while pick 5 becomes 2, stays 2, then -3
            // at index 2.
            pick -= Math.max(chances[i], 0);
            // A zero weight leaves pick unchanged, so pick can only turn negative at a bean with
            // positive weight; zero-weight beans are not chosen.
            if (pick < 0) {
                return adBeans.get(i);
            }
        }
        // The subtracted weights add up to total, which is greater than pick, so a bean is
        // returned inside the loop unless the total wrapped past the int range.
        return null;
    }

    /**
     * One shared generator serves every draw made by getRandomPlatform.
     */
    private static final Random RANDOM = new Random();

    /**
     * Logs at error level through LogUtil under TAG.
     */
    private static void log(String type, AdBean adBean) {
        // For type "banner" and a bean with platform "p" and ad id "42" the message is "banner ->
        // p 42"; a null bean gives "banner -> none".
        LogUtil.e(TAG, type + " -> " + (adBean == null ? "none" : adBean.getPlatform() + " " + adBean.getAdId()));
    }
}
