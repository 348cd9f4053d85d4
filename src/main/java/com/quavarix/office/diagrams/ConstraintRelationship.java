/*
 * Target relation values for a constraint; NONE marks an unset attribute.
 */
package com.quavarix.office.diagrams;

public enum ConstraintRelationship {
	CHILD, DESCENDANT, SELF, NONE;	
}
