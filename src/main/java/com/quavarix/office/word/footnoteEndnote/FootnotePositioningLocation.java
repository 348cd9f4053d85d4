package com.quavarix.office.word.footnoteEndnote;

/**
 * Where footnotes are placed (w:pos). NONE means unset.
 */
public enum FootnotePositioningLocation {
    BENEATH_TEXT, END_OF_DOCUMENT, END_OF_SECTION, PAGE_BOTTOM, NONE
}
