package com.quavarix.office.vml;

/**
 * Enumeration of alternate text layout flows.
 * 
 */
public enum AlternateTextLayoutFlow
{
	
	/**
	 * Value indicating that the text shall flow from bottom to top.
	 */
	BOTTOM_TO_TOP,
	
	/**
	 * Constant specifying that the related attribute is missing.
	 */
	NONE;
}
