/*
 * Lists ways colors are applied, plus NONE for no method.
 */
package com.quavarix.office.diagrams;

public enum ColorApplicationMethod { 
	CYCLE,
    REPEAT,
    SPAN,
    NONE
}
