package com.quavarix.office.vml;

/**
 *
 * Specifies when an OLE object is going to have its data updated.
 *
 */
public enum OleUpdateMode {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	ALWAYS, ON_CALL, NONE;
}
