/*
 * Enumerates three scopes as constants, ALL, BODY and HEADERS_AND_FOOTERS.
 */
package com.quavarix.office.word;

public enum ReplaceIn
{
	ALL, BODY, HEADERS_AND_FOOTERS
}
