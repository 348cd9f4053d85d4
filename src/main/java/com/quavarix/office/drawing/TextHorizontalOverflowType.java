package com.quavarix.office.drawing;

/**
 * This simple type specifies how text overflows horizontally.
 */
public enum TextHorizontalOverflowType {

	/**
	 * Text is clipped horizontally at text body margins.
	 */
	CLIP,

	/**
	 * Text overflows horizontally.
	 */
	OVERFLOW,

	/**
	 * NONE is a value besides the clip and overflow modes.
	 */
	NONE;
}
