/*
 * Font family choices; NONE makes Font leave out w:family.
 */
package com.quavarix.office.word.fonts;

public enum FontFamily {
	AUTO,
	DECORATIVE,
	MODERN,
	ROMAN,
	SCRIPT,
	SWISS,
	NONE;
}
