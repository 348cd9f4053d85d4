package com.quavarix.office.word;

/**
 * Start or end mark of a range: bookmarks, comments, moves and custom XML revisions.
 */
public interface IRangeMarkupElement extends IRunLevelElement {
    IRangeMarkupElement clone();
}
