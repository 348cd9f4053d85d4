/*
 * Marker type for markup elements of a table cell, with a typed clone.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.IContentElement;

public interface ICellMarkupElement extends IContentElement {
    ICellMarkupElement clone();
}
