/*
 * Algorithm kinds that Algorithm maps to XML type strings; NONE means unset.
 */
package com.quavarix.office.diagrams;

public enum AlgorithmType { 
	COMPOSITE,
    CONNECTOR,
    CYCLE,
    HIERARCHY_CHILD,
    HIERARCHY_ROOT,
    LINEAR,
    PYRAMID,
    SNAKE,
    SPACE,
    TEXT,
    NONE
}
