/*
 * Marker symbol choices; Marker defaults to NONE and still writes it.
 */
package com.quavarix.office.charts;

public enum MarkerStyle {
	CIRCLE,
	DASH,
	DIAMOND,
	DOT,
	PICTURE,
	PLUS,
	SQUARE,
	STAR,
	TRIANGLE,
	X,
	NONE;
}
