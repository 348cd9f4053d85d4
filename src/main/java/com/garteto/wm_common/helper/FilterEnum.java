/*
 * Lists the image filters, each with a display-name string resource, an int saved as the filter
 * type in the database and a tracking label. The ints are not in declaration order, so stored
 * values map through dbFilerType, not ordinal().
 */
package com.garteto.wm_common.helper;

import com.garteto.wm_common.R;

public enum FilterEnum {


    NORMAL(R.string.filter_original, -1, "normal"),
    LIGHTER(R.string.filter_light, 0, "lighter"),
    SHARPEN(R.string.filter_sharpen_gentle, 4, "sharpen"),
    SHARPEN_ENHANCE(R.string.filter_sharpen_enhance, 6, "sharpen_enhance"),
    BLACK_WHITE(R.string.filter_blackwhite, 1, "b&w"),
    COLORFUL(R.string.filter_colorful, 3, "colorful"),
    GRAY(R.string.filter_grey,2, "grey"),
    SHADOW_REMOVAL(R.string.shadow_removal, 5, "shadow"),
    ;


    public int nameRes;
    public int dbFilerType;
    public String traceStr;



    FilterEnum(int nameRes, int dbFilerType,String traceStr) {
        this.nameRes = nameRes;
        this.dbFilerType = dbFilerType;
        this.traceStr = traceStr;
    }


}
