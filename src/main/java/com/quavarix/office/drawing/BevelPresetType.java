/*
 * Enumerates the named bevel presets, with NONE added after them.
 */
package com.quavarix.office.drawing;

public enum BevelPresetType {
	ANGLE, ART_DECO, CIRCLE, CONVEX, COOL_SLANT, CROSS, DIVOT, HARD_EDGE, RELAXED_INSET, RIBLET, SLOPE, SOFT_ROUND,
	NONE
}
