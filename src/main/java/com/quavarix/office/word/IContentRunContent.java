package com.quavarix.office.word;

/**
 * Run-level content: runs and the run-level custom markup that holds runs.
 */
public interface IContentRunContent extends IParagraphContent, IRunTrackChangeContent {
    IContentRunContent clone();
}
