package com.quavarix.office.charts;

/**
 * Style for a scatter chart.
 */
public enum ScatterStyle {
	LINE,
	LINE_MARKER,
	MARKER, 
	SMOOTH, 
	SMOOTH_MARKER,
	/**
	 * NONE makes ScatterChart leave out the scatterStyle element.
	 */
	NONE
}
