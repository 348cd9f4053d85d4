/*
 * Choices for the relativeFrom attribute of a vertical position; NONE omits it.
 */
package com.quavarix.office.word.drawing;

public enum VerticalRelativePositioning{
	BOTTOM_MARGIN,
	INSIDE_MARGIN,
	LINE,
	PAGE_MARGIN,
	OUTSIDE_MARGIN,
	PAGE_EDGE,
	PARAGRAPH,
	TOP_MARGIN,
	NONE;
}
