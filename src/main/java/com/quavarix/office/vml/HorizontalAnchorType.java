/*
 * Horizontal anchor targets: character, margin, page, text, or NONE.
 */
package com.quavarix.office.vml;

public enum HorizontalAnchorType
{
	CHARACTER,
	
	MARGIN,
	
	PAGE,
	
	TEXT,
	
	NONE;
}
