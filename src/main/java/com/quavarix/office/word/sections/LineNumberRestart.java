/*
 * Restart modes for line numbering; NONE leaves w:restart out of the output.
 */
package com.quavarix.office.word.sections;

public enum LineNumberRestart {
	CONTINUOUS, NEW_PAGE, NEW_SECTION, NONE
}
