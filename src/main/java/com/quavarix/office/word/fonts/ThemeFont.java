/*
 * Theme font slots; NONE marks a run font with no theme reference.
 */
package com.quavarix.office.word.fonts;

public enum ThemeFont {
	MAJOR_EAST_ASIA, MAJOR_COMPLEX_SCRIPT, MAJOR_ASCII, MAJOR_HIGH_ANSI, MINOR_EAST_ASIA, MINOR_COMPLEX_SCRIPT, MINOR_ASCII, MINOR_HIGH_ANSI, NONE
}
