/*
 * Lists comparison operators, plus NONE for no operator.
 */
package com.quavarix.office.diagrams;

public enum BooleanOperator { 
	EQUAL,
    GREATER_THAN_OR_EQUAL_TO,
    LESS_THAN_OR_EQUAL_TO,
    NONE
}
