/*
 * Marker type for content allowed inside a table cell, with a typed clone.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.IContentElement;

public interface ICellContent extends IContentElement {
    ICellContent clone();
}
