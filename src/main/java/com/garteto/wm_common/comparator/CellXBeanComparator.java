package com.garteto.wm_common.comparator;

import com.garteto.wm_common.bean.CellXBean;

import java.util.Comparator;

public class CellXBeanComparator implements Comparator<CellXBean> {
    @Override
    public int compare(CellXBean o1, CellXBean o2) {
        // Orders by horizontal span [xs, xe]; spans that overlap compare as equal.
        if (o1.xs > o2.xe) {
            return 1;
        }
        if (o1.xe < o2.xs) {
            return -1;
        }
        return 0;
    }
}
