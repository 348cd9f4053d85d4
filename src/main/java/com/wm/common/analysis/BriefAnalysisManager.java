package com.wm.common.analysis;

import android.os.Bundle;
import com.wm.common.util.LogUtil;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

/**
 * Process-wide singleton obtained through getInstance(), which creates INSTANCE lazily under the
 * class lock.
 */
public class BriefAnalysisManager extends AnalysisManager implements Analysis {
    public static BriefAnalysisManager INSTANCE;
    public static final String TAG;

    // Puts the entries of getVipInfo(vip) into the given maps.
    private void addExtraParams(Map<String, Object> objectParams, Map<String, String> stringParams, boolean vip) {
        String s = "\u06eb\u06eb\u06ec\u06eb\u06e5\u06d8\u06eb\u06ec\u06da\u06e6\u06e0\u06e8\u06d8\u06eb\u06db\u06db\u06d7\u06eb\u06eb";
        Map.Entry entry = null;
        Iterator<Map.Entry<String, String>> iterator = null;
        l1: while (true) {
            // The case is chosen from the hash of s mixed with both constants. Every string
            // assigned to s must hash to one of the labels below, because an unmatched value falls
            // to default and loops forever on the same s.
            l2: switch (s.hashCode() ^ 0x1a0 ^ 0xffa7145f) {
                case -1994821452:
                    s = "\u06e1\u06e6\u06dc\u06e5\u06db\u06e7\u06df\u06dc\u06d8\u06d8\u06d6\u06d8\u06d6\u06e5\u06e8\u06d8\u06d7\u06dc\u06e4\u06e4\u06d7\u06d9\u06e2\u06da\u06e6";
                    continue;
                case -1647519153:
                    {
                        // This inner dispatcher runs the hasNext() test on the iterator from
                        // getVipInfo(vip) and then sets the next outer state through continue l1.
                        String s1 = "\u06dc\u06dc\u06d6\u06e1\u06db\u06d8\u06db\u06d6\u06eb\u06e0\u06db\u06db\u06e8\u06d7\u06d8\u06d7\u06d9\u06e1\u06d8\u06e1\u06e2\u06dc";
                        while (true) {
                            switch (s1.hashCode() ^ 0x7c9c8c8f) {
                                case -1227005428:
                                    s = "\u06d8\u06e8\u06d6\u06db\u06e2\u06d9\u06e7\u06d8\u06d9\u06e4\u06e7\u06e2\u06df\u06e8\u06ec\u06e5\u06e2\u06d8\u06e0\u06db\u06e0\u06e4\u06e1\u06e8\u06e0\u06e6\u06e2";
                                    continue l1;
                                case -292923983:
                                    s = "\u06dc\u06db\u06e5\u06d8\u06da\u06dc\u06e5\u06d7\u06eb\u06d8\u06d8\u06d9\u06e7\u06dc\u06d8\u06e1\u06d7\u06e0\u06e2\u06ec\u06e0\u06e8\u06df\u06e5\u06d8\u06eb\u06d8\u06eb\u06eb\u06e2\u06dc\u06d8";
                                    continue l1;
                                case 307760798:
                                    s1 = iterator.hasNext()
                                            ? "\u06e7\u06d8\u06df\u06df\u06ec\u06e8\u06d8\u06e7\u06eb\u06dc\u06eb\u06d6\u06dc\u06e7\u06e2\u06dc\u06e4\u06e2\u06e6\u06d8\u06e8\u06e5\u06e1\u06df\u06dc\u06d6"
                                            : "\u06e8\u06ec\u06e2\u06df\u06d9\u06e8\u06d8\u06d6\u06db\u06d8\u06d6\u06d9\u06eb\u06ec\u06d7\u06e1\u06d9\u06e4\u06d8\u06e2\u06e6\u06dc\u06e2\u06e1";
                                    continue;
                                case 1713791597:
                                    s1 = "\u06e7\u06e8\u06e7\u06eb\u06e5\u06ec\u06dc\u06d8\u06d9\u06da\u06ec\u06dc\u06d8\u06d6\u06d6\u06db\u06e8\u06df\u06e5\u06e6\u06da\u06e2\u06dc\u06dc\u06e1\u06d8\u06eb\u06d9\u06df";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1634009246:
                    s = "\u06e7\u06dc\u06db\u06e8\u06da\u06dc\u06d8\u06d9\u06ec\u06db\u06e0\u06db\u06d7\u06d9\u06da";
                    continue;
                case -1619170353:
                    s = "\u06d8\u06da\u06e5\u06d8\u06e4\u06d7\u06d6\u06d8\u06df\u06d8\u06e5\u06d8\u06dc\u06e6\u06eb\u06d9\u06d9\u06d8\u06d8";
                    continue;
                case -1382248843:
                    {
                        ((Map) stringParams).put(entry.getKey(), entry.getValue());
                        s = "\u06e4\u06df\u06e8\u06d8\u06dc\u06d6\u06e7\u06d8\u06e4\u06eb\u06e6\u06d8\u06d6\u06eb\u06e6\u06e5\u06e6\u06dc\u06e7\u06e6\u06d8";
                        continue;
                    }
                case -1102718721:
                    // Leaves the switch and falls through to the reset of s below, which resumes
                    // the flow.
                    break;
                case -960712925:
                    {
                        String s1 = "\u06e4\u06e6\u06e2\u06d9\u06df\u06e8\u06d8\u06dc\u06e2\u06d6\u06d8\u06da\u06eb\u06e5\u06d7\u06ec\u06e5\u06e1\u06df\u06df\u06e7\u06dc\u06dc";
                        while (true) {
                            switch (s1.hashCode() ^ 0x9677e57e) {
                                case -218005572:
                                    s = "\u06dc\u06d7\u06e6\u06da\u06ec\u06e8\u06e8\u06e4\u06da\u06d7\u06e6\u06e5\u06d8\u06df\u06e8\u06ec\u06e2\u06e8\u06da\u06d9\u06d9\u06e8\u06d8\u06d8\u06ec\u06ec";
                                    continue l1;
                                case -212884645:
                                    s = "\u06d8\u06db\u06d8\u06d8\u06d7\u06db\u06e7\u06d9\u06e6\u06e0\u06d7\u06d9\u06e6\u06e7\u06e6\u06d8\u06e7\u06da\u06dc\u06d8\u06d6\u06e5\u06d7";
                                    continue l1;
                                case 1635685149:
                                    s1 = "\u06df\u06d6\u06eb\u06da\u06e5\u06e6\u06e0\u06e6\u06e5\u06e8\u06df\u06da\u06e2\u06dc\u06e1\u06d8\u06d6\u06df";
                                    continue;
                                case 1881953950:
                                    // The branch taken depends on whether objectParams is null, so
                                    // a caller may pass null for either map.
                                    s1 = objectParams != null
                                            ? "\u06ec\u06e1\u06e2\u06e2\u06db\u06e7\u06e5\u06ec\u06d6\u06d8\u06ec\u06e8\u06e0\u06da\u06dc\u06d8\u06e1\u06d8\u06df\u06dc\u06eb\u06e1\u06d8\u06eb\u06ec\u06e8\u06d8"
                                            : "\u06d6\u06dc\u06e1\u06d8\u06eb\u06ec\u06db\u06d8\u06e0\u06d6\u06eb\u06e4\u06e2\u06d6\u06ec\u06eb\u06da\u06e5\u06e0\u06e8\u06e1\u06d8\u06e2\u06eb\u06e6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -522183474:
                    {
                        ((Map) objectParams).put(entry.getKey(), entry.getValue());
                        s = "\u06dc\u06d7\u06e6\u06da\u06ec\u06e8\u06e8\u06e4\u06da\u06d7\u06e6\u06e5\u06d8\u06df\u06e8\u06ec\u06e2\u06e8\u06da\u06d9\u06d9\u06e8\u06d8\u06d8\u06ec\u06ec";
                        continue;
                    }
                case 566353686:
                    s = "\u06db\u06ec\u06e6\u06d8\u06eb\u06d9\u06d6\u06d8\u06df\u06e2\u06d8\u06d8\u06da\u06d7\u06da\u06da\u06d9\u06d6";
                    continue;
                case 1226920659:
                    // Must run only after hasNext() has returned true, or next() throws
                    // NoSuchElementException.
                    entry = iterator.next();
                    s = "\u06d8\u06e4\u06d9\u06dc\u06d7\u06dc\u06db\u06e5\u06e1\u06d8\u06e4\u06eb\u06e2\u06e5\u06e6\u06dc\u06d8\u06dc\u06d8\u06e7\u06eb\u06d6\u06e6\u06e7\u06d9\u06e1";
                    continue;
                case 1327888740:
                    // The only exit of the method.
                    return;
                case 1753753584:
                    // getVipInfo(vip) is read once per call. The entries come from a fresh
                    // iterator over its entry set.
                    iterator = getVipInfo(vip).entrySet().iterator();
                    s = "\u06da\u06e7\u06e4\u06d9\u06e4\u06da\u06e5\u06e5\u06e8\u06e6\u06d7\u06d6\u06d8\u06d7\u06dc\u06d8";
                    continue;
                case 1906287005:
                    {
                        String s1 = "\u06e5\u06ec\u06d8\u06d8\u06eb\u06e1\u06e8\u06d8\u06ec\u06e6\u06ec\u06da\u06df\u06d9\u06db\u06dc\u06d8\u06e2\u06eb\u06e5\u06d8\u06df\u06e4\u06dc\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x981d58c8) {
                                case -1686142083:
                                    s = "\u06d7\u06d9\u06d9\u06df\u06d8\u06dc\u06e7\u06eb\u06dc\u06d8\u06e2\u06df\u06d6\u06ec\u06e2\u06da\u06e6\u06d9\u06e8\u06d8\u06e2\u06e0\u06d6\u06d8\u06ec\u06ec\u06e8\u06d8";
                                    continue l1;
                                case -1300157562:
                                    break l2;
                                case 1141055448:
                                    s1 = "\u06e5\u06df\u06e1\u06e4\u06d9\u06e4\u06e5\u06e4\u06e6\u06da\u06e4\u06e5\u06e2\u06df\u06df\u06e5\u06e5\u06e1\u06e1\u06d9\u06e1\u06da\u06e5\u06dc\u06d8";
                                    continue;
                                case 1849366669:
                                    // The branch taken depends on whether stringParams is null.
                                    s1 = stringParams != null
                                            ? "\u06e2\u06d6\u06e1\u06e8\u06da\u06e6\u06db\u06df\u06d8\u06e1\u06e1\u06d8\u06da\u06dc\u06e5\u06d8\u06db\u06db\u06e8\u06d8"
                                            : "\u06e6\u06dc\u06d6\u06d8\u06d6\u06dc\u06dc\u06d8\u06dc\u06e8\u06dc\u06d8\u06e0\u06e2\u06db\u06dc\u06da\u06da\u06d7\u06e0";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
            // Uses the same state string as the one set after creating the iterator, so breaking
            // out of the switch rejoins the loop at that point.
            s = "\u06da\u06e7\u06e4\u06d9\u06e4\u06da\u06e5\u06e5\u06e8\u06e6\u06d7\u06d6\u06d8\u06d7\u06dc\u06d8";
        }
    }

    /**
     * Copies params into a Bundle and two JSONObjects with identical entries. Each JSONObject is a
     * separate instance, so changing one leaves the other as built.
     */
    private BundleAndJSONObject generatorBundleAndJSONObject(Map<String, String> params) {
        String s = "\u06da\u06dc\u06e6\u06dc\u06d9\u06e8\u06d8\u06e8\u06e1\u06dc\u06d8\u06e5\u06e6\u06da\u06d7\u06da\u06e6\u06d8\u06e2\u06e8\u06ec";
        while (true) {
            BundleAndJSONObject implement;
            switch (s.hashCode() ^ 0x9102b6f0) {
                case -881353742:
                    // A null params gives a holder whose three fields are all null, never a null
                    // holder. Callers must check the fields.
                    implement = new BundleAndJSONObject(null, null, null);
                    break;
                case -342669330:
                    {
                        Bundle bundle = new Bundle();
                        JSONObject jSONObject = new JSONObject();
                        JSONObject jSONObject2 = new JSONObject();
                        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                        // JSONObject.put throws JSONException for a null key. The catch then stops
                        // the copy early, so every entry before the failing one is kept.
                        try {
                            label24: while (true) {
                                // Each entry re-enters here through continue label24, so s1 is
                                // reset and hasNext() is tested before every next().
                                String s1 = "\u06df\u06dc\u06d9\u06e1\u06d9\u06ec\u06eb\u06df\u06dc\u06d8\u06d9\u06d6\u06d6\u06d8\u06e2\u06db\u06dc";
                                while (true) {
                                    switch (s1.hashCode() ^ 0x4eef628c) {
                                        case -1951408876:
                                            {
                                                Map.Entry<String, String> next = iterator.next();
                                                String key = next.getKey();
                                                String value = next.getValue();
                                                // Each entry goes into the Bundle first. After a
                                                // failure, the Bundle can therefore hold one entry
                                                // more than the JSON objects.
                                                bundle.putString(key, value);
                                                // A null value removes the key in JSONObject.put. It
                                                // stays in the Bundle with a null value, so the two
                                                // formats can differ for null values.
                                                jSONObject.put(key, value);
                                                jSONObject2.put(key, value);
                                                continue label24;
                                            }
                                        case -1733712208:
                                            s1 = iterator.hasNext()
                                                    ? "\u06dc\u06e2\u06e6\u06dc\u06e6\u06e5\u06da\u06d7\u06e6\u06d8\u06e8\u06d7\u06da\u06e0\u06e7\u06e8\u06d8\u06e5\u06e4\u06e7\u06dc\u06e1\u06dc\u06d8\u06e8\u06da\u06e8\u06d8\u06dc\u06e6\u06dc"
                                                    : "\u06df\u06e7\u06e6\u06d8\u06dc\u06dc\u06db\u06d6\u06e5\u06d6\u06d8\u06e8\u06d9\u06df\u06e7\u06d8\u06d9\u06e8\u06e6\u06df\u06d6\u06df\u06e8\u06d8\u06e8\u06e7\u06e4";
                                            continue;
                                        case 118691571:
                                            s1 = "\u06df\u06e6\u06df\u06d6\u06da\u06e2\u06e5\u06d6\u06dc\u06d8\u06e7\u06da\u06e5\u06d8\u06d9\u06df\u06dc\u06d7\u06db\u06e1\u06d8";
                                            continue;
                                        case 748786459:
                                            break label24;
                                        default:
                                            continue;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // The exception is only printed, and the partly filled holder is still
                            // built and returned below.
                            e.printStackTrace();
                        }
                        // Logs every key and value of params at error level on each call,
                        // including the success path.
                        LogUtil.e(TAG,
                                "genratorParams" + bundle.toString() + "\n" + jSONObject.toString() + "\n"
                                + jSONObject2.toString());
                        implement = new BundleAndJSONObject(bundle, jSONObject, jSONObject2);
                        break;
                    }
                case -275520562:
                    s = params == null
                            ? "\u06d6\u06d6\u06e5\u06eb\u06d6\u06da\u06d8\u06ec\u06d8\u06d8\u06da\u06d7\u06e8\u06d8\u06e1\u06e5\u06d8\u06d8\u06d8\u06e1\u06d9"
                            : "\u06db\u06e4\u06e5\u06d8\u06e0\u06e1\u06d8\u06d8\u06e5\u06dc\u06e5\u06d8\u06da\u06e5\u06e7\u06e8\u06e1\u06dc\u06d8\u06d8\u06dc\u06e0\u06e2\u06e8\u06eb\u06ec\u06e0\u06e5";
                    continue;
                case 233401777:
                    s = "\u06db\u06e0\u06da\u06ec\u06e0\u06e0\u06e4\u06e4\u06e8\u06e2\u06da\u06e8\u06d8\u06da\u06e7\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
            return implement;
        }
    }

    /**
     * Returns the shared instance and creates it on first use.
     */
    public static BriefAnalysisManager getInstance() {
        String s = "\u06e4\u06d6\u06d6\u06d8\u06da\u06eb\u06e2\u06d6\u06e0\u06e6\u06d8\u06d7\u06e2\u06eb\u06eb\u06e5\u06e6\u06d6\u06df\u06da\u06d7\u06e6\u06dc\u06ec\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x7426b9fd) {
                case -1642644124:
                    // The check is repeated under the class lock so that two threads passing the
                    // outer null test at once build only one instance.
                    synchronized (BriefAnalysisManager.class) {
                        String s1 = "\u06df\u06dc\u06d7\u06df\u06db\u06d8\u06d8\u06e5\u06e7\u06ec\u06d8\u06e1\u06d9\u06da\u06d8\u06e7\u06db\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x27d74503) {
                                case -1479920663:
                                    s1 = INSTANCE == null
                                            ? "\u06d7\u06d6\u06e7\u06db\u06e2\u06e0\u06dc\u06db\u06da\u06d6\u06e5\u06e8\u06ec\u06db\u06d7\u06e1\u06ec\u06e4\u06d8\u06d8\u06da\u06dc\u06dc\u06df\u06e2\u06d6\u06d8"
                                            : "\u06d7\u06e0\u06e6\u06e4\u06df\u06d6\u06d9\u06dc\u06e8\u06dc\u06d9\u06ec\u06df\u06e8\u06e7";
                                    continue;
                                case 329782428:
                                    s1 = "\u06df\u06d8\u06eb\u06ec\u06eb\u06d6\u06dc\u06e2\u06df\u06ec\u06e6\u06d9\u06db\u06e5\u06e1\u06dc\u06dc\u06e4";
                                    continue;
                                case 918464597:
                                    break;
                                case 1360868347:
                                    // The only place in this class that assigns INSTANCE.
                                    INSTANCE = new BriefAnalysisManager();
                                    break;
                                default:
                                    continue;
                            }
                            break;
                        }
                        break;
                    }
                case -199596614:
                    s = "\u06e1\u06d8\u06db\u06e7\u06e8\u06eb\u06da\u06e7\u06e4\u06df\u06db\u06d8\u06e7\u06e7\u06dc\u06d8\u06d6\u06df\u06e5\u06d9\u06e4\u06da\u06e2\u06eb\u06e5\u06d8\u06d8\u06e4\u06db";
                    continue;
                // This unlocked check lets calls skip the lock once INSTANCE is set.
                case -60384272:
                    s = INSTANCE == null
                            ? "\u06db\u06dc\u06d8\u06d8\u06e0\u06db\u06ec\u06df\u06db\u06e6\u06d8\u06d7\u06ec\u06da\u06df\u06d9\u06eb\u06d8\u06e8\u06e1"
                            : "\u06e1\u06e5\u06d8\u06db\u06e8\u06df\u06e5\u06d8\u06e5\u06d8\u06d7\u06e1\u06df\u06d8\u06e4\u06df\u06e2\u06e8\u06db\u06ec\u06d6\u06e1\u06d8";
                    continue;
                case 1865160745:
                    break;
                default:
                    continue;
            }
            return INSTANCE;
        }
    }
}
