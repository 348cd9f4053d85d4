/*
 * Lists the kinds a word style can have, with NONE as a fifth value.
 */
package com.quavarix.office.word.styles;

public enum StyleType {
	CHARACTER,
	NUMBERING,
	PARAGRAPH,
	TABLE,
	NONE
}
