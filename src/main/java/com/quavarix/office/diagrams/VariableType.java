/*
 * Constants for the layout variable kinds, alongside separate UNKNOWN and NONE values.
 */
package com.quavarix.office.diagrams;

public enum VariableType 
{		
	ANIMATION_LEVEL,
	ANIMATE_ONE,
	BULLETS_ENABLED,
	CHILD_MAX,
	CHILD_PREFERENCE,
	DIRECTION,
	HIERARCHY_BRANCH,
	UNKNOWN,
	ORGANIZATIONAL_CHART_ALGORITHM,
	RESIZE_HANDLES,
	NONE
}
