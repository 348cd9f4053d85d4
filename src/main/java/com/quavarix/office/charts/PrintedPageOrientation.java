/*
 * Four printed-page orientation choices, including explicit default and none values.
 */
package com.quavarix.office.charts;

public enum PrintedPageOrientation {

	DEFAULT, LANDSCAPE, PORTRAIT, NONE;
	
}
