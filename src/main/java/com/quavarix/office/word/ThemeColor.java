/*
 * Theme color slots: six accents, two each of background, dark, light and text, the two hyperlink
 * colors, plus NONE.
 */
package com.quavarix.office.word;

public enum ThemeColor {
    ACCENT_1,
    ACCENT_2,
    ACCENT_3,
    ACCENT_4,
    ACCENT_5,
    ACCENT_6,
    BACKGROUND_1,
    BACKGROUND_2,
    DARK_1,
    DARK_2,
    FOLLOWED_HYPERLINK,
    HYPERLINK,
    LIGHT_1,
    LIGHT_2,
    NONE,
    TEXT_1,
    TEXT_2
}
