package com.quavarix.office.word;

/**
 * Separator between chapter number and caption number (w:chapSep). NONE means unset.
 */
public enum ChapterSeparator {
    COLON, EM_DASH, EN_DASH, HYPHEN, PERIOD, NONE
}
