package com.quavarix.office.drawing;

/**
 * Element that can stand in a DrawingML group shape.
 */
public interface IGroupElement {
    IGroupElement clone();
}
