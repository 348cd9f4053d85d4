package com.wm.common.user.info;

import com.wm.common.user.pay.PayInfoBean;
import java.util.Iterator;
import java.util.List;

public final class UserInfoManager {

    /**
     * Merges the given pay records into the stored function list and saves it.
     * Records of an already known function add to its use count or extend its
     * expiry time; unknown functions are added as new beans.
     */
    public void saveFunctions(List<PayInfoBean> payInfos) {
        // State machine: the hash of the current state string selects the next step.
        String state = "\u06d7\u06d8\u06dc\u06eb\u06e5\u06e7\u06d8\u06db\u06d7\u06da\u06e4\u06dc\u06eb\u06e1\u06d9\u06db";
        FunctionBean newFunction = null;
        FunctionBean currentFunction = null;
        PayInfoBean payInfo = null;
        Iterator<PayInfoBean> payIterator = null;
        List<FunctionBean> functions = null;
        // This loop is left only by the return cases. Every other case must assign the next state
        // and continue.
        outer: while (true) {
            // The step to run is picked by the hash of the state string mixed with fixed
            // constants, so changing even one character of any state string changes which case
            // runs. Every string assigned to state must hash to one of the listed cases. The
            // default case leaves state unchanged, so an unmatched string repeats without end.
            dispatch: switch (state.hashCode() ^ 0x300 ^ 0xd64614af) {
                case -1947848154:
                    // An existing function adds this record's count to what it already had.
                    // Repeated records for one function therefore add up, rather than the last one
                    // winning.
                    currentFunction.setUseNumber(currentFunction.getUseNumber() + payInfo.getNum());
                    state = "\u06d7\u06e5\u06e2\u06d7\u06e1\u06e1\u06d8\u06da\u06d8\u06e8\u06d8\u06d8\u06d7\u06e1\u06d8\u06da\u06eb\u06df\u06e8\u06e5\u06d7\u06d6\u06da\u06d8";
                    continue;
                case -1739412453:
                    // The lookup receives the same list that new beans are appended to. A later
                    // record in the same call can therefore find a bean created earlier in this
                    // call.
                    currentFunction = InfoUtil.filterFunctionBean(functions, payInfo);
                    state = "\u06eb\u06df\u06da\u06e2\u06d7\u06e6\u06dc\u06e5\u06eb\u06e4\u06e8\u06e5\u06da\u06e6\u06e0\u06eb\u06da";
                    continue;
                case -1667347513:
                    state = "\u06e5\u06e7\u06e5\u06d8\u06e7\u06e4\u06df\u06d9\u06ec\u06e5\u06eb\u06e1\u06ec\u06da\u06e6\u06e1\u06d7\u06e6\u06e8\u06d8\u06e8\u06d9\u06dc\u06eb\u06dc\u06d6";
                    continue;
                case -1510587607:
                case -1149916551:
                case 1099843648:
                case 2082770966:
                    break;
                case -1429958094:
                    payInfo = payIterator.next();
                    state = "\u06e1\u06dc\u06e5\u06d8\u06e7\u06e1\u06d8\u06ec\u06e0\u06e0\u06e6\u06e5\u06e7\u06d8\u06da\u06da\u06e5\u06e2\u06d7\u06e2";
                    continue;
                // This is the method's only exit. Saving and the null-list path have to end up
                // here, or the loop does not stop.
                case -1423847587:
                case 684691086:
                    return;
                case -1177638431:
                    newFunction = new FunctionBean();
                    state = "\u06e6\u06e7\u06e6\u06d7\u06eb\u06d8\u06d8\u06eb\u06d7\u06d7\u06db\u06e7\u06e7\u06d9\u06e0\u06ec\u06d7\u06e1\u06df\u06d9\u06dc\u06e8\u06d8\u06e7\u06da\u06d6\u06d8\u06e5\u06dc\u06d7";
                    continue;
                case -698074704:
                    newFunction.setFunctionId(payInfo.getFuncId());
                    state = "\u06eb\u06d6\u06d7\u06e1\u06e2\u06d8\u06d8\u06df\u06e7\u06e1\u06d7\u06d8\u06d6\u06d7\u06e8\u06e2";
                    continue;
                case -576225555:
                    // This is a second place that adds to the use count. Keep it in line with the
                    // other addition so that every pay type that counts uses is handled the same
                    // way.
                    currentFunction.setUseNumber(currentFunction.getUseNumber() + payInfo.getNum());
                    state = "\u06e7\u06d6\u06d6\u06e5\u06d6\u06e5\u06d8\u06e6\u06ec\u06d6\u06d8\u06d6\u06e2\u06e1\u06e6\u06e5\u06e1\u06d8\u06e0\u06eb\u06eb\u06e8\u06d6\u06da\u06e8\u06d7\u06db\u06df\u06e5\u06e4";
                    continue;
                case -487872951:
                    // A new bean starts its count from this record alone, not from an earlier
                    // total.
                    newFunction.setUseNumber(payInfo.getNum());
                    state = "\u06dc\u06e7\u06e1\u06e0\u06e0\u06d9\u06dc\u06e5\u06d6\u06d8\u06e2\u06e1\u06e1\u06eb\u06db\u06e8\u06d8\u06da\u06e0\u06d8\u06da\u06e7\u06dc";
                    continue;
                case -470441322:
                    {
                        // Is the function already known?
                        String innerState = "\u06d9\u06d7\u06e5\u06e8\u06d6\u06db\u06d9\u06e4\u06e8\u06db\u06d6\u06dc\u06ec\u06d8\u06d7\u06ec\u06e7\u06e4\u06e4\u06dc\u06d6\u06d8\u06da\u06d8\u06dc\u06d8";
                        // This inner loop is left only by continue outer, which carries the chosen
                        // next state. Its own state strings decide which branch of the check is
                        // taken.
                        while (true) {
                            switch (innerState.hashCode() ^ 0x2ba5be75) {
                                case 1165812059:
                                    state = "\u06e5\u06e7\u06da\u06ec\u06db\u06eb\u06e0\u06e0\u06e0\u06d9\u06db\u06d8\u06eb\u06d8\u06da\u06e6\u06d8\u06dc\u06df\u06e7\u06eb\u06da";
                                    continue outer;
                                case 1166416393:
                                    innerState = "\u06eb\u06e5\u06d8\u06d8\u06e0\u06df\u06e4\u06e8\u06e2\u06df\u06e4\u06d6\u06e7\u06d8\u06e2\u06d8\u06e6\u06d8";
                                    continue;
                                case 1297269040:
                                    state = "\u06d7\u06e7\u06e6\u06e7\u06d6\u06e7\u06d8\u06e7\u06e6\u06d6\u06db\u06dc\u06e5\u06ec\u06e0\u06e8\u06d8";
                                    continue outer;
                                case 1692769961:
                                    // A null result from the lookup means the function is not yet
                                    // in the stored list, so a new bean is built for it. A
                                    // non-null result is merged into.
                                    innerState = currentFunction != null
                                            ? "\u06df\u06d9\u06e5\u06dc\u06ec\u06e1\u06e0\u06e0\u06e1\u06e2\u06e5\u06e2\u06e2\u06db\u06dc\u06d8\u06d8\u06d6\u06e8\u06d8\u06e8\u06dc\u06d7"
                                            : "\u06d6\u06e5\u06e5\u06e5\u06e1\u06dc\u06ec\u06da\u06d6\u06d8\u06db\u06da\u06e2\u06dc\u06eb\u06e6";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -415650478:
                    state = "\u06d7\u06d9\u06e1\u06d8\u06d7\u06e4\u06ec\u06eb\u06d9\u06e5\u06e2\u06d7\u06e5\u06d6\u06e1\u06df\u06ec\u06dc\u06d9";
                    continue;
                case -278545460:
                    // The iterator walks the caller's list in order. Each record is read exactly
                    // once, through next().
                    payIterator = payInfos.iterator();
                    state = "\u06df\u06e0\u06e4\u06d6\u06da\u06d9\u06e2\u06df\u06dc\u06e8\u06da\u06e0\u06e2\u06e0\u06dc\u06d8\u06d6\u06e4\u06d6\u06d8";
                    continue;
                case -149283973:
                    {
                        // Is the list of pay records missing?
                        String innerState = "\u06e6\u06d6\u06e5\u06d8\u06e6\u06ec\u06e0\u06e7\u06dc\u06d8\u06d8\u06d7\u06ec\u06db\u06df\u06e1\u06ec\u06db\u06e8\u06dc\u06eb\u06d7\u06e5\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x106721ad) {
                                case -1163699405:
                                    // A null list is caught here, before iterator() is called on
                                    // it, since that call would fail on null.
                                    innerState = payInfos == null
                                            ? "\u06da\u06db\u06dc\u06d7\u06d9\u06d6\u06d6\u06e8\u06d7\u06da\u06d8\u06e6\u06e1\u06d8\u06e6"
                                            : "\u06df\u06d6\u06e1\u06e5\u06d6\u06e8\u06d8\u06da\u06e1\u06e8\u06d8\u06e6\u06da\u06e6\u06e5\u06ec\u06dc\u06d6\u06e4\u06d8\u06e5\u06e4\u06d8";
                                    continue;
                                case -581982566:
                                    state = "\u06e7\u06dc\u06db\u06ec\u06e8\u06d7\u06da\u06e2\u06eb\u06d7\u06d6\u06d7\u06dc\u06da\u06dc\u06d8\u06e2\u06ec\u06d6\u06e5\u06da\u06e0\u06e2\u06da\u06e1\u06d8";
                                    continue outer;
                                case -296297799:
                                    state = "\u06e2\u06eb\u06db\u06e2\u06e4\u06d8\u06d8\u06d8\u06e2\u06d6\u06e8\u06d8\u06d8\u06e0\u06d7\u06df\u06e8\u06da\u06d8";
                                    continue outer;
                                case 239396094:
                                    innerState = "\u06d9\u06dc\u06df\u06da\u06e7\u06e8\u06e2\u06e1\u06e8\u06d8\u06e0\u06eb\u06e6\u06ec\u06e4\u06eb\u06e5\u06d6\u06ec\u06e2\u06df\u06e4\u06e4\u06da\u06eb\u06ec\u06eb\u06d9";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 13716039:
                    newFunction.setPurchasingType(payInfo.getPayType());
                    state = "\u06e2\u06e7\u06dc\u06e0\u06da\u06df\u06d7\u06e8\u06e7\u06e5\u06d7\u06d6\u06d8\u06e2\u06d9\u06df\u06d7\u06ec\u06ec";
                    continue;
                case 125818910:
                    {
                        // The bean is added to the list only on this path. Records merged into an
                        // existing bean change that bean in place.
                        functions.add(newFunction);
                        state = "\u06df\u06e7\u06e5\u06d8\u06d9\u06ec\u06d7\u06e4\u06db\u06d6\u06d8\u06e8\u06da\u06d8\u06db\u06dc\u06e1\u06e1\u06ec\u06e0";
                        continue;
                    }
                case 353437647:
                    {
                        String innerState = "\u06dc\u06e0\u06dc\u06ec\u06ec\u06e5\u06d8\u06d8\u06d8\u06da\u06e8\u06da\u06e1\u06e2\u06e5\u06dc";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xd5171839) {
                                case -414385995:
                                    state = "\u06e1\u06df\u06d7\u06e6\u06e6\u06ec\u06e5\u06d9\u06d6\u06d6\u06d8\u06e7\u06d8\u06eb\u06d8\u06d8";
                                    continue outer;
                                case -117461248:
                                    // Calling equals on the literal means a null pay type matches
                                    // none of the checks and does not throw. The comparison is
                                    // exact and case-sensitive.
                                    innerState = "times".equals(payInfo.getPayType())
                                            ? "\u06e7\u06eb\u06eb\u06e8\u06e0\u06d6\u06e5\u06e7\u06dc\u06e8\u06db\u06d8\u06ec\u06db\u06d9\u06e2\u06e8\u06e1\u06dc\u06e4\u06d7\u06db\u06e8\u06d8\u06d8\u06e7\u06e2"
                                            : "\u06da\u06e0\u06e5\u06df\u06e6\u06db\u06e0\u06d8\u06d8\u06eb\u06e5\u06eb\u06e5\u06e7\u06e1\u06db\u06d7\u06e6";
                                    continue;
                                case 585129416:
                                    state = "\u06d8\u06e2\u06e1\u06d8\u06e4\u06e4\u06d7\u06e6\u06e5\u06e1\u06d8\u06e5\u06e4\u06e5\u06d8\u06d9\u06e7\u06d6";
                                    continue outer;
                                case 1669825949:
                                    innerState = "\u06e2\u06da\u06e1\u06da\u06e1\u06dc\u06df\u06dc\u06eb\u06e0\u06e5\u06e7\u06d8\u06d8\u06d9\u06e1\u06eb\u06d7\u06d8\u06ec\u06e1\u06da\u06e6\u06d8\u06e8\u06d6\u06da\u06e5";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 653425928:
                    {
                        String innerState = "\u06e1\u06db\u06da\u06d8\u06ec\u06e1\u06e7\u06e2\u06d8\u06d8\u06dc\u06d6\u06df\u06e4\u06e5\u06e1\u06e8\u06e4\u06e7\u06e2\u06df";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xdfb3e489) {
                                case -1456990548:
                                    // Same null-safe, exact comparison as the other pay-type
                                    // checks. A pay type that matches none of them is neither
                                    // counted nor given a longer expiry.
                                    innerState = "subscribe".equals(payInfo.getPayType())
                                            ? "\u06e6\u06db\u06db\u06e1\u06df\u06d6\u06e8\u06eb\u06e5\u06d8\u06dc\u06df\u06e0\u06df\u06df\u06e6"
                                            : "\u06db\u06e4\u06d6\u06d8\u06ec\u06e0\u06d8\u06e2\u06ec\u06e0\u06e5\u06e4\u06e1\u06e1\u06da\u06e8\u06e7\u06eb\u06e5\u06d8\u06e4\u06e8\u06e5\u06e5\u06d7\u06d7\u06e2\u06df";
                                    continue;
                                case -734875784:
                                    innerState = "\u06e4\u06e7\u06e4\u06d8\u06d8\u06eb\u06e1\u06dc\u06df\u06eb\u06eb\u06db\u06db\u06e4\u06e7\u06da\u06d6\u06db";
                                    continue;
                                case -473363669:
                                    state = "\u06e7\u06e5\u06d6\u06d8\u06d7\u06da\u06e2\u06ec\u06d6\u06df\u06ec\u06d9\u06db\u06e4\u06da\u06e7\u06dc\u06e4\u06e6\u06d8\u06db\u06df\u06d7";
                                    continue outer;
                                case -183679125:
                                    state = "\u06df\u06e1\u06e5\u06d8\u06da\u06df\u06d7\u06eb\u06eb\u06db\u06e2\u06e0\u06e8\u06d8\u06dc\u06e8\u06e8";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 957409796:
                    newFunction.setTimeStart("");
                    state = "\u06e7\u06eb\u06d6\u06d8\u06e6\u06e6\u06dc\u06d8\u06e2\u06ec\u06d9\u06da\u06df\u06e4\u06d7\u06e8\u06d7\u06ec\u06e8\u06d8\u06e4\u06e4\u06e1";
                    continue;
                case 1119367492:
                    {
                        // Any pay records left?
                        String innerState = "\u06e8\u06ec\u06e4\u06d9\u06e7\u06df\u06e6\u06db\u06d6\u06e6\u06eb\u06e6\u06d8\u06e7\u06d7\u06ec\u06db\u06d6\u06e0\u06d9\u06dc\u06e8\u06d8\u06d7\u06d6\u06e5\u06d8\u06e6\u06e6\u06da";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x81b54920) {
                                case 1045711472:
                                    innerState = "\u06dc\u06e4\u06e0\u06ec\u06df\u06dc\u06d8\u06e0\u06e2\u06e8\u06d7\u06e5\u06e4\u06db\u06e6\u06db\u06df\u06da\u06e4\u06e1\u06e8\u06e6\u06d6\u06e6\u06e5";
                                    continue;
                                case 1596203726:
                                    state = "\u06e5\u06e2\u06df\u06d6\u06e4\u06d8\u06df\u06eb\u06e6\u06d9\u06d9\u06e7\u06e2\u06db\u06e4\u06e7\u06df\u06e2\u06e2\u06d8\u06e2";
                                    continue outer;
                                case 1655586214:
                                    state = "\u06e1\u06df\u06e7\u06e0\u06e1\u06d6\u06da\u06d7\u06e0\u06d6\u06e0\u06e4\u06e1\u06dc\u06d8\u06d8\u06e2\u06dc\u06d8\u06eb\u06e8";
                                    continue outer;
                                case 1898838277:
                                    // next() may be called only after this check returns true.
                                    // Otherwise the iterator throws NoSuchElementException.
                                    innerState = payIterator.hasNext()
                                            ? "\u06d7\u06d7\u06e1\u06ec\u06db\u06d6\u06d8\u06e7\u06d8\u06dc\u06d8\u06eb\u06d8\u06e0\u06df\u06e6\u06e2\u06e0\u06d9\u06df\u06ec\u06df\u06df\u06e2\u06e5"
                                            : "\u06e7\u06e2\u06e1\u06d8\u06d9\u06e2\u06e8\u06d8\u06e7\u06d6\u06e5\u06ec\u06d6\u06d8\u06d9\u06e5\u06e5\u06d8\u06e1\u06da\u06d6\u06eb\u06dc\u06d6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1235479095:
                    // The merged list is passed through InfoUtil.createFunctions before it is
                    // stored.
                    saveFunctions(InfoUtil.createFunctions(functions));
                    state = "\u06d7\u06ec\u06dc\u06d8\u06d6\u06df\u06db\u06e8\u06e5\u06d8\u06db\u06e0\u06e7\u06e7\u06e1\u06e5\u06e1\u06d9\u06e8\u06df\u06e2\u06d7\u06eb\u06e4\u06d6\u06dc\u06e5\u06d6\u06d8";
                    continue;
                case 1469992705:
                    // Expiry is computed from the bean's current expiry time plus this record's
                    // duration, so each added record extends what is stored rather than resetting
                    // it.
                    currentFunction.setTimeExpire(getFuncTimeExpire(currentFunction.getTimeExpire(), payInfo.getDuration()));
                    state = "\u06da\u06df\u06da\u06e5\u06e4\u06d8\u06e6\u06eb\u06d8\u06d8\u06e4\u06e7\u06dc\u06d8\u06db\u06d9\u06e8";
                    continue;
                case 1664880095:
                    // This is a second expiry extension. It must keep the same arguments as the
                    // other one so that every path extends from the stored value.
                    currentFunction.setTimeExpire(getFuncTimeExpire(currentFunction.getTimeExpire(), payInfo.getDuration()));
                    state = "\u06e8\u06df\u06e7\u06dc\u06e1\u06d8\u06d8\u06da\u06d9\u06e6\u06d8\u06e6\u06e0\u06e7\u06e6\u06d7\u06e2\u06e2\u06ec\u06e6\u06d8";
                    continue;
                case 1729897206:
                    // A new bean has no earlier expiry to extend, so the computation is given null
                    // in its place.
                    newFunction.setTimeExpire(getFuncTimeExpire(null, payInfo.getDuration()));
                    state = "\u06e8\u06d6\u06e4\u06df\u06e8\u06e7\u06e8\u06e2\u06da\u06e0\u06e5\u06d6\u06d8\u06e7\u06e0\u06e0\u06db\u06d9\u06d9\u06e6\u06e1\u06e0\u06d6\u06e8\u06e7\u06d8\u06db\u06dc\u06e8\u06d8";
                    continue;
                case 2082538149:
                    {
                        String innerState = "\u06e5\u06d6\u06e7\u06d8\u06db\u06e1\u06e7\u06d9\u06e1\u06ec\u06d6\u06ec\u06e8\u06e6\u06df\u06d8\u06d9\u06df\u06dc\u06d7\u06da\u06e4\u06ec\u06e7\u06e6\u06ec";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb2d9fe20) {
                                case -1624163394:
                                    // A record can carry a combined type, which is tested on its
                                    // own here. The successful branch leaves the dispatch switch
                                    // and returns to the same state as after a finished step.
                                    innerState = "subscribe_times".equals(payInfo.getPayType())
                                            ? "\u06da\u06d7\u06e7\u06da\u06eb\u06e6\u06d8\u06d8\u06da\u06e6\u06e5\u06d8\u06e5\u06e6\u06dc\u06e0\u06db\u06d6\u06d8\u06dc\u06ec\u06d6\u06e4\u06d7\u06e4\u06ec\u06da\u06e4"
                                            : "\u06e8\u06e1\u06e5\u06d8\u06d8\u06ec\u06e5\u06e8\u06da\u06e4\u06d7\u06e7\u06e6\u06ec\u06da\u06d9\u06e5\u06dc\u06e5\u06dc";
                                    continue;
                                case -1294744739:
                                    innerState = "\u06e6\u06d9\u06ec\u06e4\u06df\u06d6\u06e8\u06db\u06e8\u06d8\u06e8\u06df\u06da\u06db\u06e7\u06e1\u06da\u06df\u06e5\u06d8\u06e7\u06df\u06db\u06d8\u06eb\u06d8\u06e7\u06dc\u06e8";
                                    continue;
                                case 439263970:
                                    state = "\u06d7\u06d9\u06e5\u06d8\u06e4\u06df\u06ec\u06e2\u06e6\u06e4\u06e5\u06e8\u06d6\u06d8\u06d9\u06e2\u06e0";
                                    continue outer;
                                case 1883658896:
                                    break dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case 2135144577:
                    // All merging works on this list. It is the list loaded by InfoUtil, and new
                    // beans are appended to it later.
                    functions = InfoUtil.parseFunctions();
                    state = "\u06ec\u06e6\u06e1\u06d8\u06ec\u06e5\u06e8\u06db\u06df\u06d6\u06e1\u06e5\u06e1\u06d8\u06eb\u06d9\u06e0";
                    continue;
                default:
                    continue;
            }
            // Both the grouped break cases and the break out of the pay-type check end here. They
            // set the same state string as the one set right after the iterator is created, so the
            // loop continues from that step rather than from any other.
            state = "\u06df\u06e0\u06e4\u06d6\u06da\u06d9\u06e2\u06df\u06dc\u06e8\u06da\u06e0\u06e2\u06e0\u06dc\u06d8\u06d6\u06e4\u06d6\u06d8";
        }
    }
}
