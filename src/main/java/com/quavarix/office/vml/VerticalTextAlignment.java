/*
 * Enumerates vertical text alignment choices, including justify and distributed.
 */
package com.quavarix.office.vml;

public enum VerticalTextAlignment {
	TOP, JUSTIFY, CENTER, BOTTOM, DISTRIBUTED, NONE
}
