/*
 * Sorts a list of integers in place and reports whether they form a run of consecutive values.
 */
package com.garteto.scanner.module.history_doc.utils;

import com.obmeren.lib_base.log.L;

import java.util.Collections;
import java.util.List;

public class SortUtil {

    /**
     * Returns "first-count" for a gapless run, for example [5,3,4] sorts to [3,4,5] and gives
     * "3-3", and [7] gives "7-1". Null, empty, gapped or duplicate input such as [2,2,3] gives
     * null. The caller's list stays sorted afterward.
     */
    public static String checkContinuousList(List<Integer> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Collections.sort(list, (o1, o2) -> {
            if (o1 < o2) {
                return -1;
            } else {
                if (o1.intValue() == o2.intValue()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        for (int i = 0; i < list.size(); i++) {
            L.e(list.get(i) + "");
            if (list.size() == 1) {
                return String.valueOf(list.get(0)).concat("-1");
            } else if (i == list.size() - 1) {
                // The last index checks the same pair as the one before it, so sb holds one result
                // per element.
                sb.append(list.get(list.size() - 1) - list.get(list.size() - 2) == 1);
            } else {
                sb.append(list.get(i + 1) - list.get(i) == 1);
            }
        }
        L.e(sb.toString());
        if (sb.toString().contains("false")) {
            L.e("contains false");
            return null;
        }
        return String.valueOf(list.get(0)).concat("-").concat(String.valueOf(list.size()));
    }

}
