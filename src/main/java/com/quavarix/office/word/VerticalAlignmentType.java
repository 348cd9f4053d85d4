/*
 * Five vertical alignment type constants, NONE among them; no methods.
 */
package com.quavarix.office.word;

public enum VerticalAlignmentType {
	BOTH,
	BOTTOM,
	CENTER,
	TOP,
	NONE
}
