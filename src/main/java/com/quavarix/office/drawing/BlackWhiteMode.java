/*
 * Enumerates black-and-white display modes, with NONE after the named modes.
 */
package com.quavarix.office.drawing;

public enum BlackWhiteMode {
	AUTO, BLACK, BLACK_GRAY, BLACK_WHITE, COLOR, GRAY, GRAY_WHITE, HIDDEN, INVERSE_GRAY, LIGHT_GRAY, WHITE, NONE
}
