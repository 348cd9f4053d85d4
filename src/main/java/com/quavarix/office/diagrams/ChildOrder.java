/*
 * Lists child order choices, BOTTOM or TOP, plus NONE for unset.
 */
package com.quavarix.office.diagrams;

public enum ChildOrder { 
	BOTTOM,
    TOP,
    NONE
}
