package com.quavarix.office.word.footnoteEndnote;

/**
 * Represents the value of the type 'how often the numbering of footnotes and
 * endnotes should be restarted.'
 */
public enum RestartNumber
{
	/**
	* Specifies that the numbering of the footnotes shall continue without
	* being restarted.
	*/
	CONTINUOUS,
	/**
	 * Specifies that the numbering of the footnotes shall be restarted for each
	 * page.
	 */
	EACH_PAGE,
	/**
	 * Specifies that the numbering of the footnotes shall be restarted for each
	 * section.
	 */
	EACH_SECTION,
	/**
	 * Specifies that no value is set.
	 */
	NONE
}
