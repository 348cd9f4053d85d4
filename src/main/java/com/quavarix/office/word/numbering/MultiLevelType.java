package com.quavarix.office.word.numbering;

/**
 * The method used to define multi-level list numbering. Several types of
 * multi-level list numbering can be generated for a WordprocessingML document.
 * A multilevel list type describes which type of multi-level list numbering is
 * to be presented on the rendered document.
 */
public enum MultiLevelType
{
    /**
     * Specifies that at least two of the list levels have different list types.
     */
    HYBRID_MULTI_LEVEL,
    /**
     * Specifies that all levels of the list are presented "at the same time".
     */
    MULTI_LEVEL,
    /**
     * Specifies that only one level is presented at a time, with each level
     * "replacing" the one before it.
     */
    SINGLE_LEVEL,
    /**
     * Indicates that there is no type of list set.
     */
    NONE;
}
