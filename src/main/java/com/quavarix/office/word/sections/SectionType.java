package com.quavarix.office.word.sections;

/**
 * 
 * Section Types.
 * 
 * 
 */

public enum SectionType {
	
	/**
	 * CONTINUOUS: Continuous Section Break
	 */
	CONTINUOUS, 
	/**
	 * EVEN_PAGE: New Page (Force Even) Section Break
	 */
	EVEN_PAGE, 
	/**
	 * NEXT_COLUMN: New Column Section Break
	 */
	NEXT_COLUMN, 
	/**
	 * NEXT_PAGE: New Page Section Break
	 */
	NEXT_PAGE, 
	/**
	 * ODD_PAGE: Odd New Page Section Break
	 */
	ODD_PAGE,
	/**
	 * NONE
	 */
	NONE
}
