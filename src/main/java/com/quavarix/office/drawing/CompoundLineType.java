package com.quavarix.office.drawing;

/**
 * Specifies available line types for compound line formatting
 */
public enum CompoundLineType {
	/**
	 * Declaration order sets ordinal() and values(). Inserting a constant shifts every later
	 * ordinal.
	 */
	DOUBLE, SINGLE, THICK_THIN_DOUBLE, THIN_THICK_DOUBLE, THIN_THICK_THIN_TRIPLE, NONE;
}
