package com.wm.common.ad;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.bean.AdBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdConfigManager {

    /**
     * Collects the configured ad beans of the given type that may still be requested,
     * picks one of them at random and logs the result.
     */
    @Deprecated
    public static AdBean getRewardConfig(String rewardPlatform, int adPosition) {
        // Starting state. Each case below does one step and stores the next state string, so the
        // order of steps is set by these strings rather than by the order of the cases.
        String state = "\u06e1\u06e1\u06ec\u06eb\u06e0\u06e6\u06d8\u06d7\u06ec\u06e4\u06e4\u06d8\u06e5\u06d8\u06e0\u06e7\u06d6\u06d8\u06df\u06dc\u06d7\u06e0\u06eb\u06e1\u06db\u06d8\u06e4";
        AdBean adBean = null;
        String limitKey = null;
        StringBuilder stringBuffer = null;
        AdBean tempAdBean = null;
        Iterator localIterator = null;
        ArrayList<AdBean> canRequestAdBeans = null;
        List<AdBean> adBeans = null;
        // Every local starts as null because a different case fills each one in. A case that reads
        // a local depends on an earlier state having set it.
        stateLoop: while (true) {
            // The case labels are state-string hash codes mixed with the two XOR constants.
            // Changing either constant or any state string rewires the transitions.
            dispatch: switch (state.hashCode() ^ 0xba ^ 0x341e7c26) {
                case -2116548781:
                    tempAdBean = (AdBean) localIterator.next();
                    state = "\u06e1\u06db\u06e0\u06d8\u06d8\u06d6\u06d8\u06e7\u06d6\u06eb\u06d9\u06e1\u06dc\u06dc\u06dc\u06d8";
                    continue;
                case -2107228541:
                    state = "\u06e8\u06dc\u06e0\u06ec\u06d7\u06dc\u06d8\u06da\u06e7\u06e4\u06e2\u06da\u06eb\u06e0\u06e7\u06e0";
                    continue;
                case -2069653052:
                    {
                        String innerState = "\u06d6\u06d6\u06e5\u06e7\u06d9\u06e4\u06df\u06d9\u06d9\u06eb\u06e1\u06e7\u06d8\u06e2\u06e7\u06e8\u06db\u06da";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x252f960d) {
                                case -1626481391:
                                    state = "\u06d6\u06e1\u06e1\u06e6\u06dc\u06df\u06da\u06dc\u06e7\u06ec\u06e5\u06d9\u06e1\u06d8\u06e4\u06e0\u06eb\u06d6\u06e0\u06d8\u06d8\u06d9\u06d9\u06e8";
                                    continue stateLoop;
                                case -833720666:
                                    // Breaking out of dispatch reaches the reset after the switch.
                                    // That reset stores the same state as the one set after the
                                    // iterator is created, so this bean is dropped and the scan
                                    // moves on.
                                    break dispatch;
                                case 1426268868:
                                    // TextUtils.equals treats two nulls as equal, so a null
                                    // rewardPlatform matches beans whose type is null.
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
                        // The limit key joins the bean's type and platform with a hyphen, so type
                        // "a" with platform "b" gives "a-b".
                        stringBuffer.append("-");
                        state = "\u06d6\u06df\u06e8\u06eb\u06db\u06e5\u06df\u06df\u06e1\u06e4\u06eb\u06dc\u06d8\u06e6\u06e6\u06df\u06da\u06d6\u06e2\u06e8\u06ec\u06e5\u06d8\u06eb\u06db\u06ec\u06d7";
                        continue;
                    }
                case -1504005931:
                    // The requested type is logged together with the bean that was picked, before
                    // that bean is returned.
                    log(rewardPlatform, adBean);
                    state = "\u06e2\u06df\u06db\u06e5\u06ec\u06d8\u06d8\u06e7\u06e6\u06eb\u06e1\u06e6\u06e1\u06e1\u06e8\u06eb\u06e5\u06d8\u06e2\u06d7\u06d7\u06e8\u06d8\u06e2\u06e4\u06e2\u06d6\u06e1\u06d8\u06d8";
                    continue;
                case -1400037017:
                    // This is the only way out of the loop. Every other case continues it or
                    // breaks back into it.
                    return adBean;
                case -1320703000:
                    {
                        // Only beans that passed both the type match and the limit check reach
                        // this list.
                        canRequestAdBeans.add(tempAdBean);
                        state = "\u06d6\u06eb\u06dc\u06d8\u06d6\u06e2\u06df\u06d9\u06e8\u06e1\u06d8\u06da\u06eb\u06eb\u06e5\u06e4\u06e4\u06d6\u06e5\u06e7\u06d7\u06d8\u06e6\u06d8";
                        continue;
                    }
                case -1181309756:
                    // A plain break also leaves the switch and lands on the reset to the iterator
                    // check.
                    break;
                case -400732185:
                    canRequestAdBeans = new ArrayList<>();
                    state = "\u06e5\u06db\u06dc\u06d8\u06e4\u06e4\u06da\u06d9\u06df\u06d8\u06e4\u06d9\u06df\u06db\u06e4\u06dc\u06e0\u06d7\u06d6\u06d8\u06df\u06eb\u06eb";
                    continue;
                case -4626136:
                    stringBuffer = new StringBuilder();
                    state = "\u06df\u06eb\u06dc\u06e5\u06e6\u06e5\u06d8\u06e5\u06dc\u06dc\u06d8\u06e0\u06ec\u06da\u06d7\u06e1\u06e6\u06d8\u06e1\u06e6\u06d8\u06d8\u06d8\u06e1\u06d8\u06ec\u06da\u06e6\u06d8\u06e5\u06da\u06e5\u06d8";
                    continue;
                case 4061083:
                    {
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
                                    // The next state depends on hasNext, so this check decides
                                    // whether another bean is read or the scan ends.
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
                    // The finished key is read from the builder here. It holds whatever was
                    // appended since the builder was created.
                    limitKey = stringBuffer.toString();
                    state = "\u06ec\u06dc\u06e8\u06d8\u06d8\u06e6\u06e2\u06d6\u06e8\u06eb\u06da\u06e4\u06da\u06e2\u06e6\u06d9\u06e5\u06d8\u06e8\u06e6\u06dc\u06d8\u06d8\u06e7\u06e5\u06e5\u06d8";
                    continue;
                case 1310654627:
                    {
                        stringBuffer.append(tempAdBean.getPlatform());
                        state = "\u06d8\u06e5\u06e7\u06e6\u06d9\u06dc\u06d8\u06e4\u06db\u06d7\u06e0\u06eb\u06e1\u06d8\u06d8\u06d7\u06db\u06e2\u06e0\u06e6\u06dc\u06df\u06e1\u06d8";
                        continue;
                    }
                case 1461738136:
                    adBeans = CommonConfig.getInstance().getAdBeans();
                    state = "\u06e4\u06e2\u06e6\u06e0\u06e6\u06ec\u06d8\u06e6\u06d8\u06d8\u06e0\u06d6\u06e1\u06d8\u06e6\u06e5\u06e5\u06e8\u06e4\u06e4";
                    continue;
                case 1585774671:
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
                                    // The limit manager gets both the key and the bean. Only a
                                    // bean it accepts leads to the state that adds it to
                                    // canRequestAdBeans.
                                    innerState = AdLimitManager.getInstance().isCanRequest(limitKey, tempAdBean)
                                            ? "\u06db\u06e0\u06e6\u06e7\u06d6\u06e5\u06d8\u06ec\u06ec\u06ec\u06e7\u06d7\u06eb\u06e1\u06eb\u06d8"
                                            : "\u06d8\u06da\u06e4\u06e8\u06db\u06e1\u06d6\u06da\u06df\u06e8\u06df\u06dc\u06d8\u06dc\u06d6\u06e8\u06d8\u06ec\u06e4\u06e4";
                                    continue;
                                case 1757607275:
                                    // A bean refused by the limit check is skipped the same way as
                                    // a bean of another type.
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
                    // The random pick only sees the filtered beans. adPosition is passed through
                    // unchanged.
                    adBean = getRandomPlatform(canRequestAdBeans, adPosition);
                    state = "\u06e1\u06ec\u06d7\u06e6\u06d9\u06e0\u06e5\u06d8\u06e5\u06e5\u06e1\u06dc\u06e4\u06eb\u06ec\u06e0\u06d9\u06e1\u06d8\u06e2\u06e2\u06dc\u06e5\u06d8";
                    continue;
                case 2092072310:
                    state = "\u06ec\u06dc\u06df\u06e6\u06e0\u06dc\u06d8\u06e1\u06e1\u06d8\u06da\u06e7\u06d9\u06d7\u06d9\u06e6\u06d9\u06da\u06e0\u06ec\u06d8\u06d9\u06db\u06da\u06dc";
                    continue;
                // A hash that matches no case leaves state unchanged, so the loop runs again with
                // the same value.
                default:
                    continue;
            }
            // Skipped bean: go back to the iterator check
            state = "\u06df\u06e6\u06d6\u06db\u06e4\u06d8\u06d8\u06d9\u06e6\u06df\u06e1\u06df\u06e4\u06eb\u06e8\u06e2\u06df\u06e7\u06d8\u06df\u06d9\u06e2\u06d6\u06ec\u06da\u06dc\u06e8";
        }
    }
}
