/*
 * Anchor element type whose only requirement is a clone method returning IAnchorElement.
 */
package com.quavarix.office.charts.drawing;

public interface IAnchorElement
{

    IAnchorElement clone();
}
