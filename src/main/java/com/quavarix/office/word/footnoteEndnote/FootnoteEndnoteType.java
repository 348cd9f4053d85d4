package com.quavarix.office.word.footnoteEndnote;

/**
 * Kind of a footnote or endnote (w:type). NONE means unset.
 */
public enum FootnoteEndnoteType {
    NORMAL, SEPARATOR, CONTINUATION_SEPARATOR, CONTINUATION_NOTICE_SEPARATOR, NONE
}
