/*
 * Four anchor locations: margin, page, text, or NONE for none.
 */
package com.quavarix.office.word;

public enum AnchorLocation {
    MARGIN,
    PAGE,
    TEXT,
    NONE;
}
