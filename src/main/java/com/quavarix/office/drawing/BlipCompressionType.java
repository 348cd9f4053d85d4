package com.quavarix.office.drawing;

/**
 * Defines image compression types.
 */
public enum BlipCompressionType {
	
	/**
	 * Highest compression, little to no loss in quality for viewing on a computer monitor.
	 */
	EMAIL,
	
	/**
	 * Compression suitable for high quality printing.
	 */
	HIGH_QUALITY_PRINTING,
	
	/**
	 * Standard compression, some quality loss.
	 */
	PRINTING,
	
	/**
	 * Greater compression than normal printing, barely noticeable loss in quality for viewing on a computer monitor.
	 */
	SCREEN_VIEWING,	
	
	/**
	 * No compression.
	 */
	NONE;
	
}
