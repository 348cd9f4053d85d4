/*
 * Base for chart-drawing anchors, holding the drawable element and start point as package-visible
 * fields that subclass parsers in this package assign directly.
 */
package com.quavarix.office.charts.drawing;

public abstract class Anchor
{
    IAnchorElement element;
    StartAnchorPoint start;

    @Override
    public abstract Anchor clone();

    public IAnchorElement getElement() {
        return element;
    }

    public StartAnchorPoint getStart() {
        return start;
    }

    public void setElement(IAnchorElement element) {
        this.element = element;
    }

    public void setStart(StartAnchorPoint start) {
        this.start = start;
    }
}
