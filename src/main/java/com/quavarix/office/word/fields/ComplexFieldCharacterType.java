package com.quavarix.office.word.fields;

/**
 * Values of the fldCharType attribute. NONE means the attribute is left out on output.
 */
public enum ComplexFieldCharacterType {
    /**
     * Start of a field.
     */
    START,

    /**
     * End of a field.
     */
    END,

    /**
     * Separator within a field.
     */
    SEPARATOR,

    /**
     * No field character type is specified.
     */
    NONE
}
