package com.quavarix.office.word;

/**
 * Tracked change of a paragraph mark: inserted, deleted or moved.
 */
public interface IParagraphMarkRunPropertiesTrackChange {
    IParagraphMarkRunPropertiesTrackChange clone();
}
