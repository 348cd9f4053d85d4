/*
 * Lists axis kinds such as ancestor, child and sibling, plus NONE for no value.
 */
package com.quavarix.office.diagrams;

public enum AxisType { 
	ANCESTOR ,
    ANCESTOR_OR_SELF ,
    CHILD ,
    DESCENDANT ,
    DESCENDANT_OR_SELF ,
    FOLLOW ,
    FOLLOW_SIBLING ,
    NO_NODE ,
    PARENT ,
    PRECEDING ,
    PRECEDING_SIBLING ,
    ROOT ,
    SELF ,
    NONE
}
