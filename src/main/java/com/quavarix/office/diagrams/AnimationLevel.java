/*
 * Lists animation level choices, plus NONE for no value.
 */
package com.quavarix.office.diagrams;

public enum AnimationLevel { 
	FROM_CENTER,
    BY_LEVEL,
    DISABLE_LEVEL_AT_ONCE,
    NONE
}
