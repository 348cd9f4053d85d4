package com.quavarix.office.drawing;

/**
 * This simple type defines a list of font alignment types that alter the vertical
 * alignment of individual characters such that the characters in a line will align
 * according to this setting.
 */
public enum TextFontAlignmentType {

	/**
	 * Ascender and descender positions are determined by the text renderer.
	 */
	AUTO,

	/**
	 * Characters are vertically aligned according to their bottom.
	 */
	BOTTOM,

	/**
	 * Characters are aligned such that their baselines line up.
	 */
	BASELINE,

	/**
	 * Characters are vertically aligned by their center.
	 */
	CENTER,

	/**
	 * Characters are vertically aligned by their top.
	 */
	TOP,

	/**
	 * NONE has no description of its own. It is a value beyond the alignment kinds listed above.
	 */
	NONE;

}
