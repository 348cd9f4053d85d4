/*
 * Delimiter shape settings; NONE means unset and causes no shp element to be written.
 */
package com.quavarix.office.word.math;

public enum DelimiterShape
{
	CENTERED,
	MATCH,
	NONE
}
