/*
 * Grid types; NONE marks the w:type attribute as unset in DocumentGrid.
 */
package com.quavarix.office.word.sections;

public enum DocumentGridType {
	DEFAULT,
	LINE,
	LINE_AND_CHARACTER,
	CHARACTER,
	NONE
}
