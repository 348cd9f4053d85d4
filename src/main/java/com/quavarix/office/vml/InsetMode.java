package com.quavarix.office.vml;

/**
 * Specifies the inset mode.
 * 
 * 
 */
public enum InsetMode {

	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	AUTO,

	CUSTOM,

	NONE
}
