package com.quavarix.office.vml;

/**
 * Ordinal order is TIGHTENING, TRACKING, NONE; inserting constants shifts ordinals.
 */
public enum TextSpacingMode {
	TIGHTENING, // Adjust the spacing according to the amount of space above
				// and/or below the text.
	TRACKING, // Adjust the spacing according to the font point size.
	NONE // Do not adjust the spacing according to the amount of space above
		// and/or below the text
}
