/*
 * Lists the line spacing rules a value can take, with NONE as one option.
 */
package com.quavarix.office.word.math;

public enum SpacingRule {
	ONE,
	ONE_AND_HALF,
	TWO,
	EXACTLY,
	MULTIPLE,
	NONE
}
