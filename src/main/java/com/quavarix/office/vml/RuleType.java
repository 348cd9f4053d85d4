package com.quavarix.office.vml;

/**
 *
 * This simple type specifies an enumerated set of rule types: shape rule, 
 * arc rule, callout rule, and connector rule.
 *
 */
public enum RuleType
{
	/**
	 * Rule starts with NONE and leaves out the type attribute while it stays NONE. Unrecognised
	 * type text also parses to NONE.
	 */
	ALIGNMENT, ARC, CALLOUT, CONNECTOR, NONE;
}
