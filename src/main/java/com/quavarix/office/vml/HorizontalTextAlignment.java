package com.quavarix.office.vml;

/**
 * Declaration order sets ordinal() values, so new constants should be appended to keep existing
 * ordinals and comparisons.
 */
public enum HorizontalTextAlignment
{
	
	/**
	 * Indicates
	 * that the text should be aligned
	 * to the left part of the object.
	 */
	LEFT,
	
	/**
	 * Indicates
	 * that the text should be justified
	 * within the object.
	 */
	JUSTIFY,
	
	/**
	 * Indicates that 
	 * the text should be centered 
	 * within the object.
	 */
	CENTER,
	
	/**
	 * Indicates that
	 * the text should be aligned
	 * to the right part of the object.
	 */
	RIGHT,
	
	DISTRIBUTED,
	
	NONE;
}
