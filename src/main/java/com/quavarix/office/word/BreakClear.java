/*
 * Clear options for a break; NONE makes Break.toString omit the w:clear attribute.
 */
package com.quavarix.office.word;

public enum BreakClear
{

	NONE,
	LEFT,
	RIGHT,
	ALL;

}
