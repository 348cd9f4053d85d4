package com.quavarix.office.word;

// Line spacing rule
public enum LineSpacingRule {
	/**
	 * Each value is a distinct rule; NONE is one of the values, not null.
	 */
	MINIMUM, AUTO, EXACT, NONE
}
