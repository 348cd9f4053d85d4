/*
 * Group element type whose only requirement is a clone method returning IGroupElement.
 */
package com.quavarix.office.charts.drawing;

public interface IGroupElement
{
    public IGroupElement clone();

}
