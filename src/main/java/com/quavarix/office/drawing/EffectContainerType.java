/*
 * Names container kinds; NONE means the type attribute is absent.
 */
package com.quavarix.office.drawing;

public enum EffectContainerType {

	SIBLING,
	TREE,
	NONE
}
