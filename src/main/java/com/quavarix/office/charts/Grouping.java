/*
 * Stacking modes for chart series, with NONE meaning no value set.
 */
package com.quavarix.office.charts;

public enum Grouping {

	PERCENT_STACKED,	
    STACKED,
    STANDARD,
	NONE;
}
