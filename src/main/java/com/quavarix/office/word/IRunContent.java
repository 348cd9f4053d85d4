package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

/**
 * Element that can stand inside a run: text, breaks, tabs, drawings, fields.
 */
public interface IRunContent extends IContentElement {
    IRunContent clone();
}
