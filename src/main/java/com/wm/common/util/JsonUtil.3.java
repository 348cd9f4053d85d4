package com.wm.common.util;

import com.wm.common.CommonConfig;

/**
 * This final class holds a static helper. The helper reads and writes CommonConfig.getInstance()
 * and keeps no state of its own.
 */
public final class JsonUtil {

    /**
     * Resets the VIP prices in CommonConfig to their default values where needed.
     */
    public static void setDefaultVipPrice() {
        // Nine prices are handled: one day, three days, seven days, one month, three months, six
        // months, one year, two years and permanent. Each has a check case and a set case. A price
        // that is zero or negative is replaced by its matching default, and a positive price is
        // left as it is.
        String state = "\u06e0\u06dc\u06e7\u06db\u06df\u06df\u06e8\u06e8\u06e5\u06da\u06e2\u06d8\u06d8\u06d8\u06e1\u06d8\u06eb\u06db\u06e0\u06e4\u06d6\u06d8\u06d8\u06d7\u06eb\u06df";
        // Every step assigns the next state and jumps back to this label. The loop is left only
        // through the return case.
        outer:
        while (true) {
            // The hash is XORed with both constants before matching, so each label equals the hash
            // of one state string XORed with both. A label can change only together with the
            // string that produces it, and editing any literal or constant changes which step runs
            // next.
            switch (state.hashCode() ^ 0x36b ^ 0x68b6f18a) {
                // Each check case runs its own inner loop, keyed by a second string and its own
                // XOR constant. It passes through intermediate inner strings until the price test
                // has picked a branch. It then assigns an outer state and continues the outer
                // loop.
                case -1906048233: {
                    String inner = "\u06d7\u06db\u06e8\u06d8\u06db\u06dc\u06df\u06df\u06e4\u06d6\u06df\u06e1\u06e0\u06e5\u06e7\u06e6\u06ec\u06dc\u06df\u06d9\u06e5\u06e6\u06d8\u06e0\u06e1\u06e1\u06d9\u06e4\u06dc\u06d8";
                    while (true) {
                        // Each block has its own inner XOR constant, so a label copied from one
                        // block would not match the same string in another.
                        switch (inner.hashCode() ^ 0x9d152334) {
                            case -667348352:
                                state = "\u06eb\u06d7\u06e1\u06db\u06df\u06e5\u06e2\u06db\u06da\u06e2\u06eb\u06ec\u06d8\u06e0\u06d6\u06d9\u06e8\u06d8\u06e6\u06e6\u06e2\u06ec\u06df\u06e5\u06d8\u06d9\u06eb\u06d6\u06d8";
                                continue outer;
                            case -326252493:
                                // NaN is not <= 0.0, so a NaN price is kept. Only zero and
                                // negative values count as unset and take the default.
                                inner = CommonConfig.getInstance().getSixMonthsPrice() <= 0.0
                                        ? "\u06e6\u06e7\u06e6\u06d8\u06ec\u06d6\u06d6\u06d8\u06d7\u06db\u06eb\u06d6\u06da\u06d8\u06e6\u06e4\u06e4"
                                        : "\u06db\u06eb\u06d9\u06d9\u06d6\u06e7\u06e4\u06d9\u06d6\u06e1\u06d7\u06ec\u06ec\u06db\u06e4\u06ec\u06e5\u06e1\u06e6\u06e4\u06d8\u06d8\u06eb\u06d7\u06da\u06e6\u06ec\u06e1";
                                continue;
                            case 385484462:
                                inner = "\u06d9\u06e4\u06e0\u06d7\u06e0\u06dc\u06d8\u06da\u06eb\u06e7\u06d8\u06e8\u06e7\u06d8\u06d8\u06d6\u06d6";
                                continue;
                            case 388123887:
                                state = "\u06e7\u06e7\u06dc\u06e7\u06e6\u06da\u06e6\u06df\u06e4\u06e1\u06d9\u06eb\u06e2\u06da\u06d9";
                                continue outer;
                            // An inner string that matches no label keeps its value here, and this
                            // inner loop repeats with it. Every inner string assigned in this
                            // block needs a label.
                            default:
                                continue;
                        }
                    }
                }
                case -1428485847: {
                    String inner = "\u06e7\u06d7\u06d6\u06d8\u06e0\u06e8\u06eb\u06e5\u06d8\u06e8\u06d8\u06e1\u06e5\u06d8\u06d6\u06dc\u06e7\u06d8\u06eb\u06e0\u06df";
                    while (true) {
                        switch (inner.hashCode() ^ 0x6a6f3cf8) {
                            case -715728609:
                                inner = "\u06e0\u06ec\u06dc\u06d8\u06e0\u06eb\u06d8\u06e4\u06df\u06d6\u06d8\u06ec\u06db\u06d6\u06d8\u06eb\u06e4\u06d7";
                                continue;
                            case -648673453:
                                state = "\u06d6\u06d6\u06d6\u06dc\u06e4\u06e8\u06e5\u06d7\u06d9\u06e7\u06d7\u06e1\u06e5";
                                continue outer;
                            case 383650731:
                                inner = CommonConfig.getInstance().getPermanentPrice() <= 0.0
                                        ? "\u06e6\u06d9\u06da\u06e5\u06d9\u06d8\u06d6\u06d6\u06e8\u06e2\u06e5\u06dc\u06e8\u06d7\u06d8\u06d9\u06e2\u06d7\u06d6\u06e6\u06e5\u06d8\u06e6\u06e2\u06da\u06da\u06d7\u06d6\u06d8"
                                        : "\u06e4\u06e0\u06dc\u06d8\u06e6\u06e4\u06e4\u06e6\u06e4\u06d8\u06d8\u06dc\u06dc\u06e0\u06df\u06e5\u06e0\u06dc\u06d8\u06e7\u06d8\u06e2\u06d6";
                                continue;
                            case 416261311:
                                state = "\u06eb\u06e6\u06dc\u06dc\u06d7\u06e7\u06d8\u06db\u06ec\u06ec\u06e7\u06e4\u06d9\u06e8\u06eb";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1302999498: {
                    String inner = "\u06d7\u06db\u06e6\u06d8\u06d8\u06dc\u06e8\u06dc\u06d6\u06d8\u06d8\u06e6\u06ec\u06d8\u06e8\u06e5\u06ec\u06e8\u06ec\u06db\u06e5\u06e7\u06d9\u06eb\u06eb\u06d9\u06e5\u06ec\u06e2";
                    while (true) {
                        switch (inner.hashCode() ^ 0x48ed95c3) {
                            case -1694187772:
                                inner = CommonConfig.getInstance().getSevenDaysPrice() <= 0.0
                                        ? "\u06db\u06dc\u06da\u06e7\u06d9\u06d7\u06da\u06e4\u06db\u06e0\u06e1\u06df\u06df\u06d7\u06e1"
                                        : "\u06e2\u06e0\u06e0\u06e7\u06e4\u06d8\u06e1\u06e2\u06db\u06e8\u06df\u06d6\u06d6\u06d7\u06df\u06e1\u06db\u06d7\u06da\u06e4\u06e1\u06db\u06d8\u06d8\u06e2\u06e1\u06d7";
                                continue;
                            case 798388017:
                                state = "\u06dc\u06e0\u06db\u06e1\u06e6\u06e5\u06df\u06e6\u06e8\u06d6\u06d9\u06e6\u06db\u06e8";
                                continue outer;
                            case 888458259:
                                inner = "\u06e1\u06e4\u06e5\u06d8\u06e1\u06e8\u06d7\u06e0\u06e5\u06e0\u06e7\u06e8\u06d9\u06d6\u06e0\u06d6\u06d8\u06ec\u06dc\u06e6\u06d8\u06e2\u06e1\u06e5\u06db\u06e0\u06d7\u06e1\u06da\u06dc";
                                continue;
                            case 1815705492:
                                state = "\u06d9\u06d8\u06ec\u06eb\u06dc\u06d7\u06e7\u06eb\u06dc\u06d8\u06da\u06ec\u06d6\u06e5\u06db\u06d6\u06ec\u06d7\u06e8\u06da\u06d9\u06da";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                // Each set case copies one default into its price with no test of its own, so
                // reaching it always overwrites the current value. It then assigns the same state
                // string as one exit of the check for that price, so after the reset, flow rejoins
                // a route that check already takes.
                case -1076419055:
                    // The default is read at the moment of the reset, and getInstance() is called
                    // again for the setter. No value is captured earlier in the method.
                    CommonConfig.getInstance().setOneDayPrice(CommonConfig.getInstance().getDefaultOneDayPrice());
                    state = "\u06ec\u06d8\u06e6\u06da\u06df\u06e8\u06d8\u06e6\u06eb\u06e5\u06d8\u06d8\u06e4\u06d8\u06d8\u06e0\u06db\u06da";
                    continue;
                case -986470739: {
                    String inner = "\u06db\u06eb\u06d8\u06e7\u06d8\u06d8\u06db\u06da\u06e0\u06e1\u06da\u06e4\u06d8\u06e5\u06e7\u06e5\u06e8\u06d8\u06dc\u06e6\u06e0\u06db\u06eb\u06d6\u06e4\u06d8\u06e5";
                    while (true) {
                        switch (inner.hashCode() ^ 0x6d095368) {
                            case -1097912395:
                                inner = CommonConfig.getInstance().getThreeDaysPrice() <= 0.0
                                        ? "\u06d9\u06d8\u06e2\u06e2\u06e7\u06dc\u06e8\u06ec\u06e2\u06e5\u06eb\u06dc\u06d8\u06e1\u06e2\u06d9\u06e0\u06e7\u06e8\u06d8"
                                        : "\u06ec\u06e8\u06d6\u06e7\u06d8\u06d6\u06d8\u06e0\u06e1\u06eb\u06eb\u06e6\u06e7\u06d8\u06e5\u06d7\u06d6\u06d8\u06d6\u06da\u06e8\u06d8\u06d7\u06d8\u06d6\u06e1\u06d8\u06e8\u06d8\u06e4\u06e7\u06d7";
                                continue;
                            case -739037151:
                                state = "\u06d6\u06eb\u06d9\u06d6\u06db\u06d8\u06d8\u06e6\u06dc\u06dc\u06d8\u06db\u06da\u06e1\u06d6\u06d8\u06e0";
                                continue outer;
                            case 120932011:
                                inner = "\u06da\u06e1\u06d6\u06e8\u06d7\u06e4\u06d6\u06eb\u06d8\u06d8\u06d9\u06df\u06e8\u06eb\u06e8\u06e4";
                                continue;
                            case 1935217832:
                                state = "\u06e0\u06df\u06da\u06ec\u06e8\u06e5\u06d8\u06e6\u06e1\u06da\u06e7\u06e5\u06d6\u06eb\u06dc\u06e2\u06df\u06e8\u06df\u06d8\u06e4\u06df";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                // Both outer exits come before the price test in this label list. Case order has
                // no effect on flow, because only hash equality selects a case.
                case -829109134: {
                    String inner = "\u06df\u06d8\u06e4\u06e5\u06eb\u06da\u06d9\u06e5\u06db\u06ec\u06e2\u06e7\u06e1\u06d7\u06d7\u06e6\u06e0\u06e5\u06ec\u06dc\u06d9";
                    while (true) {
                        switch (inner.hashCode() ^ 0x6905da13) {
                            case -1996055361:
                                state = "\u06e6\u06e6\u06e7\u06d8\u06e5\u06da\u06e6\u06d8\u06e4\u06ec\u06d9\u06e5\u06e0\u06e6\u06d8\u06dc\u06dc\u06d8\u06d8";
                                continue outer;
                            case -1573354003:
                                state = "\u06e6\u06d6\u06e8\u06d8\u06e0\u06eb\u06e5\u06d8\u06d9\u06eb\u06e8\u06d9\u06e0\u06d9\u06e4\u06d8\u06dc\u06d8\u06e8\u06d8\u06e8\u06d8";
                                continue outer;
                            case -909767742:
                                inner = "\u06e0\u06da\u06da\u06d6\u06db\u06e2\u06e4\u06d7\u06e7\u06d9\u06e1\u06e5\u06d8\u06d9\u06ec\u06e5\u06eb\u06e0\u06e1";
                                continue;
                            case 1657625191:
                                inner = CommonConfig.getInstance().getOneYearPrice() <= 0.0
                                        ? "\u06e7\u06ec\u06df\u06df\u06e6\u06d9\u06e0\u06d7\u06d7\u06d8\u06ec\u06dc\u06d7\u06e8\u06e1\u06e2\u06d7\u06d9\u06d6\u06df\u06eb\u06d7\u06e5\u06db\u06e6\u06d8"
                                        : "\u06da\u06e5\u06e1\u06d8\u06e6\u06e2\u06e2\u06e8\u06d7\u06d8\u06df\u06e6\u06e8\u06eb\u06dc\u06d8\u06e4\u06e5\u06e5\u06e2\u06db\u06e7\u06da\u06e2\u06db";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -244665817:
                    // After the one-year reset, flow moves to the state that one exit of the
                    // one-year check also assigns.
                    CommonConfig.getInstance().setOneYearPrice(CommonConfig.getInstance().getDefaultOneYearPrice());
                    state = "\u06e6\u06d6\u06e8\u06d8\u06e0\u06eb\u06e5\u06d8\u06d9\u06eb\u06e8\u06d9\u06e0\u06d9\u06e4\u06d8\u06dc\u06d8\u06e8\u06d8\u06e8\u06d8";
                    continue;
                case -158799535:
                    // After the one-month reset, flow moves to the state that one exit of the
                    // one-month check also assigns.
                    CommonConfig.getInstance().setOneMonthPrice(CommonConfig.getInstance().getDefaultOneMonthPrice());
                    state = "\u06d7\u06e6\u06d8\u06d8\u06dc\u06d9\u06d9\u06e1\u06d7\u06df\u06e6\u06d8\u06e7\u06ec\u06e5\u06d8\u06d8\u06e7\u06e6\u06e4\u06dc\u06e4\u06df";
                    continue;
                case -154191455:
                    // After the two-year reset, flow moves to the state that one exit of the
                    // two-year check also assigns.
                    CommonConfig.getInstance().setTwoYearsPrice(CommonConfig.getInstance().getDefaultTwoYearsPrice());
                    state = "\u06e7\u06db\u06d7\u06db\u06dc\u06e5\u06d8\u06e5\u06e6\u06e5\u06d7\u06ec\u06e7\u06da\u06e6\u06d9";
                    continue;
                case 139627728:
                    // After the permanent reset, flow moves to the state that one exit of the
                    // permanent check also assigns.
                    CommonConfig.getInstance().setPermanentPrice(CommonConfig.getInstance().getDefaultPermanentPrice());
                    state = "\u06eb\u06e6\u06dc\u06dc\u06d7\u06e7\u06d8\u06db\u06ec\u06ec\u06e7\u06e4\u06d9\u06e8\u06eb";
                    continue;
                case 288131739:
                    // After the six-month reset, flow moves to the state that one exit of the
                    // six-month check also assigns.
                    CommonConfig.getInstance().setSixMonthsPrice(CommonConfig.getInstance().getDefaultSixMonthsPrice());
                    state = "\u06eb\u06d7\u06e1\u06db\u06df\u06e5\u06e2\u06db\u06da\u06e2\u06eb\u06ec\u06d8\u06e0\u06d6\u06d9\u06e8\u06d8\u06e6\u06e6\u06e2\u06ec\u06df\u06e5\u06d8\u06d9\u06eb\u06d6\u06d8";
                    continue;
                case 577331557: {
                    String inner = "\u06e2\u06df\u06e6\u06d7\u06e0\u06e8\u06da\u06e1\u06dc\u06e7\u06e0\u06dc\u06d8\u06d8\u06d7\u06e7\u06d9\u06e8\u06d8";
                    while (true) {
                        switch (inner.hashCode() ^ 0x361ee485) {
                            case -1976304048:
                                inner = CommonConfig.getInstance().getThreeMonthsPrice() <= 0.0
                                        ? "\u06da\u06d9\u06e1\u06d9\u06e0\u06db\u06e2\u06e1\u06e8\u06d8\u06eb\u06d7\u06e1\u06dc\u06e0\u06d8"
                                        : "\u06e6\u06da\u06d9\u06e2\u06ec\u06dc\u06d8\u06e7\u06e6\u06d8\u06d8\u06e1\u06e5\u06e8\u06d8\u06dc\u06d9\u06d7\u06df\u06df\u06dc\u06d8";
                                continue;
                            case 849277220:
                                state = "\u06e7\u06e1\u06d9\u06dc\u06e6\u06e4\u06e8\u06da\u06e5\u06e1\u06df\u06eb\u06db\u06e6\u06d7\u06da\u06e4\u06d6\u06d8\u06d6\u06e1\u06dc\u06d8\u06d9\u06e1\u06eb\u06e1\u06dc\u06e2";
                                continue outer;
                            case 1853900453:
                                inner = "\u06d6\u06e2\u06ec\u06eb\u06df\u06e5\u06d8\u06df\u06dc\u06d6\u06d8\u06e4\u06d6\u06e6\u06ec\u06e0\u06dc\u06df\u06df\u06e0\u06ec\u06da\u06eb\u06d8\u06e0\u06d6\u06d8";
                                continue;
                            case 2098243325:
                                state = "\u06e2\u06d7\u06e5\u06d8\u06d9\u06dc\u06db\u06d8\u06df\u06db\u06e2\u06eb\u06d6\u06d8\u06dc\u06e0\u06d6\u06d9\u06ec";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 620619210:
                    // After the three-day reset, flow moves to the state that one exit of the
                    // three-day check also assigns.
                    CommonConfig.getInstance().setThreeDaysPrice(CommonConfig.getInstance().getDefaultThreeDaysPrice());
                    state = "\u06d6\u06eb\u06d9\u06d6\u06db\u06d8\u06d8\u06e6\u06dc\u06dc\u06d8\u06db\u06da\u06e1\u06d6\u06d8\u06e0";
                    continue;
                case 820260144: {
                    String inner = "\u06ec\u06ec\u06e6\u06e2\u06e6\u06e2\u06d9\u06ec\u06d6\u06d8\u06df\u06d8\u06e5\u06df\u06d7\u06e8\u06d8\u06e4\u06e2\u06dc\u06dc\u06df\u06d8\u06d8\u06d8\u06e5\u06d9";
                    while (true) {
                        switch (inner.hashCode() ^ 0x9675898f) {
                            case 559706333:
                                inner = CommonConfig.getInstance().getOneDayPrice() <= 0.0
                                        ? "\u06e5\u06e8\u06eb\u06e0\u06e0\u06e6\u06d8\u06e5\u06d6\u06d6\u06d8\u06e6\u06e0\u06e8\u06d6\u06e2\u06dc\u06d9\u06e7\u06e7\u06e1\u06e0\u06d6\u06d8\u06d8\u06e2\u06df\u06e6\u06da\u06e5"
                                        : "\u06e5\u06df\u06e2\u06e7\u06e0\u06e6\u06d6\u06d8\u06db\u06e4\u06da\u06e2\u06d6\u06e1\u06e1\u06d8\u06e1\u06e7\u06e6\u06da\u06e0\u06e8\u06d8\u06e1\u06d9";
                                continue;
                            case 1137394613:
                                state = "\u06e2\u06e8\u06e2\u06e2\u06e1\u06e4\u06ec\u06e0\u06dc\u06db\u06e5\u06d6\u06d8\u06e5\u06d7\u06e5\u06d6\u06ec\u06e6\u06d8";
                                continue outer;
                            case 1457182043:
                                state = "\u06ec\u06d8\u06e6\u06da\u06df\u06e8\u06d8\u06e6\u06eb\u06e5\u06d8\u06d8\u06e4\u06d8\u06d8\u06e0\u06db\u06da";
                                continue outer;
                            case 1577076456:
                                inner = "\u06d9\u06d8\u06d8\u06df\u06e0\u06e7\u06d6\u06e1\u06dc\u06d7\u06df\u06ec\u06da\u06e2\u06eb\u06e8\u06db\u06ec\u06e0\u06d8\u06d8\u06e6\u06d8\u06ec\u06eb\u06e1\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 906951535:
                    // After the three-month reset, flow moves to the state that one exit of the
                    // three-month check also assigns.
                    CommonConfig.getInstance().setThreeMonthsPrice(CommonConfig.getInstance().getDefaultThreeMonthsPrice());
                    state = "\u06e2\u06d7\u06e5\u06d8\u06d9\u06dc\u06db\u06d8\u06df\u06db\u06e2\u06eb\u06d6\u06d8\u06dc\u06e0\u06d6\u06d9\u06ec";
                    continue;
                case 1025830393:
                    // After the seven-day reset, flow moves to the state that one exit of the
                    // seven-day check also assigns.
                    CommonConfig.getInstance().setSevenDaysPrice(CommonConfig.getInstance().getDefaultSevenDaysPrice());
                    state = "\u06d9\u06d8\u06ec\u06eb\u06dc\u06d7\u06e7\u06eb\u06dc\u06d8\u06da\u06ec\u06d6\u06e5\u06db\u06d6\u06ec\u06d7\u06e8\u06da\u06d9\u06da";
                    continue;
                // This is the only way out of the method. Whether it is reached depends on the
                // chain of state strings, so a cycle among them would keep the method from
                // returning.
                case 1393180562:
                    return;
                case 1760641099: {
                    String inner = "\u06dc\u06e6\u06e1\u06d8\u06e5\u06d9\u06e1\u06d8\u06dc\u06db\u06eb\u06d6\u06e5\u06e5\u06eb\u06db\u06ec\u06eb\u06dc\u06dc\u06d8";
                    while (true) {
                        switch (inner.hashCode() ^ 0x8c6c354c) {
                            case -1211329601:
                                inner = CommonConfig.getInstance().getTwoYearsPrice() <= 0.0
                                        ? "\u06d9\u06e8\u06d7\u06db\u06e1\u06dc\u06d8\u06d8\u06d8\u06dc\u06d8\u06e0\u06d7\u06e7\u06e5\u06e1\u06e1\u06e1\u06e1\u06d7\u06db\u06d7\u06d8\u06d7\u06da\u06e7\u06ec\u06df\u06ec"
                                        : "\u06df\u06eb\u06e2\u06ec\u06ec\u06d7\u06eb\u06e1\u06e4\u06e4\u06e4\u06dc\u06d6\u06ec\u06e6\u06e6\u06d8\u06df\u06df\u06e8\u06e7\u06d8\u06e0\u06d7\u06e8\u06d8";
                                continue;
                            case 1214974433:
                                state = "\u06e7\u06db\u06d7\u06db\u06dc\u06e5\u06d8\u06e5\u06e6\u06e5\u06d7\u06ec\u06e7\u06da\u06e6\u06d9";
                                continue outer;
                            case 1264323129:
                                inner = "\u06d7\u06dc\u06e8\u06df\u06df\u06e8\u06d8\u06e1\u06e8\u06d9\u06e4\u06ec\u06e7\u06dc\u06d6\u06d6\u06d8";
                                continue;
                            case 1612665520:
                                state = "\u06e4\u06e1\u06e6\u06e2\u06e4\u06dc\u06e5\u06ec\u06e1\u06d8\u06e1\u06e8\u06e6\u06d8\u06df\u06db\u06e4";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 2025405210: {
                    String inner = "\u06e4\u06db\u06ec\u06d9\u06d9\u06e6\u06db\u06e1\u06dc\u06d8\u06e0\u06d8\u06da\u06eb\u06d9\u06e1\u06e1\u06eb\u06e1\u06d8\u06e2\u06e4\u06eb";
                    while (true) {
                        switch (inner.hashCode() ^ 0xd43484ec) {
                            case -1671905394:
                                inner = "\u06e0\u06d8\u06dc\u06dc\u06e2\u06e6\u06df\u06da\u06db\u06e2\u06e6\u06e7\u06d9\u06e4\u06dc\u06d8\u06e1\u06da\u06e6\u06d8\u06e4\u06da\u06dc\u06e4\u06e6\u06eb";
                                continue;
                            case -1578784104:
                                state = "\u06e4\u06d9\u06e6\u06d8\u06e2\u06e4\u06e8\u06e8\u06e5\u06e0\u06d9\u06da\u06da\u06e5";
                                continue outer;
                            case -1383772355:
                                state = "\u06d7\u06e6\u06d8\u06d8\u06dc\u06d9\u06d9\u06e1\u06d7\u06df\u06e6\u06d8\u06e7\u06ec\u06e5\u06d8\u06d8\u06e7\u06e6\u06e4\u06dc\u06e4\u06df";
                                continue outer;
                            case -1162292984:
                                inner = CommonConfig.getInstance().getOneMonthPrice() <= 0.0
                                        ? "\u06da\u06d7\u06e6\u06ec\u06e1\u06ec\u06dc\u06d8\u06d7\u06d7\u06e0\u06e1\u06e5\u06e4\u06ec\u06e0\u06e0\u06d8\u06e8\u06db\u06e4\u06eb\u06e1\u06e7\u06d8\u06d7\u06e6\u06e7\u06d8"
                                        : "\u06d9\u06e8\u06e1\u06e7\u06e6\u06d8\u06d9\u06e6\u06e6\u06dc\u06e8\u06df\u06da\u06d9\u06d9\u06eb\u06dc\u06db";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                // An outer state that matches no label comes back here unchanged and the loop
                // repeats with it. Every state string assigned anywhere in this method therefore
                // needs a case of its own.
                default:
                    continue;
            }
        }
    }
}
