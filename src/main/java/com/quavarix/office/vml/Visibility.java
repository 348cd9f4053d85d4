/*
 * Enumerates visibility states: hidden, inherited, visible, or NONE.
 */
package com.quavarix.office.vml;

public enum Visibility {
	HIDDEN, INHERIT, VISIBLE, NONE
}
