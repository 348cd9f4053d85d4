package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

/**
 * Element that can stand inside a paragraph.
 */
public interface IParagraphContent extends IContentElement {
    IParagraphContent clone();
}
