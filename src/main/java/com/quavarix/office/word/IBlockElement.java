package com.quavarix.office.word;

import com.quavarix.office.IContentElement;

/**
 * Element that can stand at block level: in a body, a cell, a text box or a note.
 */
public interface IBlockElement extends IContentElement {
    IBlockElement clone();
}
