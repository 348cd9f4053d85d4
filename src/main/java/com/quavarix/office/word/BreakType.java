/*
 * Break kinds; NONE makes Break.toString omit w:type, while Break itself defaults to LINE.
 */
package com.quavarix.office.word;

public enum BreakType
{

	COLUMN,
	PAGE,
	LINE,
	NONE;

}
