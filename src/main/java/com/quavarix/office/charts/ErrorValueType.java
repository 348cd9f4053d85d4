/*
 * How error bar amounts are computed, with NONE meaning unset.
 */
package com.quavarix.office.charts;

public enum ErrorValueType {
	
	CUSTOM,
	FIXED,
	PERCENTAGE,
	STANDARD_DEVIATION,
	STANDARD_ERROR,
	NONE

}
