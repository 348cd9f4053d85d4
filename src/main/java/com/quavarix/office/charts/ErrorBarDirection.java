/*
 * Axis along which error bars apply, with NONE meaning unset.
 */
package com.quavarix.office.charts;

public enum ErrorBarDirection {

	X,
	Y,
	NONE
}
