/*
 * Enumerates the reference frames for vertical anchoring, plus NONE.
 */
package com.quavarix.office.vml;

public enum VerticalAnchorType {
	LINE,
	MARGIN,
	PAGE,
	TEXT,
	NONE
}
