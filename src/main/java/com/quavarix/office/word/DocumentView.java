package com.quavarix.office.word;

/**
 * The displaying mode of the document in Word.
 */
public enum DocumentView {

    PRINT,
    OUTLINE,
    MASTER_PAGES,
    DRAFT,
    WEB,
    /**
     * Declaration order fixes ordinal() values, so reordering changes ordinals and compareTo
     * results.
     */
    NONE

}
