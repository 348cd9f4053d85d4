package com.quavarix.office.word.footnoteEndnote;

/**
 * Specifies the location of the endnotes in a word document.
 *
 */
public enum EndnotePositioningLocation{
	/**
	 * Endnotes are grouped together at the end of the document.
	 */
	END_OF_DOCUMENT,
	/**
	 * Endnotes are grouped together at the end of the section.
	 */
	END_OF_SECTION,
	/**
	 * Endnotes position is not set.
	 */
	NONE
}
