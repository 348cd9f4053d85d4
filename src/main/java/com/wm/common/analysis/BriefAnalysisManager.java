/*
 * Sends analytics events to several backends through one shared instance, picking the backends by
 * bit flags and adding login and VIP details to each event. Ad-click, pay and generic calls build
 * a string map and an object map and end in the seven-argument onAnalysisCommonEvent. That method
 * filters the maps, adds extra entries, turns the string map into a Bundle and two JSON objects,
 * and calls each backend method that the flags select. The pay path also calls several backends
 * itself, writing the amount in a different form for each. getVipInfo and refreshVipParam share
 * cached VIP fields, which are rebuilt when the user id changes or the cache is older than 180000
 * ms.
 */
package com.wm.common.analysis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.track.TrackUserUtil;
import com.wm.common.user.util.UserCommonUtil;
import com.wm.common.util.LogUtil;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BriefAnalysisManager extends AnalysisManager implements Analysis {
    /**
     * Volatile, so a thread that finds it non-null in getInstance's unlocked check also sees a
     * fully built instance. In this class it is written only inside the synchronized block.
     */
    public static volatile BriefAnalysisManager INSTANCE;
    /**
     * Log tag used by every LogUtil.e call in this class.
     */
    public static final String TAG = "BriefAnalysisManager";

    // Puts the entries of getVipInfo(vip) into the given maps.
    private void addExtraParams(Map<String, Object> objectParams, Map<String, String> stringParams, boolean vip) {
        // Each step is chosen by switching on this state string's hash mixed with constants. A
        // step does one action, assigns the next state and continues, until the return case ends
        // the method.
        String s = "\u06eb\u06eb\u06ec\u06eb\u06e5\u06d8\u06eb\u06ec\u06da\u06e6\u06e0\u06e8\u06d8\u06eb\u06db\u06db\u06d7\u06eb\u06eb";
        // The entry and the iterator are kept outside the switch because each step runs on a
        // separate pass of the loop, and they must survive from one pass to the next.
        Map.Entry entry = null;
        Iterator<Map.Entry<String, String>> iterator = null;
        l1: while (true) {
            l2: switch (s.hashCode() ^ 0x1a0 ^ 0xffa7145f) {
                case -1994821452:
                    s = "\u06e1\u06e6\u06dc\u06e5\u06db\u06e7\u06df\u06dc\u06d8\u06d8\u06d6\u06d8\u06d6\u06e5\u06e8\u06d8\u06d7\u06dc\u06e4\u06e4\u06d7\u06d9\u06e2\u06da\u06e6";
                    continue;
                case -1647519153:
                    {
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
                                    // Chooses between taking another VIP entry and ending; with no
                                    // entries left nothing more is written to either map.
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
                                    // Null test for objectParams, which guards the put into that
                                    // map; a null object map does not stop the string map from
                                    // being filled.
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
                    // Takes the next VIP entry; the same entry is then offered to both maps before
                    // the iterator moves on.
                    entry = iterator.next();
                    s = "\u06d8\u06e4\u06d9\u06dc\u06d7\u06dc\u06db\u06e5\u06e1\u06d8\u06e4\u06eb\u06e2\u06e5\u06e6\u06dc\u06d8\u06dc\u06d8\u06e7\u06eb\u06d6\u06e6\u06e7\u06d9\u06e1";
                    continue;
                case 1327888740:
                    return;
                case 1753753584:
                    // Builds a new map on each call. With vip false it holds only isLogin and
                    // isVip; with vip true and a logged-in user it may also hold vip_duration and
                    // vip_functions.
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
                                    // Null test for stringParams, which guards the put into that
                                    // map, just as objectParams has its own test.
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
            s = "\u06da\u06e7\u06e4\u06d9\u06e4\u06da\u06e5\u06e5\u06e8\u06e6\u06d7\u06d6\u06d8\u06d7\u06dc\u06d8";
        }
    }

    /**
     * Copies params into one Bundle and two separate JSONObjects with the same entries. Later
     * edits to one JSON object therefore do not show in the other, and the pay path relies on this
     * when it writes purchase_amount differently into each.
     */
    private BundleAndJSONObject generatorBundleAndJSONObject(Map<String, String> params) {
        String s = "\u06da\u06dc\u06e6\u06dc\u06d9\u06e8\u06d8\u06e8\u06e1\u06dc\u06d8\u06e5\u06e6\u06da\u06d7\u06da\u06e6\u06d8\u06e2\u06e8\u06ec";
        while (true) {
            BundleAndJSONObject implement;
            switch (s.hashCode() ^ 0x9102b6f0) {
                case -881353742:
                    // For null params the result is a holder whose three fields are all null, so
                    // callers must null-check the fields rather than the holder.
                    implement = new BundleAndJSONObject(null, null, null);
                    break;
                case -342669330:
                    {
                        // Three fresh containers per call, so no Bundle or JSON object is shared
                        // between two conversions.
                        Bundle bundle = new Bundle();
                        JSONObject jSONObject = new JSONObject();
                        JSONObject jSONObject2 = new JSONObject();
                        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                        try {
                            label24: while (true) {
                                String s1 = "\u06df\u06dc\u06d9\u06e1\u06d9\u06ec\u06eb\u06df\u06dc\u06d8\u06d9\u06d6\u06d6\u06d8\u06e2\u06db\u06dc";
                                while (true) {
                                    switch (s1.hashCode() ^ 0x4eef628c) {
                                        case -1951408876:
                                            {
                                                Map.Entry<String, String> next = iterator.next();
                                                String key = next.getKey();
                                                String value = next.getValue();
                                                // Every key and value is written as text into all
                                                // three containers, so a numeric string such as
                                                // "990" stays a string until a caller replaces it.
                                                bundle.putString(key, value);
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
                            e.printStackTrace();
                        }
                        // Logs all three copies at error level on every conversion, including the
                        // ones made for each purchase.
                        LogUtil.e(TAG,
                                "genratorParams" + bundle.toString() + "\n" + jSONObject.toString() + "\n"
                                + jSONObject2.toString());
                        implement = new BundleAndJSONObject(bundle, jSONObject, jSONObject2);
                        break;
                    }
                case -275520562:
                    // Null params take the all-null result; any non-null map, even an empty one,
                    // gets three empty but non-null containers.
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
     * Lazy singleton with double-checked locking. The unlocked INSTANCE test avoids taking the
     * class lock once the instance exists, and the second test inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static BriefAnalysisManager getInstance() {
        String s = "\u06e4\u06d6\u06d6\u06d8\u06da\u06eb\u06e2\u06d6\u06e0\u06e6\u06d8\u06d7\u06e2\u06eb\u06eb\u06e5\u06e6\u06d6\u06df\u06da\u06d7\u06e6\u06dc\u06ec\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x7426b9fd) {
                case -1642644124:
                    // Locks on the class object. Only the first thread to arrive while INSTANCE is
                    // still null constructs it; later threads find it set and leave the block.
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
                                    // Construction happens under the lock and the result is
                                    // written to the volatile field, so other threads read a
                                    // finished object.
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
                case -60384272:
                    // Fast path: a non-null INSTANCE skips the lock completely.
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

    /**
     * Time of the last refreshVipParam, in milliseconds. It is 0 until the first refresh, so the
     * first age check in getVipInfo finds the cache stale.
     */
    public long          lastTimeMillis;
    /**
     * Id of the user whose VIP data is cached. A different non-empty id from UserInfoManager
     * forces a refresh.
     */
    public String        userId;
    /**
     * Cached VIP start and end times under the keys startTime and endTime. They are reported only
     * if at least one of those keys is present.
     */
    public JSONObject    vipDurationParam;
    /**
     * Cached array parsed from UserInfoManager.getFunctions(). It stays empty when that text is
     * empty or is not a JSON array.
     */
    public JSONArray     vipFunctionsParamArray;
    /**
     * True when vipFunctionsParamArray has at least one element; it decides whether vip_functions
     * is reported from the cache.
     */
    public boolean isHasFunction;

    /**
     * Builds the login and VIP entries for one event. isLogin and isVip are always present as
     * "true" or "false". The cached VIP details are added only for a logged-in user when
     * hasVipParam is true.
     */
    private Map<String, String> getVipInfo(boolean hasVipParam) {
        Map<String, String> map = new HashMap<String, String>();
		map.put("isLogin",
				String.valueOf(UserManager.getInstance().isLogin()));
		map.put("isVip",
				String.valueOf(UserManager.getInstance().isVip()));
		if (UserManager.getInstance().isLogin()) {
			if (hasVipParam) {
				// Creates empty caches on first use, so the reads in the cached branch below never
				// meet a null field.
				if (null == this.vipDurationParam) {
					this.vipDurationParam = new JSONObject();
				}
				if (null == this.vipFunctionsParamArray) {
					this.vipFunctionsParamArray = new JSONArray();
				}
				// An empty or null id skips the user-switch test and falls through to the age
				// check.
				if (!TextUtils.isEmpty(UserInfoManager.getInstance()
						.getUserId())) {
					// another user is logged in: remember the id and rebuild the vip params
					if (!UserInfoManager.getInstance().getUserId()
							.equals(userId)) {
						// Example: cached userId is null and the current id is "u1". equals
						// returns false, so the id is stored and the cache rebuilt; the early
						// return skips the age test because the data was just refreshed.
						this.userId = UserInfoManager.getInstance()
								.getUserId();
						refreshVipParam(map);
						return map;
					}
				}
				// rebuild the vip params after 3 minutes, otherwise report the cached ones
				if ((System.currentTimeMillis() - lastTimeMillis) > 180000) {
					// refreshVipParam writes the vip_duration and vip_functions entries into map
					// itself, so nothing more is added here.
					refreshVipParam(map);
				} else {
					// Cached branch. Example: last refresh at 1,000,000 ms and now 1,150,000 ms
					// gives 150,000, which is not above 180,000, so the stored values are reported
					// without asking UserInfoManager again.
					try {
						// vip_duration is added only when a start or end time was cached, so a
						// user with neither gets no key at all rather than "{}".
						if (vipDurationParam.has("startTime")
								|| vipDurationParam.has("endTime")) {
							map.put("vip_duration",
									vipDurationParam.toString());
						}
						// isHasFunction comes from the last refresh, and the array is reported as
						// its JSON text.
						if (isHasFunction) {
							map.put("vip_functions",
									vipFunctionsParamArray.toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// When the user is not logged in, or hasVipParam is false, the map holds only isLogin and
		// isVip.
		return map;
	}

    // Reports the entries in batches of five, each batch as event "eventId + number";
    // colons are stripped from the "signMd5" value.
    public void baiduAnalysisEvent(String eventId, String label, Map<String, String> params) {
        int index;
        Map batch;
        String name;
        try {
            // params must not be null; a null map throws here, and the catch below returns without
            // sending anything.
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            // Batch numbers start at 1 and grow by one for each batch sent.
            index = 1;
            nextBatch: while (true) {
                // Reset to null after each send; the next entry creates a fresh map, so a map that
                // has been sent is never filled again.
                batch = null;
                nextEntry: while (true) {
                    String state = "\u06e8\u06ec\u06e8\u06e5\u06e4\u06e4\u06d8\u06e0\u06d9\u06df\u06e6\u06d8\u06d8\u06d6\u06e0\u06e7\u06e4\u06ec\u06d8\u06d8\u06d9\u06eb\u06e4\u06e0\u06da\u06dc\u06e6\u06db";
                    while (true) {
                        switch (state.hashCode() ^ 0x1415e68e) {
                            case 16838557:
                                state = iterator.hasNext()
                                        ? "\u06dc\u06eb\u06d8\u06d8\u06e6\u06d8\u06d8\u06d8\u06e1\u06e1\u06df\u06d7\u06e5\u06eb\u06e1\u06d6\u06e5\u06dc\u06e4\u06eb"
                                        : "\u06e0\u06e5\u06e8\u06d8\u06e5\u06e7\u06e4\u06e1\u06e6\u06e5\u06d8\u06d9\u06e2\u06d8\u06d8\u06e5\u06dc\u06d8\u06dc\u06e0\u06df";
                                continue;
                            case 473765670:
                                name = "\u06e5\u06e8\u06d6\u06d8\u06e4\u06e2\u06df\u06e5\u06e7\u06e7\u06e8\u06e6\u06d8\u06d8\u06e5\u06e1";
                                break nextBatch;
                            case 1019774108:
                                state = "\u06e8\u06e0\u06d7\u06e0\u06d6\u06e5\u06dc\u06e1\u06e6\u06d7\u06e4\u06eb\u06df\u06df\u06dc\u06e7\u06d6\u06d8\u06dc\u06d7\u06d7\u06ec\u06d9\u06e1\u06dc\u06e8";
                                continue;
                            case 2137855216:
                                {
                                    // Raw Map.Entry: the key and value are read as Object and cast
                                    // where a String is needed.
                                    Map.Entry entry = iterator.next();
                                    String step = "\u06d9\u06da\u06e5\u06d8\u06db\u06e8\u06e5\u06d8\u06d9\u06ec\u06d8\u06e1\u06e6\u06da\u06e5\u06ec\u06e4\u06d6\u06e8\u06e0\u06db\u06e2\u06d7";
                                    while (true) {
                                        switch (step.hashCode() ^ 0xd4b27729) {
                                            case -1512107865:
                                                // Created lazily, so an empty batch map exists only
                                                // if at least one more entry follows.
                                                batch = new HashMap<>();
                                                break;
                                            case -456866105:
                                                step = "\u06e4\u06e1\u06e6\u06d8\u06d7\u06dc\u06e7\u06d8\u06e7\u06db\u06e1\u06d8\u06e4\u06db\u06d8\u06e4\u06d9\u06e8\u06e0\u06e5\u06e7\u06d8\u06db\u06ec\u06da\u06df";
                                                continue;
                                            case 453592669:
                                                break;
                                            case 809918866:
                                                step = batch == null
                                                        ? "\u06e8\u06d7\u06ec\u06e8\u06d9\u06e5\u06e1\u06e0\u06d9\u06e8\u06e7\u06e2\u06d9\u06e7"
                                                        : "\u06da\u06ec\u06e0\u06d9\u06e0\u06dc\u06d8\u06df\u06eb\u06e1\u06e5\u06d8\u06e1\u06dc\u06e4\u06e0\u06e4\u06db\u06d9";
                                                continue;
                                            default:
                                                continue;
                                        }
                                        String keyStep = "\u06ec\u06e1\u06e6\u06d8\u06eb\u06e8\u06e5\u06d8\u06d9\u06d6\u06e5\u06d8\u06d9\u06e2\u06e5\u06d8\u06d8\u06db\u06e6\u06d8";
                                        while (true) {
                                            switch (keyStep.hashCode() ^ 0x5c03a5e2) {
                                                case -1828480614:
                                                    // Only the key "signMd5" gets its value rewritten;
                                                    // every other pair is copied as it is.
                                                    keyStep = TextUtils.equals("signMd5", (CharSequence) entry.getKey())
                                                            ? "\u06e2\u06e2\u06dc\u06e5\u06eb\u06e6\u06d8\u06e7\u06e2\u06dc\u06ec\u06ec\u06e8\u06db\u06d8\u06e7\u06d8\u06e8\u06e0\u06e0\u06d6\u06ec\u06eb\u06df\u06da\u06e5\u06d8"
                                                            : "\u06e7\u06e4\u06dc\u06d8\u06ec\u06e2\u06d7\u06e6\u06d6\u06e7\u06d8\u06ec\u06e4\u06d6\u06d6\u06d7\u06da\u06e8\u06d6\u06ec";
                                                    continue;
                                                case 193775384:
                                                    {
                                                        batch.put(entry.getKey(), entry.getValue());
                                                        break;
                                                    }
                                                case 1142039227:
                                                    {
                                                        // Example: "AB:CD:EF" becomes "ABCDEF". replaceAll
                                                        // treats ":" as a regex, which matches a plain
                                                        // colon. A null value here throws and ends the
                                                        // method through the catch.
                                                        String cleaned = ((String) entry.getValue()).replaceAll(":", "");
                                                        batch.put(entry.getKey(), cleaned);
                                                        break;
                                                    }
                                                case 1965259718:
                                                    keyStep = "\u06da\u06e8\u06e0\u06e0\u06d6\u06e5\u06d8\u06ec\u06e4\u06da\u06e6\u06eb\u06e5\u06d8\u06e0\u06e1\u06e7\u06e5\u06df\u06d7\u06dc\u06db\u06d8\u06d8\u06df\u06eb\u06da";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                            String sizeStep = "\u06df\u06d9\u06e0\u06df\u06d8\u06e7\u06eb\u06d6\u06e8\u06d7\u06e0\u06d6\u06df\u06d6\u06da\u06db\u06dc\u06e0\u06e4\u06e5\u06e7\u06df\u06df\u06e6\u06e5\u06e8\u06e8\u06d8";
                                            while (true) {
                                                switch (sizeStep.hashCode() ^ 0xa4855473) {
                                                    case -1905282526:
                                                        sizeStep = "\u06ec\u06eb\u06e0\u06e7\u06df\u06e5\u06d8\u06d9\u06eb\u06e0\u06df\u06e2\u06e6\u06d6\u06e4\u06e7\u06d6\u06eb\u06db\u06df\u06df";
                                                        continue;
                                                    case -962431011:
                                                        // Sends with count 1 and the context from
                                                        // CommonConfig. eventId + index appends the number
                                                        // as text, so "pay" and 2 give "pay2".
                                                        onBaiduAnalysisEvent(CommonConfig.getInstance().getContext(),
                                                                eventId + index, label, 1, batch);
                                                        index++;
                                                        // Restarts the outer loop, which clears batch for
                                                        // the next group of five.
                                                        continue nextBatch;
                                                    case -305543948:
                                                        // A batch is sent as soon as it reaches five
                                                        // entries, so no event carries more than five
                                                        // parameters.
                                                        sizeStep = batch.size() == 5
                                                                ? "\u06d9\u06e0\u06df\u06db\u06e0\u06d6\u06d8\u06df\u06d7\u06d6\u06eb\u06df\u06e1\u06d8\u06eb\u06db\u06eb"
                                                                : "\u06df\u06e0\u06e5\u06e6\u06e5\u06e6\u06e8\u06e0\u06d8\u06d8\u06e2\u06e4\u06ec\u06ec\u06da\u06e4\u06e0\u06db\u06e6\u06d8\u06da\u06d7\u06df";
                                                        continue;
                                                    case 940345309:
                                                        continue nextEntry;
                                                    default:
                                                        continue;
                                                }
                                            }
                                        }
                                    }
                                }
                            default:
                                continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, whether from a null map, a null signMd5 value or a send, is printed
            // and ends the method. Batches already sent are not undone.
            e.printStackTrace();
            return;
        }
        // Runs once the entries are used up. A leftover batch is sent only if it exists and is not
        // empty.
        while (true) {
            switch (name.hashCode() ^ 0x17f178e4) {
                case -1871629133:
                    try {
                        String tail = "\u06e1\u06d8\u06d7\u06e0\u06e0\u06da\u06e5\u06d8\u06dc\u06d7\u06e5\u06d9\u06e6\u06dc\u06db";
                        while (true) {
                            switch (tail.hashCode() ^ 0xcadc53d) {
                                case -1819862026:
                                    return;
                                case -1357934476:
                                    tail = batch.size() > 0
                                            ? "\u06eb\u06dc\u06d8\u06d8\u06e6\u06e1\u06d8\u06e4\u06e6\u06e6\u06e1\u06ec\u06db\u06d8\u06d9\u06e8\u06eb\u06da\u06d8\u06e0\u06e5\u06eb\u06e6"
                                            : "\u06da\u06ec\u06e8\u06e5\u06da\u06db\u06e0\u06d7\u06df\u06e5\u06df\u06d9\u06eb\u06e1\u06d6\u06e0\u06e2\u06e6\u06e5\u06d6\u06e5\u06d8\u06dc\u06d8";
                                    continue;
                                case 86179303:
                                    tail = "\u06d6\u06e7\u06e7\u06d8\u06db\u06e6\u06db\u06e8\u06e1\u06e5\u06e6\u06d7\u06e6\u06d9\u06ec\u06d8\u06d7\u06dc\u06e8\u06d8\u06e7\u06d8";
                                    continue;
                                case 364944361:
                                    // The leftover batch uses the current index, which is one past
                                    // the last full batch, for example "pay3" after "pay1" and
                                    // "pay2".
                                    onBaiduAnalysisEvent(CommonConfig.getInstance().getContext(), eventId + index, label, 1, batch);
                                    return;
                                default:
                                    continue;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case -1086561967:
                    name = "\u06ec\u06e8\u06d6\u06df\u06df\u06da\u06e0\u06e1\u06e1\u06d8\u06d6\u06eb\u06d9\u06e7\u06d8\u06e0\u06eb\u06dc\u06da\u06e8\u06dc\u06e6\u06d8\u06d7\u06e5\u06e7\u06d9\u06db\u06e6";
                    continue;
                case -355669401:
                    name = batch != null
                            ? "\u06d8\u06e4\u06e8\u06db\u06db\u06e0\u06e0\u06e1\u06df\u06ec\u06da\u06d8\u06d8\u06e0\u06d7\u06e2\u06e1\u06d8\u06e1\u06d8\u06e0\u06e4"
                            : "\u06d9\u06e5\u06da\u06df\u06db\u06e8\u06e4\u06d6\u06e8\u06d8\u06e1\u06e2\u06db\u06df\u06e7\u06e8\u06e8\u06d9\u06e7\u06e5\u06df\u06d6";
                    continue;
                case 1268838504:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void init() {
        // Each step is chosen by this state string's hash; the steps call super.init, send one
        // event, and return.
        String name = "\u06e6\u06e0\u06eb\u06e7\u06e1\u06df\u06d6\u06df\u06e5\u06d8\u06d6\u06e7\u06da\u06db\u06e0\u06eb\u06e8\u06d8\u06e8\u06d8\u06e5\u06e8\u06d7";
        while (true) {
            switch (name.hashCode() ^ 0x167 ^ 0x703c29c2) {
                case -1517118709:
                    super.init();
                    name = "\u06eb\u06e0\u06e8\u06d8\u06db\u06db\u06eb\u06ec\u06e1\u06dc\u06d7\u06dc\u06e6\u06d8\u06e4\u06e6\u06d7\u06dc\u06e7\u06e2\u06e5\u06db\u06e5\u06d8\u06d8\u06e7\u06e1";
                    continue;
                case -1010329398:
                    // Sends "GenuineEvent" as both id and label, with
                    // getGartetoAnalysisCommonData() as the string params. Flags 255 set every bit
                    // from 1 to 128, which includes every flag value named in the common event's
                    // log texts.
                    onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), "GenuineEvent", "GenuineEvent", getGartetoAnalysisCommonData(), 255);
                    name = "\u06e2\u06e1\u06e7\u06e8\u06ec\u06e1\u06ec\u06da\u06e8\u06db\u06d8\u06d8\u06d8\u06e5\u06ec\u06e6\u06e5\u06e1";
                    continue;
                case 130878716:
                    return;
                case 507049410:
                    name = "\u06e6\u06e4\u06db\u06db\u06d6\u06e0\u06e0\u06db\u06d6\u06e1\u06da\u06df\u06e0\u06d9\u06db\u06eb\u06da\u06ec";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Five-argument form; forwards to the six-argument method with showToast false.
     */
    public void onAnalysisAdClickEvent(String eventId, String adId, String adTitle, String adSource, String adExtra) {
        String name = "\u06da\u06e6\u06e8\u06e7\u06e1\u06d8\u06d9\u06e2\u06db\u06db\u06e0\u06e4\u06d7\u06e2\u06e6\u06d8\u06d7\u06ec\u06d7";
        while (true) {
            switch (name.hashCode() ^ 0xcb ^ 0x10e8e8a5) {
                case -1425059298:
                    name = "\u06da\u06e0\u06e1\u06d8\u06eb\u06db\u06d6\u06e5\u06d7\u06ec\u06e4\u06dc\u06e6\u06d8\u06e8\u06dc\u06dc\u06d9\u06e1\u06e2\u06e1\u06ec\u06ec\u06eb\u06e7\u06e4";
                    continue;
                case -1231925183:
                    name = "\u06d8\u06d6\u06e6\u06d8\u06e1\u06e4\u06d6\u06da\u06e2\u06e6\u06d8\u06e5\u06e1\u06e6\u06e7\u06dc";
                    continue;
                case -1027045864:
                    name = "\u06db\u06db\u06db\u06e8\u06ec\u06d7\u06e4\u06db\u06d6\u06e2\u06e0\u06d6\u06d8\u06e5\u06e1\u06e7\u06e5\u06e7\u06d6\u06d8";
                    continue;
                case -891998706:
                    return;
                case 170351756:
                    name = "\u06df\u06d7\u06e2\u06d6\u06e4\u06e0\u06da\u06e2\u06d8\u06d8\u06ec\u06e1\u06d6\u06e7\u06ec\u06e6\u06e8\u06dc\u06e5\u06d8\u06e7\u06e0";
                    continue;
                case 778649681:
                    onAnalysisAdClickEvent(eventId, adId, adTitle, adSource, adExtra, false);
                    name = "\u06e2\u06e1\u06da\u06e5\u06eb\u06d8\u06e1\u06dc\u06eb\u06e1\u06e1\u06d8\u06e6\u06e1\u06e7\u06d8\u06e7\u06e2\u06e6";
                    continue;
                case 1025573990:
                    name = "\u06e7\u06e6\u06ec\u06e5\u06dc\u06eb\u06db\u06e1\u06e7\u06e8\u06e4\u06e2\u06e0\u06db\u06e8\u06d8\u06db\u06e1\u06da\u06e7\u06d6\u06e6\u06df\u06df\u06e7\u06e6\u06e1\u06d7";
                    continue;
                case 1530050778:
                    name = "\u06d6\u06ec\u06df\u06e5\u06e8\u06da\u06eb\u06d6\u06e5\u06db\u06d9\u06d6\u06dc\u06d7\u06e7\u06dc\u06dc\u06da\u06e5\u06d8\u06e7\u06d8\u06eb\u06d9\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onAnalysisAdClickEvent(String eventId, String adId, String adTitle, String adSource, String adExtra, boolean showToast) {
        Map stringMap = null;
        Map objectMap;
        try {
            // If a generator throws, objectMap ends up null while stringMap keeps any value
            // already assigned, so the event can go out with only a string map.
            stringMap = AdClickGenerator.generatorAdClickMapWithString(adId, adTitle, adSource, adExtra);
            objectMap = AdClickGenerator.generatorAdClickMapWithObject(adId, adTitle, adSource, adExtra);
        } catch (Exception e) {
            e.printStackTrace();
            objectMap = null;
        }
        // Flags 251 are 255 without the 4 bit, which the log texts label datarangers. The label is
        // null, and isOperator becomes false through the six-argument overload.
        onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), eventId, null, objectMap, stringMap, 251);
    }

    /**
     * String-only form; forwards with isOperator false to the six-argument version near the end of
     * the class, which copies params into a separate object map.
     */
    public void onAnalysisCommonEvent(Context context, String eventId, String label, Map<String, String> params, int flags) {
        String name = "\u06e4\u06e8\u06e6\u06d8\u06d7\u06dc\u06e6\u06d8\u06e5\u06db\u06d6\u06e8\u06db\u06d8\u06df\u06e5\u06e6\u06e2\u06dc\u06d8";
        while (true) {
            switch (name.hashCode() ^ 0x2c1 ^ 0xea7aa891) {
                case -1931831220:
                    return;
                case -1848787308:
                    name = "\u06ec\u06ec\u06e5\u06d8\u06e0\u06d6\u06db\u06e6\u06e0\u06d9\u06da\u06e0\u06e5\u06d8\u06d8\u06e7\u06e1\u06eb\u06d9\u06d8\u06e4\u06d9\u06d9";
                    continue;
                case -1276200712:
                    name = "\u06db\u06d8\u06e6\u06d8\u06d9\u06ec\u06dc\u06db\u06e6\u06e1\u06d8\u06ec\u06d8\u06db\u06e1\u06e7\u06e0";
                    continue;
                case -1045924896:
                    name = "\u06db\u06e5\u06e1\u06e6\u06e4\u06d8\u06d8\u06db\u06e4\u06e8\u06d8\u06eb\u06eb\u06d8\u06e7\u06da\u06e5\u06e6\u06e4\u06e5\u06d8\u06dc\u06df\u06e0";
                    continue;
                case -700656266:
                    name = "\u06da\u06df\u06e1\u06d8\u06e1\u06e6\u06d6\u06eb\u06e8\u06dc\u06d8\u06d8\u06df\u06e8\u06e6\u06d8\u06e5\u06d8\u06e7\u06e5\u06e0\u06e8\u06d9\u06d7";
                    continue;
                case 552024261:
                    name = "\u06da\u06d6\u06dc\u06d8\u06eb\u06d9\u06e8\u06d8\u06e5\u06eb\u06e8\u06e4\u06d7\u06e5\u06df\u06e2\u06e4\u06d7\u06e0\u06e7\u06d6\u06e6\u06d8\u06d7\u06da";
                    continue;
                case 1148387628:
                    name = "\u06ec\u06d8\u06e2\u06e4\u06dc\u06e8\u06d8\u06dc\u06e1\u06eb\u06e1\u06db\u06df\u06d6\u06e5\u06dc\u06e7\u06dc\u06e1\u06df\u06e5\u06dc\u06d8\u06e6\u06e5\u06d6\u06e6\u06e2\u06d8\u06d8";
                    continue;
                case 1845891479:
                    onAnalysisCommonEvent(context, eventId, label, params, flags, false);
                    name = "\u06d9\u06d6\u06d6\u06d8\u06e8\u06ec\u06e8\u06d8\u06da\u06e1\u06d8\u06df\u06d9\u06dc\u06dc\u06df\u06e8\u06d8\u06dc\u06e0\u06eb\u06e0\u06e6\u06dc\u06db\u06e4\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }



    // Sends the event to each analytics backend whose bit is set in type.
    @Override
    public void onAnalysisCommonEvent(Context context, String eventID, String eventLabel,
                                      Map<String, Object> values, Map<String, String> sValues, int type, boolean isOperator) {
        // Each step is chosen by switching on this string's hash mixed with constants. A step
        // calls a backend or logging method and assigns the next state, tests a bit of type or a
        // condition on sValue, or returns.
        String str = "\u06e4\u06d6\u06d6\u06ec\u06eb\u06dc\u06d8\u06e0\u06d8\u06e6\u06d8\u06df\u06e7\u06d6\u06df\u06e6\u06dc\u06e2\u06d8\u06dc";
        // Stays null until the generatorBundleAndJSONObject step assigns it.
        BundleAndJSONObject bundleAndJSONObject = null;
        // Filtered versions of sValues and values. Backends that take object maps get value; those
        // that take strings get sValue or the converted bundleAndJSONObject.
        Map<String, String> sValue = null;
        Map<String, Object> value = null;
        outer:
        while (true) {
            dispatch:
            switch (str.hashCode() ^ 0x18e ^ 0x2172932c) {
                case -2020391029: {
                    String branchStr = "\u06df\u06e0\u06ec\u06db\u06e6\u06d8\u06d8\u06d7\u06e5\u06d8\u06d7\u06dc\u06d9\u06e2\u06e0\u06d9\u06e6\u06da\u06e1\u06db\u06e4\u06d7";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xfc455777) {
                            case -1013647855:
                                branchStr = "\u06d6\u06d7\u06e6\u06e0\u06d6\u06dc\u06d8\u06eb\u06e1\u06e4\u06d7\u06e5\u06ec\u06e0\u06df\u06df\u06d6\u06e0\u06da\u06e2\u06e0\u06e5\u06d8";
                                continue;
                            case 175106091:
                                // type is a set of bits. The log texts in this method give each
                                // value a label: 1 firebase, 2 华为, 4 datarangers, 8 talkingdata,
                                // 16 百度分析, 32 网幂, 64 umeng. Example: 88 is 64 + 16 + 8.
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
                                // Bit 2, labelled 华为 in the log. It is clear in 88 and set in 251
                                // and 255.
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
                    continue;
                case -1737527763: {
                    String branchStr = "\u06e6\u06df\u06eb\u06e7\u06e0\u06e7\u06dc\u06db\u06eb\u06da\u06d9\u06e5\u06d8\u06e4\u06db\u06eb\u06d7\u06e0\u06e0\u06e1\u06df\u06dc\u06d6\u06eb\u06e6\u06d8\u06e6\u06e0\u06da";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0x617b45b3) {
                            case 362471923:
                                // Bit 4, labelled datarangers. It is clear in both 88 and 251 and
                                // set in 255.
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
                    // Each LogUtil.e step records at error level that the path for its flag was
                    // taken; the number after the label is that flag's value.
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
                                break dispatch;
                            case 473330378:
                                // sValue is tested for null in a separate step, and its size
                                // against 5 here. baiduAnalysisEvent splits a map into groups of
                                // at most five, while onBaiduAnalysisEvent sends sValue as one
                                // map.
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
                    // Sends all of sValue as one map under eventID with count 1 and the context
                    // from CommonConfig.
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
                    // Gets value, the filtered object map, rather than the string data that the
                    // Bundle-based calls use.
                    onUmengEvent(eventID, value);
                    str = "\u06e1\u06ec\u06e5\u06d8\u06ec\u06e0\u06d8\u06e1\u06d8\u06dc\u06e7\u06da\u06e2\u06d7\u06e6\u06e5\u06e2\u06eb\u06e2\u06e2\u06df\u06da";
                    continue;
                case -701410076: {
                    String branchStr = "\u06d6\u06dc\u06e0\u06db\u06d8\u06ec\u06e4\u06d6\u06e2\u06e4\u06df\u06e7\u06e5\u06d6\u06dc\u06eb\u06d8\u06d8\u06e1\u06e5\u06e2\u06e5\u06e5\u06db\u06d7\u06eb\u06d6\u06d8";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xd6f233d4) {
                            case -1983717616:
                                // Bit 8, labelled talkingdata. It is set in 88, 251 and 255.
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
                    // Gets jsonObject, the copy kept separate from garteToJsonObject, so the two
                    // backends never share one JSON object.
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
                                // Null test of sValue. The size test against 5 reads sValue and
                                // would throw on null.
                                branchStr = sValue != null ? "\u06da\u06e1\u06d6\u06d8\u06dc\u06d9\u06db\u06d8\u06da\u06ec\u06d9\u06dc\u06e1\u06d8\u06d8\u06e8\u06dc" : "\u06d7\u06e2\u06ec\u06db\u06df\u06db\u06e1\u06e2\u06e8\u06d8\u06d9\u06d8\u06ec\u06df\u06e8\u06da\u06e2\u06e8\u06e1";
                                continue;
                            case -774967666:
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
                    // Splits sValue into events of at most five entries named eventID1, eventID2
                    // and so on.
                    baiduAnalysisEvent(eventID, eventLabel, sValue);
                    str = "\u06eb\u06ec\u06e0\u06e0\u06e8\u06d8\u06d8\u06ec\u06e4\u06d6\u06d8\u06ec\u06e7\u06e5\u06e5\u06d9\u06e8\u06d8\u06e4\u06d8\u06e6\u06d7\u06d8\u06d8";
                    continue;
                case 21085710: {
                    String branchStr = "\u06d9\u06e7\u06d8\u06e1\u06db\u06db\u06eb\u06e7\u06ec\u06d7\u06d9\u06ec\u06e2\u06d8\u06e4\u06d9\u06e2\u06e0\u06da\u06e0\u06e6\u06e5\u06e1\u06e1";
                    while (true) {
                        switch (branchStr.hashCode() ^ 0xcb264c3e) {
                            case -1593692639:
                                // Bit 64 (0x40), labelled umeng. It is set in 88, 251 and 255.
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
                    return;
                case 392694924:
                    LogUtil.e(TAG, "datarangers埋点  4");
                    str = "\u06d9\u06e0\u06d6\u06d8\u06e5\u06e6\u06e6\u06d6\u06e1\u06d6\u06e2\u06d8\u06e8\u06d6\u06e5\u06d8";
                    continue;
                case 565117951:
                    str = "\u06e0\u06df\u06e2\u06e1\u06e4\u06e1\u06e8\u06ec\u06d7\u06df\u06d7\u06e8\u06d7\u06d9\u06d8\u06d8\u06eb\u06da\u06e8\u06df\u06df\u06ec\u06dc\u06e2\u06d6\u06d6\u06e1\u06d8";
                    continue;
                case 716133479:
                    // The raw values argument is read only here; every later step uses the
                    // filtered result.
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
                    // Receives the same Bundle object that logFirebaseEvent is given.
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
                                // Bit 16 (0x10), labelled 百度分析. It is set in 88, 251 and 255.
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
                    // Adds entries through addExtraGartetoParams to the filtered maps, not to the
                    // caller's values and sValues.
                    addExtraGartetoParams(value, sValue);
                    str = "\u06e4\u06df\u06d6\u06d8\u06d8\u06df\u06d9\u06e4\u06e5\u06e1\u06e6\u06e6\u06dc\u06e0\u06d6\u06e1\u06d8\u06e8\u06df\u06e2\u06ec\u06dc\u06d8\u06db\u06da\u06d6";
                    continue;
                case 1143125385:
                    // isOperator becomes getVipInfo's hasVipParam. True adds the cached VIP
                    // duration and functions for a logged-in user; false adds only isLogin and
                    // isVip. The pay path's call with flags 88 goes through the six-argument
                    // overload, so isOperator is false there.
                    addExtraParams(value, sValue, isOperator);
                    str = "\u06e7\u06e1\u06e4\u06dc\u06eb\u06db\u06e5\u06db\u06e5\u06d8\u06e8\u06e2\u06e1\u06db\u06ec\u06e8\u06d6\u06e7\u06da";
                    continue;
                case 1326230958:
                    // The raw sValues argument is read only here; every later step uses this
                    // filtered map.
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
                                // Bit 32 (0x20), labelled 网幂. It is clear in 88 and set in 251 and
                                // 255.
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
                    continue;
            }
            str = "\u06e8\u06d8\u06df\u06df\u06da\u06eb\u06db\u06d6\u06d8\u06e4\u06d9\u06e1\u06d6\u06e1\u06e6\u06d8\u06e8\u06dc\u06e1";
        }
    }


    /**
     * Eight-argument form; forwards with uploadToDTrangers true, so the direct calls below include
     * cached VIP details for a logged-in user.
     */
    public void onAnalysisPayEvent(String result, String payType, String orderNo, double price, String productNo, String productDes, String oldProductNo, String saleProductNo) {
        onAnalysisPayEvent(result, payType, orderNo, price, productNo, productDes, oldProductNo, saleProductNo, true);
    }

    @Override
    public void onAnalysisPayEvent(String result, String payType, String orderNo, double price, String productNo, String productDes, String oldProductNo, String saleProductNo, boolean uploadToDTrangers) {
        Map<String, Object> objectParams = null;
        Map<String, String> stringParams = null;
        // Two decimals. DecimalFormat rounds half-even by default, so 9.9 gives "9.90" in a locale
        // that uses a dot as separator.
        String priceString = new DecimalFormat("0.00").format(price);
        // amount in cents
        int priceInt = (int) Math.round(price*100);
        // priceInt rounds rather than truncates: 19.99 * 100 is 1998.999... in double, so 1999 is
        // sent.
        try {
            objectParams = PayGenerator.generatorPayMapWithObject(result, payType, orderNo, productNo, productDes, oldProductNo, saleProductNo);
            // The object map gets the amount in currency units as a Double, for example 9.9 from
            // "9.90".
            objectParams.put("purchase_amount", Double.valueOf(priceString));

            stringParams = PayGenerator.generatorPayMapWithString(result, payType, orderNo, productNo, productDes, oldProductNo, saleProductNo);
            // The string map gets whole cents as text, for example "990" for a price of 9.9.
            stringParams.put("purchase_amount", Integer.toString(priceInt));

        } catch (Exception e) {
            // If a generator throws, its map stays null and the steps below work with null; the
            // common event and the conversion both accept null maps.
            e.printStackTrace();
        }

        // These three labels are logged for the backends called directly below, which flags 88
        // leave out.
        LogUtil.e(TAG,"firebase 埋点  1");
        LogUtil.e(TAG,"华为埋点  2");
        LogUtil.e(TAG,"datarangers埋点  4");
        // 88 is 8 + 16 + 64, so only the talkingdata, 百度分析 and umeng paths of the common event run
        // here. isOperator is false through the six-argument overload.
        onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), "purchase", null, objectParams, stringParams, 88);
        // Runs after the common event, so these extra entries are meant for the direct calls
        // below. uploadToDTrangers decides whether the VIP duration and functions are included.
        addExtraParams(objectParams, stringParams, uploadToDTrangers);
        addExtraGartetoParams(objectParams, stringParams);

        // With null stringParams every field of the result is null, and each block below skips its
        // rewrite.
        BundleAndJSONObject bundleAndJSONObject = generatorBundleAndJSONObject(stringParams);
        Bundle bundle = bundleAndJSONObject.bundleParams;
        if (bundle != null) {
            // Replaces the string cents with an int, so "990" becomes 990 in the Bundle passed to
            // logFirebaseEvent and onHuaweiEvent.
            if (bundle.containsKey("purchase_amount")) {
                bundleAndJSONObject.bundleParams.remove("purchase_amount");
            }
            bundleAndJSONObject.bundleParams.putInt("purchase_amount", priceInt);
        }
        JSONObject jsonObject = bundleAndJSONObject.jsonObject;
        if (jsonObject != null) {
            if (jsonObject.has("purchase_amount")) {
                bundleAndJSONObject.jsonObject.remove("purchase_amount");
            }
            try {
                // jsonObject gets currency units as a double, for example 9.9, for the Datarangers
                // calls. The Bundle and the garteto JSON get cents instead.
                bundleAndJSONObject.jsonObject.put("purchase_amount",Double.parseDouble(priceString));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        logFirebaseEvent("purchase", bundleAndJSONObject.bundleParams);
        onHuaweiEvent("purchase", bundleAndJSONObject.bundleParams);

        // A cancel result sends only purchase_cancel and skips onDatarangersEventPurchase; every
        // other result goes through the else branch.
        if ("cancel".equals(result)) {
            onDatarangersAnalysisEvent("purchase_cancel", bundleAndJSONObject.jsonObject);
        } else {
            HashMap<String, String> map = null;
            // Only a success result sends payment_success_custom and builds the extra map; for
            // other non-cancel results map stays null.
            if ("success".equals(result)) {
                JSONObject temp=bundleAndJSONObject.jsonObject;
                if (temp != null) {
                    LogUtil.e(TAG,temp.toString());
                }
                onDatarangersAnalysisEvent("payment_success_custom", bundleAndJSONObject.jsonObject);
                map = new HashMap<>();
                // This key has the same value as PurchaseExtraKey.PURCHASE_ORDER. The value is
                // productNo, which PayGenerator also stores under purchase_order.
                map.put("purchase_out_trade_no", productNo);
            }
            boolean isSuccess = "success".equals(result);
            boolean isOriginPrice = TrackUserUtil.isOriginPrice;
            // Parsed again from priceString, so the amount has at most two decimals even when
            // price had more.
            double amount = Double.parseDouble(priceString);
            // When TrackUserUtil.isOriginPrice is set, the amount is scaled to cents, so 9.90
            // becomes 990.0; otherwise it stays in currency units.
            if (isOriginPrice) {
                amount *= 100.0;
            }
            // Quantity 1 and the currency symbol ￥ are fixed; orderNo, productDes and payType fill
            // the remaining slots.
            onDatarangersEventPurchase(map, "purchase", orderNo, productDes, 1, payType, "￥",
                    isSuccess, amount);
        }
        LogUtil.e(TAG,"网幂埋点  32");

        // The garteto event carries int cents and is sent only when its JSON exists.
        if (bundleAndJSONObject.garteToJsonObject != null) {
            if (bundleAndJSONObject.garteToJsonObject.has("purchase_amount")) {
                bundleAndJSONObject.garteToJsonObject.remove("purchase_amount");
            }
            try {
                // Replaces the "990"-style text copied from stringParams with the int, so this
                // JSON differs from jsonObject, which holds 9.9.
                bundleAndJSONObject.garteToJsonObject.put("purchase_amount",priceInt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onGartetoAnalysisEvent("purchase", bundleAndJSONObject.garteToJsonObject);
        }
    }

    // ---Ad Click Begin---
    /**
     * @exclude
     */
    public interface AdClickKey {
        /**
         * Keys shared by both ad-click generators, so the string map and the object map carry the
         * same names.
         */
        String AD_TYPE = "ad_type";
        String AD_PLATFORM = "ad_platform";
        String AD_SOURCE = "ad_source";
        String AD_STATUS = "ad_status";
    }

    /**
     * @exclude
     */
    public static class AdClickGenerator {

        /**
         * Builds a new map with the four ad keys; null arguments are stored as null values. Static
         * synchronized, so calls from different threads take turns on the class lock.
         */
        public static synchronized Map<String, String> generatorAdClickMapWithString(String adType,
            String adPlatform, String adStatus, String adSource) {
            Map<String, String> adClickMap = new HashMap<>(3);
            adClickMap.put(AdClickKey.AD_TYPE, adType);
            adClickMap.put(AdClickKey.AD_PLATFORM, adPlatform);
            adClickMap.put(AdClickKey.AD_SOURCE, adSource);
            adClickMap.put(AdClickKey.AD_STATUS, adStatus);
            return adClickMap;
        }

        /**
         * Same keys and values as the string form but typed Map<String, Object>; each call returns
         * a new map.
         */
        public static synchronized Map<String, Object> generatorAdClickMapWithObject(String adType,
            String adPlatform, String adStatus, String adSource) {
            Map<String, Object> adClickMap = new HashMap<>(3);
            adClickMap.put(AdClickKey.AD_TYPE, adType);
            adClickMap.put(AdClickKey.AD_PLATFORM, adPlatform);
            adClickMap.put(AdClickKey.AD_SOURCE, adSource);
            adClickMap.put(AdClickKey.AD_STATUS, adStatus);
            return adClickMap;
        }

    }
    // ---Ad Click End---

    /**
     * @exclude
     */
    public static class BundleAndJSONObject {

        /**
         * Null when generatorBundleAndJSONObject got null params; otherwise it holds every copied
         * entry as a string.
         */
        public Bundle bundleParams;
        /**
         * A separate object from garteToJsonObject with the same initial entries, so each can be
         * rewritten on its own.
         */
        public JSONObject jsonObject;
        /**
         * Rewritten by the pay path to carry int cents before it is sent.
         */
        public JSONObject garteToJsonObject;

        public BundleAndJSONObject(Bundle bundleParams, JSONObject jsonObject,
            JSONObject garteToJsonObject) {
            // Stores the given references as they are; the holder adds no copies of its own.
            this.bundleParams = bundleParams;
            this.jsonObject = jsonObject;
            this.garteToJsonObject = garteToJsonObject;
        }

        @Override
        public String toString() {
            // Prints all three fields for logging; a null field appears as "null".
            final StringBuilder sb = new StringBuilder("BundleAndJSONObject{");
            sb.append("bundleParams=").append(bundleParams);
            sb.append(", jsonObject=").append(jsonObject);
            sb.append(", garteToJsonObject=").append(garteToJsonObject);
            sb.append('}');
            return sb.toString();
        }
    }


    public static class PayGenerator {

        /**
         * Install, update and pay times are stored as Long values. Install and update times are
         * added only when UserCommonUtil.getPackageInfo() is non-null, and the user id only when
         * it is non-empty.
         */
        public static Map<String, Object> generatorPayMapWithObject(String state, String mode, String length, String order, String source, String times, String discount) {
            // Both builders lock PayGenerator.class, so a string map and an object map are never
            // built at the same moment on two threads.
            synchronized (PayGenerator.class) {
                Map<String, Object> mapParameter = new HashMap<>(9);
                mapParameter.put(PayKey.PURCHASE_MODE, mode);
                mapParameter.put(PayKey.PURCHASE_LENGTH, length);
                mapParameter.put(PayKey.PURCHASE_STATE, state);
                mapParameter.put(PayKey.PURCHASE_SOURCE, source);
                mapParameter.put(PayKey.PURCHASE_TIMES, times);
                mapParameter.put(PayKey.PURCHASE_DISCOUNT, discount);
                mapParameter.put(PayKey.PURCHASE_ORDER, order);
                PackageInfo packageInfo = UserCommonUtil.getPackageInfo();
                if (packageInfo != null) {
                    mapParameter.put(PayKey.PURCHASE_INSTALL_TIME, packageInfo.firstInstallTime);
                    mapParameter.put(PayKey.PURCHASE_LAST_UPDATE_TIME, packageInfo.lastUpdateTime);
                }
                // Taken at call time, so the object map and the string map built by two separate
                // calls can differ by a few milliseconds.
                mapParameter.put(PayKey.PURCHASE_CURRENT_TIME, System.currentTimeMillis());
                String id = UserInfoManager.getInstance().getUserId();
                if (!TextUtils.isEmpty(id)) {
                    mapParameter.put(PayKey.PURCHASE_USERID, id);
                }
                return mapParameter;
            }
        }

        /**
         * String form of the same map: the three times become decimal text through String.valueOf,
         * so 123456L becomes "123456".
         */
        public static Map<String, String> generatorPayMapWithString(String state, String mode, String length, String order, String source, String times, String discount) {
            synchronized (PayGenerator.class) {
                Map<String, String> mapParameter = new HashMap<>(9);
                mapParameter.put(PayKey.PURCHASE_MODE, mode);
                mapParameter.put(PayKey.PURCHASE_LENGTH, length);
                mapParameter.put(PayKey.PURCHASE_STATE, state);
                mapParameter.put(PayKey.PURCHASE_SOURCE, source);
                mapParameter.put(PayKey.PURCHASE_TIMES, times);
                mapParameter.put(PayKey.PURCHASE_DISCOUNT, discount);
                mapParameter.put(PayKey.PURCHASE_ORDER, order);
                PackageInfo packageInfo = UserCommonUtil.getPackageInfo();
                if (packageInfo != null) {
                    mapParameter.put(PayKey.PURCHASE_INSTALL_TIME, String.valueOf(packageInfo.firstInstallTime));
                    mapParameter.put(PayKey.PURCHASE_LAST_UPDATE_TIME, String.valueOf(packageInfo.lastUpdateTime));
                }
                mapParameter.put(PayKey.PURCHASE_CURRENT_TIME, String.valueOf(System.currentTimeMillis()));
                String id = UserInfoManager.getInstance().getUserId();
                if (!TextUtils.isEmpty(id)) {
                    mapParameter.put(PayKey.PURCHASE_USERID, id);
                }
                return mapParameter;
            }
        }

    }

    /**
     * Parameter names for pay events. PURCHASE and PURCHASE_AMOUNT have the same values as the
     * literals "purchase" and "purchase_amount" used in onAnalysisPayEvent.
     */
    public interface PayKey {
        String PURCHASE = "purchase";
        String PURCHASE_USERID = "purchase_user_id";
        String PURCHASE_MODE = "purchase_mode";
        String PURCHASE_DISCOUNT = "purchase_discount";
        String PURCHASE_LENGTH = "purchase_length";
        String PURCHASE_STATE = "purchase_state";
        String PURCHASE_ORDER = "purchase_order";
        String PURCHASE_AMOUNT = "purchase_amount";
        /**
         * Three time keys drop the purchase_ prefix in their values: install_time,
         * last_update_time and current_pay_time.
         */
        String PURCHASE_INSTALL_TIME = "install_time";
        String PURCHASE_LAST_UPDATE_TIME = "last_update_time";
        String PURCHASE_CURRENT_TIME = "current_pay_time";
        String PURCHASE_TIMES = "purchase_times";
        String PURCHASE_SOURCE = "purchase_source";
    }

    /**
     * Same value as the literal key put into the success map in onAnalysisPayEvent.
     */
    public interface PurchaseExtraKey {
        String PURCHASE_ORDER = "purchase_out_trade_no";
    }

    public void onAnalysisCommonEvent(Context context, String eventId, String label, Map<String, String> params, int flags,
                                      boolean isOperator) {
        // Copies params into a new HashMap<String, Object> for the object side, so filtering or
        // additions on one map do not show in the other. Null params give null for both.
        onAnalysisCommonEvent(context, eventId, label, params == null ? null : new HashMap<String, Object>(params),
                params, flags, isOperator);
    }

    public void onAnalysisCommonEvent(Context context, String eventId, String label, Map<String, Object> values,
                                      Map<String, String> sValues, int flags) {
        // Six-argument form; forwards with isOperator false, so getVipInfo adds only the login and
        // VIP flags.
        onAnalysisCommonEvent(context, eventId, label, values, sValues, flags, false);
    }

    /**
     * Rebuilds the VIP time span and the bought functions of the user that go with each event,
     * and adds them to map.
     */
    private void refreshVipParam(Map<String, String> map) {
        // The time is stamped first, so the 180000 ms cache window starts even if reading the user
        // data below fails.
        lastTimeMillis = System.currentTimeMillis();
        // Fresh objects on each refresh, so data from a previous user never carries over.
        vipDurationParam = new JSONObject();
        vipFunctionsParamArray = new JSONArray();
        try {
            String start = UserInfoManager.getInstance().getTimeStart();
            String end = UserInfoManager.getInstance().getTimeExpire();
            if (!TextUtils.isEmpty(start)) {
                vipDurationParam.put("startTime", start);
            }
            if (!TextUtils.isEmpty(end)) {
                vipDurationParam.put("endTime", end);
            }
            String functions = UserInfoManager.getInstance().getFunctions();
            if (!TextUtils.isEmpty(functions)) {
                // If functions is not a JSON array, the constructor throws before the assignment
                // and the empty array created above stays in place.
                vipFunctionsParamArray = new JSONArray(functions);
            }
        } catch (JSONException e) {
            // A JSONException keeps whatever was put before it; the flag and the map entries below
            // still run.
            e.printStackTrace();
        }
        // Example: functions "[\"a\",\"b\"]" gives length 2, so vip_functions is added; an empty
        // or unparsable text gives 0 and no key.
        isHasFunction = vipFunctionsParamArray.length() > 0;
        if (vipDurationParam.has("startTime") || vipDurationParam.has("endTime")) {
            map.put("vip_duration", vipDurationParam.toString());
        }
        if (isHasFunction) {
            map.put("vip_functions", vipFunctionsParamArray.toString());
        }
    }
}
