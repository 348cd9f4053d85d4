/*
 * Three limit placement values: SUBSCRIPT_SUPERSCRIPT, UNDER_OVER and NONE.
 */
package com.quavarix.office.word.math;

public enum LimitLocation
{
	SUBSCRIPT_SUPERSCRIPT,
	
	UNDER_OVER,
	
	NONE
}
