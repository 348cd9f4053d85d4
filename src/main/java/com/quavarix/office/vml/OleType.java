package com.quavarix.office.vml;

/**
 *
 * This simple type specifies how an OLE object is stored.
 *
 */
public enum OleType {
	/**
	 * Reordering these values changes their ordinal() and compareTo() results.
	 */
	EMBEDDED_OBJECT, LINKED_OBJECT, NONE;
}
