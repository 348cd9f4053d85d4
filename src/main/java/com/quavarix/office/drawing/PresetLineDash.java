package com.quavarix.office.drawing;

/**
 * Inserting constants before NONE shifts the ordinal of NONE and every later constant.
 */
public enum PresetLineDash {
	DASH,
	DASH_DOT,
	DOT,
	LARGE_DASH,
	LARGE_DASH_DOT,
	LARGE_DASH_DOT_DOT,
	SOLID,
	SYSTEM_DASH,
	SYSTEM_DASH_DOT,
	SYSTEM_DASH_DOT_DOT,
	SYSTEM_DOT,
	/**
	 * this value is for function usage only
	 */
	NONE;
}
