/*
 * Horizontal position choices from ABSOLUTE to OUTSIDE, plus NONE.
 */
package com.quavarix.office.vml;

public enum HorizontalPosition
{
	ABSOLUTE,
	
	LEFT,
	
	CENTER,
	
	RIGHT,
	
	INSIDE,
	
	OUTSIDE,
	
	NONE;
}
