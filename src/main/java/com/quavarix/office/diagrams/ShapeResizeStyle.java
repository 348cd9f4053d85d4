package com.quavarix.office.diagrams;

/**
 * The ShapeResizeStyle enum represents how a shape's size is automatically adjusted according to its content. Examples
 * include:
 * 
 * Exact - the size of the shape is changed to fit the text exactly.
 * 
 * Relative -the size of the shape is changed to best fit the text, such as making a circle into an ellipse.
 * 
 * None - no resizing is applied.
 */
public enum ShapeResizeStyle {
	/**
	 * The size of the shape is changed to fit the text exactly.
	 */
	EXACT,
	/**
	 * The size of the shape is changed to best fit the text, such as making a circle into an ellipse.
	 */
	RELATIVE,
	/**
	 * No resizing is applied.
	 */
	NONE
}
