/*
 * Three constants, TOP, BOTTOM and NONE, for a top or bottom alignment choice.
 */
package com.quavarix.office.word.math;

public enum TopBottomAlignment {
	TOP,
	BOTTOM,
	NONE
}
