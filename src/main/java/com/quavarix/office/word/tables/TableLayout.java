/*
 * Lists the table layout modes, with NONE beside auto-fit and fixed.
 */
package com.quavarix.office.word.tables;

public enum TableLayout {
    AUTO_FIT,
    FIXED,
    NONE
}
