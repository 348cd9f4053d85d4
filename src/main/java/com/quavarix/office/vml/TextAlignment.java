/*
 * Text alignment choices, ending in NONE like the stroke enums here.
 */
package com.quavarix.office.vml;

public enum TextAlignment
{
    LEFT,
    RIGHT,
    CENTER,
    JUSTIFY,
    LETTER_JUSTIFY,
    STRETCH_JUSTIFY,
    NONE
}
