package com.quavarix.office.word;

/**
 * This enum represents a document type.
 *
 */
public enum DocumentType {

    /**
     * The email document type.
     */
    EMAIL,
    /**
     * The letter document type.
     */
    LETTER,
    /**
     * No value is set.
     */
    NONE;
}
