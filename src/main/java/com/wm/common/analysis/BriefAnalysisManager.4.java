package com.wm.common.analysis;

import android.content.Context;

import com.wm.common.CommonConfig;
import com.wm.common.util.LogUtil;
import java.util.Map;

/**
 * 统计分析管理类
 */
public class BriefAnalysisManager extends AnalysisManager implements Analysis {

    /**
     * Log tag shared by every backend marker this method writes.
     */
    public static final String TAG;


    // Sends the event to each analytics backend whose bit is set in type.
    @Override
    public void onAnalysisCommonEvent(Context context, String eventID, String eventLabel,
                                      Map<String, Object> values, Map<String, String> sValues, int type, boolean isOperator) {
        String str = "\u06e4\u06d6\u06d6\u06ec\u06eb\u06dc\u06d8\u06e0\u06d8\u06e6\u06d8\u06df\u06e7\u06d6\u06df\u06e6\u06dc\u06e2\u06d8\u06dc";
        BundleAndJSONObject bundleAndJSONObject = null;
        Map<String, String> sValue = null;
        Map<String, Object> value = null;
        outer:
        while (true) {
            // The next step is picked from str.hashCode() XORed with two constants, which fold
            // into one mask. Every case label depends on the exact state strings and on that mask.
            // Editing a string, a constant or a label means recomputing all the others together,
            // or the step jumps somewhere else.
            dispatch:
            switch (str.hashCode() ^ 0x18e ^ 0x2172932c) {
                // Each braced case runs its own loop on branchStr. That loop never finishes
                // normally: it leaves only through continue outer, break dispatch or repeating
                // itself. So control never falls through into the next case label.
                case -2020391029: {
                    String branchStr = "\u06df\u06e0\u06ec\u06db\u06e6\u06d8\u06d8\u06d7\u06e5\u06d8\u06d7\u06dc\u06d9\u06e2\u06e0\u06d9\u06e6\u06da\u06e1\u06db\u06e4\u06d7";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xfc455777) {
                            case -1013647855:
                                branchStr = "\u06d6\u06d7\u06e6\u06e0\u06d6\u06dc\u06d8\u06eb\u06e1\u06e4\u06d7\u06e5\u06ec\u06e0\u06df\u06df\u06d6\u06e0\u06da\u06e2\u06e0\u06e5\u06d8";
                                // Inside the nested loop a bare continue switches on branchStr
                                // again and leaves str as it is. Only continue outer moves the
                                // main state machine on.
                                continue;
                            case 175106091:
                                // Tests bit 0 of type. The log lines below carry the bit values 1,
                                // 2, 4, 8, 16, 32 and 64, one for each backend. For example, type
                                // 0x41 (65) passes the 1 and 0x40 tests and fails the rest, and
                                // type 0 fails every test.
                                branchStr = (type & 1) == 1 ? "\u06e5\u06e8\u06d8\u06d7\u06df\u06e1\u06d8\u06df\u06e0\u06e1\u06d8\u06ec\u06eb\u06d6\u06e6\u06d6\u06e1" : "\u06d7\u06dc\u06e6\u06dc\u06eb\u06d8\u06d8\u06db\u06d8\u06dc\u06e2\u06dc\u06db\u06e1\u06da\u06e1\u06d8\u06dc\u06e1\u06eb\u06e0\u06e8\u06e2";
                                continue;
                            case 648560033:
                                str = "\u06e1\u06df\u06ec\u06d9\u06da\u06e1\u06e7\u06d8\u06e1\u06df\u06d6\u06df\u06e7\u06d9\u06e8\u06d8";
                                continue outer;
                            case 1160494911:
                                str = "\u06e0\u06d8\u06e7\u06e2\u06d9\u06e8\u06d8\u06db\u06ec\u06d6\u06ec\u06d8\u06df\u06eb\u06e0\u06e8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -2010114130: {
                    String branchStr = "\u06eb\u06dc\u06e6\u06d8\u06eb\u06e6\u06d8\u06d8\u06df\u06d9\u06e7\u06e2\u06e7\u06dc\u06e0\u06e7\u06e1\u06e5\u06df\u06dc\u06d6\u06e0\u06df\u06da\u06db\u06d8\u06d8";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xc0741a6e) {
                            case 578358897:
                                branchStr = "\u06e0\u06db\u06ec\u06e0\u06da\u06ec\u06df\u06e0\u06eb\u06d9\u06e5\u06da\u06e6\u06ec\u06e8\u06d8\u06d8\u06df\u06d8\u06e1\u06e7\u06dc\u06e1\u06d6";
                                continue;
                            case 631427656:
                                branchStr = (type & 2) == 2 ? "\u06e2\u06db\u06eb\u06e5\u06e2\u06e6\u06d8\u06df\u06eb\u06e0\u06df\u06e0\u06eb\u06d9\u06d7\u06eb\u06df\u06dc\u06df\u06dc\u06e4\u06e4\u06e2\u06da\u06e1\u06d8" : "\u06df\u06d9\u06e2\u06e5\u06ec\u06eb\u06d6\u06e2\u06d8\u06d8\u06e8\u06e7\u06ec\u06e8\u06d9\u06e0\u06d9\u06e0\u06e1";
                                continue;
                            case 952193947:
                                str = "\u06df\u06e0\u06e7\u06d6\u06d6\u06e6\u06e0\u06da\u06e7\u06d6\u06e4\u06dc\u06d8\u06e5\u06d8\u06e8\u06d8\u06eb\u06e4\u06df\u06e5\u06ec\u06df";
                                continue outer;
                            case 1719943422:
                                str = "\u06e6\u06df\u06d8\u06d8\u06dc\u06d6\u06ec\u06ec\u06dc\u06d6\u06e6\u06da\u06d6\u06db\u06df\u06e8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1800322033:
                    str = "\u06df\u06e1\u06ec\u06d6\u06e1\u06d9\u06eb\u06e7\u06e1\u06d8\u06db\u06df\u06e6\u06ec\u06d9\u06dc\u06e2\u06ec\u06e4\u06e8\u06e1\u06ec";
                    // Moves straight to another state without doing any work.
                    continue;
                case -1737527763: {
                    String branchStr = "\u06e6\u06df\u06eb\u06e7\u06e0\u06e7\u06dc\u06db\u06eb\u06da\u06d9\u06e5\u06d8\u06e4\u06db\u06eb\u06d7\u06e0\u06e0\u06e1\u06df\u06dc\u06d6\u06eb\u06e6\u06d8\u06e6\u06e0\u06da";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0x617b45b3) {
                            case 362471923:
                                branchStr = (type & 4) == 4 ? "\u06e6\u06d8\u06df\u06e7\u06e1\u06e5\u06ec\u06e8\u06e1\u06d8\u06e4\u06e0\u06d7\u06e8\u06eb\u06e5\u06d8\u06e0\u06eb\u06eb" : "\u06e0\u06e6\u06e2\u06e5\u06e1\u06db\u06e8\u06e2\u06e4\u06d6\u06ec\u06e8\u06ec\u06d9\u06e6";
                                continue;
                            case 613011507:
                                branchStr = "\u06da\u06e6\u06e2\u06dc\u06e6\u06df\u06e0\u06ec\u06e7\u06e8\u06dc\u06d9\u06dc\u06e4\u06e6\u06d8\u06eb\u06da\u06df\u06d8\u06e4\u06ec\u06d7\u06d9\u06e6";
                                continue;
                            case 1591486690:
                                str = "\u06db\u06ec\u06e1\u06e6\u06e4\u06e8\u06d8\u06e5\u06e5\u06e0\u06db\u06d9\u06e8\u06d8\u06d6\u06d6\u06d8\u06d8\u06db\u06e8\u06e6\u06d8\u06d6\u06e0\u06d9\u06e5\u06e2\u06e2";
                                continue outer;
                            case 1708422877:
                                str = "\u06d9\u06e0\u06d6\u06d8\u06e5\u06e6\u06e6\u06d6\u06e1\u06d6\u06e2\u06d8\u06e8\u06d6\u06e5\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1546782803:
                    // bundleAndJSONObject starts as null and is set only by
                    // generatorBundleAndJSONObject. That step must run before this one and before
                    // the Huawei, Garteto and Datarangers calls, or reading a field throws
                    // NullPointerException.
                    logFirebaseEvent(eventID, bundleAndJSONObject.bundleParams);
                    str = "\u06e5\u06d6\u06e8\u06e1\u06d6\u06df\u06d8\u06e1\u06e0\u06df\u06e4\u06d9\u06e8\u06eb\u06d7";
                    continue;
                case -1546281452:
                    // Written through LogUtil.e, like the other backend markers, so each selected
                    // backend leaves one line at error level in the log.
                    LogUtil.e(TAG, "umeng埋点  64");
                    str = "\u06d6\u06ec\u06eb\u06e4\u06d7\u06e6\u06d9\u06e4\u06da\u06d7\u06d6\u06e8\u06d8\u06d9\u06e8\u06e6\u06d8\u06da\u06da\u06df";
                    continue;
                case -1526166941:
                    LogUtil.e(TAG, "talkingdata埋点  8");
                    str = "\u06db\u06ec\u06eb\u06e0\u06e7\u06eb\u06d7\u06e7\u06e4\u06dc\u06ec\u06e1\u06d8\u06d9\u06dc\u06dc\u06d8";
                    continue;
                case -1257603818: {
                    String branchStr = "\u06d6\u06e2\u06e2\u06dc\u06d7\u06d9\u06d6\u06d9\u06ec\u06d6\u06db\u06d8\u06da\u06e4\u06e6\u06d8";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0x227bf1a4) {
                            case -1628746777:
                                str = "\u06d6\u06e2\u06dc\u06e8\u06db\u06db\u06df\u06db\u06d8\u06eb\u06eb\u06e2\u06dc\u06e1\u06e4\u06d7\u06e8\u06d8\u06d8\u06dc\u06e0\u06e1\u06d8";
                                continue outer;
                            case -1470810953:
                                // Like the break at the null check, this hands control to the
                                // assignment after the switch rather than choosing a state itself.
                                break dispatch;
                            case 473330378:
                                // sValue must be non-null here, or size() throws
                                // NullPointerException. More than five entries takes the first
                                // branch: six entries takes it, five takes the other.
                                branchStr = sValue.size() > 5 ? "\u06da\u06e2\u06e6\u06d8\u06eb\u06d8\u06ec\u06e2\u06eb\u06ec\u06e1\u06e1\u06e5\u06d8\u06d7\u06dc\u06e2\u06dc\u06dc\u06e8\u06dc\u06e6\u06e4" : "\u06d6\u06eb\u06dc\u06d8\u06d7\u06e6\u06df\u06d8\u06e2\u06e7\u06e1\u06e1\u06d8\u06eb\u06d7\u06e1\u06d8\u06d7\u06e4\u06d8\u06d8\u06db\u06df\u06e4\u06df\u06dc\u06e6";
                                continue;
                            case 1613523066:
                                branchStr = "\u06ec\u06ec\u06e6\u06d8\u06e7\u06d7\u06d6\u06dc\u06e8\u06d7\u06e7\u06e7\u06e8\u06d8\u06ec\u06ec\u06dc\u06d8\u06ec\u06e6\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1198319998:
                    // Gets its Context from CommonConfig.getInstance() rather than using the
                    // context argument. CommonConfig must already hold a context when this runs.
                    onBaiduAnalysisEvent(CommonConfig.getInstance().getContext(), eventID, eventLabel, 1, sValue);
                    str = "\u06e5\u06df\u06e0\u06d9\u06dc\u06d7\u06e2\u06e1\u06d8\u06e7\u06eb\u06d9\u06d8\u06d9\u06d9\u06dc\u06e7\u06df\u06eb\u06e7\u06eb\u06e5\u06db\u06e4\u06e0\u06dc";
                    continue;
                case -1118652588:
                    str = "\u06d8\u06eb\u06e8\u06d8\u06e1\u06ec\u06ec\u06db\u06eb\u06e5\u06d8\u06e2\u06dc\u06e8\u06d8\u06d8\u06df\u06e4\u06d9\u06e6\u06e2";
                    continue;
                case -1034731022:
                    // Sends the garteToJsonObject field, not jsonObject. The two fields are
                    // separate views of the same sValue data.
                    onGartetoAnalysisEvent(eventID, bundleAndJSONObject.garteToJsonObject);
                    str = "\u06d9\u06e1\u06e5\u06d8\u06e6\u06e0\u06e1\u06d8\u06db\u06db\u06e8\u06e8\u06d8\u06dc\u06d8\u06eb\u06df\u06d9\u06dc\u06e0\u06db\u06d8\u06e2\u06da\u06e8\u06eb\u06ec\u06e0\u06e8\u06e7\u06d8";
                    continue;
                case -959360319:
                    str = "\u06e6\u06e0\u06df\u06eb\u06ec\u06dc\u06d8\u06dc\u06d7\u06df\u06e6\u06e7\u06eb\u06da\u06d6\u06e5\u06e7\u06eb\u06eb";
                    continue;
                case -915478447:
                    LogUtil.e(TAG, "网幂埋点  32");
                    str = "\u06db\u06eb\u06e0\u06e7\u06e7\u06d7\u06e0\u06e8\u06d8\u06d6\u06dc\u06e8\u06da\u06e6\u06df\u06e8\u06e8\u06d9\u06e4\u06db\u06e1\u06d8\u06e6\u06d8\u06e7\u06d8";
                    continue;
                case -769381508:
                    // Sends value, the filtered Object map, rather than the String map used for
                    // the bundle.
                    onUmengEvent(eventID, value);
                    str = "\u06e1\u06ec\u06e5\u06d8\u06ec\u06e0\u06d8\u06e1\u06d8\u06dc\u06e7\u06da\u06e2\u06d7\u06e6\u06e5\u06e2\u06eb\u06e2\u06e2\u06df\u06da";
                    continue;
                case -701410076: {
                    String branchStr = "\u06d6\u06dc\u06e0\u06db\u06d8\u06ec\u06e4\u06d6\u06e2\u06e4\u06df\u06e7\u06e5\u06d6\u06dc\u06eb\u06d8\u06d8\u06e1\u06e5\u06e2\u06e5\u06e5\u06db\u06d7\u06eb\u06d6\u06d8";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xd6f233d4) {
                            case -1983717616:
                                branchStr = (type & 8) == 8 ? "\u06eb\u06eb\u06e4\u06d8\u06d6\u06e5\u06dc\u06d7\u06ec\u06e8\u06d7\u06eb\u06ec\u06e6\u06d6\u06eb\u06db\u06d8\u06d8\u06e6\u06e8\u06d8\u06da\u06d9\u06df\u06e1\u06d9\u06d8" : "\u06eb\u06d8\u06dc\u06d8\u06e6\u06da\u06e1\u06e1\u06ec\u06e2\u06d8\u06da\u06e0\u06e1\u06e6\u06d8\u06d8\u06dc\u06e8\u06da\u06e2\u06d8\u06e4\u06e6\u06db\u06dc";
                                continue;
                            case -1493483348:
                                branchStr = "\u06df\u06dc\u06d8\u06d8\u06d8\u06d6\u06e4\u06da\u06dc\u06e6\u06eb\u06e0\u06e4\u06da\u06e4\u06d7\u06e0\u06dc\u06e5\u06d8\u06e8\u06e0\u06d8";
                                continue;
                            case 665898883:
                                str = "\u06db\u06ec\u06eb\u06e0\u06e7\u06eb\u06d7\u06e7\u06e4\u06dc\u06ec\u06e1\u06d8\u06d9\u06dc\u06dc\u06d8";
                                continue outer;
                            case 1963390892:
                                str = "\u06ec\u06df\u06e7\u06e5\u06e2\u06e6\u06e1\u06d7\u06e5\u06e7\u06e5\u06df\u06d7\u06da\u06e6\u06d8\u06e2\u06eb\u06e1\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -376469113:
                    // Sends the jsonObject field of the shared object built from sValue.
                    onDatarangersAnalysisEvent(eventID, bundleAndJSONObject.jsonObject);
                    str = "\u06d9\u06d7\u06d9\u06e6\u06df\u06e0\u06ec\u06df\u06dc\u06d8\u06eb\u06e0\u06e0\u06db\u06e2\u06e5";
                    continue;
                case -340635849: {
                    String branchStr = "\u06d7\u06e5\u06dc\u06dc\u06d8\u06e5\u06e1\u06e5\u06e5\u06d8\u06e2\u06dc\u06e8\u06d8\u06e0\u06e4\u06e8\u06d8";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0x5514503e) {
                            case -1132995261:
                                branchStr = "\u06eb\u06e1\u06e4\u06eb\u06d6\u06db\u06e7\u06e6\u06e8\u06e8\u06db\u06dc\u06d8\u06e5\u06e2\u06e0";
                                continue;
                            case -1125619602:
                                // Checks sValue for null before any path that reads it. The null
                                // case must still reach a state that does not call methods on
                                // sValue.
                                branchStr = sValue != null ? "\u06da\u06e1\u06d6\u06d8\u06dc\u06d9\u06db\u06d8\u06da\u06ec\u06d9\u06dc\u06e1\u06d8\u06d8\u06e8\u06dc" : "\u06d7\u06e2\u06ec\u06db\u06df\u06db\u06e1\u06e2\u06e8\u06d8\u06d9\u06d8\u06ec\u06df\u06e8\u06da\u06e2\u06e8\u06e1";
                                continue;
                            case -774967666:
                                // Leaves the switch instead of setting str directly, so the
                                // assignment after the switch decides where the null check goes
                                // next.
                                break dispatch;
                            case 1261651731:
                                str = "\u06e2\u06d9\u06e7\u06db\u06d8\u06e7\u06d8\u06e2\u06d8\u06db\u06eb\u06da\u06eb\u06e4\u06dc\u06e8\u06d8\u06d6\u06d8\u06e5\u06d8\u06db\u06e5\u06dc\u06d8\u06e2\u06e7\u06e1\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -264145474:
                    // Sends eventLabel along with value; the Firebase, Huawei, Datarangers and
                    // Garteto calls get only eventID and their payload.
                    onTalkingdataAnalysisEvent(eventID, eventLabel, value);
                    str = "\u06da\u06dc\u06eb\u06ec\u06d7\u06d6\u06d7\u06d9\u06dc\u06e8\u06ec\u06e6\u06d9\u06d6\u06d6\u06d8\u06e6\u06e6\u06df\u06d8\u06e2\u06ec\u06d6\u06eb\u06d8\u06d8";
                    continue;
                case -168060258:
                    // Builds, from the filtered sValue, the one object whose bundleParams,
                    // jsonObject and garteToJsonObject fields are handed to the different
                    // backends. Every backend that uses it gets data from the same sValue
                    // contents.
                    bundleAndJSONObject = generatorBundleAndJSONObject(sValue);
                    str = "\u06e1\u06e0\u06e6\u06ec\u06e4\u06e8\u06e5\u06e8\u06ec\u06e7\u06df\u06e5\u06e0\u06e8\u06e8\u06ec\u06db\u06eb";
                    continue;
                case 11645807:
                    // One of two Baidu calls in this method. This one takes no Context; the call
                    // at onBaiduAnalysisEvent adds the CommonConfig context and a fixed argument.
                    baiduAnalysisEvent(eventID, eventLabel, sValue);
                    str = "\u06eb\u06ec\u06e0\u06e0\u06e8\u06d8\u06d8\u06ec\u06e4\u06d6\u06d8\u06ec\u06e7\u06e5\u06e5\u06d9\u06e8\u06d8\u06e4\u06d8\u06e6\u06d7\u06d8\u06d8";
                    continue;
                case 21085710: {
                    String branchStr = "\u06d9\u06e7\u06d8\u06e1\u06db\u06db\u06eb\u06e7\u06ec\u06d7\u06d9\u06ec\u06e2\u06d8\u06e4\u06d9\u06e2\u06e0\u06da\u06e0\u06e6\u06e5\u06e1\u06e1";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xcb264c3e) {
                            case -1593692639:
                                // The 0x40 mask is compared with 64, the same value in decimal.
                                // Both sides must change together, or the test can never pass.
                                branchStr = (type & 0x40) == 64 ? "\u06e0\u06d6\u06d8\u06da\u06d7\u06d6\u06d8\u06e7\u06e0\u06d7\u06e5\u06e4\u06e7\u06e6\u06e0\u06d7\u06d9\u06e1\u06d8" : "\u06d6\u06db\u06e1\u06df\u06d6\u06e5\u06db\u06e7\u06e6\u06df\u06ec\u06e1\u06d8\u06d6\u06d9\u06db\u06dc\u06d6\u06d7";
                                continue;
                            case -1340054275:
                                str = "\u06e8\u06e6\u06e6\u06d8\u06d6\u06e6\u06e2\u06e5\u06db\u06e7\u06da\u06e5\u06e8\u06df\u06e1\u06d8\u06df\u06e0\u06e5\u06eb\u06e8\u06ec\u06e6\u06dc\u06df";
                                continue outer;
                            case -737304352:
                                branchStr = "\u06e4\u06e4\u06e6\u06e2\u06e7\u06e8\u06eb\u06df\u06e8\u06d8\u06e1\u06d8\u06df\u06e6\u06e5\u06d8\u06e5\u06e6\u06e8\u06d8";
                                continue;
                            case 1387650767:
                                str = "\u06e1\u06ec\u06e5\u06d8\u06ec\u06e0\u06d8\u06e1\u06d8\u06dc\u06e7\u06da\u06e2\u06d7\u06e6\u06e5\u06e2\u06eb\u06e2\u06e2\u06df\u06da";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 183123496:
                    str = "\u06e2\u06dc\u06e2\u06e8\u06db\u06d9\u06d6\u06db\u06eb\u06d7\u06d8\u06e1\u06d8\u06db\u06df\u06e0\u06e4\u06e7\u06dc\u06d7\u06e4";
                    continue;
                case 257702728:
                    // This return is the only way out of the outer loop. Every other case ends in
                    // continue, continue outer or break dispatch, so the method ends only when
                    // this state is reached.
                    return;
                case 392694924:
                    LogUtil.e(TAG, "datarangers埋点  4");
                    str = "\u06d9\u06e0\u06d6\u06d8\u06e5\u06e6\u06e6\u06d6\u06e1\u06d6\u06e2\u06d8\u06e8\u06d6\u06e5\u06d8";
                    continue;
                case 565117951:
                    str = "\u06e0\u06df\u06e2\u06e1\u06e4\u06e1\u06e8\u06ec\u06d7\u06df\u06d7\u06e8\u06d7\u06d9\u06d8\u06d8\u06eb\u06da\u06e8\u06df\u06df\u06ec\u06dc\u06e2\u06d6\u06d6\u06e1\u06d8";
                    continue;
                case 716133479:
                    // value is the filtered form of values. The Umeng and Talkingdata calls read
                    // value, not the values argument.
                    value = removeInValidSOParams(values);
                    str = "\u06e2\u06dc\u06e8\u06e5\u06eb\u06e5\u06ec\u06df\u06e0\u06e2\u06e4\u06df\u06dc\u06df\u06da\u06eb\u06e6\u06d8\u06e0\u06d6\u06dc\u06d8\u06e2\u06e2\u06e5";
                    continue;
                case 905003364:
                    str = "\u06e6\u06e1\u06d7\u06dc\u06d7\u06e0\u06e2\u06e8\u06d8\u06e2\u06d6\u06e7\u06dc\u06d8\u06d6\u06e5\u06e0\u06d8";
                    continue;
                case 1001316102:
                    LogUtil.e(TAG, "firebase 埋点  1");
                    str = "\u06e1\u06df\u06ec\u06d9\u06da\u06e1\u06e7\u06d8\u06e1\u06df\u06d6\u06df\u06e7\u06d9\u06e8\u06d8";
                    continue;
                case 1005401870:
                    // Like the Firebase step, this sends bundleParams, so both backends get the
                    // same bundle.
                    onHuaweiEvent(eventID, bundleAndJSONObject.bundleParams);
                    str = "\u06eb\u06e4\u06e0\u06d7\u06eb\u06d7\u06db\u06e5\u06d6\u06d7\u06e0\u06e1\u06e0\u06e7\u06e8\u06d8\u06e7\u06ec\u06e1\u06d8\u06db\u06e8\u06d8\u06df\u06e1\u06e5\u06d8\u06e1\u06d7\u06dc";
                    continue;
                case 1016582783:
                    str = "\u06e5\u06df\u06db\u06d9\u06e7\u06e1\u06d8\u06da\u06d6\u06df\u06d7\u06d7\u06d8\u06db\u06d8\u06e5\u06d9\u06e5\u06e7\u06d8\u06e4\u06db\u06eb\u06dc\u06eb\u06d6";
                    continue;
                case 1032533667:
                    LogUtil.e(TAG, "华为埋点  2");
                    str = "\u06e6\u06df\u06d8\u06d8\u06dc\u06d6\u06ec\u06ec\u06dc\u06d6\u06e6\u06da\u06d6\u06db\u06df\u06e8";
                    continue;
                case 1084301170: {
                    String branchStr = "\u06d9\u06e1\u06dc\u06da\u06d8\u06d8\u06da\u06d9\u06da\u06e6\u06d6\u06e0\u06e6\u06e6\u06d8\u06d8\u06e6\u06d7\u06d7\u06e7\u06df\u06d7\u06ec\u06e4\u06e5\u06eb\u06d8";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0x744c0e7b) {
                            case -1111684553:
                                branchStr = "\u06da\u06df\u06e5\u06e7\u06d7\u06d8\u06ec\u06d6\u06e1\u06e7\u06d9\u06e2\u06da\u06ec\u06df\u06d9\u06e8\u06e6\u06d8\u06ec\u06dc\u06e1\u06d8\u06e8\u06e7\u06e6\u06df\u06d8";
                                continue;
                            case -218724905:
                                str = "\u06df\u06d9\u06dc\u06d8\u06df\u06df\u06e5\u06e4\u06e6\u06d8\u06e8\u06d6\u06e5\u06e4\u06d8\u06e5";
                                continue outer;
                            case 93275133:
                                branchStr = (type & 0x10) == 16 ? "\u06e6\u06e6\u06e4\u06e0\u06e5\u06e6\u06d8\u06df\u06e8\u06e8\u06d8\u06df\u06e6\u06d6\u06d8\u06e6\u06d8\u06e1\u06dc\u06e5\u06e1\u06d8\u06db\u06d7\u06d6\u06e0\u06d6\u06e5\u06d8\u06dc\u06d6\u06d7" : "\u06d9\u06ec\u06d7\u06df\u06e6\u06dc\u06d8\u06d8\u06e6\u06e2\u06e4\u06d7\u06db\u06e6\u06e4\u06e8\u06d8\u06d8\u06da\u06d7";
                                continue;
                            case 455772023:
                                str = "\u06db\u06da\u06d7\u06d6\u06db\u06e8\u06d8\u06da\u06d9\u06e4\u06da\u06da\u06e2\u06d7\u06d7\u06d9\u06e0\u06e2\u06da\u06e1\u06e7\u06e5\u06d8\u06e4\u06e6\u06d9";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 1142992268:
                    // Receives the same value and sValue maps as addExtraParams.
                    addExtraGartetoParams(value, sValue);
                    str = "\u06e4\u06df\u06d6\u06d8\u06d8\u06df\u06d9\u06e4\u06e5\u06e1\u06e6\u06e6\u06dc\u06e0\u06d6\u06e1\u06d8\u06e8\u06df\u06e2\u06ec\u06dc\u06d8\u06db\u06da\u06d6";
                    continue;
                case 1143125385:
                    // Only this step receives isOperator; no other call in this method reads it.
                    addExtraParams(value, sValue, isOperator);
                    str = "\u06e7\u06e1\u06e4\u06dc\u06eb\u06db\u06e5\u06db\u06e5\u06d8\u06e8\u06e2\u06e1\u06db\u06ec\u06e8\u06d6\u06e7\u06da";
                    continue;
                case 1326230958:
                    // sValue is the filtered form of sValues. The Baidu calls, the extra-parameter
                    // steps and the bundle built later all read sValue, not the sValues argument.
                    sValue = removeInValidSSParams(sValues);
                    str = "\u06da\u06e5\u06ec\u06da\u06df\u06e1\u06e5\u06da\u06d8\u06e6\u06d9\u06e2\u06db\u06eb\u06e6\u06d8\u06e4\u06e1\u06df\u06e5\u06d7\u06d8\u06d8";
                    continue;
                case 1481582787: {
                    String branchStr = "\u06da\u06e1\u06eb\u06d7\u06dc\u06d6\u06e0\u06da\u06eb\u06d7\u06e4\u06d7\u06e2\u06e6\u06dc\u06d8\u06e5\u06df\u06e6\u06e5\u06e5\u06df\u06dc\u06d8\u06e2\u06e2\u06df";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0x15ca62ec) {
                            case -648447389:
                                str = "\u06d9\u06e1\u06e5\u06d8\u06e6\u06e0\u06e1\u06d8\u06db\u06db\u06e8\u06e8\u06d8\u06dc\u06d8\u06eb\u06df\u06d9\u06dc\u06e0\u06db\u06d8\u06e2\u06da\u06e8\u06eb\u06ec\u06e0\u06e8\u06e7\u06d8";
                                continue outer;
                            case -68907610:
                                branchStr = (type & 0x20) == 32 ? "\u06db\u06e4\u06e8\u06e5\u06d8\u06d9\u06d9\u06d7\u06e8\u06da\u06e5\u06e2\u06e5\u06e8" : "\u06ec\u06d9\u06e1\u06eb\u06df\u06e0\u06df\u06d8\u06e8\u06d6\u06e5\u06da\u06df\u06e8\u06e5\u06d8\u06d6\u06ec\u06e8\u06d8\u06e6\u06ec\u06e2\u06df\u06df\u06e5\u06d8\u06e5\u06db";
                                continue;
                            case 408033755:
                                branchStr = "\u06e1\u06e2\u06e6\u06db\u06e7\u06e0\u06dc\u06da\u06ec\u06d8\u06e1\u06e6\u06e7\u06e5\u06d6\u06d8\u06d8\u06e5\u06da\u06d9\u06e8\u06df\u06e4";
                                continue;
                            case 462161231:
                                str = "\u06e4\u06e2\u06e7\u06eb\u06df\u06d6\u06e2\u06dc\u06df\u06e7\u06df\u06e0\u06e7\u06dc\u06e2\u06e5\u06d7\u06ec\u06ec\u06e4\u06e6\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 1495400680:
                    str = "\u06e6\u06e2\u06e4\u06e7\u06d9\u06e4\u06df\u06da\u06e4\u06eb\u06d7\u06d8\u06d8\u06e4\u06d8\u06e4";
                    continue;
                case 1783233379:
                    LogUtil.e(TAG, "百度分析埋点  16");
                    str = "\u06df\u06d9\u06dc\u06d8\u06df\u06df\u06e5\u06e4\u06e6\u06d8\u06e8\u06d6\u06e5\u06e4\u06d8\u06e5";
                    continue;
                case 1866234320:
                    str = "\u06e5\u06df\u06e0\u06d9\u06dc\u06d7\u06e2\u06e1\u06d8\u06e7\u06eb\u06d9\u06d8\u06d9\u06d9\u06dc\u06e7\u06df\u06eb\u06e7\u06eb\u06e5\u06db\u06e4\u06e0\u06dc";
                    continue;
                default:
                    // A str whose hash matches no case comes back here with str unchanged and
                    // repeats forever. Every string assigned to str must therefore hash to one of
                    // the labels above.
                    continue;
            }
            // Reached only through break dispatch from the sValue checks; every other case leaves
            // by continue or return. It sets the state that follows those checks.
            str = "\u06e8\u06d8\u06df\u06df\u06da\u06eb\u06db\u06d6\u06d8\u06e4\u06d9\u06e1\u06d6\u06e1\u06e6\u06d8\u06e8\u06dc\u06e1";
        }
    }
}
