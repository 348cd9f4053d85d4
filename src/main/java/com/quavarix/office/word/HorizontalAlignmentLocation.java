package com.quavarix.office.word;

/**
 * Specifies how a text frame is horizontally aligned relative to the specified vertical anchor.
 */
public enum HorizontalAlignmentLocation {
	/**
	 * Specifies that the text frame should be centered between the anchor's external and internal edge.
	 */
	CENTER,
	/**
	 * Specifies that the text frame should be aligned with the anchor's internal edge.
	 */
	INSIDE,
	/**
	 * Specifies that the text frame should be aligned with the left edge of the anchor.
	 */
	LEFT,
	/**
	 * Specifies that the text frame should be aligned with the anchor's external edge.
	 */
	OUTSIDE,
	/**
	 * Specifies that the text frame should be aligned with the right edge of the anchor.
	 */
	RIGHT,
	/**
	 * No enumeration.
	 */
	NONE
}
