/*
 * Nine rectangle anchor positions, plus NONE, which marks alignment as unset.
 */
package com.quavarix.office.drawing;

public enum RectangleAlignment {
	BOTTOM,
	BOTTOM_LEFT,
	BOTTOM_RIGHT,
	CENTER,
	LEFT,
	RIGHT,
	TOP,
	TOP_LEFT,
	TOP_RIGHT,
	NONE
}
