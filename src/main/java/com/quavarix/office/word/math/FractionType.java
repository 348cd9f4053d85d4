/*
 * Fraction layouts; NONE makes FractionProperties write no m:type element.
 */
package com.quavarix.office.word.math;

public enum FractionType {
	BAR,

	LINEAR,

	NO_BAR,

	SKEWED,

	NONE;
}
