/*
 * Seven alignment location constants, including NONE; declares no methods.
 */
package com.quavarix.office.word;

public enum VerticalAlignmentLocation {
	BOTTOM,
	CENTER,
	INLINE,
	INSIDE,
	OUTSIDE,
	TOP,
	NONE
}
