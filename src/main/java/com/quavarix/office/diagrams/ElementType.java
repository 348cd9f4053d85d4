package com.quavarix.office.diagrams;

/**
 * Specifies the class of points based on their type attribute.
 */
public enum ElementType
{
	/**
	 * Every value except NONE is an explicit point class; NONE marks an unset attribute.
	 */
	ALL,

	ASSISTANT,

	DOCUMENT,

	NODE,

	NON_ASSISTANT,

	NON_NORMAL,

	NORMAL,

	PARENT_TRANSITION,

	PRESENTATION,

	SIBLING_TRANSITION,

	/**
	 * Indicates that this attribute has not been explicitly set.
	 */
	NONE
}
