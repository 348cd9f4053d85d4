/*
 * Horizontal alignment values: center, left, right, or NONE.
 */
package com.quavarix.office.vml;

public enum HorizontalAlignmentType
{
	
    CENTER,
    
    LEFT,
    
    RIGHT,
    
    NONE;
}
