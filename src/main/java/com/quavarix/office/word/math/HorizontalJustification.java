/*
 * Four horizontal justification values for math objects, including NONE.
 */
package com.quavarix.office.word.math;

public enum HorizontalJustification
{
	CENTER,

	LEFT,

	RIGHT,

	NONE
}
