package com.wm.common.ad;

import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * This class holds static methods only and cannot be subclassed.
 */
public final class AdConfigManager {

    /**
     * This scans the configured ad beans and keeps those whose type contains "reward". It groups
     * them by type, sums getFirst and getSecond within the scan, and returns from checks on those
     * sums. Callers get a deprecation warning.
     */
    @Deprecated
    public static boolean hasRewardConfig() {
        // Every local starts at null, false or zero because it is assigned in one case and read in
        // another. Java's definite-assignment rule cannot see that the assigning case runs first.
        List<AdBean> adBeans = null;
        ArrayList<AdBean> rewardBeans = null;
        HashSet<String> rewardTypes = null;
        Iterator<AdBean> adIterator = null;
        AdBean adBean = null;
        HashMap<String, List<AdBean>> beansByType = null;
        Iterator<String> typeIterator = null;
        Iterator<AdBean> rewardIterator = null;
        AdBean rewardBean = null;
        Iterator<String> groupIterator = null;
        boolean hasGroup = false;
        Iterator<AdBean> groupBeanIterator = null;
        AdBean groupBean = null;
        int firstSum = 0;
        int secondSum = 0;
        int firstTotal = 0;
        int secondTotal = 0;
        // State machine: the hash of the current state string selects the next step.
        String state = "\u06df\u06e2\u06d6\u06e6\u06db\u06ec\u06e2\u06d7\u06e1\u06d8\u06d9\u06db\u06e7\u06e5\u06da\u06d9\u06e5\u06e4\u06eb\u06dc\u06ec\u06ec\u06db\u06e2\u06eb\u06d8\u06dc\u06d7";
        // This loop is left only through the two return statements. Every other step sets state
        // and goes round again.
        flow: while (true) {
            listStep: {
                // Each case label is matched against the state string's hashCode XORed with two
                // fixed constants. Editing any state string, either constant or any label changes
                // which step runs next, so all of them must be changed together.
                beanStep: switch (state.hashCode() ^ 0x23f ^ 0xe170d256) {
                    case -1951573030:
                        {
                            String branch = "\u06eb\u06e5\u06dc\u06dc\u06e5\u06d9\u06e0\u06e5\u06d6\u06ec\u06d6\u06d8\u06d8\u06eb\u06d6\u06ec\u06eb\u06df\u06e7\u06d9\u06e8\u06dc\u06e5\u06e0";
                            // This inner loop exits only through continue flow, so this case never
                            // falls through into the next label.
                            while (true) {
                                switch (branch.hashCode() ^ 0x6ae313a3) {
                                    case -1847333750:
                                        branch = "\u06df\u06e5\u06d7\u06e6\u06e8\u06dc\u06d8\u06d9\u06e4\u06dc\u06d8\u06e0\u06eb\u06eb\u06e0\u06d8\u06d8\u06d7\u06ec\u06dc\u06e7\u06eb\u06e5\u06d8\u06d7\u06e8\u06e2\u06d8\u06e1\u06eb";
                                        continue;
                                    case -1822038052:
                                        state = "\u06db\u06d6\u06d9\u06da\u06db\u06e8\u06d8\u06e6\u06df\u06d9\u06d9\u06e6\u06d8\u06e5\u06e8\u06d6\u06e1\u06d7\u06d6\u06d8\u06d6\u06e8\u06e5\u06d8\u06e2\u06e5\u06dc";
                                        continue flow;
                                    case 218411594:
                                        // next() on this iterator is valid only after hasNext()
                                        // returns true. Otherwise it throws
                                        // NoSuchElementException.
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
                            // This inner loop exits only through continue flow or break listStep,
                            // so this case never falls through into the next label.
                            while (true) {
                                switch (branch.hashCode() ^ 0x9842e22b) {
                                    case -1680647078:
                                        state = "\u06d7\u06d9\u06e5\u06d8\u06db\u06e2\u06e8\u06d8\u06dc\u06e0\u06d8\u06d8\u06dc\u06e0\u06eb\u06dc\u06df\u06e6\u06d8\u06d7\u06ec\u06e5\u06e0";
                                        continue flow;
                                    case -1143708575:
                                        // This leaves the listStep block, so control reaches the
                                        // assignment that moves on to the next reward bean.
                                        break listStep;
                                    case -375209832:
                                        branch = "\u06e1\u06e0\u06e6\u06d8\u06e1\u06e1\u06d7\u06df\u06da\u06ec\u06e2\u06d9\u06ec\u06e7\u06e8\u06d7\u06e0\u06e1\u06d9\u06d6\u06db";
                                        continue;
                                    case 858421910:
                                        // HashMap.get returns null for an absent key. This
                                        // containsKey test keeps the append step from calling add
                                        // on null.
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
                        // This reads the ad beans from the shared CommonConfig instance on every
                        // call. A null list makes the iterator step throw NullPointerException.
                        adBeans = CommonConfig.getInstance().getAdBeans();
                        state = "\u06d7\u06e1\u06e5\u06d8\u06e5\u06d9\u06e5\u06e0\u06d7\u06d6\u06df\u06e0\u06eb\u06ec\u06e2\u06e1\u06d6\u06ec\u06d7\u06df\u06e8\u06e6\u06eb\u06da\u06df\u06e8\u06e5\u06dc\u06d8";
                        continue;
                    case -1806957287:
                        state = "\u06e0\u06e5\u06e7\u06d8\u06ec\u06e6\u06e7\u06d8\u06db\u06e0\u06dc\u06da\u06dc\u06ec\u06e1\u06e1\u06d9\u06e7\u06d6\u06d8\u06eb\u06e8\u06db";
                        continue;
                    case -1447744523:
                        {
                            // This appends the bean to the list already made for its type. Within
                            // a list, beans keep their order in rewardBeans.
                            beansByType.get(rewardBean.getType()).add(rewardBean);
                            state = "\u06e4\u06e2\u06eb\u06e7\u06e0\u06e0\u06e1\u06e1\u06e2\u06d6\u06da\u06e8\u06db\u06e5\u06dc\u06d8\u06dc\u06eb\u06e1";
                            continue;
                        }
                    case -1421450847:
                        state = "\u06e1\u06d9\u06d8\u06d8\u06df\u06d7\u06e4\u06e0\u06d9\u06e5\u06df\u06e1\u06d6\u06d8\u06e8\u06da\u06db";
                        continue;
                    case -1242559608:
                        // This collects every bean whose type contains "reward", in the order the
                        // config list yields them.
                        rewardBeans = new ArrayList<>();
                        state = "\u06e6\u06e0\u06e8\u06e6\u06e6\u06e5\u06e5\u06ec\u06e6\u06d6\u06e0\u06d6\u06e8\u06d7\u06d8\u06d8\u06e0\u06e5\u06dc\u06e5\u06e6\u06d9\u06dc\u06d8\u06da";
                        continue;
                    case -1189604985:
                        {
                            // Only beans that reached this step take part in the grouping and the
                            // sums.
                            rewardBeans.add(adBean);
                            state = "\u06e6\u06dc\u06d6\u06d6\u06eb\u06d7\u06db\u06d6\u06eb\u06df\u06e0\u06e2\u06e1\u06e4\u06d9";
                            continue;
                        }
                    case -1170717849:
                        // HashSet iteration order is unspecified, so the groups are visited in no
                        // fixed order from run to run.
                        groupIterator = rewardTypes.iterator();
                        state = "\u06dc\u06e4\u06d8\u06d8\u06db\u06e7\u06ec\u06dc\u06e8\u06e8\u06d8\u06d9\u06e8\u06e7\u06ec\u06e1\u06e1\u06e2\u06ec\u06e6\u06d8\u06eb\u06e8\u06e7\u06e7\u06eb\u06ec\u06e7\u06e5";
                        continue;
                    case -1133888534:
                        // This is one of only two exits from the method. The other returns true.
                        return false;
                    case -1085675557:
                        {
                            String branch = "\u06d9\u06e0\u06dc\u06d8\u06e2\u06dc\u06e6\u06d8\u06e4\u06d7\u06d8\u06e4\u06e5\u06e4\u06df\u06d7\u06e2";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc38ea503) {
                                    case -1971994520:
                                        // This leaves only the switch, so control reaches the
                                        // next-ad-bean assignment and skips the reward-bean one.
                                        break beanStep;
                                    case -1588211533:
                                        state = "\u06e0\u06d9\u06da\u06d7\u06e5\u06e8\u06d8\u06d6\u06e6\u06d9\u06e8\u06d6\u06e8\u06d8\u06e5\u06e2\u06d6\u06e1\u06e7\u06e1\u06d8";
                                        continue flow;
                                    case -940075586:
                                        // String.contains is a case-sensitive substring test.
                                        // "reward_video" and "xreward" match, while "Reward" does
                                        // not.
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
                        // This walks the same set as the grouping pass, again in no fixed order.
                        typeIterator = rewardTypes.iterator();
                        state = "\u06e0\u06e5\u06e7\u06d8\u06ec\u06e6\u06e7\u06d8\u06db\u06e0\u06dc\u06da\u06dc\u06ec\u06e1\u06e1\u06d9\u06e7\u06d6\u06d8\u06eb\u06e8\u06db";
                        continue;
                    case -944834311:
                        // This leaves the listStep block, so control reaches the assignment that
                        // moves on to the next reward bean.
                        break listStep;
                    case -944390958:
                        // This adds the current bean's first value to the running total in int
                        // arithmetic, which wraps on overflow. Two values of 2,000,000,000 give a
                        // negative total. Example: firstTotal 3 and getFirst() 4 give firstSum 7,
                        // which the commit step copies into firstTotal.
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
                                        // A first total of zero or below takes one branch. The
                                        // second-total test uses > 0 instead, so a total of
                                        // exactly zero lands on opposite sides in the two tests.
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
                                        // This guards adIterator.next(). Calling it on an
                                        // exhausted iterator throws NoSuchElementException.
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
                        // This maps each reward type to the beans of that type. A key exists only
                        // for types that were added to rewardTypes.
                        beansByType = new HashMap<>();
                        state = "\u06df\u06e1\u06e7\u06d8\u06d8\u06e8\u06d8\u06e0\u06e6\u06d8\u06d8\u06df\u06dc\u06e4\u06da\u06df\u06d7\u06e7";
                        continue;
                    case -656237436:
                        state = "\u06e2\u06e6\u06e1\u06d6\u06e5\u06e6\u06d8\u06e8\u06e0\u06e0\u06e2\u06d6\u06d6\u06ec\u06e8\u06d6\u06d8";
                        // This sets the running second total back to zero before further second
                        // values are added.
                        secondTotal = 0;
                        continue;
                    case -209802034:
                        // This is the same running sum for second values, with the same int wrap
                        // on overflow. Example: secondTotal 5 and getSecond() 2 give secondSum 7.
                        secondSum = secondTotal + groupBean.getSecond();
                        state = "\u06e6\u06e5\u06d9\u06ec\u06e6\u06e7\u06d8\u06ec\u06da\u06d6\u06d8\u06eb\u06e2\u06e4\u06e4\u06da\u06e6\u06d8\u06e8\u06d7\u06d9\u06d6\u06e5\u06db";
                        continue;
                    case -15999918:
                        // This is the bean examined by the null-type and "reward" checks.
                        adBean = adIterator.next();
                        state = "\u06e7\u06df\u06d6\u06ec\u06e6\u06e6\u06d8\u06df\u06db\u06d7\u06e5\u06dc\u06e1\u06d6\u06e8\u06e8\u06e7\u06da\u06ec\u06e5\u06e1\u06ec\u06dc\u06d8";
                        continue;
                    case 49064708:
                        {
                            String branch = "\u06e7\u06e6\u06df\u06e6\u06d9\u06d9\u06e6\u06e1\u06e2\u06ec\u06d9\u06dc\u06d8\u06e8\u06ec\u06ec\u06e1\u06e2\u06e1";
                            while (true) {
                                switch (branch.hashCode() ^ 0x65e21823) {
                                    case -1811089823:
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
                        // rewardBeans is an ArrayList with a fail-fast iterator. Adding to
                        // rewardBeans during this walk throws ConcurrentModificationException.
                        rewardIterator = rewardBeans.iterator();
                        state = "\u06eb\u06e6\u06e8\u06d8\u06e4\u06dc\u06e7\u06d8\u06ec\u06e4\u06e8\u06d8\u06d7\u06e1\u06eb\u06e4\u06e1\u06e8\u06e7\u06e5\u06e8";
                        continue;
                    case 319944922:
                        state = "\u06e4\u06e8\u06d6\u06d8\u06df\u06d7\u06e5\u06d8\u06df\u06db\u06e2\u06e7\u06d6\u06e6\u06d8\u06ec\u06d7\u06df\u06e4\u06d6\u06e8\u06d8\u06e5\u06e5\u06e5\u06d8";
                        continue;
                    case 328119817:
                        // The result is kept in hasGroup because it is tested in a later step, not
                        // here.
                        hasGroup = groupIterator.hasNext();
                        state = "\u06df\u06d6\u06d9\u06e4\u06e0\u06e0\u06e7\u06e2\u06d8\u06db\u06d7\u06db\u06e1\u06e6\u06df\u06db\u06dc\u06e6\u06d6\u06e4\u06db\u06d6\u06e5\u06e6\u06d8\u06eb\u06e0\u06eb";
                        continue;
                    case 435579993:
                        {
                            String branch = "\u06eb\u06ec\u06d7\u06da\u06e4\u06e8\u06d6\u06ec\u06e2\u06df\u06e7\u06e6\u06e0\u06d7\u06d9\u06db\u06e1\u06d6\u06db\u06e8\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0x258f34cd) {
                                    case -1286407611:
                                        // This leaves only the switch, so control reaches the
                                        // next-ad-bean assignment and skips the reward-bean one.
                                        break beanStep;
                                    case -1183607957:
                                        state = "\u06e2\u06e7\u06db\u06d8\u06e1\u06d6\u06ec\u06e7\u06e1\u06d9\u06dc\u06d8\u06d8\u06df\u06e7\u06e5\u06d8\u06eb\u06da\u06e4\u06e5\u06e5\u06da";
                                        continue flow;
                                    case -729232914:
                                        // A bean with a null type would throw NullPointerException
                                        // in the contains check and could not serve as a map key.
                                        // This test separates such beans out.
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
                        // This is a set, so several beans of one type produce a single group. Two
                        // beans typed "reward_video" give one entry.
                        rewardTypes = new HashSet<>();
                        state = "\u06e0\u06d6\u06d6\u06d7\u06d9\u06d8\u06d8\u06db\u06e6\u06e8\u06e5\u06d9\u06df\u06eb\u06e5\u06d8\u06d8\u06db\u06d6\u06da\u06ec\u06dc\u06d9\u06d6\u06e5\u06e5\u06d8\u06e8\u06e2\u06e2";
                        continue;
                    case 657021866:
                        {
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
                                        // Only a strictly positive second total takes the first
                                        // branch. Zero and negative totals, including wrapped
                                        // ones, take the other.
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
                        // This is the bean whose first and second values feed the running totals.
                        groupBean = groupBeanIterator.next();
                        state = "\u06e1\u06df\u06e6\u06e8\u06d6\u06d7\u06e1\u06dc\u06e2\u06da\u06eb\u06dc\u06d8\u06d9\u06db\u06e8\u06d8\u06ec\u06e0\u06d6\u06d8";
                        continue;
                    case 1056709259:
                        state = "\u06d8\u06db\u06e0\u06e1\u06ec\u06e7\u06d7\u06ec\u06d8\u06d8\u06e8\u06db\u06e6\u06e1\u06e6\u06d6\u06e8\u06d9\u06e8\u06e6\u06d6\u06d8\u06d8\u06df\u06e5\u06e5\u06e7\u06e4\u06e8\u06d8";
                        // This commits the pending sum. Because firstSum is kept apart from
                        // firstTotal, the total changes only in this step.
                        firstTotal = firstSum;
                        continue;
                    case 1099628593:
                        // Every key in rewardTypes received a list when the map was filled, so get
                        // here returns a list rather than null.
                        groupBeanIterator = beansByType.get(groupIterator.next()).iterator();
                        state = "\u06df\u06d8\u06df\u06e7\u06df\u06d9\u06ec\u06e6\u06eb\u06e0\u06d6\u06e0\u06e7\u06e4\u06db\u06dc\u06db\u06d8\u06d8\u06e5\u06d6\u06d8\u06d6\u06e1\u06d6\u06ec\u06e7";
                        continue;
                    case 1216137097:
                        // A plain break leaves the beanStep switch, with the same effect as break
                        // beanStep.
                        break;
                    case 1231940159:
                        state = "\u06e4\u06e8\u06d6\u06d8\u06df\u06d7\u06e5\u06d8\u06df\u06db\u06e2\u06e7\u06d6\u06e6\u06d8\u06ec\u06d7\u06df\u06e4\u06d6\u06e8\u06d8\u06e5\u06e5\u06e5\u06d8";
                        // This sets the running first total back to zero. The sum steps only ever
                        // add to it.
                        firstTotal = 0;
                        continue;
                    case 1294629094:
                        {
                            // This creates one empty list per distinct type up front, so the
                            // append step can call get(...).add without creating lists itself.
                            beansByType.put(typeIterator.next(), new ArrayList<>());
                            state = "\u06db\u06e1\u06e8\u06da\u06e6\u06dc\u06d6\u06eb\u06e6\u06d8\u06eb\u06eb\u06da\u06eb\u06ec\u06e5\u06d8\u06df\u06eb\u06e7\u06d8\u06d8\u06e7\u06d8\u06d8\u06d9\u06e5\u06e6\u06df\u06da";
                            continue;
                        }
                    case 1362801972:
                        // This is one of only two exits from the method. The other returns false.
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
                                        // This guards rewardIterator.next() the same way.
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
                        adIterator = adBeans.iterator();
                        state = "\u06e0\u06e8\u06e5\u06df\u06e0\u06e6\u06e6\u06eb\u06e1\u06d8\u06e8\u06d9\u06eb\u06d8\u06d9\u06ec\u06d9\u06d6\u06e8\u06d8";
                        continue;
                    case 1597130182:
                        // This is the bean placed into its type's list.
                        rewardBean = rewardIterator.next();
                        state = "\u06e4\u06e7\u06e1\u06e0\u06db\u06dc\u06d8\u06e2\u06d6\u06d9\u06ec\u06e1\u06e1\u06d8\u06df\u06df\u06d8\u06eb\u06d9\u06e0\u06ec\u06dc\u06e1\u06d8\u06e2\u06e5\u06eb\u06d8\u06dc\u06e4";
                        continue;
                    case 1641504862:
                        state = "\u06d9\u06dc\u06e1\u06d9\u06d6\u06e5\u06e7\u06eb\u06d8\u06e1\u06e8\u06e5\u06d8\u06e6\u06db\u06ec";
                        // This commits the pending second sum into secondTotal.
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
                                        // This guards typeIterator.next(), which creates a map
                                        // entry per type.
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
}
