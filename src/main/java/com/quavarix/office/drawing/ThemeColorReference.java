package com.quavarix.office.drawing;

/**
 * Theme color reference.
 *
 */
public enum ThemeColorReference {

    /**
     * Accent 1 color reference.
     */
    ACCENT_1,

    /**
     * Accent 2 color reference.
     */
    ACCENT_2,

    /**
     * Accent 3 color reference.
     */
    ACCENT_3,

    /**
     * Accent 4 color reference.
     */
    ACCENT_4,

    /**
     * Accent 5 color reference.
     */
    ACCENT_5,

    /**
     * Accent 6 color reference.
     */
    ACCENT_6,

    /**
     * Dark 1 color reference.
     */
    DARK_1,

    /**
     * Dark 2 color reference.
     */
    DARK_2,

    /**
     * Followed hyperlink color reference.
     */
    FOLLOWED_HYPERLINK,

    /**
     * Hyperlink color reference.
     */
    HYPERLINK,

    /**
     * Light 1 color reference.
     */
    LIGHT_1,

    /**
     * Light 2 color reference.
     */
    LIGHT_2,

    /**
     * None.
     */
    NONE
}
