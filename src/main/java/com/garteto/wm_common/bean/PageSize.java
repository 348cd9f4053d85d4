/*
 * Defines page sizes with derived pixel dimensions: decode sizes are three times the base and
 * encode sizes twice, so A4 gives 1785×2526 and 1190×1684.
 */
package com.garteto.wm_common.bean;

/**
 * desc   : 纸张信息
 */
public enum PageSize {
    A4("A4", 595, 842);
    public String info;
    public int width, height;
    public int decodeWidth, decodeHeight;
    public int encodeWidth, encodeHeight;

    PageSize(String info, int width, int height) {
        this.info = info;
        this.width = width;
        this.height = height;
        decodeWidth = width * 3;
        decodeHeight = height * 3;
        encodeWidth = width * 2;
        encodeHeight = height * 2;
    }

}
