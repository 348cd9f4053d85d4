/*
 * Kinds of vertical merge revision for a cell: merged, split, or NONE.
 */
package com.quavarix.office.word.tables;

public enum VerticalMergeRevisionType {
    
    VERTICALLY_MERGED_CELL, VERTICALLY_SPLIT_CELL, NONE
}
