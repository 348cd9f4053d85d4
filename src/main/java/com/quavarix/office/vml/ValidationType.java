/*
 * Enumerates validation kinds, such as text, numbers and formulas, plus NONE.
 */
package com.quavarix.office.vml;

public enum ValidationType {
	TEXT, INTEGER, NUMBER, REFERENCE, FORMULA, NONE
}
