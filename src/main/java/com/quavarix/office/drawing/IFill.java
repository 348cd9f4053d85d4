package com.quavarix.office.drawing;

/**
 * A DrawingML fill: no, solid, gradient, picture, pattern or group fill.
 */
public interface IFill {
    IFill clone();
}
