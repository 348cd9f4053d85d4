package com.quavarix.office.vml;

/**
 * Specifies how the image is scaled to fill its allotted region.
 * 
 * 
 */
public enum ImageAspect {

	/**
	 * The image may be scaled proportionally but must be at least as large as the output device's display region.
	 */
	AT_LEAST,

	/**
	 * The image may be scaled proportionally, but must not exceed the size of the output device's display region.
	 */
	AT_MOST,

	/**
	 * The image should be stretched to fit to completely fill the output region.
	 */
	IGNORE_ASPECT_RATIO,

	/**
	 * The image should remain the same size but can be cropped.
	 */
	NONE
}
