package com.quavarix.office.vml;

/**
 * Enumeration for OLE draw aspects.
 *
 */
public enum OleDrawAspect
{
	/**
	 * The OLE representation is of the content object.
	 */
	CONTENT,

	/**
	 * The OLE representation is an icon picture for the object.
	 */
	ICON,

	/**
	 * This draw aspect is undefined.
	 */
	NONE,
}
