package com.quavarix.office.word;

/**
 * What the tab position is measured from; default MARGIN.
 */
public enum AbsolutePositionTabPositioningBase {
    INDENT, MARGIN;
}
