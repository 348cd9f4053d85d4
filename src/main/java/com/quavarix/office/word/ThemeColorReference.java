package com.quavarix.office.word;

/**
 * NONE marks the absence of a mapping, and ThemeColorMapping.toString writes no attribute for a
 * field holding it. Conversion to and from attribute text goes through
 * WordEnumUtil.parseThemeColorReference.
 */
public enum ThemeColorReference
{
	/**
	 * The indicator that the accent color 1 maps to is the same color as
	 * specified by the current theme.
	 */
	ACCENT_1,
	
	/**
	 * The indicator that the accent color 2 maps to is the same color as
	 * specified by the current theme.
	 */
	ACCENT_2,
	
	/**
	 * The indicator that the accent color 3 maps to is the same color as
	 * specified by the current theme.
	 */
	ACCENT_3,
	
	/**
	 * The indicator that the accent color 4 maps to is the same color as
	 * specified by the current theme.
	 */
	ACCENT_4,
	
	/**
	 * The indicator that the accent color 5 maps to is the same color as
	 * specified by the current theme.
	 */
	ACCENT_5,
	
	/**
	 * The indicator that the accent color 6 maps to is the same color as
	 * specified by the current theme.
	 */
	ACCENT_6,
	
	/**
	 * The indicator that the background color 1 maps to is the same color as
	 * specified by the current theme.
	 */
	DARK_1,
	
	/**
	 * The indicator that the background color 2 maps to is the same color as
	 * specified by the current theme.
	 */
	DARK_2,
	
	/**
	 * The indicator that the followed hyperlink color maps to is the same 
	 * color as specified by the current theme.
	 */
	FOLLOWED_HYPERLINK,
	
	/**
	 * The indicator that the hyperlink maps to is the same color as 
	 * specified by the current theme.
	 */
	HYPERLINK,
	
	/**
	 * The indicator that the text color 1 maps to is the same color as 
	 * specified by the current theme.
	 */
	LIGHT_1,
	
	/**
	 * The indicator that the text color 2 maps to is the same color as 
	 * specified by the current theme.
	 */
	LIGHT_2,
	
	/**
	 * No theme color reference.
	 */
	NONE, 
}
