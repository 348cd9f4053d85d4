package com.quavarix.office.diagrams;

/**
 * FillColorList writes no hueDir attribute when the direction is NONE.
 */
public enum HueDirection {
    /// Counterclockwise
    COUNTERCLOCKWISE,

    /// Clockwise
    CLOCKWISE,

    /// No hue direction is specified.
    NONE

}
