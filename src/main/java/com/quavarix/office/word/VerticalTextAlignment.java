/*
 * Six vertical text alignment constants, with NONE as one member.
 */
package com.quavarix.office.word;

public enum VerticalTextAlignment {
	AUTO,
	BASELINE,
	BOTTOM,
	CENTER,
	TOP,
	NONE
}
