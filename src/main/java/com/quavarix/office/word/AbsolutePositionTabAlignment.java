package com.quavarix.office.word;

/**
 * How text aligns at the tab; AbsolutePositionTab defaults to LEFT.
 */
public enum AbsolutePositionTabAlignment {
    CENTER, LEFT, RIGHT;
}
