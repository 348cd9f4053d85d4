package com.quavarix.office.diagrams;

/**
 * Branch styles. NONE is the unset value and is distinct from every real style.
 */
public enum HierarchyBranchStyle {
    HANGING,

    INITIAL,

    LEFT,

    RIGHT,

    STANDARD,

    /// No hierarchy branch style is specified.
    NONE
}
