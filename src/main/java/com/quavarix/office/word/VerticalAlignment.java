/*
 * Four constants naming baseline, subscript, superscript or NONE alignment.
 */
package com.quavarix.office.word;

public enum VerticalAlignment {
	BASELINE,
	SUBSCRIPT,
	SUPERSCRIPT,
	NONE
}
