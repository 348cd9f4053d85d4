/*
 * Enumerates vertical position choices, absolute or relative, plus NONE.
 */
package com.quavarix.office.vml;

public enum VerticalPosition {
	ABSOLUTE, TOP, CENTER, BOTTOM, INSIDE, OUTSIDE, NONE
}
