/*
 * Integer indicator positions 0 through 10 run in consecutive order, with SIMPLE_USE set apart at
 * 100.
 */
package com.garteto.wm_common.constants;

public interface CameraIndicatorIndex {
    int MULTI_OCR = 0;
    int HANDWRITING = 1;
    int FORM = 2;
    int OCR = 3;
    int FILE_SCAN = 4;
    int MULTI_FILE_SCAN = 5;
    int CARD_SCAN = 6;
    int OLD_PICTURE_RESTORE = 7;
    int BOOK_SPLIT = 8;
    int SEARCH_QUESTION = 9;
    int TRANSLATION = 10;
    int SIMPLE_USE = 100;
}
