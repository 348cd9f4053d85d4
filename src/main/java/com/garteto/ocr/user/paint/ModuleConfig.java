package com.garteto.ocr.user.paint;

/**
 * The configuration class of the picture processing module
 */
public final class ModuleConfig {
    public static final int INDEX_MAIN = 0;
    /**
     * Indexes 2 to 4 are unused here; text and brush take 5 and 6.
     */
    public static final int INDEX_STICKER = 1;


    /*****************Add text**********************/
    public static final int INDEX_ADDTEXT = 5;

    /*****************brush**********************/
    public static final int INDEX_PAINT = 6;

}
