/*
 * Lists the table overlap settings, with NONE beside never and overlap.
 */
package com.quavarix.office.word.tables;

public enum TableOverlap {
    NEVER,
    OVERLAP,
    NONE
}
