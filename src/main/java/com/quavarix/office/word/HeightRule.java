package com.quavarix.office.word;

/**
 * Specifies the rule used to determine the height of the table row. The value you specify for the height of a row only
 * has meaning when you also specify the rule to be use.
 * 
 */
public enum HeightRule {
	/**
	 * Specifies that the minimum row height should be used.
	 */
	MINIMUM,
	/**
	 * Specifies that the row height should be automatically determined by Word.
	 */
	AUTO,
	/**
	 * Specifies that the exact row height should be used.
	 */
	EXACT,
	/**
	 * No enumeration.
	 */
	NONE
}
