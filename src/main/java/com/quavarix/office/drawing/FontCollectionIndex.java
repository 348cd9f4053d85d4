package com.quavarix.office.drawing;

/**
 * 
 * This simple type specifies the possible values for the index into a style definition font collection.
 *
 * 
 */
public enum FontCollectionIndex {
    /**
     * This specifies the major set of fonts which are applied to heading
     * text contained within document content.
     */
    MAJOR,

    /**
     * This specifies the minor set of fonts which
     * are applied to body text contained within document content.
     */
    MINOR,

    /**
     * This specifies that no font from the style shall be
     * applied to the document content.
     */
    NONE
}
