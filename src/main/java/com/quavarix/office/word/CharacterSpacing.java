package com.quavarix.office.word;

/**
 * Character spacing control (w:characterSpacingControl). NONE means unset.
 */
public enum CharacterSpacing {
    DO_NOT_COMPRESS, COMPRESS_PUNCTUATION, COMPRESS_PUNCTUATION_AND_JAPANESE_KANA, NONE
}
