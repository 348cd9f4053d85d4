/*
 * Caption placements; NONE, the Caption default, makes Caption.toString omit w:pos.
 */
package com.quavarix.office.word;

public enum CaptionPosition
{
	ABOVE,
	BELOW,
	LEFT,
	RIGHT,
	NONE;
}
