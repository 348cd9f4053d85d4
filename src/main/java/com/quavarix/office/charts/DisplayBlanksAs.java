package com.quavarix.office.charts;

/**
 * GAP, SPAN and ZERO are the modes; NONE is none of them.
 */
public enum DisplayBlanksAs {

	GAP, // (Leave Gaps)
	SPAN, // (Span With Line)
	ZERO, // (Plot Zero)
	NONE;

}
