/*
 * Marker type for content allowed inside a table row, with a typed clone.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.IContentElement;

public interface IRowContent extends IContentElement {
    IRowContent clone();
}
