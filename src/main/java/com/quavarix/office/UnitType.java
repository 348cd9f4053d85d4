/*
 * Unit kinds a Unit can hold, including relative ones without an EMU factor.
 */
package com.quavarix.office;

public enum UnitType {
	CENTIMETER,
	MILLIMETER,
	PIXEL,
	INCH,
	POINT,
	PERCENTAGE,
	PICA,
	EM,
	EX,
	ENGLISH_METRIC_UNIT;
}
