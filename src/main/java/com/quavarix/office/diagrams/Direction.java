package com.quavarix.office.diagrams;

/**
 * Specifies the direction of a shape on a particular component of an algorithm.
 */
public enum Direction
{

	/**
	 * NORMAL and REVERSED are the explicit directions; NONE marks an unset attribute.
	 */
	NORMAL,

	REVERSED,

	/**
	 * Indicates that this attribute has not been explicitly set.
	 */
	NONE
}
