/*
 * Offset origins for page borders; NONE leaves out the w:offsetFrom attribute.
 */
package com.quavarix.office.word.sections;

public enum PageBorderOffset {
	PAGE, TEXT, NONE
}
