package com.quavarix.office.vml;

/**
 * This enumerated type specifies different ways to position 
 * an object relative to a page.
 *
 */
public enum RelativeHorizontalPosition
{
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	MARGIN, PAGE, TEXT, CHAR, NONE;
}
