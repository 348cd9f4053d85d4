package com.quavarix.office.word.drawing;

/**
 * Defines the possible values for vertical alignment of the anchored object.
 * <p>
 * Possible values for the <b>align</b> simple type ({@link RelativeVerticalAlignment})
 * <br/>bottom: Align the drawing to the bottom edge with respect to the anchoring object.
 * <br/>center: Align the drawing to the centre with respect to the anchoring object.
 * <br/>inside: Align the drawing to the inside edge with respect to the anchoring object.
 * <br/>outside: Align the drawing to the outside edge with respect to the anchoring object.
 * <br/>top: Align the drawing to the top edge with respect to the anchoring object.
 * <br/>none: No alignment type.
 * </p>
 */
public enum RelativeVerticalAlignment {
    /**
     * NONE means no alignment. The other five constants correspond to the align values listed
     * above.
     */
    BOTTOM, CENTER, INSIDE, OUTSIDE, TOP, NONE;

}    //[end] #com.quavarix.office.word.drawing.RelativeVerticalAlignment
