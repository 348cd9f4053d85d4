package com.wm.common.ad;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds static helpers only; the class is final and has no instance state.
 */
public final class AdConfigManager {

    /**
     * Returns the entry that getRandomPlatform picks from this call's candidates for the given
     * type and interval. Each case does one step and then sets the next state string, so the order
     * of steps lives only in those strings. Editing any string or constant reroutes the flow.
     */
    @Deprecated
    public static AdBean getSplashConfig(String type, int interval) {
        // Control flow is driven by the hash code of the current state string.
        String state = "\u06ec\u06e6\u06dc\u06d8\u06d7\u06e0\u06d6\u06d8\u06dc\u06ec\u06d6\u06d6\u06e2\u06e2\u06da\u06db\u06e1\u06db\u06d6\u06e2";
        AdBean result = null;
        String key = null;
        StringBuilder sb = null;
        AdBean adBean = null;
        Iterator<AdBean> it = null;
        ArrayList<AdBean> candidates = null;
        List<AdBean> adBeans = null;
        loop: while (true) {
            // The state's hash is XORed with both constants before matching. If a value matches no
            // case, the default branch keeps the same state and this loop never ends.
            dispatch: switch (state.hashCode() ^ 0x90 ^ 0xc59415cc) {
                case -2111739850:
                    {
                        // The candidates list must have been created by its own case before this
                        // runs, or this add throws NullPointerException.
                        candidates.add(adBean);
                        state = "\u06db\u06e7\u06e2\u06d9\u06df\u06e0\u06da\u06d9\u06e5\u06d8\u06e4\u06eb\u06eb\u06df";
                        continue;
                    }
                case -1909901664:
                    {
                        // StringBuilder appends a null type as the text "null", so beans with a
                        // null type still get a key.
                        sb.append(adBean.getType());
                        state = "\u06eb\u06dc\u06eb\u06dc\u06dc\u06d8\u06e2\u06df\u06e5\u06d8\u06e1\u06db\u06e2\u06e4\u06da\u06e6\u06eb\u06d7";
                        continue;
                    }
                case -1725085338:
                    // Receives the requested type and the chosen result, which is whatever
                    // getRandomPlatform returned.
                    log(type, result);
                    state = "\u06e8\u06e5\u06d6\u06d8\u06e6\u06d9\u06d7\u06e4\u06e2\u06e8\u06d8\u06e6\u06db\u06e1\u06d7\u06e4\u06ec\u06d7\u06da\u06d7\u06e7\u06e1\u06d7";
                    continue;
                case -1471113990:
                    sb = new StringBuilder();
                    state = "\u06e4\u06e6\u06e8\u06d8\u06e8\u06db\u06db\u06d9\u06db\u06eb\u06e1\u06dc\u06e4\u06df\u06eb\u06e2\u06d6\u06e2\u06e4\u06d8\u06db\u06e6\u06e4\u06e6\u06e6\u06d8\u06d6\u06e5\u06ec";
                    continue;
                case -1139846588:
                    state = "\u06db\u06e4\u06d8\u06d8\u06e5\u06dc\u06e4\u06e8\u06ec\u06d7\u06d6\u06ec\u06e1\u06dc\u06e4\u06dc\u06d8\u06ec\u06d6\u06e5\u06d8";
                    continue;
                case -729792182:
                    // If getAdBeans returns null, the later iterator() call throws
                    // NullPointerException. An empty list simply yields no candidates.
                    adBeans = CommonConfig.getInstance().getAdBeans();
                    state = "\u06d7\u06e4\u06e1\u06eb\u06df\u06dc\u06d8\u06e6\u06ec\u06e2\u06d6\u06d6\u06e1\u06da\u06df\u06d9\u06df\u06e2\u06e5\u06e5\u06e8\u06d8\u06e1\u06d6\u06d8";
                    continue;
                case -643740127:
                    state = "\u06e2\u06eb\u06e1\u06df\u06df\u06e8\u06e4\u06dc\u06dc\u06df\u06e2\u06e8\u06e1\u06dc\u06d6\u06d8\u06e5\u06dc\u06e7\u06d8";
                    continue;
                case -458801325:
                    return result;
                case -372469375:
                    // The iterator is created only here. Later steps share it, so the beans are
                    // walked once in list order.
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
                                    // TextUtils.equals treats two nulls as equal, so a null type
                                    // matches beans whose type is null.
                                    innerState = TextUtils.equals(type, adBean.getType())
                                            ? "\u06d7\u06eb\u06e1\u06e6\u06e6\u06dc\u06d8\u06e7\u06d6\u06e7\u06e5\u06e8\u06d6\u06d6\u06dc"
                                            : "\u06e8\u06eb\u06d6\u06d8\u06db\u06e0\u06e0\u06e8\u06e2\u06d9\u06eb\u06e4\u06eb\u06d7\u06d8\u06db\u06d6\u06d7\u06d6\u06e4\u06e0\u06ec\u06d7\u06df\u06e1";
                                    continue;
                                case -743647706:
                                    // Leaving through break dispatch reaches the state reset after
                                    // the switch, not the next bean directly.
                                    break dispatch;
                                case 943165410:
                                    state = "\u06d8\u06e0\u06e4\u06dc\u06e8\u06e7\u06e2\u06dc\u06d6\u06d8\u06eb\u06e2\u06e8\u06df\u06e2\u06d7\u06eb\u06e8\u06ec\u06da\u06e8\u06d9\u06e1\u06e8\u06e7";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                // This shares the state reset after the switch with the inner break paths.
                case -49867859:
                    break;
                case 189146748:
                    {
                        String innerState = "\u06eb\u06e5\u06dc\u06e7\u06e0\u06e2\u06da\u06e7\u06e6\u06d8\u06ec\u06e5\u06e0\u06e7\u06d7\u06d8\u06d8\u06e7\u06e4\u06e8\u06eb\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xc285e80d) {
                                case -1778828307:
                                    break dispatch;
                                case 666444620:
                                    state = "\u06d7\u06dc\u06e8\u06d8\u06ec\u06dc\u06d6\u06da\u06e7\u06e8\u06e2\u06e2\u06e7\u06d9\u06ec\u06da";
                                    continue loop;
                                case 1001512746:
                                    // The key passed here is whatever sb holds, built from this
                                    // bean's type, "-" and platform. It must be complete before
                                    // this check, or the limit is looked up under a partial key.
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
                                    // The loop exits only through the branch taken when the
                                    // iterator is exhausted.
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
                    // The key is captured once per build of sb. Appends made after this line do
                    // not change it.
                    key = sb.toString();
                    state = "\u06d7\u06eb\u06e6\u06d8\u06d7\u06da\u06da\u06dc\u06d7\u06db\u06e6\u06db\u06e1\u06e6\u06e1\u06d8";
                    continue;
                case 1169286197:
                    // Interval is passed through unchanged. If no bean qualified, candidates is
                    // empty and the outcome depends on getRandomPlatform.
                    result = getRandomPlatform(candidates, interval);
                    state = "\u06e5\u06e7\u06e8\u06d8\u06d6\u06db\u06e6\u06e1\u06e5\u06e6\u06e7\u06d6\u06e4\u06db\u06e0\u06e1";
                    continue;
                case 1310273602:
                    {
                        sb.append(adBean.getPlatform());
                        state = "\u06db\u06e0\u06dc\u06d8\u06e5\u06d8\u06df\u06db\u06e1\u06e2\u06e6\u06e4\u06dc\u06d8\u06d9\u06eb\u06dc\u06d8";
                        continue;
                    }
                case 1691924697:
                    candidates = new ArrayList<>();
                    state = "\u06d8\u06e5\u06e5\u06d9\u06e6\u06e1\u06d8\u06e4\u06e0\u06d7\u06d6\u06d9\u06e0\u06e5\u06e7\u06e1\u06d6\u06e8\u06db\u06e4\u06eb\u06dc\u06d8\u06d9\u06eb";
                    continue;
                case 1830441093:
                    {
                        sb.append("-");
                        state = "\u06e4\u06d6\u06e5\u06df\u06d6\u06ec\u06ec\u06e2\u06ec\u06d6\u06d7\u06d8\u06d8\u06e1\u06e6\u06e0\u06e6\u06dc\u06d8";
                        continue;
                    }
                case 2000926052:
                    adBean = it.next();
                    state = "\u06ec\u06db\u06dc\u06d8\u06ec\u06e6\u06e1\u06eb\u06dc\u06e6\u06d8\u06e5\u06da\u06e1\u06ec\u06e2\u06dc\u06d8\u06d8\u06df\u06e1\u06d8\u06e7\u06d9\u06d7\u06d8\u06dc\u06d6\u06d8\u06da\u06e0\u06ec";
                    continue;
                default:
                    continue;
            }
            // This is the same state string set after creating the iterator, so every path that
            // breaks out of the switch continues from there without recreating the iterator.
            state = "\u06da\u06e2\u06dc\u06e1\u06e6\u06dc\u06d8\u06e0\u06d9\u06dc\u06e6\u06d7\u06df\u06e4\u06d6\u06e5\u06d8\u06e2\u06e7\u06df\u06d6\u06e2\u06e5\u06e5\u06e8\u06da\u06d6\u06ec\u06d9";
        }
    }
}
