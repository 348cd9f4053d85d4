package com.quavarix.office.vml;

/**
 * Border style type.
 * 
 */
public enum BorderType
{
	/**
	 * Constant to specify the border style type used.
	 */
	DASH,
	
	/**
	 * Constant to specify the border style type used.
	 */
	DASH_DOT_DOT,
	
	/**
	 * Constant to specify the border style type used.
	 */
	STROKED_DASH_DOT,
	
	/**
	 * Constant to specify the border style type used.
	 */
	SMALL_DASH,
	
	/**
	 * Constant to specify the border style type used.
	 */
	DOT,
	
	/**
	 * Constant to specify the border style type used.
	 */
	DOT_DASH,
	
	/**
	 * Constant to specify the border style type used.
	 */
	DOUBLE_LINE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	DOUBLE_WAVE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	HAIRLINE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	INSET,
	
	/**
	 * Constant to specify the border style type used.
	 */
	OUTSET,
	
	/**
	 * Constant to specify the border style type used.
	 */
	SINGLE_LINE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THICK_LINE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THIN_THICK_THIN,
	
	/**
	 * Constant to specify the border style type used.
	 */
	LARGE_THIN_THICK_THIN,
	
	/**
	 * Constant to specify the border style type used.
	 */
	SMALL_THIN_THICK_THIN,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THICK_THIN,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THICK_THIN_LARGE_GAP,
	
	/**
	 * Constant to specify the border style type used.
	 */
	SMALL_THICK_THIN,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THIN_THICK,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THIN_THICK_LARGE_GAP,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THIN_THICK_SMALL_GAP,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THREE_D_EMBOSSED,
	
	/**
	 * Constant to specify the border style type used.
	 */
	THREE_D_ENGRAVED,
	
	/**
	 * Constant to specify the border style type used.
	 */
	TRIPLE_LINE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	WAVE,
	
	/**
	 * Constant to specify the border style type used.
	 */
	NONE;
}
