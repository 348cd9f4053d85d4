package com.quavarix.office.word;

/**
 * Emphasis mark of a run (w:em). NONE means no mark.
 */
public enum EmphasisMarkType {
    DOT, COMMA, CIRCLE, UNDER_DOT, NONE
}
