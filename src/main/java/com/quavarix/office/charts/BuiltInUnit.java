/*
 * Defines ten constants, one of them NONE, with no fields or methods.
 */
package com.quavarix.office.charts;

public enum BuiltInUnit {
	BILLIONS, HUNDRED_MILLIONS, HUNDREDS, HUNDRED_THOUSANDS, MILLIONS, TEN_MILLIONS, TEN_THOUSANDS, THOUSANDS, TRILLIONS, NONE;
}
