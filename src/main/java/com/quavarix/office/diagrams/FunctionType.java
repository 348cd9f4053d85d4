/*
 * Enumerates eight function kinds plus NONE, used when none is given.
 */
package com.quavarix.office.diagrams;

public enum FunctionType {
    COUNT,

    DEPTH,

    MAX_DEPTH,

    POSITION,

    POSITION_EVEN,

    POSITION_ODD,

    REVERSE_POSITION,

    VARIABLE,

    /// No function type specified
    NONE
}
