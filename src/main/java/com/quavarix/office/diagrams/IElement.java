/*
 * Common type of forEach children; each implementation returns its own copy.
 */
package com.quavarix.office.diagrams;

public interface IElement {
    public IElement clone();
}
