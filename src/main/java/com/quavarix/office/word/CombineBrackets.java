package com.quavarix.office.word;

/**
 * Brackets around combined characters (w:combineBrackets). NONE means unset.
 */
public enum CombineBrackets {
    ANGLE, CURLY, ROUND, SQUARE, NONE
}
