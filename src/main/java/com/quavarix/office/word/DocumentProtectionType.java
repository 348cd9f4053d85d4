package com.quavarix.office.word;

/**
 * This enum represents a protection type.
 *
 */
public enum DocumentProtectionType {

    /**
     * Comments are allowed.
     */
    COMMENTS,
    /**
     * Form fields are allowed.
     */
    FORMS,
    /**
     * The document is read-only.
     */
    READ_ONLY,
    /**
     * Changes are tracked.
     */
    TRACKED_CHANGES,
    /**
     * No value is set.
     */
    NONE;
}
