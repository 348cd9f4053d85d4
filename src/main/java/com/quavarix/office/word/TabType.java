package com.quavarix.office.word;

/**
 * NONE is the default in Tab and is never written as w:val.
 */
public enum TabType {
	BAR,
	CENTER,
	/**
     * Clear a default tab stop at the current location
     */
    CLEAR,
    DECIMAL,
    LEFT,
    /**
     * This TabType attribute specifies how text shall be indented in a list when
     * this tab type has been encountered.
     */
    LIST,
    RIGHT,
    /**
     * No tab stop of any kind at the current location
     */
    NONE
}
