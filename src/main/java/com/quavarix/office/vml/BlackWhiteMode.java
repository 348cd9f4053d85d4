package com.quavarix.office.vml;

/**
 * Enumeration that defines the possible predefined color conversion schemes used specify shape color
 * transformation that has been applied for display within the document.
 * 
 */
public enum BlackWhiteMode
{
	/**
	 * Constant to specify the <i>BW Colors Automatic Transformation</i> used.
	 */
	AUTO,
	
	/**
	 * Constant to specify the <i>BW Colors Black Transformation</i> color conversion scheme used.
	 */
	BLACK,
	
	/**
	 * Constant to specify the <i>BW Colors  Transformation</i> color conversion scheme used.
	 */
	BLACK_TEXT_AND_LINES,
	
	/**
	 * Constant to specify the <i>Non BW Colors</i> color conversion scheme used.
	 */
	COLOR,
	
	/**
	 * Constant to specify the <i>Gray Colors Outline Transformation</i> color conversion scheme used.
	 */
	GRAY_OUTLINE,
	
	/**
	 * Constant to specify the <i>Gray Colors Gray Scale Transformation</i> color conversion scheme used.
	 */
	GRAY_SCALE,
	
	/**
	 * Constant to specify the <i>BW Colors Hidden Transformation</i> color conversion scheme used.
	 */
	HIDE,
	
	/**
	 * Constant to specify the <i>BW Colors High Contrast Transformation</i> color conversion scheme used.
	 */
	HIGH_CONTRAST,
	
	/**
	 * Constant to specify the <i>Gray Colors Inverse Gray Scale Transformation</i> color conversion 
	 * scheme used.
	 */
	INVERSE_GRAYSCALE,
	
	/**
	 * Constant to specify the <i>Gray Colors Light Gray Transformation</i> color conversion scheme used.
	 */
	LIGHT_GRAYSCALE,
	
	/**
	 * Constant to specify the <i>Gray Colors Not Shown Transformation</i> color conversion scheme used.
	 */
	DO_NOT_SHOW,
	
	/**
	 * Constant to specify the <i>BW Colors White Transformation</i> color conversion scheme used.
	 */
	WHITE,
	
	/**
	 * Constant to specify {@code null} Black and White mode.
	 */
	NONE;
}
