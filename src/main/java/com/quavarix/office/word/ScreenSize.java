package com.quavarix.office.word;

/**
 * Specifies the screen size that a web page is optimized for.
 */
public enum ScreenSize
{
	/**
	 * The document content should be optimized for a screen size of 1024 x 768.
	 */
	SIZE_1024x768,
	
	/**
	 * The document content should be optimized for a screen size of 1152 x 882.
	 */
	SIZE_1152x882,
	
	/**
	 * The document content should be optimized for a screen size of 1152 x 900.
	 */
	SIZE_1152x900,
	
	/**
	 * The document content should be optimized for a screen size of 1280 x 1024.
	 */
	SIZE_1280x1024,
	
	/**
	 * The document content should be optimized for a screen size of 1600 x 1200.
	 */
	SIZE_1600x1200,
	
	/**
	 * The document content should be optimized for a screen size of 1800 x 1440.
	 */
	SIZE_1800x1440,
	
	/**
	 * The document content should be optimized for a screen size of 1920 x 1200.
	 */
	SIZE_1920x1200,
	
	/**
	 * The document content should be optimized for a screen size of 544 x 376.
	 */
	SIZE_544x376,
	
	/**
	 * The document content should be optimized for a screen size of 640 x 480.
	 */
	SIZE_640x480,
	
	/**
	 * The document content should be optimized for a screen size of 720 x 512.
	 */
	SIZE_720x512,
	
	/**
	 * The document content should be optimized for a screen size of 800 x 600.
	 */
	SIZE_800x600,
	
	/**
	 * No screen size is specified.
	 */
	NONE
}
