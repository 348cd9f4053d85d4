/*
 * Lists section page orientations, which PageSize reads and writes through WordEnumUtil.
 */
package com.quavarix.office.word.sections;

/**
 * 
 * Paper Orientation
 * 
 */
public enum PageOrientation {

	/**
	 * PageSize treats NONE as unset and then omits the w:orient attribute.
	 */
	LANDSCAPE, PORTRAIT, NONE
}
