package com.quavarix.office.word;

/**
 * Defines the ways text around a text box is wrapped.
 */
public enum TextboxTightWrap 
{
    /**
     * Allow text to be wrapped on all lines (outside the wrapping polygon) of textbox text.
     */
    ALL_LINES,
    
    /**
     * Text may wrap around the outside margins of the first and last line in the textbox.
     */
    FIRST_AND_LAST_LINE,
    
    /**
     * If the textbox text is tight wrapped text may wrap around the outside margin of the first line in the textbox.
     */
    FIRST_LINE_ONLY,
    
    /**
     * If the textbox text is tight wrapped text may wrap around the outside margin of the last line in the textbox.
     */
    LAST_LINE_ONLY,
    
    /**
     * Do not allow text to be wrapped around the margins of the first or last lines of the textbox text.
     */
    NONE;
}
