/*
 * Eight alignment constants, with NONE placed after the seven named choices.
 */
package com.quavarix.office.drawing;

public enum TextAlignmentType
{
	CENTER,
	DISTRIBUTED,
	JUSTIFIED,
	JUSTIFIED_LOW,
	LEFT,
	RIGHT,
	THAI_DISTRIBUTED,
	NONE
}
