package com.quavarix.office.drawing;

/**
 * Alignment of a line on its path (a:ln/@algn). NONE means unset.
 */
public enum PenAlignmentType {
    CENTER, INSET, NONE
}
