package com.quavarix.office.vml;

/**
 * This enumerated type specifies different ways to position an object 
 * relative to the margins, text, line, and page.
 *
 */
public enum RelativeVerticalPosition
{
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	MARGIN, PAGE, TEXT, LINE, NONE;
}
