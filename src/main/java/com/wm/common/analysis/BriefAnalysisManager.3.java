package com.wm.common.analysis;

import android.content.Context;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BriefAnalysisManager extends AnalysisManager implements Analysis {

    // Reports the entries in batches of five, each batch as event "eventId + number";
    // colons are stripped from the "signMd5" value.
    public void baiduAnalysisEvent(String eventId, String label, Map<String, String> params) {
        // Numbering starts at 1; with eventId "open" and 12 entries the events are "open1" and
        // "open2" with five entries each and "open3" with two.
        int index;
        Map batch;
        String name;
        try {
            // A null params throws here and is caught below, so nothing is reported. Batches
            // follow the iteration order of params, so for a HashMap the grouping of keys into
            // batches is not stable.
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            index = 1;
            nextBatch: while (true) {
                // Clearing the batch here gives every batch its own map, so a map already passed
                // to onBaiduAnalysisEvent is never refilled; it also leaves batch null when the
                // entries run out exactly on a batch boundary.
                batch = null;
                nextEntry: while (true) {
                    String state = "\u06e8\u06ec\u06e8\u06e5\u06e4\u06e4\u06d8\u06e0\u06d9\u06df\u06e6\u06d8\u06d8\u06d6\u06e0\u06e7\u06e4\u06ec\u06d8\u06d8\u06d9\u06eb\u06e4\u06e0\u06da\u06dc\u06e6\u06db";
                    while (true) {
                        // Each step is picked by the hash of the state string XORed with this
                        // constant, and unmatched values fall to default and loop again, so a
                        // string literal and its case label must be changed together or the loop
                        // never ends.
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
                                    Map.Entry entry = iterator.next();
                                    String step = "\u06d9\u06da\u06e5\u06d8\u06db\u06e8\u06e5\u06d8\u06d9\u06ec\u06d8\u06e1\u06e6\u06da\u06e5\u06ec\u06e4\u06d6\u06e8\u06e0\u06db\u06e2\u06d7";
                                    while (true) {
                                        switch (step.hashCode() ^ 0xd4b27729) {
                                            case -1512107865:
                                                batch = new HashMap<>();
                                                break;
                                            case -456866105:
                                                step = "\u06e4\u06e1\u06e6\u06d8\u06d7\u06dc\u06e7\u06d8\u06e7\u06db\u06e1\u06d8\u06e4\u06db\u06d8\u06e4\u06d9\u06e8\u06e0\u06e5\u06e7\u06d8\u06db\u06ec\u06da\u06df";
                                                continue;
                                            case 453592669:
                                                break;
                                            case 809918866:
                                                // The map is created only when an entry arrives, so
                                                // empty params or a count that is a multiple of five
                                                // leave batch null and no empty event is sent.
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
                                                    // TextUtils.equals accepts a null key, and the match
                                                    // is exact and case-sensitive.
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
                                                        // replaceAll takes a regex, but ":" has no special
                                                        // meaning, so "AB:CD:EF" becomes "ABCDEF". A null or
                                                        // non-String value here throws and ends the whole
                                                        // call.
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
                                                        onBaiduAnalysisEvent(CommonConfig.getInstance().getContext(),
                                                                eventId + index, label, 1, batch);
                                                        // The number advances only after a full batch, so
                                                        // the remainder at the tail reuses the next unused
                                                        // number.
                                                        index++;
                                                        continue nextBatch;
                                                    case -305543948:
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
            // Batches sent before the failure stay sent; the partly filled batch is dropped
            // because the return skips the tail.
            e.printStackTrace();
            return;
        }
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
                                    // Sends the last partial batch, at most four entries, under
                                    // the current index.
                                    onBaiduAnalysisEvent(CommonConfig.getInstance().getContext(), eventId + index, label, 1, batch);
                                    return;
                                default:
                                    continue;
                            }
                        }
                    } catch (Exception e) {
                        // A failure in the last send is printed and swallowed, so the caller never
                        // sees it.
                        e.printStackTrace();
                        return;
                    }
                case -1086561967:
                    name = "\u06ec\u06e8\u06d6\u06df\u06df\u06da\u06e0\u06e1\u06e1\u06d8\u06d6\u06eb\u06d9\u06e7\u06d8\u06e0\u06eb\u06dc\u06da\u06e8\u06dc\u06e6\u06d8\u06d7\u06e5\u06e7\u06d9\u06db\u06e6";
                    continue;
                case -355669401:
                    // The null check must come before the size check at the tail; with 0, 5 or 10
                    // entries batch is null here and nothing more is reported.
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
        String name = "\u06e6\u06e0\u06eb\u06e7\u06e1\u06df\u06d6\u06df\u06e5\u06d8\u06d6\u06e7\u06da\u06db\u06e0\u06eb\u06e8\u06d8\u06e8\u06d8\u06e5\u06e8\u06d7";
        while (true) {
            switch (name.hashCode() ^ 0x167 ^ 0x703c29c2) {
                case -1517118709:
                    // Calls the base initialisation and reports "GenuineEvent" with the common
                    // data and flags 255.
                    super.init();
                    name = "\u06eb\u06e0\u06e8\u06d8\u06db\u06db\u06eb\u06ec\u06e1\u06dc\u06d7\u06dc\u06e6\u06d8\u06e4\u06e6\u06d7\u06dc\u06e7\u06e2\u06e5\u06db\u06e5\u06d8\u06d8\u06e7\u06e1";
                    continue;
                case -1010329398:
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
                    // Same as the six-argument form with showToast false.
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
        // Starts as null so that when generateClickStatistics throws, the event is still reported
        // with both maps null.
        Map stringMap = null;
        Map objectMap;
        try {
            stringMap = AdClickGenerator.generateClickStatistics(adId, adTitle, adSource, adExtra);
            objectMap = AdClickGenerator.generateClickAd(adId, adTitle, adSource, adExtra);
        } catch (Exception e) {
            e.printStackTrace();
            // If only generateClickAd fails, the statistics map is kept and the ad map is null;
            // the event is reported either way with a null label.
            objectMap = null;
        }
        onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), eventId, null, objectMap, stringMap, 251);
    }

    /**
     * Reports with the final argument set to false.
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
}
