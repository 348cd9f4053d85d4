package com.quavarix.office.vml;

/**
 *
 *  This simple type specifies the type of range selection associated with
 *  the processing that must be applied to the R.
 *
 */
public enum SelectionType {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	SINGLE, MULTI, EXTEND, NONE;
}
