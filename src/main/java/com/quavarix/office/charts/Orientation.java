package com.quavarix.office.charts;

/**
 * 
 * <p>
 * A <i>Orientation</i> specifies the orientation
 */
public enum Orientation {
	/**
	 * Reordering constants changes ordinal() and the order of values().
	 */
	MAXIMUM_TO_MINIMUM,
	MINIMUM_TO_MAXIMUM,
	NONE
}
