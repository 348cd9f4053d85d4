package com.quavarix.office.word;

/**
 * This enumeration represents the set of all possible tab leader values, and is
 * utilized to specify a character. When positioning text up to the position
 * specified the implementing producer or consumer should fill the gap between
 * the current and final locations by using the character specified by this
 * attribute. If not specified, no leader character will be added to the text
 * before the next location.
 */
public enum TabLeaderCharacter {
	/**
     * Dotted tab stop leader character
     */
    DOT,
    /**
     * Heavy line tab stop leader character
     */
    HEAVY,
    /**
     * Single dash tab stop leader character
     */
    HYPHEN,
    /**
     * Single centered dot tab stop leader character
     */
    CENTERED_DOT,
    /**
     * No leader tab stop character
     */
    NONE,
    /**
     * Single underscore tab stop leader character
     */
    UNDERSCORE
}
