/*
 * Enumerates line-end shapes, with NONE as a constant separate from NO_END.
 */
package com.quavarix.office.drawing;

public enum LineEndType {

    ARROW_HEAD, DIAMOND, NO_END, OVAL, STEALTH_ARROW, TRIANGLE_ARROW_HEAD, NONE
}
