package com.quavarix.office.vml;

/**
 * Enumeration of the possible alignments for a text.
 * 
 */
public enum AlignmentType
{
	/**
	 * Constant for the bottom alignment.
	 */
	BOTTOM,
	
	/**
	 * Constant for the center alignment.
	 */
	CENTER,
	
	/**
	 * Constant for the left alignment.
	 */
	LEFT,
	
	/**
	 * Constant for the middle alignment.
	 */
	MIDDLE,
	
	/**
	 * Constant for the right alignment.
	 */
	RIGHT,
	
	/**
	 * Constant for the top alignment.
	 */
	TOP,
	
	/**
	 * Constant for indicating that the associated attribute is missing.
	 */
	NONE;
}
