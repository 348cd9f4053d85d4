/*
 * Page border display choices; NONE drops the w:display attribute in PageBorders.
 */
package com.quavarix.office.word.sections;

public enum PageBorderDisplayType {
	ALL_PAGES, FIRST_PAGE, NOT_FIRST_PAGE, NONE 
}
