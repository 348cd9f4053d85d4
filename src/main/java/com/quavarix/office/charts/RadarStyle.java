/*
 * Radar styles; NONE makes RadarChart omit its radarStyle element.
 */
package com.quavarix.office.charts;

public enum RadarStyle
{
	FILLED, MARKER, STANDARD, NONE
}
