package com.quavarix.office.drawing;

/**
 * This simple type specifies a list of text capitalization types.
 */
public enum TextCapsType {

	/**
	 * All characters are displayed in capital letters.
	 */
	ALL,

	/**
	 * Small capital letters are used for all lower case characters.
	 */
	SMALL,

	/**
	 * Characters are displayed with the same capitalization as defined in the text string.
	 */
	NONE;
}
