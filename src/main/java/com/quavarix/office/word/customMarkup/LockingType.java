package com.quavarix.office.word.customMarkup;

/**
 * Specifies possible value of the w:lock attribute (ST_Lock). 
 */
public enum LockingType {
    /**
     * Indicates that only the content of the SDT should be locked.
     */
    CONTENT,
    /**
     * Indicates that the entire SDT, including the content should be locked.
     */
    STRUCTURED_DOCUMENT_TAG_AND_CONTENT,
    /**
     * Indicates that only the SDT itself should be locked. 
     */
    STRUCTURED_DOCUMENT_TAG,
    /**
     * Indicates the SDT does not have any locking on it.
     */
    UNLOCKED,
    /**
     * Indicates no information on locking.
     */
    NONE
}
