package com.quavarix.office.vml;

/**
 * TOP, MIDDLE and BOTTOM carry no note. The seven constants after them apply with flat text
 * transform, per their comments. NONE is last.
 */
public enum VerticalTextAnchor {
	TOP,
    MIDDLE,
    BOTTOM,
    TOP_CENTER,	// top centered text (with flat text transform)
    MIDDLE_CENTER,	// middle centered text (with flat text transform)
    BOTTOM_CENTER,	// bottom centered text (with flat text transform)
    TOP_BASELINE,	// top-baseline text (with flat text transform)
    BOTTOM_BASELINE,	// bottom-baseline text (with flat text transform)
    TOP_CENTER_BASELINE,	// top-centered-baseline text (with flat text transform)
    BOTTOM_CENTER_BASELINE,	// bottom-centered-baseline text (with flat text transform)
	NONE
}
