package com.quavarix.office.vml;

/**
 * This simple type specifies the type of CSS position style to be applied 
 * to the generated VML shape.
 *
 */
public enum Position {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	STATIC, ABSOLUTE, RELATIVE, NONE; 
}
