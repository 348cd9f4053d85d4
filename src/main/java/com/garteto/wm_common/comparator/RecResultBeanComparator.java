/*
 * Orders paragraph results ascending by the first entry of each one's word index list, returning 0
 * when those entries are equal. Each list must be non-empty, since get(0) is read.
 */
package com.garteto.wm_common.comparator;

import com.garteto.wm_common.ocr.ParagraphTextResponse;

import java.util.Comparator;

public class RecResultBeanComparator implements Comparator<ParagraphTextResponse.ParagraphsResultBean> {
    @Override
    public int compare(ParagraphTextResponse.ParagraphsResultBean o1, ParagraphTextResponse.ParagraphsResultBean o2) {
        if (o1.getWords_result_idx().get(0) > o2.getWords_result_idx().get(0)) {
            return 1;
        }
        if (o1.getWords_result_idx().get(0) < o2.getWords_result_idx().get(0)) {
            return -1;
        }

        return 0;
    }
}
