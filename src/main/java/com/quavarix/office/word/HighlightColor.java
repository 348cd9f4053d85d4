package com.quavarix.office.word;

/**
 * Specifies a custom highlight color to be applied.
 */
public enum HighlightColor {
	/**
	 * Black highlight color.
	 */
	BLACK,

	/**
	 * Blue highlight color.
	 */
	BLUE,

	/**
	 * Cyan highlight color.
	 */
	CYAN,

	/**
	 * Green highlight color.
	 */
	GREEN,

	/**
	 * Magenta highlight color.
	 */
	MAGENTA,

	/**
	 * Red highlight color.
	 */
	RED,

	/**
	 * Yellow highlight color.
	 */
	YELLOW,

	/**
	 * White highlight color.
	 */
	WHITE,

	/**
	 * Dark blue highlight color.
	 */
	DARK_BLUE,

	/**
	 * Dark cyan highlight color.
	 */
	DARK_CYAN,

	/**
	 * Dark green highlight color.
	 */
	DARK_GREEN,

	/**
	 * Dark magenta highlight color.
	 */
	DARK_MAGENTA,

	/**
	 * Dark red highlight color.
	 */
	DARK_RED,

	/**
	 * Dark yellow highlight color.
	 */
	DARK_YELLOW,

	/**
	 * Dark grey highlight color.
	 */
	DARK_GRAY,

	/**
	 * Light grey highlight color.
	 */
	LIGHT_GRAY,

	/**
	 * No enumeration.
	 */
	NONE
}
