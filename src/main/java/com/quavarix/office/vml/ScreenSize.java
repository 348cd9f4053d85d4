package com.quavarix.office.vml;

/**
 * This simple type specifies an enumerated set of standard screen sizes for the CRT.
 *
 */
public enum ScreenSize
{
	/**
	 * Each name gives width by height. For example, SIZE_800x600 is 800 wide and 600 high.
	 */
	SIZE_1024x768, SIZE_1152x862, SIZE_1152x900,
	SIZE_544x376, SIZE_640x480, SIZE_720x512, SIZE_800x600, NONE;
}
