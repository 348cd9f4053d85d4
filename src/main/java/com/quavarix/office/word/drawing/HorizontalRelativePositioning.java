package com.quavarix.office.word.drawing;

/**
 * Base of the horizontal position of a floating drawing (wp:positionH/@relativeFrom). NONE means unset.
 */
public enum HorizontalRelativePositioning {
    CHARACTER, COLUMN, INSIDE_MARGIN, LEFT_MARGIN, OUTSIDE_MARGIN, PAGE_EDGE, PAGE_MARGIN, RIGHT_MARGIN, NONE
}
