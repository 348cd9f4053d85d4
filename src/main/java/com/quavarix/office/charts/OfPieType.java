package com.quavarix.office.charts;

/**
 * 
 * <p>
 * A <i>OfPieType</i> specifying the Of Pie type
 */
public enum OfPieType {
	/**
	 * NONE is the OfPieChart default and keeps ofPieType out of its output.
	 */
	BAR, PIE, NONE
}
