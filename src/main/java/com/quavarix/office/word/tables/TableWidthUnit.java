/*
 * Units for a table width: automatic, points, percent, or NONE.
 */
package com.quavarix.office.word.tables;

public enum TableWidthUnit {

    AUTO, POINT, PERCENT, NONE
}
