package com.garteto.wm_common.comparator;

import com.garteto.wm_common.bean.CellXBean;

import java.util.Comparator;

public class CellXBeanComparator implements Comparator<CellXBean> {
    @Override
    public int compare(CellXBean o1, CellXBean o2) {
        // Orders by horizontal span [xs, xe]; spans that overlap are ordered by xs, then xe.
        if (o1.xs > o2.xe) {
            return 1;
        }
        if (o1.xe < o2.xs) {
            return -1;
        }
        int c = Double.compare(o1.xs, o2.xs);
        return c != 0 ? c : Double.compare(o1.xe, o2.xe);
    }
}
