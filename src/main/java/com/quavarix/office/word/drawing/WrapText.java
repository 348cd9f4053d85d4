/*
 * Sides a wrapped shape lets text flow on; readers default to BOTH_SIDES.
 */
package com.quavarix.office.word.drawing;

public enum WrapText{
	BOTH_SIDES,
	LARGEST_SIDE_ONLY,
	LEFT_SIDE_ONLY,
	RIGHT_SIDE_ONLY;
}
