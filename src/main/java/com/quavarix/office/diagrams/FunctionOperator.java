package com.quavarix.office.diagrams;

/**
 * Comparison operators. NONE means no operator was given and never acts as a comparison.
 */
public enum FunctionOperator {
    /// Equal
    EQUAL,

    /// Greater than
    GREATER_THAN,

    /// Greater than or equal to
    GREATER_THAN_OR_EQUAL_TO,

    /// Less than
    LESS_THAN,

    /// Less than or equal to
    LESS_THAN_OR_EQUAL_TO,

    /// Not equal
    NOT_EQUAL,

    /// No function operator is specified.
    NONE

}
