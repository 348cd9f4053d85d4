package com.quavarix.office.word;

/**
 * Text wrapping around a text frame (w:wrap). NONE means unset.
 */
public enum FrameWrap {
    AROUND, AUTO, NOT_BESIDE, THROUGH, TIGHT, NONE
}
