/*
 * Bold and italic variants for math text; NONE means no sty element is written.
 */
package com.quavarix.office.word.math;

public enum MathStyle
{
	BOLD,
	BOLD_ITALIC,
	ITALIC,
	PLAIN,
	NONE
}
