/*
 * Enumerates text rotation settings: four angle values and NONE.
 */
package com.quavarix.office.vml;

public enum TextRotation {
	ZERO, NINETY, ONE_HUNDRED_EIGHTY, MINUS_NINETY, NONE
}
