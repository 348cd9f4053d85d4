package com.quavarix.office.charts;

/**
 * Axis position enum.
 *
 */
public enum AxisPosition {

	/**
	 * Declaration order fixes each constant's ordinal, so inserting one shifts the later ordinals.
	 */
	BOTTOM, LEFT, RIGHT, TOP, NONE

}
