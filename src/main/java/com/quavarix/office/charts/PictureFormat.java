package com.quavarix.office.charts;

/**
 * 
 * <p>
 * A <i>PictureFormat</i> specifying the picture format
 */
public enum PictureFormat {
	/**
	 * Reordering constants changes ordinal() and the order of values().
	 */
	STACK,
	STACK_SCALE,
	STRETCH,
	NONE
}
