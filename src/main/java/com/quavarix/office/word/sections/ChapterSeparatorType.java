/*
 * Enumerates chapter separator kinds, COLON through PERIOD, plus NONE.
 */
package com.quavarix.office.word.sections;

public enum ChapterSeparatorType {
	COLON, EM_DASH, EN_DASH, HYPHEN, PERIOD, NONE
}
