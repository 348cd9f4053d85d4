/*
 * Which side error bars extend to, with NONE meaning unset.
 */
package com.quavarix.office.charts;

public enum ErrorBarType {
	BOTH,
	MINUS,
	PLUS,
	NONE
}
