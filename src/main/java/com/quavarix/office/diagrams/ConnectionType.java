/*
 * Connection kinds for the cxn type attribute; NONE means absent or unrecognised.
 */
package com.quavarix.office.diagrams;

public enum ConnectionType
{
	PARENT_OF,
	PRESENTATION_OF,
	PRESENTATION_PARENT_OF,
	UNKNOWN_RELATIONSHIP,
	NONE
}
