/*
 * Cell merge states; NONE means no val attribute is written.
 */
package com.quavarix.office.word.tables;

public enum MergeCellType {
    CONTINUE, RESTART, NONE
}
