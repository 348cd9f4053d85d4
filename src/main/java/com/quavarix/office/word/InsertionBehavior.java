/*
 * Enumerates the insertion behaviours a caller can choose from, including NONE.
 */
package com.quavarix.office.word;

// Insertion behavior
public enum InsertionBehavior {
	CONTENT, PARAGRAPH, PAGE, NONE
}
