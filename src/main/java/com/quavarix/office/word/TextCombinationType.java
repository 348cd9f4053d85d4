/*
 * Choices for text combination: LINES, or NONE.
 */
package com.quavarix.office.word;

public enum TextCombinationType 
{
    LINES,
    
    NONE;
}
