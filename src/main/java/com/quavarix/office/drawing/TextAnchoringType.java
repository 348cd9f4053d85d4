/*
 * Six anchoring constants, with NONE placed after the five named choices.
 */
package com.quavarix.office.drawing;

public enum TextAnchoringType
{
	BOTTOM,
	CENTER,
	DISTRIBUTED,
	JUSTIFIED,
	TOP,
	NONE
}
