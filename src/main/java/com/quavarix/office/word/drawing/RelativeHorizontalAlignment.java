package com.quavarix.office.word.drawing;

/**
 * Defines the possible values for horizontal alignment of the anchored object.
 * <p>
 * Possible values for the <b>align</b> simple type ({@link RelativeHorizontalAlignment})
 * <br/>center: Center the drawing object with respect to the anchoring object.
 * <br/>inside: Align the drawing to the inside edge with respect to the anchoring object.
 * <br/>left: Align the drawing to the left edge with respect to the anchoring object.
 * <br/>outside: Align the drawing to the outside edge with respect to the anchoring object.
 * <br/>right: Align the drawing to the right edge with respect to the anchoring object.
 * <br/>none: No alignment type.
 * </p>
 */
public enum RelativeHorizontalAlignment {
    /**
     * NONE stands for no alignment. Code that maps to XML must handle it apart from the five align
     * values listed above.
     */
    CENTER, INSIDE, LEFT, OUTSIDE, RIGHT, NONE;

}    //[end] #com.quavarix.office.word.drawing.RelativeHorizontalAlignment
