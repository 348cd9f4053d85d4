/*
 * Declares a clone returning ILayoutNodeElement; ForEachElement implements it alongside IElement.
 */
package com.quavarix.office.diagrams;

public interface ILayoutNodeElement {
    public ILayoutNodeElement clone();
}
