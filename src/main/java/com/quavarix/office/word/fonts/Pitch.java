package com.quavarix.office.word.fonts;

/**
 * NONE, unlike DEFAULT, means unset; Font then writes no w:pitch element.
 */
public enum Pitch {

	/** No recommended pitch */
	DEFAULT,
	/** Fixed width font */
	FIXED,
	/** Variable width font */
	VARIABLE,
	/** None pitch*/
	NONE;
}
