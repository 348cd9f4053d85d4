/*
 * Lists the script styles a math value can take, with NONE as one option.
 */
package com.quavarix.office.word.math;

public enum Script {
	DOUBLE_STRUCK,
	FRAKTUR,
	MONOSPACE,
	ROMAN,
	SANS_SERIF,
	SCRIPT,
	NONE
}
