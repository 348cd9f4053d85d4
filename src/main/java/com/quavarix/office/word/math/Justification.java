/*
 * Five justification values for math objects, including CENTER_GROUP and NONE.
 */
package com.quavarix.office.word.math;

public enum Justification
{
	CENTER,

	CENTER_GROUP,

	LEFT,

	RIGHT,

	NONE
}
