package com.quavarix.office.vml;

/**
 * Enumeration of alternate text directions.
 * 
 */
public enum AlternateTextDirection
{
	
	/**
	 * Value indicating that the text direction follows the context information.
	 */
	CONTEXT,
	
	/**
	 * Constant to indicate that the related attribute is missing.
	 */
	NONE;
}
