/*
 * Stacking order for page borders; NONE leaves out the w:zOrder attribute when serialising.
 */
package com.quavarix.office.word.sections;

public enum PageBorderZOrder {
	BACK, FRONT, NONE
}
