package com.quavarix.office.word;

/**
 * Specifies whether the current element is located one block-level element before or after the current custom XML element region.
 */
public enum DisplacedByCustomXml
{
	NEXT,
	PREVIOUS,
	/**
	 * CommentRangeStart.toString checks for NONE and leaves out the w:displacedByCustomXml
	 * attribute when it finds it.
	 */
	NONE
}
